// Stand-in for the Ballerina runtime: an array value; a size of -1 means no fixed size, so the array
// starts empty. This stand-in keeps no type and no way to store elements, which nothing here does.
package org.ballerinalang.jvm.values;

import java.util.Arrays;

import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValueImpl implements ArrayValue {

    private final Object[] values;

    public ArrayValueImpl(BArrayType type, long size) {
        this.values = new Object[size < 0 ? 0 : (int) size];
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
