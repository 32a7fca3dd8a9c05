/*
 * Frame animation driven by a SteppedValue timer. Each model update advances the timer by the
 * model's time scale and copies the timer position into frameIndex. Drawing is skipped once the
 * timer reports finished.
 */
package com.app.fishing.game.view.frames;

import com.brarozo.fishing.SteppedValue;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.FrameAnimation;
import com.app.fishing.game.model.BaseModel;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

public final class TimedAnimation<E extends BaseModel> extends FrameAnimation
		implements ModelListener<E> {
	protected SteppedValue timer;

	public TimedAnimation(TextureQuad[] frames, float frame_duration) {
		super(frames);

		// The timer is built from the last frame index (4 for five frames) and the per-frame
		// duration.
		timer = new SteppedValue(frames.length - 1,
				frame_duration);
	}

	@Override
	public final void draw(GL10 gl) {
		if (!timer.isFinished())
			super.draw(gl);
	}

	public final SteppedValue getTimer() {
		return timer;
	}

	@Override
	public final void update(E model) {
		timer.update(model.getTimeScale());
		// The frame follows the timer, so setTimerValue and update together decide which frame
		// draw shows.
		frameIndex = timer.getPosition();
	}

	public final void setTimerValue(int value) {
		timer.setLoopCount(value);
	}
}
