/*
 * Plays a one-shot panel made of a back panel, a plate and a counter: restart lays it out, and
 * each update raises it while it fades in, holds, then fades out. consumeFinished reports the end
 * once. The panel starts inactive, and skipToEnd returns it there; while inactive it neither
 * updates nor draws.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

public final class PanelSprite extends DrawableGroup implements ModelListener<GameSession> {

	private static final int STAGE_FADE_IN = 0;
	private static final int STAGE_HOLD = 1;
	private static final int STAGE_FADE_OUT = 2;
	private static final int STAGE_FINISHED = 3;
	private static final int STAGE_INACTIVE = 4;

	// UI elements
	private TextureQuad backPanel, plate;
	private NumberSprite counter;

	// animation attributes
	private float holdTime;

	private int stage;
	private int result;

	public PanelSprite(GameSession engine) {
		backPanel = engine.getFrame(360);
		plate = engine.getFrame(552);
		counter = new NumberSprite(engine.getTexture(551), 0, 15);
		counter.prefixDigit = 10;
		counter.setIntValue(0);

		stage = STAGE_INACTIVE;

		layout();
	}

	private void layout() {
		// Get the growth
		float totalWidth = plate.getGrowthX() + 5 + counter.getGrowthX();
		float plateHeight = plate.getGrowthY();

		this.growthX = backPanel.getGrowthX();

		// The height stacks the plate row, the back panel and a 5-unit gap.
		this.growthY = plateHeight + (backPanel.getGrowthY() + 5);

		plate.setPosition(-totalWidth * 0.5f, -this.growthY * 0.5f);
		DrawableUtils.alignDrawable(counter, 0, 0.5f,
									plate, 1, 0.5f);

		DrawableUtils.alignPoint(backPanel, 0.5f, 1, 0, this.growthY * 0.5f);

		this.originX = this.growthX * 0.5f;
		this.originY = this.growthY * 0.5f;
	}

	public final int getResult() {
		return result;
	}

	@Override
	public final void update(GameSession model) {
		// If not done yet, play animation
		if (stage < STAGE_FINISHED) {
			float delta = model.getTimeScale();

			// Lift up
			y += 2.5f * delta;

			switch (stage) {
				// First, fade in
				case STAGE_FADE_IN:
					// Increment alpha
					float newAlpha = alpha + 0.1f * delta;

					// At 0.1 per time unit, the fade-in takes 10 updates at timeScale 1.
					if (newAlpha >= 1) {
						newAlpha = 1;
						stage = STAGE_HOLD;

						holdTime = 22;
					}
					alpha = newAlpha;
					break;

				// Second, wait
				case STAGE_HOLD:
					// Update timer
					holdTime -= delta;
					// The leftover time past zero feeds the fade-out. For example, holdTime 0.4
					// with delta 1 ends at -0.6, so alpha drops by 0.54 to 0.46 in the same
					// update.
					if (holdTime <= 0) {
						stage = STAGE_FADE_OUT;

						// Carry the overshoot into the fade out
						delta = -holdTime;
					} else {
						// While holding, the lift above has already run, so the panel keeps
						// rising.
						return;
					}
					// Falls through

				// Then start fade out
				case STAGE_FADE_OUT:
					// At 0.9 per time unit, the fade-out ends within two updates from full alpha
					// at timeScale 1.
					float fadedAlpha = alpha - 0.9f * delta;

					if (fadedAlpha <= 0) {
						fadedAlpha = 0;
						stage = STAGE_FINISHED;
					}
					alpha = fadedAlpha;
					break;
			}
		}
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		backPanel.draw(gl);

		plate.draw(gl);

		counter.draw(gl);
	}

	@Override
	public final void draw(GL10 gl) {
		// Should draw?
		if (stage < STAGE_FINISHED) {

			// Push state
			gl.glPushMatrix();

			// Apply object transform
			gl.glTranslatef(x, y, z);

			// Apply scale/rotation pivot
			if (rotation != 0) {
				gl.glRotatef(rotation, 0, 0, 1);
			}

			if (scaleX != 1 || scaleY != 1) {
				gl.glScalef(scaleX, scaleY, 1f);
			}

			// Apply children transform
			gl.glTranslatef(translateX, translateY, 0);

			if (alpha < 1) {
				// Apply alpha
				gl.glColor4f(alpha, alpha, alpha, alpha);

				// Draw children
				drawChildren(gl);

				// Reset draw color
				gl.glColor4f(1, 1, 1, 1);
			} else {

				// Draw children
				drawChildren(gl);
			}

			// Restore GL state
			gl.glPopMatrix();
		}
	}

	// -----------------------------------------------------------------

	public final boolean consumeFinished() {
		// Finished reports true once and then becomes inactive, so a caller that polls every frame
		// acts only once.
		boolean finished = stage == STAGE_FINISHED;
		if (finished) {
			stage = STAGE_INACTIVE;
		}

		return finished;
	}

	// -----------------------------------------------------------------

	public final void skipToEnd() {
		// Going straight to inactive means consumeFinished never reports this run.
		stage = STAGE_INACTIVE;
	}

	public final void restart() {
		this.result = 3;
		counter.setIntValue(3);
		stage = STAGE_FADE_IN;
		alpha = 0;

		this.x = 0;
		this.y = -40;
		// layout runs again so the row uses the counter's width after its value has just been set.
		layout();
	}
}
