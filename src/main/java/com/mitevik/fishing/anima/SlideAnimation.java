package com.mitevik.fishing.anima;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.fishing.game.model.ModelHost;

import javax.microedition.khronos.opengles.GL10;

/**
 * Slide-in animation that moves a drawable from a vertical offset back to its
 * resting position while fading its alpha from 0 to 1.
 */
public final class SlideAnimation
        extends BaseDrawable
        implements ModelHost<GameSession> {

    /** Drawable whose position and alpha are animated. */
    private BaseDrawable target;
    /** Vertical velocity of the slide. */
    private float velocity;
    /** Reciprocal of the travel distance, used to normalise alpha. */
    private float speedFactor;
    /** Current accumulated vertical offset. */
    private float offset;
    /** {@code true} once the slide-in has completed. */
    private boolean finished;

    /**
     * Creates a slide-in animation that drives the supplied drawable.
     *
     * @param target drawable the animation moves and fades
     */
    public SlideAnimation(final BaseDrawable target) {
        this.target = target;
    }

    /**
     * Advances the slide offset and updates alpha each frame.
     *
     * @param host game session used for delta time
     */
    @Override
    public final void update(final GameSession host) {
        // Before start, velocity and speedFactor are 0, so update holds the target at its rest
        // position with alpha 1.
        if (!finished) {
            offset += velocity * host.getTimeScale();
            // The step that passes 0 snaps the target to its rest position and full alpha and ends
            // the slide. Later updates do nothing until start is called again.
            if (offset > 0.0f) {
                offset = 0.0f;
                target.alpha = 1.0f;
                target.setPosition(x, y);
                finished = true;
            } else {
                target.setPosition(x, y + offset);
                target.alpha = offset * speedFactor + 1.0f;
            }
        }
    }

    /**
     * Returns whether the slide-in has completed.
     *
     * @return {@code true} when offset has settled at 0
     */
    public final boolean isDone() {
        return finished;
    }

    /**
     * Draws nothing.
     *
     * @param gl active OpenGL ES context
     */
    @Override
    public final void draw(final GL10 gl) {
    }

    /**
     * Starts the slide-in animation. The drawable begins 7 units off its
     * resting position with alpha 0.
     */
    public final void start() {
        // Starting 7 units off at 0.35 per time unit, the slide takes 20 time units. speedFactor
        // is 1/7, so alpha = offset / 7 + 1 rises linearly; for example, offset -3.5 gives alpha
        // 0.5.
        offset = -7.0f;
        velocity = 0.35f;
        finished = false;
        speedFactor = 1.0f / Math.abs(offset);
        target.alpha = 0.0f;
        target.setPosition(x, y + offset);
    }
}
