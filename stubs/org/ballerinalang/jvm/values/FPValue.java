// Stand-in for the Ballerina runtime: a function pointer that the scheduler calls.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue {

    public final Function<Object[], Object> function;

    public FPValue(Function<Object[], Object> function, BType type, boolean isConcurrent) {
        this.function = function;
    }
}
