package com.mitevik.fishing.anima;

import com.brarozo.fishing.game.drawable.BaseDrawable;

/**
 * Composite animation that owns a list of child {@link Animation}s.
 */
public abstract class AnimationGroup extends TimedAnimation {
    /** Initial size of the backing array. */
    protected static final int INITIAL_CAPACITY = 8;
    /** Growth step when the backing array is full. */
    private static final int GROW_STEP = INITIAL_CAPACITY;

    /** Number of children currently registered. */
    protected int count = 0;

    /** Current backing-array length. */
    protected int capacity = INITIAL_CAPACITY;

    /** Child animations managed by this group. */
    protected Animation[] children = new Animation[INITIAL_CAPACITY];

    /** Optional shared drawable target applied to all children. */
    protected BaseDrawable target;

    /**
     * Creates an empty group without a shared drawable target.
     */
    public AnimationGroup() {
    }

    /**
     * Creates an empty group bound to the supplied drawable target.
     *
     * @param target shared drawable these animations should act on
     */
    public AnimationGroup(final BaseDrawable target) {
        this.target = target;
    }

    /**
     * Resets the group and every child animation.
     */
    @Override
    public void reset() {
        // Only the first count slots hold children; later slots are null.
        super.reset();
        int i = 0;
        while (i < count) {
            children[i].reset();
            ++i;
        }
    }

    /**
     * Appends an animation to this group, growing the backing array as needed.
     *
     * @param animation child animation to register
     */
    public final void addStep(final Animation animation) {
        // Each growth adds two steps and allocates the array at the final capacity, so capacity
        // stays equal to children.length. Adding the 9th child grows it from 8 to 24.
        if (count >= capacity) {
            capacity += GROW_STEP;
            final Animation[] grown = new Animation[capacity + GROW_STEP];
            System.arraycopy(children, 0, grown, 0, count);
            children = grown;
            capacity += GROW_STEP;
        }
        children[count++] = animation;
    }

    /**
     * Updates the shared drawable target used by child animations.
     *
     * @param target new shared drawable target
     */
    public final void setTarget(final BaseDrawable target) {
        // Only stores the target. The subclasses pass it down to the children on reset and after
        // each progress step.
        this.target = target;
    }
}
