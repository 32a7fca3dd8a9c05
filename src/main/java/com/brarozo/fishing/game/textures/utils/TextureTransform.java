package com.brarozo.fishing.game.textures.utils;

/**
 * Scale and offset applied to the corners of a quad as it is built: a point p becomes
 * p * scale + offset. The offset is not scaled by a later scale call.
 */
public class TextureTransform {
	private float scale = 1.0f;
	private float offsetX;
	private float offsetY;

	public final void reset() {
		scale = 1.0f;
		offsetX = 0.0f;
		offsetY = 0.0f;
	}

	public final void scale(float factor) {
		scale *= factor;
	}

	public final void translate(float x, float y) {
		offsetX += x;
		offsetY += y;
	}

	public final float applyX(float x) {
		return x * scale + offsetX;
	}

	public final float applyY(float y) {
		return y * scale + offsetY;
	}
}
