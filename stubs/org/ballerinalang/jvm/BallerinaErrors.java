// Stand-in for the Ballerina runtime: the errors that the runtime itself raises.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("future is cancelled");
    }
}
