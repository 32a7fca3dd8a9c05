/*
 * Moves a point along a straight segment at a constant heading and fills the shared scratch array
 * from PathBase. setPoints must run before any point query, since it derives the length, unit
 * direction and heading that every other method reads. Mirroring and offsets are left to PathBase.
 */
package com.game.fishing.path;

import android.util.FloatMath;

import com.brarozo.fishing.game.utils.Geometry;

/**
 * A path that goes along a straight line from a start to an end.
 */
public final class LinearPath extends PathBase {
	
	private float dirX;
	private float dirY;
	private float heading;
	
	
	/**
	 * Creates a new linear path.
	 */
	public LinearPath() {
	}
	
	/**
	 * Creates a new linear path initialised to a default, test path.
	 */
	public LinearPath(byte testPath) {
		// In this test segment x falls by 52 and y by 422, giving a length of about 425.2.
		this.setPoints(446.0F, 480.0F, 394.0F, 58.0F);
	}
	
	/**
	 * Sets the start and end points for the path.
	 */
	public final void setPoints(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		float xDiff = endX - startX;
		float yDiff = endY - startY;
		this.length = (float)Math.sqrt(Math.pow(xDiff, 2.0D) + Math.pow(yDiff, 2.0D));
		float angle = (float)Geometry.angleOf(xDiff, yDiff, this.length);
		// (-sin, cos) is a unit vector, so distance along the path equals distance in coordinate
		// units; the heading is the same angle in degrees plus 90.
		this.dirX = -FloatMath.sin(angle);
		this.dirY = FloatMath.cos(angle);
		this.heading = 90.0F + (float)Math.toDegrees(angle);
	}
	
	@Override
	protected final boolean computePoint(float distance, float[] out) {
		boolean reachedEnd = true;
		if (distance >= this.length) {
			// Past the end the point is clamped there and out[3] holds the overshoot; for example,
			// length 100 and distance 130 give the end point, 30, and true.
			out[3] = distance - this.length;
			out[0] = this.startX + this.dirX * this.length;
			out[1] = this.startY + this.dirY * this.length;
			out[2] = this.heading;
		} else {
			out[3] = distance;
			out[0] = this.startX + this.dirX * distance;
			out[1] = this.startY + this.dirY * distance;
			out[2] = this.heading;
			reachedEnd = false;
		}
		
		return reachedEnd;
	}
	
	@Override
	protected final float[] getStartRaw() {
		// All three raw getters return the shared static scratch array, so a result is overwritten
		// by the next call on any path.
		scratch[0] = this.startX;
		scratch[1] = this.startY;
		scratch[2] = this.heading;
		return scratch;
	}
	
	@Override
	protected final float[] getPointRaw(float distance) {
		scratch[0] = this.startX + this.dirX * distance;
		scratch[1] = this.startY + this.dirY * distance;
		scratch[2] = this.heading;
		return scratch;
	}
	
	@Override
	protected final float[] getEndRaw() {
		scratch[0] = this.startX + this.dirX * this.length;
		scratch[1] = this.startY + this.dirY * this.length;
		scratch[2] = this.heading;
		return scratch;
	}
	
	public final float getDirX() {
		return this.dirX;
	}
	
	public final float getDirY() {
		return this.dirY;
	}
}
