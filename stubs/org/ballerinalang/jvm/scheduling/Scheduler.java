// Stand-in for the Ballerina runtime: queues scheduled functions and runs them in order on the thread
// that calls start(), keeping each one's return value or panic in its future. It has no worker threads.
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

public class Scheduler {

    private final Queue<Runnable> runnableList = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
    }

    /**
     * Both arguments are ignored here; the runtime's scheduler sizes its worker threads by
     * numThreads.
     */
    public Scheduler(int numThreads, boolean immortal) {
    }

    public FutureValue scheduleFunction(Object[] params, FPValue fp, Strand parent, BType returnType) {
        Strand strand = new Strand(this);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        runnableList.add(() -> {
            try {
                future.result = fp.function.apply(params);
            } catch (Throwable panic) {
                future.panic = panic;
            }
        });
        return future;
    }

    public void start() {
        Runnable next;
        while ((next = runnableList.poll()) != null) {
            next.run();
        }
    }
}
