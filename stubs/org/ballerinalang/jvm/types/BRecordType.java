// Stand-in for the Ballerina runtime: a record type, with its fields and the type of its rest fields.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {

    private Map<String, BField> fields;
    public BType restFieldType;

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName);
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
