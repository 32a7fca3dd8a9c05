/*
 * Draws a shop button's extras: the background frame only while the button is selected, and a
 * badge only while it is visible but disabled.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

import com.app.game.drawable.frame.TextureQuad;
import com.example.fishing.store.ShopButton;

public final class StoreItemRenderer
{

	private TextureQuad background;
	private TextureQuad badge;

	public StoreItemRenderer(TextureQuad frame)
	{
		background = frame;
	}

	public StoreItemRenderer(TextureQuad frame, GameSession gameSession)
	{
		background = frame;
		// Only this constructor loads the badge, which drawBadge needs.
		badge = gameSession.getFrame(408);
		badge.centerPivot();
		badge.setPosition(33F, -18.5F);
	}

	public final void drawBadge(ShopButton button, GL10 gl)
	{
		if (!button.isEnabled() && button.isVisible())
		{
			badge.draw(gl);
		}
	}

	public final void drawFrame(ShopButton button, GL10 gl)
	{
		if (button.isSelected())
		{
			background.draw(gl);
		}
	}
}
