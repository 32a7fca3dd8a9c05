/*
 * Draws a top quad with a bottom quad placed against it, as one group with a shared transform and
 * alpha. setFade changes the bottom quad's height.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.ClippedTextureQuad;
import com.brarozo.fishing.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

public final class DualFrameSprite extends DrawableGroup
{
	// Draw objects
	private ClippedTextureQuad top;
	private ClippedTextureQuad bottom;
	
	public DualFrameSprite(Texture topTex, Texture bottomTex)
	{
		// The top is clipped 5 units short, the same amount as the -5 vertical offset used to
		// place the bottom against it.
		top = new ClippedTextureQuad(topTex, topTex.width, topTex.height - 5);
		bottom = new ClippedTextureQuad(bottomTex);
		DrawableUtils.alignDrawableOffset(bottom, .5f, 0, top, .5f, 1, 0, -5);
		
		// Initialize size
		this.growthX = topTex.width;
	}
	
	public final void setFade(float fade) {
		// fade becomes the bottom quad's height, and its width is kept.
		bottom.setSize(bottom.getGrowthX(), fade);
	}
	
	@Override
	protected final void drawChildren(GL10 gl)
	{
		top.draw(gl);
		bottom.draw(gl);
	}

	@Override
	public final void draw(GL10 gl)
	{
		// Push state
		gl.glPushMatrix();

		// Apply object transform
		gl.glTranslatef(x, y, z);

		// Apply scale/rotation pivot
		if (rotation != 0) {
			gl.glRotatef(rotation, 0, 0, 1);
		}

		if (scaleX != 1 || scaleY != 1) {
			gl.glScalef(scaleX, scaleY, 1f);
		}

		// All four channels take alpha, and white is restored after the children so later draws
		// are not tinted.
		gl.glColor4f(alpha, alpha, alpha, alpha);

		// Apply children transform
		gl.glTranslatef(translateX, translateY, 0);

		drawChildren(gl);

		// Reset drawing settings
		gl.glColor4f(1, 1, 1, 1);

		// Restore GL state
		gl.glPopMatrix();
	}
}
