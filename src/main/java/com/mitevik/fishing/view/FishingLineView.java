package com.mitevik.fishing.view;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.SteppedValue;
import com.mitevik.adapter.GameScreen;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.FrameAnimation;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * The parent's state picks what is drawn; phase drives the cycle. After the fall lands it waits
 * (WAIT_FISH, timer 1000) then PUSH_FISH. trigger() blinks for 1800 in DRAW_FISH, then ends in
 * CANCEL_FISH.
 */
public final class FishingLineView extends BounceAnimation implements ModelListener<GameSession>
{	
	/**
	 * These must match the parent's values because draw() switches on the parent's state. RISE
	 * equals BOUNCING (1), DROP equals FALLING (3), and the peak (2) draws nothing.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_RISE = 1;
	private static final int STATE_DROP = 3;

	private static final int WAIT_FISH = 5;
	private static final int PUSH_FISH = 6;
	private static final int DRAW_FISH = 7;
	private static final int CANCEL_FISH = 8;
	
	
	private CountdownTimer timer;
	private int phase;
	
	// sprites
	private TextureQuad body;
	private DualFrameSprite openEye, closedEye;
	private boolean reversing;
	private float blend;
	
	// line wobble animations
	private FrameAnimation upperAnim, lowerAnim, tailAnim;
	private SteppedValue upperWobble, lowerWobble, tailWobble;
	
	private GameScreen listener;
	
	public FishingLineView (GameSession engine, GameScreen pCallback)
	{
		// gravity 0.26 and launchSpeed 0.2; the parent fixes height at 90.
		super(0.26f, 0.2f);

		// Create static sprites
		body = engine.getFrame(352);
		body.alignPivot(.5f, 0);
		body.setTranslateY(-31f);
		body.setPosition(0, 0);
		
		openEye = new DualFrameSprite(engine.getTexture(350), engine.getTexture(353));
		openEye.alignPivot(0.5f, 0);
		openEye.setTranslateY(45);
		openEye.setPosition(0, 0);
		
		closedEye = new DualFrameSprite(engine.getTexture(351), engine.getTexture(354));
		closedEye.alignPivot(0.5f, 0);
		closedEye.setTranslateY(45);
		closedEye.setPosition(0, 0);
		
		// Set initial blend
		blend = 1;
		
		// Screen diagonal
		float screenWidth = GameSession.toUnitX(0.5f);
		float screenHeight = GameSession.getUnitY();
		float divider = FloatMath.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
		
		// Create lower part
		lowerAnim = new FrameAnimation(engine.createFrameRangeAlt(188, 14));
		lowerAnim.centerPivot();
		lowerAnim.setTranslateY(125);
		lowerAnim.setPosition(0, 0);
		
		lowerWobble = new SteppedValue(lowerAnim.getFrameCount() - 1, 0.3f);
		
		// Initialize upper portion of line
		upperAnim = new FrameAnimation(engine.createFrameRangeAlt(179, 7));
		upperAnim.centerPivot();
		upperAnim.setTranslateY(75);
		upperAnim.setPosition(3.5f, 0);
		
		upperWobble = new SteppedValue(upperAnim.getFrameCount() - 1,  0.3f);
		
		// Initialize tail
		tailAnim = new FrameAnimation(engine.createFrameRangeAlt(205, 14));
		tailAnim.centerPivot();
		tailAnim.setTranslateY(95);
		tailAnim.setPosition(7.5f, 0);
		
		tailWobble = new SteppedValue(tailAnim.getFrameCount() - 1, 0.3f);
		
		// Set attributes
		this.listener = pCallback;
		
		// Create timer
		timer = new CountdownTimer();
		// phase starts at 0, which no onIdle case ticks, so this timer only matters once jump()
		// and the fall set a new phase.
		timer.start(3000);
	}
	
	private void updateWobble(float dt) {
		lowerWobble.update(dt);
		upperWobble.update(dt);
		tailWobble.update(dt);
	}
	
	// -------------------------------------------------------
	
	/**
	 * Starts the blinking animation at the given angle
	 * @param angle
	 * @param fade
	 */
	public final void trigger(float angle, float fade) {
		
		// Set the line angle and start eye animation
		rotation = angle;
		// blend 1 shows the open eye fully. reversing false means it starts closing.
		phase = DRAW_FISH;
		
		blend = 1;
		
		reversing = false;
		timer.start(1800);
		openEye.setFade(fade);
		closedEye.setFade(fade);
	}
	
	// -------------------------------------------------------
	
	@Override
	public final void draw(GL10 gl)
	{
		// Push GL state
		gl.glPushMatrix();

		// Depending on the state, draw
		switch (state) {
			
			// Still image
			case STATE_IDLE:
				// Apply draw settings
				gl.glTranslatef(x, y, z);
				
				// Every inner case pops its own matrix and returns. The pop after the outer switch
				// runs only for RISE and DROP, so no outer break is needed here.
				switch (phase) {
					
					case WAIT_FISH:
					case PUSH_FISH:
						
						// Draw the upper line
						upperAnim.drawFrame(upperWobble.getPosition(), gl);
						
						// Draw tail
						tailAnim.drawFrame(tailWobble.getPosition(), gl);
						
						// Draw the body
						body.draw(gl);
						
						// Draw the lower part
						lowerAnim.drawFrame(lowerWobble.getPosition(), gl);
						
						// Pop line state
						gl.glPopMatrix();
						return;
						
					case DRAW_FISH:
						
						// Draw the body
						body.draw(gl);
						
						// Draw the open eye and closed eye
						openEye.alpha = blend;
						openEye.draw(gl);
						
						closedEye.alpha = 1 - blend;
						closedEye.draw(gl);
						
						// Pop line state
						gl.glPopMatrix();
						return;
						
					case CANCEL_FISH:
						
						// Show body only
						body.draw(gl);
						
						// Pop line state
						gl.glPopMatrix();
						return;
							
					// Phase 0 (before the first fall) and any other value draw nothing.
					default:
						
						// Pop line
						gl.glPopMatrix();
						return;
				}
				
			case STATE_RISE:
				
				// Apply model offset
				gl.glTranslatef(x, y + translateY, z);
				
				body.draw(gl);
				break;
				
			case STATE_DROP:
				
				// Apply model offset
				gl.glTranslatef(x, y + translateY, z);
				
				// Draw the upper part of the line
				upperAnim.drawFrame(upperWobble.getPosition(), gl);
				
				// Draw the tail
				tailAnim.drawFrame(tailWobble.getPosition(), gl);
				
				// Draw the body
				body.draw(gl);
				
				// Draw the lower part
				lowerAnim.drawFrame(lowerWobble.getPosition(), gl);
				break;
		}

		// Pop line state
		gl.glPopMatrix();
	}


    /**
     * The rotation is copied to body, eyes and lowerAnim on each idle tick. upperAnim and tailAnim
     * are left as they are.
     */
    @Override
    protected final void onIdle(GameSession model) {
        // Set the model bounce rotations
        body.rotation = rotation;
        openEye.rotation = rotation;
        closedEye.rotation = rotation;
        lowerAnim.rotation = rotation;

        // Update the model wobble
        updateWobble(model.getTimeScale());

        // Update time
        switch (phase) {
            case WAIT_FISH:
                // Timers run on the frame delta, while the wobble and blink run on the time scale.
                timer.tick(model.getFrameDelta());
                if (timer.isFinished()) {
                    phase = PUSH_FISH;
                }
                break;

            case DRAW_FISH:

                // Update timer
                timer.tick(model.getFrameDelta());

                // The blink still updates for the rest of this tick. CANCEL_FISH stops it from the
                // next tick on.
                if (timer.isFinished()) {
                    // Finish animation
                    phase = CANCEL_FISH;
                }

                // Check if fading open
                if (reversing) {
                    // Determine blend
                    float blendDirection = 0.12f;
                    float delta = model.getTimeScale();

                    float newBlend = blend + blendDirection * delta;

                    // Overshoot is mirrored back: 0.95 + 0.12 = 1.07 becomes 0.93 and the
                    // direction flips. Blend stays within [0, 1], one full blink per about 16.7
                    // time units.
                    if (newBlend > 1) {
                        newBlend = 2 - newBlend;
                        reversing = false;
                    }

                    blend = newBlend;

                } else {

                    // Determine blend
                    float blendDirection = 0.12f;
                    float delta = model.getTimeScale();

                    float newBlend = blend - blendDirection * delta;

                    // Same mirror at 0: -0.05 becomes 0.05, now opening.
                    if (newBlend < 0) {
                        newBlend = - newBlend;
                        reversing = true;
                    }

                    blend = newBlend;
                }
                break;
        }
    }

    @Override
    protected final void onFalling(GameSession model) {
        // The parent may switch to idle during this call. The check below then starts the wait on
        // the very tick it lands, and only once, since onFalling() stops being called.
        super.onFalling(model);

        updateWobble(model.getTimeScale());

        // Then start waiting
        if (isIdle()) {
            timer.start(1000);
            phase = WAIT_FISH;
        }
    }

	// Override the jump procedure
	@Override
	public final void jump() 
	{
		super.jump();
		
		// Only this view's rotation is cleared; the parts keep theirs until the next onIdle() or
		// clearRotation().
		rotation = 0;
		
		// The wobble restarts from frame 0 for every drop.
		lowerWobble.setPosition(0);
		upperWobble.setPosition(0);
		tailWobble.setPosition(0);
	}
	
	public final boolean isFlashing() { return phase == DRAW_FISH; }
	
	public final boolean isDone() { return phase == CANCEL_FISH; }
	
	public final boolean isWaiting() { return phase == PUSH_FISH; }
	
	/**
	 * Clears the same parts that onIdle() rotates.
	 */
	public final void clearRotation() {
		rotation = 0;
		body.rotation = 0;
		openEye.rotation = 0;
		closedEye.rotation = 0;
		lowerAnim.rotation = 0;
	}
}
