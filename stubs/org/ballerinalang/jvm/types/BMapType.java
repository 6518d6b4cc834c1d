// Stand-in for the Ballerina runtime: a map type with the constraint of its values.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
    }
}
