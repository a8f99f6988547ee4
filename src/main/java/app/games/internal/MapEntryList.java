/*
 * Entry list view over a KeyValueArrayMap whose keysAndValues array holds keys in even slots and
 * values in odd slots. Entry i pairs slot 2i with slot 2i+1, and the size follows the map's
 * entryCount.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

/**
 * An immutable list of the entries of a {@link KeyValueArrayMap}, read from its
 * interleaved key/value array.
 */
final class MapEntryList<K, V> extends ImmutableList<Map.Entry<K, V>> {
    final KeyValueArrayMap map;

    MapEntryList(KeyValueArrayMap map) {
        super();
        this.map = Objects.requireNonNull(map);
    }

    @Override
    public final Map.Entry<K, V> get(int index) {
        Preconditions.checkElementIndex(index, map.entryCount(), UnityPlayerActivity.a("283E2F3331"));
        @SuppressWarnings("unchecked")
        K key = (K) map.keysAndValues()[index + index];
        Objects.requireNonNull(key);
        @SuppressWarnings("unchecked")
        V value = (V) map.keysAndValues()[index + index + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return map.entryCount();
    }
}
