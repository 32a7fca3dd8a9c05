package com.mitevik.fishing.anima;

import com.brarozo.fishing.game.drawable.BaseDrawable;

/**
 * Group animation that drives its children one by one in order.
 * Each step uses its child's duration; the group's
 * {@link #duration} is recomputed when the cursor advances.
 */
public final class SequentialAnimation extends AnimationGroup {

    /** Zero-based cursor pointing at the child currently being played. */
    protected int currentIndex = 0;

    public SequentialAnimation() {}

    public SequentialAnimation(final BaseDrawable target) {
        super(target);
    }

    /**
     * Resets every child and rewinds the cursor to the start.
     */
    @Override
    public final void reset() {
        // With no children the cursor 0 already equals count, so the group reports finished and
        // duration is left as it was.
        super.reset();
        this.currentIndex = 0;
        if (this.count > 0) {
            this.duration = this.children[0].getDuration();
            this.elapsed = 0.0f;
            this.bindTarget(this.target);
        }
    }

    @Override
    public final void update(final float delta) {
        // Once finished, updates are ignored until reset.
        if (this.isFinished()) {
            return;
        }
        this.elapsed += delta;
        // When the current child's time is up, it gets exactly 1.0 and the next child starts at
        // elapsed 0, dropping the overshoot. Example: with durations 10 and 5 and delta 4, the
        // first child ends at 12 and the second starts from 0, not 2.
        if (this.elapsed >= this.duration) {
            this.applyProgress(1.0f);
            final int idx = this.currentIndex;
            this.children[idx].bindTarget(this.target);
            final int next = idx + 1;
            if (next < this.count) {
                this.duration = this.children[next].getDuration();
                this.elapsed = 0.0f;
                this.finished = false;
                this.currentIndex = next;
            } else {
                this.finished = true;
                // A cursor equal to count is what isFinished reads as done.
                this.currentIndex = this.count;
            }
        } else {
            this.applyProgress(this.elapsed / this.duration);
        }
    }

    @Override
    public final void bindTarget(final BaseDrawable target) {
        if (!this.isFinished()) {
            // Always binds the group's own target to the current child, whatever target is passed.
            this.children[this.currentIndex].bindTarget(this.target);
        }
    }

    @Override
    public final void applyProgress(final float progress) {
        if (!this.isFinished()) {
            this.children[this.currentIndex].applyProgress(progress);
        }
        this.bindTarget(this.target);
    }

    @Override
    public final boolean isFinished() {
        return this.currentIndex == this.count || super.isFinished();
    }
}
