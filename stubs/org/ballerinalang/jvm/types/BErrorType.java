// Stand-in for the Ballerina runtime: an error type, with the type of its detail record.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    private BType detailType;

    public BErrorType(String typeName, BPackage pkg, BType reasonType) {
        super(typeName);
    }

    public BType getDetailType() {
        return detailType;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }
}
