// Stand-in for the Ballerina runtime: a field of a record type.
package org.ballerinalang.jvm.types;

public class BField {

    public final BType type;

    public BField(BType type, String name, int flags) {
        this.type = type;
    }
}
