package com.brarozo.fishing.game.textures;

import com.brarozo.fishing.game.textures.utils.VertexBuilder;

import javax.microedition.khronos.opengles.GL10;

/**
 * A frame cut from a TextureImage. Local coordinates are pixels from the frame's top-left corner,
 * x to the right and y downwards as in the image; getLeft/Top/Right/Bottom bound the part of the
 * frame that holds pixels, getU/getV turn a local point into texture coordinates.
 */
public class Texture {
	/** Frame size in pixels. */
	public float width;
	public float height;
	/**
	 * Columns and rows of equal cells the frame is split into (1 and 1 for a single picture). A
	 * cell is width / textureWidth wide and height / textureHeight high.
	 */
	public float textureWidth;
	public float textureHeight;
	/**
	 * Texture coordinates of every cell, row by row: 48 bytes per cell, two triangles of 3 (u, v)
	 * float pairs in the order VertexBuilder writes them.
	 */
	public byte[] texCoordBytes;

	protected final TextureImage image;
	/** Where the frame's top-left corner lies in the image, in pixels. */
	private final float imageX;
	private final float imageY;
	private final float left;
	private final float top;
	private final float right;
	private final float bottom;

	/**
	 * The whole frame at the image's top-left corner, all of it drawn.
	 */
	public Texture(TextureImage image, float width, float height) {
		this(image, 0.0f, 0.0f, width, height, 0.0f, 0.0f, width, height, 1, 1);
	}

	protected Texture(TextureImage image, float imageX, float imageY, float width, float height,
			float left, float top, float drawnWidth, float drawnHeight, int rows, int columns) {
		this.image = image;
		this.imageX = imageX;
		this.imageY = imageY;
		this.width = width;
		this.height = height;
		this.left = left;
		this.top = top;
		this.right = left + drawnWidth;
		this.bottom = top + drawnHeight;
		this.textureWidth = columns;
		this.textureHeight = rows;

		final float cellWidth = width / columns;
		final float cellHeight = height / rows;
		final VertexBuilder builder = new VertexBuilder();
		texCoordBytes = new byte[48 * rows * columns];
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				final float x = column * cellWidth;
				final float y = row * cellHeight;
				builder.reset();
				builder.setBounds(getU(x), getV(y), getU(x + cellWidth), getV(y + cellHeight));
				builder.writeTo(texCoordBytes, 48 * (row * columns + column));
			}
		}
	}

	public final TextureImage getImage() {
		return image;
	}

	public final void bind(GL10 gl) {
		image.bind(gl);
	}

	public final float getLeft() {
		return left;
	}

	public final float getTop() {
		return top;
	}

	public final float getRight() {
		return right;
	}

	public final float getBottom() {
		return bottom;
	}

	public final float getU(float x) {
		return (imageX + x) / image.width;
	}

	public final float getV(float y) {
		return (imageY + y) / image.height;
	}
}
