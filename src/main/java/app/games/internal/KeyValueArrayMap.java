package app.games.internal;

import java.util.Map;

/**
 * An immutable map over an array of interleaved keys and values: key i at 2i, its value at 2i+1.
 */
final class KeyValueArrayMap<K, V> extends AbstractImmutableMap<K, V> {
    private final transient Object[] keysAndValues;
    private final transient int entryCount;

    /** Keys are expected to be distinct; a null key or value throws. */
    KeyValueArrayMap(Object[] keysAndValues, int entryCount) {
        for (int i = 0; i < entryCount; i++) {
            CollectionChecks.checkEntryNotNull(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    final Object[] keysAndValues() {
        return keysAndValues;
    }

    final int entryCount() {
        return entryCount;
    }

    @Override
    public V get(Object key) {
        for (int i = 0; i < entryCount; i++) {
            if (keysAndValues[2 * i].equals(key)) {
                @SuppressWarnings("unchecked")
                V value = (V) keysAndValues[2 * i + 1];
                return value;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return entryCount;
    }

    @Override
    ImmutableSet<Map.Entry<K, V>> createEntrySet() {
        return new ImmutableSet<>(new MapEntryList<K, V>(this));
    }

    @Override
    ImmutableSet<K> createKeySet() {
        return new ImmutableSet<>(new OffsetImmutableList<K>(keysAndValues, 0, entryCount));
    }

    @Override
    ImmutableCollection<V> createValues() {
        return new OffsetImmutableList<V>(keysAndValues, 1, entryCount);
    }
}
