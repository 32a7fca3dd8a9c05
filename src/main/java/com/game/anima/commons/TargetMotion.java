/*
 * Moves a drawable in a straight line from the point given to aimAt, covering its straight-line
 * gap to (145, 53) over the animation. aimAt must run first: it stores the start, the distance and
 * a direction (-sin, cos) of the angle from Geometry.angleOf; applyProgress turns progress into
 * distance covered, and bindTarget places the drawable that far along the direction.
 */
package com.game.anima.commons;

import android.util.FloatMath;

import com.mitevik.fishing.anima.TimedAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.brarozo.fishing.game.utils.Geometry;

public final class TargetMotion extends TimedAnimation {
	protected float distance;
	private float startX, startY, targetX, targetY;
	private float dirX, dirY;
	
	public TargetMotion() {
		super(10.0f);
	}
	public final void aimAt(float x, float y) {
		startX = x;
		startY = y;
		
		// fixed target position
		targetX = 145.0f;
		targetY = 53.0f;
		
		float dx = targetX - x;
		float dy = targetY - y;
		// The straight-line distance: from (145, 0) it is 53.
		float length = (float)Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
		float angle = (float)Geometry.angleOf(dx, dy, length);
		
		distance = length;
		dirX = -FloatMath.sin(angle);
		dirY = FloatMath.cos(angle);
	}
	@Override
	public final void bindTarget(BaseDrawable pod) {
		// (-sin, cos) always has length 1, so at baseU 1 the drawable ends exactly distance away
		// from the start.
		pod.setPosition(startX + dirX*elapsed, startY + dirY*elapsed);
	}
	@Override
	public final void applyProgress(float baseU) {
		elapsed = distance*baseU;
	}
}
