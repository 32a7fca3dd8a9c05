/*
 * Holds three still fish frames of different sizes and one animated sprite, and picks among them
 * by variant: below 3, 3 or 4, and 5 or more.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.SingleFrameSprite;

import javax.microedition.khronos.opengles.GL10;

public final class FishSpriteSet {

	private TextureQuad largeFrame;
	private TextureQuad mediumFrame;
	private TextureQuad smallFrame;

	private SingleFrameSprite animation;

	public FishSpriteSet(GameSession s) {
		largeFrame = s.getFrame(390);
		largeFrame.centerPivot();

		mediumFrame = s.getFrame(389);
		mediumFrame.centerPivot();

		smallFrame = s.getFrame(219);
		smallFrame.centerPivot();

		animation = new SingleFrameSprite(s.getTexture(102));
		animation.alignPivot(0.5f, 1);
		
	}

	/**
	 * Variant maps to sprite frame 0, 1 or 2 by the same bands as drawSized; negative variants
	 * fall into the first band.
	 */
	public final void drawAnimated(GL10 gl, int variant) {
		int iframe = 0;
		if (variant < 3) {
			iframe = 0;
		} else if (variant < 5) {
			iframe = 1;
		} else {
			iframe = 2;
		}

		animation.setFrame(iframe);
		animation.draw(gl);
	}

	/**
	 * Scales the current matrix so the frame's getGrowthX becomes size times factor, e.g. size 40,
	 * getGrowthX 80, factor 1.05 gives scale 0.525; the caller must push and pop the matrix around
	 * this call.
	 */
	public final void drawSized(GL10 gl, int variant, float size, float factor) {
		if (variant < 3) {
			size /= largeFrame.getGrowthX();
			size *= factor;

			gl.glScalef(size, size, 1);

			largeFrame.draw(gl);
		} else if (variant < 5) {
			size /= mediumFrame.getGrowthX();
			size *= factor;

			gl.glScalef(size, size, 1);

			mediumFrame.draw(gl);
		} else {
			size /= smallFrame.getGrowthX();
			size *= factor;

			gl.glScalef(size, size, 1);

			smallFrame.draw(gl);
		}
	}

}
