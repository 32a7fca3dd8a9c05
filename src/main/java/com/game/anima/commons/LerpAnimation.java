/*
 * Interpolates linearly from start to end as the timed animation's progress runs from 0 to 1;
 * reset puts current back to start, and no drawable is moved.
 */
package com.game.anima.commons;

import com.mitevik.fishing.anima.TimedAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;

public class LerpAnimation extends TimedAnimation {
	protected float current;
	protected float start;
	protected float end;
	
	@Override
	public final void reset() {
		super.reset();
		current = start;
	}
	public LerpAnimation(float from, float to, float duration) {
		super(duration);
		start = from;
		current = from;
		end = to;
	}
	@Override
	public void bindTarget(BaseDrawable pod) {}
	@Override
	public void applyProgress(float baseU) {
		// From 10 to 30 at baseU 0.25 gives 10 + 20·0.25 = 15.
		current = start + (end - start)*baseU;
	}
	public final float getCurrent() {
		return current;
	}
}
