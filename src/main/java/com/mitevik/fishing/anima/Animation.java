package com.mitevik.fishing.anima;

import com.brarozo.fishing.game.drawable.BaseDrawable;

/**
 * Core animation contract.
 * Concrete implementations ({@link TimedAnimation} and {@link AnimationGroup})
 * provide the timing logic and call {@link #applyProgress(float)} as time advances.
 */
public interface Animation {

    /**
     * Resets the animation back to the beginning so it can be replayed.
     */
    void reset();

    /**
     * Applies the supplied normalized progress value onto the underlying
     * drawable.
     *
     * @param progress normalized progress value, <tt>1</tt> when complete
     */
    void applyProgress(float progress);

    /**
     * Replaces the drawable that this animation modifies.
     * Children inside an {@link AnimationGroup} share the group's target.
     *
     * @param target shared drawable driven by this animation
     */
    void bindTarget(BaseDrawable target);

    /**
     * Returns the total duration of this animation.
     *
     * @return animation duration
     */
    float getDuration();
}
