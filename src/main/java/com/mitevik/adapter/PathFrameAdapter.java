/*
 * Runs and draws the intro boat run used by the menu. update advances the crossfade and moves the
 * boat by distance along the path according to stage. drawChildren renders the active layers, the
 * boat, a wave frame that steps toward targetFrame once per draw, and the bubbles in the boat's
 * transform. Stage 3 needs both the boat at the path's end and frameIndex caught up, so it depends
 * on draws as well as updates. The no-argument update rewinds everything.
 */
package com.mitevik.adapter;

import android.util.FloatMath;

import com.brarozo.fishing.CrossfadeBackground;
import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.ClippedTextureQuad;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.view.frames.TimedAnimation;
import com.game.fishing.path.LinearPath;

import javax.microedition.khronos.opengles.GL10;

/**
 * Boat run along a LinearPath over three crossfading background layers, with wave frames and
 * bubbles. stage: 0 starts the track, 1 accelerates, 2 glides to the end, 3 is
 * finished.
 */
public final class PathFrameAdapter extends CrossfadeBackground {
	/**
	 * Five x,y pairs in the boat's local space, since bubbles are drawn under boat.applyTransform;
	 * 10 values >> 1 gives 5 bubbles.
	 */
	private static final float[] BUBBLE_OFFSETS = { 183.0F, 76.0F, 78.0F, 3.0F, 20.0F, 155.0F, 167.0F, 197.0F, 131.0F, 324.0F };
	private TextureQuad boat;
	private LinearPath path;
	private TextureQuad[] waves;
	/**
	 * Distance travelled along the path from its start.
	 */
	private float distance;
	private int frameIndex;
	private Object[] bubbles;
	private int stage;
	/**
	 * Wave frame that drawChildren advances frameIndex toward, one step per draw.
	 */
	private int targetFrame;
	private int fadeStep;
	/**
	 * Length of the final stretch, 8 units, that stage 2 covers at constant scrollSpeed instead of
	 * accelerating.
	 */
	private float pathLength;
	private float speed;
	private float initialSpeed;
	private float acceleration;
	private float scrollSpeed;

	public PathFrameAdapter(GameSession session) {
		super(session);

		ClippedTextureQuad baseLayer = new ClippedTextureQuad(session.getTexture(122));
		ClippedTextureQuad secondLayer = new ClippedTextureQuad(session.getTexture(123));
		ClippedTextureQuad thirdLayer = new ClippedTextureQuad(session.getTexture(124));
		DrawableUtils.alignSame(secondLayer, baseLayer, 0.0F, 1.0F);
		DrawableUtils.alignSame(thirdLayer, baseLayer, 0.0F, 1.0F);

		this.bubbles = new Object[BUBBLE_OFFSETS.length >> 1];

		for (int i = 0; i < this.bubbles.length; ++i) {
			TimedAnimation bubble = new TimedAnimation(session.createFrameRange(414, 12), 0.75F);
			bubble.alignPivot(0.5F, 0.0F);
			bubble.getTimer().setSpeed(0.5F);
			bubble.setTimerValue(1);
			int k = i << 1;
			bubble.setPosition(BUBBLE_OFFSETS[k], BUBBLE_OFFSETS[(k + 1)]);
			bubble.rotation = -5.0F;
			this.bubbles[i] = bubble;
		}

		this.boat = session.getFrame(2);
		this.waves = session.createFrameRange(174, 5);
		for (int j = 0; j < this.waves.length; ++j) {
			TextureQuad wave = this.waves[j];
			wave.alignTo(0.0F, 1.0F, 275.0F, 207.0F);
		}

		this.boat.setTranslate(-82.0F, 0.0F);
		this.boat.setPosition(394.0F, 58.0F);
		this.path = new LinearPath((byte) 0);
		this.frames = new ClippedTextureQuad[] { baseLayer, secondLayer, thirdLayer };

		// These inherited fields are set here before resetFrames uses frames.
		this.growthX = 800.0F;
		this.growthY = 480.0F;
		this.fadeStep = 0;
		this.currentFrame = 0;
		this.nextFrame = 1;
		this.frameSpeed = 0.06F;
		this.pathLength = 8.0F;
		this.initialSpeed = 1.3F;
		this.acceleration = 0.8F;
		this.scrollSpeed = 8.0F;
		resetFrames();
	}

	private void updateBubbles(GameSession session) {
		for (int i = 0; i < this.bubbles.length; ++i) {
			TimedAnimation bubble = (TimedAnimation) this.bubbles[i];
			bubble.update(session);
		}
	}

	@Override
	public final void update(GameSession session) {
		updateCrossfade(session);

		float delta = session.getFrameDelta();

		switch (this.stage) {
		case 0:
			this.stage = 1;
			this.game.onTrackStart(12);
			// falls through
		case 1:
			// accelerate the boat along the path until it nears the end
			updateBubbles(session);
			// Trapezoid step: distance grows by the average of the old and new speeds times delta.
			// For example, speed 1.3, acceleration 0.8 and delta 0.5 give nextSpeed 1.7 and a gain
			// of 0.75.
			float nextSpeed = this.speed + this.acceleration * delta;
			float nextDistance = this.distance + delta * (0.5F * (this.speed + nextSpeed));
			// Clamps to the start of the final stretch and hands over to stage 2. speed is not
			// advanced on this step.
			if (nextDistance >= this.path.getLength() - this.pathLength) {
				nextDistance = this.path.getLength() - this.pathLength;
				float[] point = this.path.getPointAt(nextDistance);
				this.boat.setPosition(point[0], point[1]);
				this.distance = nextDistance;
				this.stage = 2;
			} else {
				float[] point = this.path.getPointAt(nextDistance);
				this.boat.setPosition(point[0], point[1]);
				this.distance = nextDistance;
				this.speed = nextSpeed;
			}
			break;
		case 2:
			// glide to the end of the path while the wave frames play out
			updateBubbles(session);

			this.distance += delta * this.scrollSpeed;
			if (this.distance > this.path.getLength()) {
				this.distance = this.path.getLength();
				float[] end = this.path.getEnd();
				this.boat.setPosition(end[0], end[1]);
				// Past the end the boat waits until drawChildren has shown the last wave frame
				// before stage 3.
				this.targetFrame = (this.waves.length - 1);
				if (this.frameIndex >= this.targetFrame) {
					this.stage = 3;
					this.distance = this.path.getLength();
				}
			} else {
				// Depth into the final stretch: 0 at its start, pathLength at the end. With 5
				// waves and a stretch of 8, a depth of 4 gives floor(4 × 4 / 8) = 2.
				float overshoot = this.distance - this.path.getLength() + this.pathLength;

				if (overshoot < 0.0F) {
					this.targetFrame = 0;
				} else {
					int frame = (int) FloatMath.floor(overshoot * (this.waves.length - 1) / this.pathLength);
					this.targetFrame = (frame >= this.waves.length ? this.waves.length - 1 : frame);
				}
				float[] point = this.path.getPointAt(this.distance);
				this.boat.setPosition(point[0], point[1]);
			}
			break;
		}
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		// Step 0 draws the base and middle layers, step 1 all three, and step 2 the base and top
		// layers.
		switch (this.fadeStep) {
		case 2:
			this.frames[0].draw(gl);
			this.frames[2].draw(gl);
			break;
		case 1:
			this.frames[0].draw(gl);
			this.frames[1].draw(gl);
			this.frames[2].draw(gl);
			break;
		default:
			this.frames[0].draw(gl);
			this.frames[1].draw(gl);
		}

		this.boat.draw(gl);

		// advance one wave frame per draw until the target frame is reached
		if (this.stage == 1) {
			this.waves[0].draw(gl);
		} else if (this.frameIndex < this.targetFrame) {
			// The pre-increment shows the next frame, so the waves catch up at one frame per draw
			// whatever the delta.
			this.waves[(++this.frameIndex)].draw(gl);
		} else
			this.waves[this.frameIndex].draw(gl);
		// Bubbles follow the boat through its transform while it moves; the matrix is popped
		// afterwards.
		if ((this.stage == 1) || (this.stage == 2)) {
			this.boat.applyTransform(gl);
			for (int i = 0; i < this.bubbles.length; ++i) {
				TimedAnimation bubble = (TimedAnimation) this.bubbles[i];
				bubble.draw(gl);
			}
			gl.glPopMatrix();
		}
	}

	@Override
	public final void update() {
		// Rewinds the run: boat at the path start, stage 0, speed back to initialSpeed, waves at
		// frame 0, bubble timers set to 10.
		super.update();

		float[] start = this.path.getStart();
		this.boat.setPosition(start[0], start[1]);
		this.distance = 0.0F;
		this.stage = 0;
		this.speed = this.initialSpeed;
		this.targetFrame = 0;
		this.frameIndex = 0;
		for (int i = 0; i < this.bubbles.length; ++i) {
			TimedAnimation bubble = (TimedAnimation) this.bubbles[i];
			bubble.setTimerValue(10);
		}
	}

	// cycles the crossfade through the three background layers
	public final void updateCrossfade(GameSession session) {
		// Each step moves one alpha by frameSpeed × delta, and an overshoot past a limit carries
		// into the next phase. Step 0 raises the middle layer to 1, and any excess starts the top
		// layer. Step 1 raises the top layer and reflects an overshoot, so 1.02 becomes 0.98. Step
		// 2 lowers the top layer to 0 and gives the undershoot to the middle layer. At 0.06 per
		// unit of delta, each step takes about 17 units.
		switch (this.fadeStep) {
		case 1:
			float topAlpha = this.frames[2].alpha + session.getFrameDelta() * this.frameSpeed;

			if (topAlpha >= 1.0F) {
				topAlpha = 2.0F - topAlpha;
				this.frames[2].alpha = ((topAlpha < 0.0F) ? 1.0F : topAlpha);
				this.fadeStep = 2;
			} else {
				this.frames[2].alpha = topAlpha;
			}

			break;
		case 2:
			float fadingAlpha = this.frames[2].alpha - session.getFrameDelta() * this.frameSpeed;

			if (fadingAlpha <= 0.0F) {
				fadingAlpha = -fadingAlpha;
				this.frames[1].alpha = ((fadingAlpha > 1.0F) ? 0.0F : fadingAlpha);
				this.fadeStep = 0;
			} else {
				this.frames[2].alpha = fadingAlpha;
			}

			break;
		default:
			float middleAlpha = this.frames[1].alpha + session.getFrameDelta() * this.frameSpeed;

			if (middleAlpha >= 1.0F) {
				middleAlpha -= 1.0F;
				this.frames[1].alpha = 1.0F;
				this.frames[2].alpha = ((middleAlpha > 1.0F) ? 0.0F : middleAlpha);
				this.fadeStep = 1;
			} else {
				this.frames[1].alpha = middleAlpha;
			}

		}
	}

	@Override
	protected final void resetFrames() {
		// Only the middle layer is cleared. Step 0 does not draw the top layer, and its alpha is
		// set again on entering step 1.
		this.fadeStep = 0;
		this.frames[1].alpha = 0.0F;
	}

	public final boolean isFinished() {
		// True only after stage 2 has both reached the path's end and seen the last wave frame
		// drawn.
		return this.stage == 3;
	}


}
