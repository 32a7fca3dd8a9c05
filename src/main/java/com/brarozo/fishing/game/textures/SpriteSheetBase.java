package com.brarozo.fishing.game.textures;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A set of images from the assets and the frames cut from them. A subclass registers both with
 * addSprites. Images are decoded from their asset paths and put on GL one texture each; frames are
 * handed out by index.
 */
public abstract class SpriteSheetBase {
	private final Resources resources;
	private final int imageCount;
	private TextureImage[] images;
	private Texture[] sprites;
	/** Bitmaps decoded by load and not yet uploaded. */
	private Bitmap[] bitmaps;

	public SpriteSheetBase(Resources resources, int imageCount) {
		this.resources = resources;
		this.imageCount = imageCount;
	}

	/**
	 * Reads the image as it is stored under its asset path.
	 */
	public static Bitmap decodeBitmap(AssetManager assets, TextureImage image) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		final InputStream in = assets.open(image.path);
		try {
			final Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null) {
				throw new IOException("Cannot decode " + image.path);
			}
			return bitmap;
		} finally {
			in.close();
		}
	}

	/**
	 * Number of images, the count given to the constructor.
	 */
	public int getSpriteCount() {
		return imageCount;
	}

	public final int getCount() {
		return getSpriteCount();
	}

	protected final void addSprites(TextureImage[] images, Texture[] sprites) {
		this.images = images;
		this.sprites = sprites;
		this.bitmaps = new Bitmap[images.length];
	}

	public final TextureImage[] getImages() {
		return images;
	}

	public final Texture[] getSprites() {
		return sprites;
	}

	public final Texture getTexture(int index) {
		return sprites[index];
	}

	/**
	 * Decodes every image that is not on GL yet; upload then puts them on GL.
	 */
	public void load(GL10 gl) throws IOException {
		final AssetManager assets = resources.getAssets();
		for (int i = 0; i < getSpriteCount(); i++) {
			if (!images[i].isLoaded() && bitmaps[i] == null) {
				bitmaps[i] = decodeBitmap(assets, images[i]);
			}
		}
	}

	public void upload(GL10 gl) {
		for (int i = 0; i < getSpriteCount(); i++) {
			final Bitmap bitmap = bitmaps[i];
			if (bitmap != null) {
				uploadTexture(gl, images[i], bitmap);
				bitmap.recycle();
				bitmaps[i] = null;
			}
		}
	}

	public final void uploadTexture(GL10 gl, TextureImage image, Bitmap bitmap) {
		image.upload(gl, bitmap);
	}

	public void release(GL10 gl) {
		for (int i = 0; i < getSpriteCount(); i++) {
			release(gl, i);
		}
	}

	public final void release(GL10 gl, int index) {
		images[index].release(gl);
	}

	/**
	 * Images start to end - 1 are not used by the screen: they leave GL.
	 */
	public final void releaseRange(GL10 gl, int start, int end) {
		for (int i = start; i < end; i++) {
			release(gl, i);
		}
	}

	/**
	 * Images start to end - 1 are used by the screen: those not on GL are decoded and uploaded now.
	 */
	public final void loadRange(GL10 gl, int start, int end) {
		final AssetManager assets = resources.getAssets();
		for (int i = start; i < end; i++) {
			if (!images[i].isLoaded()) {
				try {
					final Bitmap bitmap = decodeBitmap(assets, images[i]);
					uploadTexture(gl, images[i], bitmap);
					bitmap.recycle();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
