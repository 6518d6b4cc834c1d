// Stand-in for the Ballerina runtime: the future of a scheduled call, with its return value or panic.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {

    public Strand strand;
    public Object result;
    public Throwable panic;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
