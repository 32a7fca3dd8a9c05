package com.mitevik.fishing.anima;

/**
 * Abstract {@link Animation} implementation backed by a fixed-duration timer.
 * Subclasses must implement {@link #applyProgress(float)}.
 */
public abstract class TimedAnimation implements Animation {

    /** Total animation duration. */
    protected float duration;

    /** {@code true} once the animation has run to completion. */
    protected boolean finished = false;

    /** Accumulated elapsed time. */
    protected float elapsed;

    /**
     * Creates a timed animation with the supplied duration.
     *
     * @param duration animation duration
     */
    public TimedAnimation(final float duration) {
        this.duration = duration;
    }

    /**
     * Creates an animation whose duration will be set later
     * (for example by {@link SequentialAnimation#reset()}).
     */
    public TimedAnimation() {
    }

    /**
     * Resets the timer and the finished flag.
     */
    @Override
    public void reset() {
        elapsed = 0.0f;
        finished = false;
    }

    /**
     * Advances the timer and applies the resulting progress.
     *
     * @param delta elapsed time
     */
    public void update(final float delta) {
        // Once finished, updates are ignored until reset.
        if (!this.isFinished()) {
            elapsed += delta;
            // Overshoot is clamped, so the last step always applies exactly 1.0. A duration of 0
            // finishes on the first update without dividing.
            if (elapsed >= duration) {
                finished = true;
                applyProgress(1.0f);
            } else {
                applyProgress(elapsed / duration);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final float getDuration() {
        return duration;
    }

    /**
     * Returns the elapsed time relative to the duration.
     *
     * @return current progress ratio
     */
    public final float getProgress() {
        // This is not clamped: elapsed keeps the overshoot, so the result can exceed 1. With
        // duration 0 before any update it is 0/0, which is NaN in float.
        return elapsed / duration;
    }

    /**
     * Returns {@code true} once the timer has elapsed its full duration.
     *
     * @return finished state
     */
    public boolean isFinished() {
        return finished;
    }
}
