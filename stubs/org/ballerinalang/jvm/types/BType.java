// Stand-in for the Ballerina runtime: base class of the types, with a name and the annotations attached.
package org.ballerinalang.jvm.types;

public class BType {

    protected final String typeName;
    public Object annotations;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return typeName;
    }
}
