package com.brarozo.fishing.game.textures;

/**
 * A frame packed into an atlas with its empty border cut away. The numbers are, in pixels: where
 * the frame's top-left corner lies in the image (it may lie outside, since the border is not
 * stored), the frame's size, where the stored pixels start inside the frame and their size.
 * Example: -112, -75, 350, 262, 115, 76, 128, 74 is a 350 by 262 frame whose 128 by 74 pixels sit
 * at 115, 76 in the frame and at 3, 1 in the image.
 */
public class SpriteRegion extends Texture {
	public SpriteRegion(TextureImage image, float x, float y, float width, float height,
			float offsetX, float offsetY, float drawnWidth, float drawnHeight) {
		super(image, x, y, width, height, offsetX, offsetY, drawnWidth, drawnHeight, 1, 1);
	}

	/**
	 * The frame is also split into rows by columns equal cells, for strips of digits.
	 */
	public SpriteRegion(TextureImage image, float x, float y, float width, float height,
			float offsetX, float offsetY, float drawnWidth, float drawnHeight, int rows, int columns) {
		super(image, x, y, width, height, offsetX, offsetY, drawnWidth, drawnHeight, rows, columns);
	}
}
