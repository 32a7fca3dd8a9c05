/*
 * Row-major packed int pixels; flipVertically builds a new array with the rows reversed and the
 * low and third bytes of each pixel swapped.
 */
package com.brarozo.fishing.game.utils;

public final class PixelBuffer {
	public int width;
	public int height;
	public int[] pixels;

	public PixelBuffer(final int width, final int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	/**
	 * Flips the rows vertically and swaps the red and blue channels of every pixel.
	 */
	public final void flipVertically() {
		final int end = pixels.length - width;
		int i = 0;
		int j = end;
		final int[] flipped = new int[width * height];
		// i walks down from the top row and j up from the bottom; j moves back 2*width after each
		// row.
		while (i < j) {
			for (int col = 0; col < width; col++, i++, j++) {
				final int topPixel = pixels[i];
				final int bottomPixel = pixels[j];
				flipped[i] = ((bottomPixel & 0xFF) << 16) | (bottomPixel & 0xFF00FF00) | ((bottomPixel & 0x00FF0000) >> 16);
				flipped[j] = ((topPixel & 0xFF) << 16) | (topPixel & 0xFF00FF00) | ((topPixel & 0x00FF0000) >> 16);
			}
			j -= 2 * width;
		}
		// An odd height leaves a middle row: height 3 ends with i = j at row 1.
		if (i == j) {
			for (int col = 0; col < width; col++, i++) {
				final int pixel = pixels[i];
				flipped[i] = ((pixel & 0xFF) << 16) | (pixel & 0xFF00FF00) | ((pixel & 0x00FF0000) >> 16);
			}
		}
		pixels = flipped;
	}

}
