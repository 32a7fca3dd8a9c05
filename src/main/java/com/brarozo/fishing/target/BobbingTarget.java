/*
 * Keeps a fish bobbing: launch starts a damped swing at the given angle, and each time
 * SwingTarget.decay drains the speed, decay starts a new swing back the other way. It ends when
 * the setDuration timer runs out or remaining reaches zero.
 */
package com.brarozo.fishing.target;

import com.brarozo.fishing.game.utils.RandomUtils;

public final class BobbingTarget extends SwingTarget {
	private float baseLength, sideLength, amplitude, timer;
	private int remaining = -1;
	
	@Override
	public final void decay(float timeElapsed) {
		super.decay(timeElapsed);
		
		if (finished) {
			speed = amplitude * RandomUtils.randomRange(-0.5f, +0.5f) + baseLength + sideLength;
			// Shifting angle by the new speed keeps currentAngle where the last swing stopped, so
			// the fish turns back without a jump.
			if (reversed) angle -= speed; else angle += speed;
			
			reversed = !reversed;
			finished = false;
			
			if (remaining > 0) {
				remaining--;
			}
		}

		timer -= timeElapsed;
	}
	
	public final void launch(float angle, float baseLength, float sideLength, float amplitude,
			float damping, boolean reversed) {
		this.baseLength = baseLength;
		this.sideLength = sideLength;
		this.amplitude = amplitude;
		this.damping = damping;
		finished = false;
		remaining = -1;

		if (reversed) {
			this.angle = angle - baseLength;
			this.reversed = false;
			speed = baseLength;
		} else {
			this.angle = angle + sideLength;
			this.reversed = true;
			speed = sideLength;
		}
	}

	public final void setDuration(long duration) {
		timer = duration / 50.0f;
	}
	
	@Override
	public final boolean isFinished() {
		return timer <= 0 || remaining == 0;
	}
	
	@Override
	public final void z() {
		super.z();
		remaining = -1;
	}
}
