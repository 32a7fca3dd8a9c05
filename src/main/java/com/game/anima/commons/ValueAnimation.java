/*
 * Exposes the animation's raw progress as value, so at baseU 0.4 getValue returns 0.4; reset
 * returns it to 0 and no drawable is moved.
 */
package com.game.anima.commons;

import com.mitevik.fishing.anima.TimedAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;

public class ValueAnimation extends TimedAnimation {
	protected float value;

	@Override
	public final void reset() {
		super.reset();
		value = 0.0f;
	}
	@Override
	public void bindTarget(BaseDrawable po) {}
	public ValueAnimation(float duration) {
		this.duration = duration;
	}
	@Override
	public final void applyProgress(float baseU) {
		value = baseU;
	}
	public final float getValue() {
		return value;
	}
}
