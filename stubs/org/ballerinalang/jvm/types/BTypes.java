// Stand-in for the Ballerina runtime: the builtin types that this module names.
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeString = new BType("string");
    public static final BType typeAny = new BType("any");
    public static final BType typeNull = new BType("()");
    public static final BType typeAnydata = new BType("anydata");
    public static final BType typeError = new BErrorType("error", null, typeString);
}
