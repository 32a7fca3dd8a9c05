/*
 * Per-species settings shared by every fish of that kind. Fish.setConfig copies speed, lifetime,
 * kind, ratio, radius, base size and hit box into a fish. setShift, setPath, getBoundLeft and
 * getBaseSize multiply by scale, which the constructor sets.
 */
package com.mitevik.fishing.fishes;

import com.brarozo.vyjqhrbc.game2d.geometry.Rectangle;

/**
 * 针对游戏中的每一种鱼有一个配置
 */
public final class FishConfig {

	public FrameSequence[] sequences;
	public float scale;
	public float speed;
	public float radius;
	public boolean canDash;
	public float lifetime;
	public float escapeTime;
	public boolean isEdible;
	public float minSpeed;
	public float maxSpeed;
	public int kind;
	public float fleeDuration;
	public float ratio;
	public int flags;
	public float sinkRate;
	public boolean flagged;
	public int typeId;
	public String name;
	public float[] values;
	public float threshold;
	public Rectangle path;
	public float shiftX;
	public float shiftY;
	public int points;
	public int lives;

	private float scaleFactor;
	private float offsetX;
	private float offsetY;

	public FishConfig(float scale) {
		this(scale, 2);
	}

	public FishConfig(float scale, int frameLength) {
		scaleFactor = 0.0f;
		minSpeed = 1.0f;
		threshold = 0.55f;
		maxSpeed = 1.0f;
		fleeDuration = 12.0f;
		this.scale = 1.0f;
		lifetime = 300.0f;
		escapeTime = 18.0f;
		// One slot per animation phase, two by default; Fish.startEscape plays slot 1.
		sequences = new FrameSequence[frameLength];
		values = new float[4];
		this.scale = scale;
	}

	/**
	 * Returns 0 until setSizeFactor is called; a factor of 40 at scale 1.5 gives 60.
	 */
	public final float getBaseSize() {
		return scaleFactor * scale;
	}

	public final void setSizeFactor(float sizeFactor) {
		scaleFactor = sizeFactor;
	}

	/**
	 * Scaled at call time, so later changes to the public scale field do not affect the stored
	 * shift.
	 */
	public final void setShift(float shiftX, float shiftY) {
		this.shiftX = scale * shiftX;
		this.shiftY = scale * shiftY;
	}

	/**
	 * Stored unscaled; getBoundLeft applies scale when read.
	 */
	public final void setBounds(float left, float top, float right, float bottom) {
		values[0] = left;
		values[1] = top;
		values[2] = right;
		values[3] = bottom;
	}

	public final void addFlags(int mask) {
		flags |= mask;
	}

	public final void setPath(Rectangle rectangle) {
		path = rectangle;
		path.scale(scale);
	}

	public final float getBoundLeft() {
		return values[0] * scale;
	}

	public final void setSpeedRange(float minSpeed, float maxSpeed) {
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
	}

	public final void setOffset(float offsetX, float offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
}
