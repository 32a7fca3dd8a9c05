/*
 * Lerp animation that, when bound to a drawable, sets that drawable's uniform scale to the current
 * interpolated value.
 */
package com.mitevik.adapter;

import com.mitevik.fishing.anima.Animation;
import com.game.anima.commons.LerpAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;

public final class AnimatedPoint extends LerpAnimation implements Animation {

	public AnimatedPoint(float start, float end, float frames) {
		super(start, end, frames);
	}

	@Override
	public void bindTarget(BaseDrawable b) {
		b.setScaleUniform(getCurrent());
	}
}
