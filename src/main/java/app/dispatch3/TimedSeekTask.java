/*
 * Runnable that stores an index and a time for a cj3 target and, when run, calls target.b(index,
 * time) with them.
 */
package app.dispatch3;

import yads.cj3;

public final class TimedSeekTask implements Runnable {
    public final cj3 target;
    public final int index;
    public final long time;

    public TimedSeekTask(int index, long time, cj3 target) {
        this.target = target;
        this.index = index;
        this.time = time;
    }

    @Override
    public final void run() {
        int index = this.index;
        long time = this.time;
        target.b(index, time);
    }
}
