/*
 * Draws a widget as one of three images chosen by its state: normal, pressed or locked. Each
 * image-taking constructor stores the faces, sizes the widget from the normal image, marks it
 * visible and sets its index, and every one of them gives the locked face the pressed image. The
 * draw hooks only forward to the stored image.
 */
package com.brarozo.fishing.game.ui;

import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.textures.Texture;
import javax.microedition.khronos.opengles.GL10;

public class ImageButton extends Widget {
	protected BaseDrawable normalImage;
	protected BaseDrawable pressedImage;
	protected BaseDrawable lockedImage;

	protected ImageButton() {
	}

	public ImageButton(final BaseDrawable image, final int index) {
		// One image serves all three faces.
		this(image, image, index);
	}

	private ImageButton(final BaseDrawable image, final BaseDrawable pressedImage, final int index) {
		super(image.getGrowthX(), image.getGrowthY());
		normalImage = image;
		lockedImage = this.pressedImage = pressedImage;
		visible = true;
		growthX = normalImage.getGrowthX();
		growthY = normalImage.getGrowthY();
		this.index = index;
	}

	public ImageButton(final Texture texture, final int index) {
		this(texture, texture, index);
	}

	public ImageButton(final Texture texture, final Texture pressedTexture) {
		// Index -1 is the same as Widget's default.
		this(texture, pressedTexture, -1);
	}

	public ImageButton(final Texture texture, final Texture pressedTexture, final int index) {
		super(texture.width, texture.height);
		normalImage = new TextureQuad(texture);
		lockedImage = this.pressedImage = new TextureQuad(pressedTexture);
		visible = true;
		// Replaces the texture width and height passed to super with the quad's own growth.
		growthX = normalImage.getGrowthX();
		growthY = normalImage.getGrowthY();
		this.index = index;
	}

	@Override
	protected final void drawLocked(final GL10 gl) {
		lockedImage.draw(gl);
	}

	@Override
	protected final void drawPressed(final GL10 gl) {
		pressedImage.draw(gl);
	}

	@Override
	protected final void drawNormal(final GL10 gl) {
		normalImage.draw(gl);
	}
}
