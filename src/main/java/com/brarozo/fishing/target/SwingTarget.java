/*
 * Turns a fish through one damped swing: start sets a goal angle and a speed, decay lowers the
 * speed each frame, and update writes the resulting angle to the fish.
 */
package com.brarozo.fishing.target;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.Geometry;

public class SwingTarget extends Target {
	public boolean reversed;
	public float damping;
	protected final float currentAngle() {
		return angle + (reversed ? -speed : speed);
	}
	
	public void decay(float timeElapsed) {
		if (!finished) {
			float decayed = speed - damping * timeElapsed;
			if (decayed <= 0) {
				finished = true;
				speed = 0;
			} else speed = decayed;
		}
	}
	
	/**
	 * Speed starts at the swing size, so currentAngle begins at the given angle and eases to the
	 * goal, e.g. start(10, 30, d) gives angle 40, speed 30, first angle 10.
	 */
	public final void start(float angle, float amount, float damping) {
		finished = false;
		this.damping = damping;
		
		this.angle = angle + amount;
		this.angle = (this.angle + 180.0f) % 360.0f - 180.0f;
		
		if (amount > 0) {
			reversed = true;
			this.speed = amount;
		} else {
			reversed = false;
			this.speed = -amount;
		}
	}
	
	@Override
	public void update(Fish fish, float timeElapsed) {
		decay(timeElapsed);
		fish.rotation = Geometry.normalizeAngle(currentAngle());
	}
}
