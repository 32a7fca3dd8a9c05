/*
 * Drives translateY between 0 and -height under constant gravity through update: bounce() launches
 * from 0 and parks at -height, and jump() starts at -height and runs back to 0, then idles. draw
 * is empty, and onIdle and onFalling are overridable hooks.
 */
package com.mitevik.fishing.view;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

public class BounceAnimation extends BaseDrawable implements ModelListener<GameSession> {

	private static final int STATE_IDLE = 0;
	private static final int STATE_BOUNCING = 1;
	private static final int STATE_BOUNCE_PEAK = 2;
	private static final int STATE_FALLING = 3;

	public int state = STATE_IDLE;

	protected float launchSpeed;
	protected float gravity;
	protected float height;
	protected float speed;

	public BounceAnimation(float fallingSpeed, float speed) {
		this.gravity = fallingSpeed;
		this.height = 90f;
		this.launchSpeed = speed;
	}

	public void jump() {
		// Start at the peak of the jump
		translateY = -height;
		// The energy balance v² = 2gh + l² makes the speed fall to launchSpeed on reaching 0. For
		// example, g 0.26, h 90 and l 0.2 give about 6.84.
		speed = FloatMath.sqrt(2 * gravity * height + launchSpeed * launchSpeed);
		state = STATE_FALLING;
	}

	public final void bounce() {
		speed = -launchSpeed;
		translateY = 0;
		state = STATE_BOUNCING;
	}

	@Override
	public void draw(GL10 gl) {
	}

	@Override
	public void update(GameSession model) {
		switch (state)
		{
			case STATE_IDLE:
				onIdle(model);
				break;

			case STATE_FALLING:
				onFalling(model);
				break;

			case STATE_BOUNCING:
				float deltaTime = model.getTimeScale();

				float newSpeed = speed - gravity * deltaTime;
				// Averaging the old and new speed moves the position exactly for constant gravity
				// within the step.
				float newY = deltaTime * (0.5f * (speed + newSpeed)) + translateY;

				speed = newSpeed;

				if (newY > -height) {
					translateY = newY;
				} else {
					// No case handles BOUNCE_PEAK, so the state holds until jump() or bounce() is
					// called.
					state = STATE_BOUNCE_PEAK;

					float v_squared = 2 * gravity * height + launchSpeed * launchSpeed;
					speed = FloatMath.sqrt(v_squared);
					translateY = -height;
				}
				break;
		}
	}

	protected void onIdle(GameSession model) {
	}

	public final boolean isIdle() {
		return state == STATE_IDLE;
	}

	public final boolean isPeak() {
		return state == STATE_BOUNCE_PEAK;
	}

	protected void onFalling(GameSession model) {
		float deltaTime = model.getTimeScale();

		float newSpeed = speed - gravity * deltaTime;
		float newY = deltaTime * (0.5f * (speed + newSpeed)) + translateY;

		speed = newSpeed;
		// The run ends as soon as the speed falls to launchSpeed or the position reaches 0, and
		// translateY then snaps to 0.
		if (speed > launchSpeed && newY < 0) {
			translateY = newY;
		} else {
			state = STATE_IDLE;
			translateY = 0;
		}
	}
}
