package com.brarozo.fishing.effect;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.ModelListener;
import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

public final class WaveEffect extends BaseEffect {

	private Ripple[] ripples;
	private float originX;
	private float originY;
	private float[] scales;
	private int[] frameIndex;
	private TextureQuad[] frames;

	public WaveEffect(GameSession owner) {
		super(owner);
		TextureQuad first = owner.getFrame(363);
		first.alignPivot(0.5f, 1.0f);
		TextureQuad second = owner.getFrame(362);
		second.alignPivot(0.5f, 1.0f);
		TextureQuad third = owner.getFrame(361);
		third.alignPivot(0.5f, 1.0f);
		scales = new float[] { 0.3f, 0.3f, 0.25f };
		frames = new TextureQuad[] { first, second, third };
		frameIndex = new int[] { 2, 1, 0, 2, 1, 2, 2, 0, 1, 2, 2, 2, 1 };
		int len = frameIndex.length;
		ripples = new Ripple[len];
		float distance = -100;
		// Each sprite's footprint is its growth width times (1 - 2 * scale), and neighbours sit
		// half of each footprint apart. A first-frame growth of 100 gives a footprint of 40; a
		// third-frame growth of 80 also gives 40, so the first ripple lands at -100 + (40 + 40) /
		// 2 = -60.
		float previous = frames[0].getGrowthX() * (1.0f - 2.0f * scales[0]);
		for (int i = 0; i < len; i++) {
			int index = frameIndex[i];
			Ripple ripple = new Ripple(frames[index]);
			ripples[i] = ripple;
			float current = frames[index].getGrowthX()
					* (1.0f - 2.0f * scales[index]);
			distance += (previous + current) * 0.5f;
			previous = current;
			ripple.setPosition(distance, -distance);
		}
		originX = owner.toPixelX(0.0f);
		originY = owner.toPixelY(1.0f);
	}

	@Override
	public final void update(GameSession gameSession) {
		originX = gameSession.toPixelX(0.0f);
		originY = gameSession.toPixelY(1.0f);
	}

	@Override
	public final void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(originX, originY, 0.0f);
		gl.glRotatef(45.0f, 0.0f, 0.0f, 1.0f);
		for (int i = 0; i < ripples.length; i++) {
			ripples[i].draw(gl);
		}
		gl.glPopMatrix();
	}

	@Override
	public final void refresh(GameSession gameSession) {
		if (RandomUtils.chance(0.5f)) {
			int index = RandomUtils.randomInt(ripples.length);
			float upper = RandomUtils.randomRange(0.5f, 0.7f);
			float lower = RandomUtils.randomRange(0.05f, 0.2f);
			// Brighter peaks hold longer: upper 0.6 gives 12 plus 5 to 10, so a hold of 17 to 22
			// time units.
			float hold = 20.0f * upper + RandomUtils.randomRange(5.0f, 10.0f);
			float speed = RandomUtils.randomRange(0.02f, 0.035f);
			ripples[index].start(upper, lower, hold, speed);
		}
		for (int i = 0; i < ripples.length; i++) {
			ripples[i].update(gameSession);
		}
	}

	private final class Ripple extends DrawableGroup implements
			ModelListener<GameSession> {

		private TextureQuad frame;
		private int phase;

		private float upperBound;
		private float lowerBound;

		private float speed;
		private float fadeTimer;

		public Ripple(TextureQuad textureQuad) {
			frame = textureQuad;
			alpha = RandomUtils.randomRange(0.15f, 0.3f);
			phase = 3;
		}

		/**
		 * Alpha is not reset, so restarting a ripple mid-pulse continues from its current
		 * brightness.
		 */
		public final void start(float upper, float lower, float hold, float speed) {
			phase = 0;
			this.speed = speed;
			this.fadeTimer = hold;
			upperBound = upper;
			lowerBound = lower;
		}

		@Override
		public final void update(GameSession m) {
			// Phase 0 fades in to upperBound, 1 fades out to lowerBound, 2 counts down fadeTimer,
			// and 3 idles with alpha unchanged; every step scales with the session's time scale.
			switch (phase) {
			case 0:
				alpha += speed * m.getTimeScale();
				if (alpha >= upperBound) {
					phase = 1;
				}
				break;
			case 1:
				alpha -= speed * m.getTimeScale();
				if (alpha <= lowerBound) {
					phase = 2;
				}
				break;
			case 2:
				fadeTimer -= m.getTimeScale();
				if (fadeTimer <= 0.0f) {
					phase = 3;
				}
				break;
			}
		}

		@Override
		protected final void drawChildren(GL10 gl) {
			// Alpha goes into every color channel, so the sprite dims and fades together; the
			// color is then restored to opaque white for later draws.
			gl.glColor4f(alpha, alpha, alpha, alpha);
			frame.draw(gl);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
}
