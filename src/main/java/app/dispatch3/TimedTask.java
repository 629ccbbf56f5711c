/*
 * Runnable that stores an index and a time and, when run, calls target.a with the time first and
 * the index second.
 */
package app.dispatch3;

import yads.cj3;

public final class TimedTask implements Runnable {
    public final cj3 target;
    public final long time;
    public final int index;

    public TimedTask(int index, long time, cj3 target) {
        this.target = target;
        this.time = time;
        this.index = index;
    }

    @Override
    public final void run() {
        long time = this.time;
        int index = this.index;
        target.a(time, index);
    }
}
