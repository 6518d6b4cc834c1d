// Stand-in for the Ballerina runtime: a type whose values are exactly those of its value space.
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {

    public final Set<Object> valueSpace;

    public BFiniteType(String typeName, Set<Object> valueSpace, int typeFlags) {
        super(typeName);
        this.valueSpace = valueSpace;
    }
}
