// Stand-in for the Ballerina runtime: an array type; a size of -1 means no fixed size.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + (size < 0 ? "[]" : "[" + size + "]"));
    }
}
