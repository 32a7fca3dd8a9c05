package com.brarozo.fishing.game.textures;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * One image file in the assets, held on GL as one texture. width and height are the sizes the
 * sheet declares; texture coordinates are worked out from them, not from the decoded bitmap.
 */
public class TextureImage {
	public final String path;
	public final float width;
	public final float height;

	/** GL texture name, kept once generated so a reload reuses it. */
	private int name;
	private boolean loaded;
	private int uploadCount;

	public TextureImage(String path, float width, float height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	/**
	 * Number of uploads so far, so a user drawing into the texture sees that it was replaced.
	 */
	public final int getUploadCount() {
		return uploadCount;
	}

	/**
	 * True while the image is on GL, from upload until release.
	 */
	public final boolean isLoaded() {
		return loaded;
	}

	public final void bind(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
	}

	/**
	 * Puts the bitmap on GL as this image's texture, with linear filtering and clamped edges. The
	 * bitmap is not recycled here.
	 */
	public final void upload(GL10 gl, Bitmap bitmap) {
		if (name == 0) {
			final int[] names = new int[1];
			gl.glGenTextures(1, names, 0);
			name = names[0];
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		loaded = true;
		uploadCount++;
	}

	/**
	 * Deletes the GL texture. Does nothing when the image is not on GL.
	 */
	public final void release(GL10 gl) {
		if (loaded) {
			gl.glDeleteTextures(1, new int[] { name }, 0);
			name = 0;
			loaded = false;
		}
	}
}
