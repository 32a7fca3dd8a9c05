/*
 * Steps a frame index forward from elapsed time scaled by a speed, stops at the last frame and
 * hands back any time left over. drawChildren draws only the frame at the current index, and reset
 * rewinds the animation to frame 0.
 */
package com.app.fishing.game.view.frames;

import android.util.FloatMath;

import com.brarozo.fishing.game.commons.ArrayPair;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;

import javax.microedition.khronos.opengles.GL10;

public final class Animation extends DrawableGroup {
	private int frameIndex;
	private float elapsed;

	private float speed;

	private boolean finished;

	public Drawable[] frames;
	private int frameCount;

	/**
	 * Leaves frames null and frameCount at 0.
	 */
	public Animation() {

	}

	public Animation(Drawable[] frames) {
		this.frames = frames;
		frameCount = frames.length;
		// At the default speed of 0.3, each frame lasts about 3.3 units of dt until setFullSpeed
		// raises the speed to 1.
		speed = 0.3F;
		reset();
	}

	/**
	 * Adds values[1] * dt to values[0], clamps below at 0 and wraps modulo modes[1]. modes[0] gets
	 * the floor. For example, 3.5 + 1 * 1 wraps mod 4 to 0.5, giving index 0.
	 */
	public static void advanceWrapped(final ArrayPair arr, final float dt) {
		arr.values[0] += (arr.values[1] * dt);
		arr.values[0] = (arr.values[0] < 0.0F) ? 0.0F
				: (arr.values[0] % arr.modes[1]);
		arr.modes[0] = (int) FloatMath.floor(arr.values[0]);
	}

	/**
	 * Adds speed * dt to elapsed and uses the floor as the frame. Once the floor reaches
	 * frameCount, it holds the last frame, marks the animation finished and returns the overshoot;
	 * otherwise it returns 0. With 4 frames, speed 0.3, elapsed 3.9 and dt 1, elapsed becomes 4.2,
	 * so frame 3 is shown and 0.2 is returned. Once finished, dt comes back unchanged.
	 */
	public final float advance(float dt) {
		if (!finished) {
			elapsed += speed * dt;
			final int floor = (int) FloatMath.floor(elapsed);

			if (floor >= frameCount) {
				frameIndex = frameCount - 1;
				finished = true;
				dt = elapsed - frameCount;
			} else {
				frameIndex = floor;
				dt = 0.0F;
			}
		}
		return dt;
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		frames[frameIndex].draw(gl);
	}

	public final int getFrameIndex() {
		return frameIndex;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final void reset() {
		frameIndex = 0;
		elapsed = 0.0F;
		finished = false;
	}

	public final void setFullSpeed() {
		speed = 1.0F;
	}

}
