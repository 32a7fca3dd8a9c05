package com.mitevik.fishing.anima;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Bobbing effect: the target sways vertically on a sine wave and, after an
 * initial delay, swells from scale 0 to full size.
 */
public final class SwayAnimation
        extends BaseDrawable
        implements ModelHost<GameSession> {

    /** State: waiting for the delay to expire or swelling in. */
    private static final int STATE_WAITING = 0;

    /** State: swell-in has completed. */
    private static final int STATE_SWELL = 1;

    /** Sine arc at which the swell phase completes. */
    public static final float SWAY_LIMIT =
            (float) (3.1415927410125732 - Math.asin(0.9523810148239136));

    /** Drawable whose position and scale are animated. */
    private BaseDrawable target;

    /** Current angle of the sine oscillator, in radians. */
    private float angle;

    /** Peak bobbing amplitude. */
    private float amplitude;

    /** Remaining delay before the swell-in starts. */
    private float delay;

    /** Minimum angular speed. */
    private float minSpeed;

    /** Maximum angular speed. */
    private float maxSpeed;

    /** Current vertical offset from the resting position. */
    private float offset;

    /** Swell arc counting from 0 up to {@link #SWAY_LIMIT}. */
    private float swell;

    /** Swell growth rate. */
    private float swellRate = 0.2f;

    /** Current angular speed. */
    private float speed;

    /** Current animation phase ({@link #STATE_WAITING} or {@link #STATE_SWELL}). */
    private int phase = STATE_WAITING;

    /**
     * Creates a sway animation that drives the supplied drawable.
     *
     * @param target drawable the animation moves and scales
     */
    public SwayAnimation(final BaseDrawable target) {
        this.target = target;
    }

    /**
     * Starts (or restarts) the sway animation; the swell-in begins after
     * {@code delay}.
     *
     * @param delay lead-in delay
     */
    public final void start(final float delay) {
        // Scale starts at 0, so the target is invisible until the delay has run out and the swell
        // begins.
        this.amplitude = 2.0f;
        this.minSpeed = 0.08f;
        this.maxSpeed = 0.15f;
        this.speed = RandomUtils.randomRange(minSpeed, maxSpeed);
        this.delay = delay;
        this.swell = 0.0f;
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.phase = STATE_WAITING;
        this.target.setPosition(this.x, this.y + this.offset);
        this.target.setScale(scaleX, scaleY);
        // The start angle is 0 or pi at random, so half the targets begin bobbing in the opposite
        // direction.
        this.angle = !RandomUtils.randomBoolean()
                ? (float) Math.PI
                : 0.0f;
        this.speed = RandomUtils.randomRange(minSpeed, maxSpeed);
    }

    /**
     * Advances the swell and sway oscillator each frame.
     *
     * @param host game session used for delta time
     */
    @Override
    public final void update(final GameSession host) {
        // The angle wraps every 2*pi and a new speed is drawn each cycle. At 0.08 to 0.15 a cycle
        // lasts about 42 to 79 time units, so targets drift out of step.
        angle += speed * host.getTimeScale();
        if (angle > (float) Math.PI * 2) {
            angle -= (float) Math.PI * 2;
            speed = RandomUtils.randomRange(minSpeed, maxSpeed);
        }
        // The vertical offset stays within plus or minus amplitude, which is 2 units.
        offset = FloatMath.sin(angle) * amplitude;
        target.setPosition(this.x, this.y + offset);

        if (phase == STATE_WAITING) {
            // The delay counts down in time-scale units, and any amount below 0 is not carried
            // into the swell.
            if (delay > 0.0f) {
                delay -= host.getTimeScale();
            } else {
                // At swellRate 0.2 and time scale 1, the arc grows for 9 updates and snaps to full
                // size on the 10th.
                final float next = swell + host.getTimeScale() * swellRate;
                // Instead of stepping past the limit, the scale is set to exactly 1 and the swell
                // phase ends. The sway above keeps running.
                if (next > SWAY_LIMIT) {
                    scaleY = 1.0f;
                    scaleX = 1.0f;
                    phase = STATE_SWELL;
                    target.setScale(scaleX, scaleY);
                } else {
                    swell = next;
                    // The arc runs past the peak of the sine: the scale reaches 1.05 at pi/2 and
                    // then falls back. SWAY_LIMIT, about 1.88, is where 1.05 * sin is about 1.0,
                    // so the final snap to 1 does not jump.
                    scaleX = 1.05f * FloatMath.sin(swell);
                    scaleY = scaleX;
                    target.setScale(scaleX, scaleY);
                }
            }
        }
    }

    /**
     * Renders the target drawable.
     *
     * @param gl active OpenGL ES context
     */
    @Override
    public final void draw(final GL10 gl) {
        target.draw(gl);
    }
}
