// Stand-in for the Ballerina runtime: the strand a function runs on, with the frames it keeps while
// suspended.
package org.ballerinalang.jvm.scheduling;

public class Strand {

    public boolean cancel;
    public boolean yield;
    public int resumeIndex;
    public Object[] frames;
    public Scheduler scheduler;

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public boolean isYielded() {
        return yield;
    }
}
