package com.brarozo.fishing.game.textures.utils;

import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.ByteBuffer;

/**
 * Holds one quad: corner positions (y up) and texture coordinates (v down, as in the image), and
 * writes it out. Corners go out top-right, top-left, bottom-right, bottom-left as a triangle strip,
 * or top-right, top-left, bottom-right, top-left, bottom-left, bottom-right as two triangles.
 */
public class VertexBuilder {
	private float x0, y0, x1, y1;
	private float u0, v0, u1, v1;

	public final void reset() {
		x0 = y0 = x1 = y1 = 0.0f;
		u0 = v0 = u1 = v1 = 0.0f;
	}

	/**
	 * Positions from (left, bottom) to (right, top).
	 */
	public final void addQuad(float left, float bottom, float right, float top) {
		x0 = left;
		y0 = bottom;
		x1 = right;
		y1 = top;
	}

	/**
	 * A width by height quad placed by the transform.
	 */
	public final void addCoords(float width, float height, TextureTransform transform) {
		addQuad(transform.applyX(0.0f), transform.applyY(0.0f),
				transform.applyX(width), transform.applyY(height));
	}

	/**
	 * The part left..right, top..bottom of the texture's frame (its local pixels, y down), placed
	 * in a frame-sized quad whose bottom-left corner is at 0, 0 and then moved by the transform.
	 */
	public final void addTexturedQuad(float left, float top, float right, float bottom,
			TextureTransform transform, Texture texture) {
		addQuad(transform.applyX(left), transform.applyY(texture.height - bottom),
				transform.applyX(right), transform.applyY(texture.height - top));
		setBounds(texture.getU(left), texture.getV(top), texture.getU(right), texture.getV(bottom));
	}

	/**
	 * Texture coordinates from (left, top) to (right, bottom).
	 */
	public final void setBounds(float left, float top, float right, float bottom) {
		u0 = left;
		v0 = top;
		u1 = right;
		v1 = bottom;
	}

	/**
	 * The four positions as a strip, 3 floats each.
	 */
	public final void writeTo(ByteBuffer vertices) {
		VertexHelper.putVertex(vertices, x1, y1);
		VertexHelper.putVertex(vertices, x0, y1);
		VertexHelper.putVertex(vertices, x1, y0);
		VertexHelper.putVertex(vertices, x0, y0);
	}

	/**
	 * The four positions and their texture coordinates as a strip.
	 */
	public final void writeTo(ByteBuffer vertices, ByteBuffer texCoords) {
		writeTo(vertices);
		texCoords.putFloat(u1).putFloat(v0);
		texCoords.putFloat(u0).putFloat(v0);
		texCoords.putFloat(u1).putFloat(v1);
		texCoords.putFloat(u0).putFloat(v1);
	}

	/**
	 * The six positions of the two triangles, 3 floats each.
	 */
	public final void writeTrianglesTo(ByteBuffer vertices) {
		VertexHelper.putVertex(vertices, x1, y1);
		VertexHelper.putVertex(vertices, x0, y1);
		VertexHelper.putVertex(vertices, x1, y0);
		VertexHelper.putVertex(vertices, x0, y1);
		VertexHelper.putVertex(vertices, x0, y0);
		VertexHelper.putVertex(vertices, x1, y0);
	}

	/**
	 * The six texture coordinates of the two triangles as native-order floats, 48 bytes from
	 * offset.
	 */
	public final void writeTo(byte[] bytes, int offset) {
		final float[] values = { u1, v0, u0, v0, u1, v1, u0, v0, u0, v1, u1, v1 };
		for (int i = 0; i < values.length; i++) {
			BinaryIo.writeFloat(values[i], bytes, offset + 4 * i);
		}
	}
}
