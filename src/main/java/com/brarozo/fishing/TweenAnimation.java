/*
 * Drives a drawable linearly across the ranges set by configure, using the value the parent
 * animation computes. configure must run before bindTarget.
 */
package com.brarozo.fishing;

import com.game.anima.commons.ValueAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;

public final class TweenAnimation extends ValueAnimation
{

	private float startScale;
	private float startY;
	private float endY;

	public TweenAnimation()
	{
		super(0.02F * 1000F);
	}

	/**
	 * startY and endY hold the y range; alpha runs from 0 to 1 and scale from
	 * 0.3 to 1.
	 */
	public final void configure(float beginY, float finalY)
	{
		startY = beginY;
		endY = finalY;
		startAlpha = 0.0F;
		endAlpha = 1.0F;
		startScale = 0.3F;
		endScale = 1.0F;
	}

	@Override
	public final void bindTarget(BaseDrawable model)
	{
		float value = getValue();
		// Each property is a linear mix: at value 0.5, with y from 0 to 100, the model sits at y
		// 50 with alpha 0.5 and scale 0.65.
		model.y = startY + value * (endY - startY);
		model.alpha = startAlpha + value * (endAlpha - startAlpha);
		model.setScaleUniform(startScale + value * (endScale - startScale));
	}

	private float startAlpha;
	private float endAlpha;
	private float endScale;
}
