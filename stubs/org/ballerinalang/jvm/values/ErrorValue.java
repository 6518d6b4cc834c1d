// Stand-in for the Ballerina runtime: a Ballerina error, thrown as an unchecked Java exception whose
// message is the error's reason.
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException {

    public ErrorValue(String reason) {
        super(reason);
    }
}
