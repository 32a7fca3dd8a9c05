package com.brarozo.fishing.game.textures.utils;

/**
 * Placement cursor for quads built one after another: each advance moves the next quad to the
 * right. Reset, it places a quad where its coordinates say.
 */
public class TexCoordBuilder extends TextureTransform {
	public final void advance(float distance) {
		translate(distance, 0.0f);
	}
}
