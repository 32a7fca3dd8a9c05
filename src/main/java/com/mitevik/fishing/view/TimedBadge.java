package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * States are ordered so that a state below STATE_FADED is drawn. That includes STATE_SHOWN, which
 * draws at whatever alpha is set.
 */
public final class TimedBadge extends DrawableGroup implements ModelListener<GameSession> {

	private static final int STATE_SHOWN = 1;
	private static final int STATE_FADING = 2;
	private static final int STATE_FADED = 3;
	private static final int STATE_GONE = 4;

	// ui elements
	private TextureQuad frame;
	private NumberSprite animation;
	private int state;

	private int number;

	public TimedBadge(GameSession engine) {
		frame = engine.getFrame(203);

		animation = new NumberSprite(engine.getTexture(204), 0, 10);
		animation.setIntValue(0);

		state = STATE_SHOWN;

		growthX = frame.getGrowthX();
		growthY = frame.getGrowthY();

		frame.setPosition(0, 0);
		animation.setPivot(0.5f, 0.5f);
		animation.setPosition(growthX * 0.5f, 103);
	}

	/**
	 * Immediately hides the badge without animations
	 */
	public final void dismiss() {
		state = STATE_GONE;
	}

	/**
	 * Sets the displayed number.
	 *
	 * @param number Number to display
	 */
	public final void setNumber(int number) {
		// Set the number
		this.number = number;
		animation.setIntValue(number);
	}

	@Override
	public final void update(GameSession model) {
		// Check if should play animation
		if (state < STATE_FADED) {
			switch (state) {

				// Play fade out
				case STATE_FADING:
					// From alpha 1 at time scale 1 this takes two ticks: 1, then 0.1, then clamped
					// to 0.
					float newAlpha = alpha - 0.9f * model.getTimeScale();
					if (newAlpha <= 0) {
						newAlpha = 0;
						state = STATE_FADED;
					}

					alpha = newAlpha;
					break;
			}
		}
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		frame.draw(gl);
		animation.draw(gl);
	}

	@Override
	public final void draw(GL10 gl) {
		// Should draw?
		if (state < STATE_FADED) {

			// Push state
			gl.glPushMatrix();
			gl.glTranslatef(x, y, z);

			if (rotation != 0) {
				gl.glRotatef(rotation, 0, 0, 1);
			}

			if (scaleX != 1 || scaleY != 1) {
				gl.glScalef(scaleX, scaleY, 1f);
			}

			gl.glTranslatef(translateX, translateY, 0);

			// All four channels are scaled by alpha. White is restored afterwards so later draws
			// are not tinted.
			if (alpha < 1) {
				gl.glColor4f(alpha, alpha, alpha, alpha);
				drawChildren(gl);

				gl.glColor4f(1, 1, 1, 1);
			} else {
				drawChildren(gl);
			}

			gl.glPopMatrix();
		}
	}

	/**
	 * Starts the badge fade out animation
	 */
	public final void fadeOut() {
		alpha = 1;
		state = STATE_FADING;
	}

	/**
	 * Returns true if the the badge was just exited. After this method returns true once,
	 * it will start returning false.
	 *
	 * @return True if the badge just exited, false otherwise
	 */
	public final boolean consumeExited() {
		// FADED moves to GONE, so this reports true once. dismiss() jumps to GONE and is never
		// reported.
		boolean firstFinish = state == STATE_FADED;
		if (firstFinish) {
			state = STATE_GONE;
		}

		return firstFinish;
	}

	public final boolean isShown() {
		return state == STATE_SHOWN;
	}

	// ------------------- CONTROLS --------------------

	// Reset view
	public final void reset() {
		// Back to SHOWN at full alpha.
		alpha = 1;
		state = STATE_SHOWN;
	}
}
