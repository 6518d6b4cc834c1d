// Stand-in for the Ballerina runtime: reports what a module's function returned or panicked with.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

public class RuntimeUtils {

    public static void handleRuntimeErrors(Throwable throwable) {
        printError(throwable);
        Runtime.getRuntime().exit(1);
    }

    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            handleRuntimeErrors((ErrorValue) returnValue);
        }
    }

    /** Reports a panic without ending the program: it runs in the shutdown hook. */
    public static void silentlyLogBadSad(Throwable throwable) {
        printError(throwable);
    }

    private static void printError(Throwable throwable) {
        System.err.println("error: " + throwable.getMessage());
    }
}
