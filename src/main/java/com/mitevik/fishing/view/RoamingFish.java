/*
 * Follows a LinearPath: each update advances distance and lets the path write the position, and
 * the swim wobble steps only in swimming mode. draw chooses the animation, a still frame or an
 * indexed frame by displayMode. tickInterval is an independent repeating timer that arm starts.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.SteppedValue;
import com.mitevik.fishing.fishes.FishSprite;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.FrameAnimation;
import com.app.fishing.game.model.BaseModel;
import com.game.fishing.path.LinearPath;

import javax.microedition.khronos.opengles.GL10;

/**
 * Moves along path until writeTo() reports the end. It then spends one update in PHASE_ARRIVED
 * before isDone() turns true.
 */
public final class RoamingFish extends FishSprite
{
    private static final int MODE_SWIMMING = 0;
    private static final int MODE_STILL = 1;
    private static final int MODE_FLASHING = 2;

    private static final int PHASE_MOVING = 0;
    private static final int PHASE_ARRIVED = 1;
    private static final int PHASE_DONE = -1;

    // helpers
    public LinearPath path;
    private SteppedValue oscillator;

    // animation attributes
    private FrameAnimation animation;
    private TextureQuad[] frames;
    private TextureQuad staticFrame;

    private float interval;
    private float elapsedTime;
    private float travelSpeed;

    // state attributes
    private int phase;

    // public
    public int frameIndex;
    public int displayMode;

    public int coins;
    public int shells;

    public RoamingFish(FrameAnimation pAnimation, TextureQuad[] pFrames, TextureQuad pStatic)
    {
        this.animation = pAnimation;
        this.frames = pFrames;
        this.staticFrame = pStatic;

        this.travelSpeed = 7f;

        oscillator = new SteppedValue(animation.getFrameCount() - 1, 0.5f);
        this.path = new LinearPath();

        this.setSpeed(3f);
    }

    public final void tick(BaseModel p)
    {
        // Throws ClassCastException unless the model is a GameSession.
        this.update((GameSession) p);
    }

    public final boolean tickInterval(GameSession model)
    {
        boolean doTick = false;
        float newTime = elapsedTime + model.getTimeScale();

        // Before arm, interval is 0, so any non-negative step returns true.
        if (newTime >= interval)
        {
            // Subtracting interval instead of zeroing keeps the remainder. With interval 1.5 at
            // timeScale 1, the calls give false, true (0.5 left), true (0 left), false.
            newTime -= interval;
            doTick = true;
        }

        // Store the new time
        elapsedTime = newTime;

        return doTick;
    }

    @Override
    public final void draw(GL10 gl)
    {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, 0);

        switch (displayMode)
        {
            case MODE_SWIMMING:
                animation.drawFrame(oscillator.getPosition(), gl);
                break;
            case MODE_STILL:
                staticFrame.draw(gl);
                break;
            case MODE_FLASHING:
                // frameIndex must index frames in this mode. Any other displayMode draws nothing.
                frames[frameIndex].draw(gl);
                break;
        }

        gl.glPopMatrix();
    }

    public final void update(GameSession model)
    {
        boolean endPath = false;
        // Phase defaults to moving, so a new fish moves without resetState.
        switch (phase)
        {
            case PHASE_MOVING:
                float deltaTime = model.getTimeScale();

                // distance grows by 7 per time unit while moving; resetState() sets it back to 0.
                distance += travelSpeed * deltaTime;

	            endPath = path.writeTo(this);
	            // The wobble freezes in still or flashing mode, so swimming resumes from the same
	            // frame.
	            if (displayMode == MODE_SWIMMING) {
		            oscillator.update(deltaTime);
	            }

	            if (endPath) {
		            phase = PHASE_ARRIVED;
	            }
                break;

            case PHASE_ARRIVED:
                // PHASE_DONE has no case, so later updates do nothing until resetState.
                phase = PHASE_DONE;
                break;
        }
    }

    public final boolean isDone() { return phase == PHASE_DONE; }

    public final void arm()
    {
        // interval and elapsedTime feed only tickInterval, and arm leaves the path phase
        // untouched.
        this.interval = 1.5f;
        this.elapsedTime = 0;
    }

    public final void resetState()
    {
        // distance and phase are cleared so a reused fish moves again.
        distance = 0;
        phase = PHASE_MOVING;
    }
}
