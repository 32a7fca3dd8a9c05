package com.brarozo.fishing;

import com.game.anima.commons.ValueAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;

public final class TweenAnimation extends ValueAnimation
{

	private float startScale;
	private float startX;
	private float endX;

	public TweenAnimation()
	{
		super(0.02F * 1000F);
	}

	/**
	 * startX and endX hold the y range despite their names; alpha runs from 0 to 1 and scale from
	 * 0.3 to 1.
	 */
	public final void configure(float beginY, float finalY)
	{
		startX = beginY;
		endX = finalY;
		startAlpha = 0.0F;
		endAlpha = 1.0F;
		startScale = 0.3F;
		endScale = 1.0F;
	}

	@Override
	public final void bindTarget(BaseDrawable model)
	{
		// Linear interpolation: a value of 0.5 gives alpha 0.5, scale 0.65 and the midpoint y.
		float value = getValue();
		model.y = startX + value * (endX - startX);
		model.alpha = startAlpha + value * (endAlpha - startAlpha);
		model.setScaleUniform(startScale + value * (endScale - startScale));
	}

	private float startAlpha;
	private float endAlpha;
	private float endScale;
}
