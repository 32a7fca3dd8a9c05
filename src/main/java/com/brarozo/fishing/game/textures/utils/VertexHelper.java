package com.brarozo.fishing.game.textures.utils;

import java.nio.ByteBuffer;

/**
 * Shared builders and helpers that write vertex data. The builders are shared statics: reset one
 * before use.
 */
public final class VertexHelper {
	public static final VertexBuilder vertexBuilder = new VertexBuilder();
	public static final TexCoordBuilder texCoordBuilder = new TexCoordBuilder();

	/**
	 * Writes x, y and a z of 0.
	 */
	public static void putVertex(ByteBuffer buffer, float x, float y) {
		buffer.putFloat(x);
		buffer.putFloat(y);
		buffer.putFloat(0.0f);
	}

	public static void putColor(ByteBuffer buffer, float red, float green, float blue, float alpha) {
		buffer.putFloat(red);
		buffer.putFloat(green);
		buffer.putFloat(blue);
		buffer.putFloat(alpha);
	}
}
