/*
 * Drives one fish marker through a state machine: it moves along a straight path, plays a fixed
 * scale sequence on arrival, places its collision circle and waits, then fades out and finishes.
 * update advances the state by the session's time scale and draw picks sprite and transform for
 * the current state, sharing frameIndex, scale and the x, y and rotation written by the path; z()
 * puts it back to moving with a fresh wait time.
 */
package com.mitevik.fishing.view;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSprite;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.brarozo.vyjqhrbc.game2d.geometry.Circle;
import com.mitevik.fishing.layer.EffectLayer;
import com.game.fishing.path.LinearPath;

import javax.microedition.khronos.opengles.GL10;

public class FishView extends FishSprite implements
		ModelHost<GameSession> {
	/**
	 * Scale per fade-in frame: it grows past full size to 1.2, drops to 0.9 and settles at 1, the
	 * last entry, which is held while waiting and fading.
	 */
	private static final float[] FRAME_SCALES = { 0.3f, 0.55f, 0.8f, 1.05f,
			1.2f, 0.9f, 1 };

	/**
	 * Last index, 6, used as the cap for animTime so frameIndex stays inside FRAME_SCALES.
	 */
	private static final float maxFrame = FRAME_SCALES.length - 1;

	public static final int STATE_MOVING = 0;
	public static final int STATE_FADING_IN = 1;
	public static final int STATE_WAITING = 2;
	public static final int STATE_FADING_OUT = 3;
	public static final int STATE_FINISHED = 4;

	protected EffectLayer layer;

	public int state = STATE_MOVING;
	/**
	 * Fish's idle waiting time
	 */
	public float waitTime;
	public float fadeSpeed;

	private float depthOffset;
	public int hits;

	private FishSpriteSet sprites;
	private LinearPath path;
	
	private Circle hitShape = new Circle();

	private float animTime;
	private int frameIndex;

	public int variant;
	public float size;
	public float radius;

	public FishView(FishSpriteSet spriteSet, EffectLayer layer) {
		sprites = spriteSet;

		path = new LinearPath();

		this.layer = layer;
	}

	public final void startPath(float fromX, float fromY, float toX, float toY) {
		distance = 15;

		path.setPoints(fromX, fromY, toX, toY);
		path.writeStartTo(this);
	}

	/**
	 * radius is half of size, so size 40 gives radius 20.
	 */
	public final void setup(float size, int variant, float speed, float depthOffset) {
		this.size = size;
		this.radius = size * 0.5f;
		this.variant = variant;
		super.setSpeed(speed);
		this.depthOffset = depthOffset;
	}

	@Override
	public final void update(GameSession s) {
		float runTime = s.getTimeScale();

		switch (state) {
		case STATE_MOVING:

			// Distance grows by speed times time scale; once writeTo returns true the move ends
			// and the fade-in starts from frame 0.
			distance += runTime * getSpeed();

			if (path.writeTo(this)) {
				state = STATE_FADING_IN;

				// Reset animation arguments
				this.frameIndex = 0;
				this.animTime = 0;
			}
			break;
		case STATE_FADING_IN:
			
			animTime += runTime;
			
			// With a time scale of 1, animTime reaches 7 on the seventh fade-in update and is
			// clamped to 6, so frame 6 (scale 1) stays and the circle is placed at the current x,
			// y.
			if (animTime > maxFrame) {
				animTime = maxFrame;
				state = STATE_WAITING;

				// Change to waiting state
				// Initialize the collision circles
				hitShape.reset();
				hitShape.translate(x, y);
				hitShape.setRadius(radius);
			}

			frameIndex = (int) FloatMath.floor(animTime);

			break;
		case STATE_WAITING:

			// waitTime starts at 12 in z().
			waitTime -= runTime;
			if (waitTime <= 0) {
				state = STATE_FADING_OUT;
			}

			break;
		case STATE_FADING_OUT:

			// Scale starts at 1 from z(), so with fadeSpeed 0.3 and time scale 1 it runs 0.7, 0.4,
			// 0.1 and finishes on the fourth update; isVisible is already false at 0.4.
			scale -= runTime * fadeSpeed;
			if (scale < 0) {
				scale = 0;
				state = FishView.STATE_FINISHED;
			}

			break;
		}
	}

	public boolean testCollision(GjkDetector detector, Fish fish) {

		return detector.intersects(fish.getTransform(), hitShape);
	}

	@Override
	public final void draw(GL10 gl) {
		switch (state) {
		case STATE_MOVING:
			
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			// While moving, the animated sprite is turned 90 degrees less than rotation; the sized
			// frames below use rotation as is.
			gl.glRotatef(rotation - 90f, 0, 0, 1);
			sprites.drawAnimated(gl, variant);
			gl.glPopMatrix();
			
			break;
		case STATE_FADING_IN:
			
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(rotation, 0, 0, 1);
			sprites.drawSized(gl, variant, size, FRAME_SCALES[frameIndex]);
			gl.glPopMatrix();
			
			break;
		case STATE_WAITING:
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(rotation, 0, 0, 1);
			sprites.drawSized(gl, variant, size, FRAME_SCALES[frameIndex]);
			gl.glPopMatrix();
			break;
		case STATE_FADING_OUT:
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(rotation, 0, 0, 1);
			// Scale doubles as colour and alpha, darkening and fading the frame; colour is reset
			// to opaque white afterwards so later drawing is unaffected.
			gl.glColor4f(scale, scale, scale, scale);
			sprites.drawSized(gl, variant, size, FRAME_SCALES[frameIndex]);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			break;
		}
	}

	public final float getDepthOffset() {
		return depthOffset;
	}

	@Override
	public final void setSpeed(float value) {
		super.setSpeed(value);
	}

	public final float getRadius() {
		return radius;
	}

	public final boolean isWaiting() {
		return state == STATE_WAITING;
	}

	public final boolean isVisible() {
		// True only from waiting onward while scale stays above 0.5; fading past half scale, or
		// finishing at scale 0, makes it false.
		return state >= STATE_WAITING && this.scale > 0.5;
	}

	public final boolean isFinished() {
		return state == STATE_FINISHED;
	}

	/**
	 * Skips any remaining wait; the fade then runs from whatever scale is current.
	 */
	public final void startFade() {
		state = STATE_FADING_OUT;
	}

	@Override
	public final void z() {
		scale = 1;
		state = STATE_MOVING;
		distance = 0;
		waitTime = 12;
		frameIndex = 0;
		animTime = 0;
		hits = 0;
	}

}
