/*
 * Serves as a base for paths that map a distance to a position and heading, with an optional
 * mirror-and-offset step applied after the subclass computes the raw point. Subclasses set length
 * and implement computePoint and the raw getters. The public methods call those and pass the
 * result through applyTransform, and writeTo and writeStartTo copy it onto a fish sprite.
 */
package com.game.fishing.path;

import com.mitevik.fishing.fishes.FishSprite;

import org.anddev.andengine.util.pool.c;

/**
 * A base path used by fish.
 */
public abstract class PathBase extends c {
	
	protected float startX;
	protected float startY;
	protected float endX;
	protected float endY;
	protected float length;
	private float offsetX;
	private float offsetY;
	private boolean untransformed;
	private boolean mirrorX;
	private boolean mirrorY;
	/**
	 * Holds four slots: x, y, heading in degrees, and the fourth value from computePoint; it is
	 * shared by every path instance.
	 */
	public static final float[] scratch = new float[4];
	
	
	/**
	 * Creates a new path.
	 */
	public PathBase() {
		z();
	}
	
	protected abstract boolean computePoint(float distance, float[] out);
	
	public final boolean computePointAt(float distance, float[] out) {
		boolean reachedEnd = computePoint(distance, out);
		applyTransform(out);
		return reachedEnd;
	}
	
	public final float[] getPointAt(float distance) {
		float[] point;
		// Distances outside 0 to length clamp to the start or end point.
		if (distance < 0.0F) {
			point = getStart();
		} else if (distance > this.length) {
			point = getEnd();
		} else {
			point = applyTransform(getPointRaw(distance));
		}
		
		return point;
	}
	
	public final boolean writeTo(FishSprite fish) {
		
		// Returns computePointAt's flag, which is true once the requested distance reaches the
		// path's end.
		boolean reachedEnd = computePointAt(fish.getScale(), scratch);
		fish.setPosition(scratch[0], scratch[1]);
		fish.setRotation(scratch[2]);
		fish.setScale(scratch[3]);
		return reachedEnd;
	}
	
	public final void writeStartTo(FishSprite fish) {
		float[] start = applyTransform(getStartRaw());
		fish.setPosition(start[0], start[1]);
		fish.setRotation(start[2]);
		
	}
	
	public final float[] getStart() {
		return applyTransform(getStartRaw());
	}
	
	public final float[] getEnd() {
		return applyTransform(getEndRaw());
	}
	
	public final float getLength() {
		return this.length;
	}
	
	private float[] applyTransform(float[] point) {
		// Changes the array in place and returns it. X mirroring reflects the heading, so 30
		// becomes 150, and offsets are added after mirroring.
		if (!this.untransformed) {
			if (this.mirrorX) {
				point[0] = -point[0];
				point[2] = 180.0F - point[2];
			}
			
			if (this.mirrorY) {
				point[1] = -point[1];
				point[2] = -point[2];
			}
			
			point[0] += this.offsetX;
			point[1] += this.offsetY;
		}
		
		return point;
	}
	
	protected abstract float[] getPointRaw(float distance);
	
	protected abstract float[] getStartRaw();
	
	protected abstract float[] getEndRaw();
	
	@Override
	public final void z() {
		// Resets the path to an untransformed state, so applyTransform returns points unchanged
		// until untransformed is cleared.
		this.length = 0.0F;
		this.mirrorY = false;
		this.mirrorX = false;
		this.offsetX = this.offsetY = 0.0F;
		this.untransformed = true;
	}
}
