/*
 * Draws a frame quad with a number sprite on top and copies its size from the frame. setFrame
 * shows a value in the sprite and clamps negative values to zero.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;

public final class BubbleBackdrop extends DrawableGroup {
	private TextureQuad frame;
	private NumberSprite animatedFrames;

	public BubbleBackdrop(GameSession scene) {
		frame = scene.getFrame(550);
		animatedFrames = NumberSprite.create(scene.getTexture(393));
		animatedFrames.setIntValue(0);

		// The group takes the frame's growth values, so it is laid out as the frame's size.
		growthX = frame.getGrowthX();
		growthY = frame.getGrowthY();

		animatedFrames.setPosition(0, 0);
		// Only this second call counts, so the digits sit at (36, 6).
		animatedFrames.setPosition(36, 6);
	}

	public void setFrame(int value) {
		// Negative values are shown as zero
		if (value < 0) {
			animatedFrames.setLongValue(0L);
		} else {
			animatedFrames.setLongValue(value);
		}
	}

	@Override
	protected void drawChildren(GL10 gl) {
		// The frame is drawn first so the digits appear over it.
		frame.draw(gl);
		animatedFrames.draw(gl);
	}
}
