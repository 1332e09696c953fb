// Stand-in for Gson's LinkedTreeMap: an insertion-ordered map that may refuse null values.
package container;

import java.util.LinkedHashMap;

public final class CacheMap<K, V> extends LinkedHashMap<K, V> {
    private final boolean allowNullValues;

    public CacheMap(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public V put(K key, V value) {
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
