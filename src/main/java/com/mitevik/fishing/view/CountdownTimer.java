/*
 * Sums ticked amounts against a duration set by start; isFinished turns true once the sum reaches
 * it, at once for a zero duration.
 */
package com.mitevik.fishing.view;

public final class CountdownTimer {

    private long elapsed;
    private long duration;

    public final void start(long value) {
        elapsed = 0;
        duration = value;
    }

    public final boolean isFinished() {
        return elapsed >= duration;
    }

    public final void tick(long amount) {
        System.out.println("TimeCountDown.update():" + amount);
        elapsed += amount;
    }
}
