package com.mitevik.fishing.anima;

import com.brarozo.fishing.game.drawable.BaseDrawable;

/**
 * Group animation that drives every child simultaneously on the same
 * timeline — i.e. all children receive the same {@link #applyProgress(float)}
 * value every frame. The default duration is 15.
 */
public final class ParallelAnimation extends AnimationGroup {

    /**
     * Duration is fixed at 15, and every child gets the group's progress whatever its own
     * duration.
     */
    public ParallelAnimation(final BaseDrawable target) {
        super(target);
        this.duration = 15.0f;
    }

    @Override
    public final void reset() {
        super.reset();
        this.bindTarget(this.target);
    }

    @Override
    public final void bindTarget(final BaseDrawable target) {
        int i = 0;
        while (i < this.count) {
            this.children[i].bindTarget(target);
            ++i;
        }
    }

    @Override
    public final void applyProgress(final float progress) {
        if (!this.isFinished()) {
            int i = 0;
            while (i < this.count) {
                this.children[i].applyProgress(progress);
                ++i;
            }
            // The group's target is pushed back to every child after each step.
            this.bindTarget(this.target);
        }
    }
}
