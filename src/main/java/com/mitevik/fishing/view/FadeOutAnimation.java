/*
 * Shows a floating number: restart places and resets the sprite, update raises it for a while and
 * then fades it out, and draw stops once the end phase is reached.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.app.game.drawable.frames.NumberSprite;
import com.app.fishing.game.model.ModelHost;

import javax.microedition.khronos.opengles.GL10;

/**
 * phase starts at 0 (STATE_RISE), so before restart() the sprite already rises and is drawn.
 */
public final class FadeOutAnimation implements ModelHost<GameSession> {

	private static final int STATE_RISE = 0;
	private static final int STATE_FADE = 1;
	private static final int STATE_END = 2; // inactive state

	// attributes
	private NumberSprite sprite;
	private int phase;
	private float elapsed;

	public FadeOutAnimation(GameSession engine) {
		// Create number sprite
		sprite = new NumberSprite(engine.getTexture(119), 0, 15);
		sprite.prefixDigit = 10;
		sprite.setPivot(0.5f, 0.5f);
		sprite.setScaleUniform(1.3f);
	}

	public final void restart(float spawnX, float spawnY, int digit) {
		sprite.alpha = 1;
		sprite.setIntValue(digit);
		sprite.setPosition(spawnX, spawnY);

		elapsed = 0;
		phase = STATE_RISE;
	}

	@Override
	public final void update(GameSession model) {
		switch (phase) {
			case STATE_RISE:
				// Rise
				float deltaTime = 2.2f * model.getTimeScale();
				float newTime = elapsed + deltaTime;
				elapsed = newTime;
				// At timeScale 1, elapsed grows by 2.2 per update, so the seventh update (15.4) is
				// the first past 15.
				if (newTime > 15) {
					phase = STATE_FADE;
				}

				sprite.y += deltaTime;
				break;

			case STATE_FADE:
				// Fade out
				float newAlpha = sprite.alpha - 0.07f * model.getTimeScale();
				if (newAlpha <= 0) {
					newAlpha = 0;

					phase = STATE_END;
				}
				sprite.y += 2.2f * model.getTimeScale();
				sprite.alpha = newAlpha;
				break;
		}
	}

	public final boolean isDone() {
		// Stays true until restart, since STATE_END has no update case.
		return phase == STATE_END;
	}

	@Override
	public final void draw(GL10 gl) {
		if (phase != STATE_END) {
			sprite.draw(gl);
		}
	}
}
