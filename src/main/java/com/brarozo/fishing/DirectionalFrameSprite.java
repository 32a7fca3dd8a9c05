/*
 * Draws a two-layer bar: a full base quad, then a second quad whose clip grows along one axis with
 * progress. create reads the clipped texture's edges to find where the fill starts and how far it
 * can grow. drawProgress sets the clip that the next drawChildren uses.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.ClippedTextureQuad;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.textures.Texture;

public final class DirectionalFrameSprite extends DrawableGroup
{

	private boolean vertical;
	private TextureQuad frameOne;
	private ClippedTextureQuad frameTwo;
	private float origin;
	private float length;

	private DirectionalFrameSprite(Texture defaultTex, Texture clippedTex)
	{
		frameOne = new TextureQuad(defaultTex);
		frameTwo = new ClippedTextureQuad(clippedTex);
		// growthX and growthY hold the base texture's size; drawProgress uses them as the full
		// extent across the fill direction.
		growthX = defaultTex.width;
		growthY = defaultTex.height;
	}

	public static DirectionalFrameSprite create(Texture texDefault, Texture texClipped, boolean vertical)
	{
		DirectionalFrameSprite sprite = new DirectionalFrameSprite(texDefault, texClipped);
		if (vertical)
		{
			// The fill starts at the top (or left) edge and spans to the opposite edge of the
			// clipped texture.
			sprite.origin = texClipped.getTop();
			sprite.length = (texClipped.getBottom() - sprite.origin);
		} else
		{
			sprite.origin = texClipped.getLeft();
			sprite.length = (texClipped.getRight() - sprite.origin);
		}
		sprite.vertical = vertical;
		return sprite;
	}

	public final void drawProgress(float progress)
	{
		// Progress scales only the fill length: with length 120, progress 0.25 clips 30 units from
		// origin.
		if (vertical)
			frameTwo.clip(0, origin, growthX, length * progress);
		else

			frameTwo.clip(origin, 0, length * progress,
                    growthY);
	}

	@Override
	protected final void drawChildren(GL10 gl)
	{
		frameOne.draw(gl);
		frameTwo.draw(gl);
	}
}
