/*
 * Read-only Map base whose subclasses supply get, size and factories for the entry set, key set
 * and values collection. Each view is built lazily on its first request and kept in a transient
 * field for reuse. Every mutator throws UnsupportedOperationException. equals, hashCode,
 * containsValue and toString all go through the cached entry set or values view, so they follow
 * whatever those factory methods return.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * An immutable {@link Map}; all mutating operations throw.
 *
 * @param <K> type of the map keys
 * @param <V> type of the map values
 */
public abstract class AbstractImmutableMap<K, V>
        implements Map<K, V>, Serializable {
    /**
     * Transient, so after deserialization the caches are null and each view is rebuilt on its next
     * request.
     */
    private transient ImmutableSet<Map.Entry<K, V>> entrySetCache;
    private transient ImmutableSet<K> keySetCache;
    private transient ImmutableCollection<V> valuesCache;

    AbstractImmutableMap() {
    }

    @Override
    public final ImmutableSet<Map.Entry<K, V>> entrySet() {
        // The field is read into a local once so the null test and the return see the same
        // reference; concurrent first calls may each call createEntrySet.
        ImmutableSet<Map.Entry<K, V>> es = entrySetCache;
        return (es != null) ? es : (entrySetCache = createEntrySet());
    }

    abstract ImmutableSet<Map.Entry<K, V>> createEntrySet();

    abstract ImmutableSet<K> createKeySet();

    /** This operation is not supported for an immutable map. **/
    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Presence is decided by get returning non-null, so a key whose lookup yields null counts
        // as absent.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public final ImmutableCollection<V> values() {
        ImmutableCollection<V> vs = valuesCache;
        return (vs != null) ? vs : (valuesCache = createValues());
    }

    abstract ImmutableCollection<V> createValues();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Map<?, ?>) {
            Map<?, ?> that = (Map<?, ?>) object;
            // Only entry sets are compared, so a Map of any class holding the same key/value pairs
            // is equal.
            return entrySet().equals(that.entrySet());
        }
        return false;
    }

    @Override
    public abstract V get(Object key);

    @Override
    public final V getOrDefault(Object key, V defaultValue) {
        V result = get(key);
        // A null from get is treated as absent and replaced by the default.
        return (result != null) ? result : defaultValue;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same entry set that equals compares, which keeps equal maps
        // hashing alike.
        return HashCodes.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set<K> keySet() {
        ImmutableSet<K> ks = keySetCache;
        return (ks != null) ? ks : (keySetCache = createKeySet());
    }

    /** This operation is not supported for an immutable map. **/
    @Deprecated
    @Override
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    /** This operation is not supported for an immutable map. **/
    @Deprecated
    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    /** This operation is not supported for an immutable map. **/
    @Deprecated
    @Override
    public final V remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int length = size();
        CollectionChecks.checkNonNegative(length, UnityPlayerActivity.a("32393133"));
        // Capacity guess of 8 characters per entry, computed in long so a huge size cannot
        // overflow; 3 entries give 24, and the cap at 1 << 30 keeps the cast to int in range.
        long estimatedSize = length * 8L;
        int initialCapacity = (int) Math.min(estimatedSize, 1 << 30);
        StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append('{');
        boolean first = true;
        for (Map.Entry<K, V> entry : entrySet()) {
            // The separator goes before every entry except the first.
            if (!first) {
                sb.append(UnityPlayerActivity.a("6D70"));
            }
            first = false;
            sb.append(entry.getKey())
                .append('=')
                .append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
