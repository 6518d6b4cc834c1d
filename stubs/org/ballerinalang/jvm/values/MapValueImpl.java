// Stand-in for the Ballerina runtime: an insertion-ordered map value that keeps its type. A store goes
// through put -> putValue, so that a record class that overrides putValue keeps its fields itself.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private final BType type;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /** Nothing in this module freezes a value, so there is nothing to refuse. */
    public void validateFreezeStatus() {
    }
}
