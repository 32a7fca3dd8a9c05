/*
 * Abstract base for drawn objects: it holds the owning game session, a position, a size and a
 * visible flag that every constructor sets to true.
 */
package com.app.fishing.game.view;

import com.brarozo.fishing.GameSession;

public abstract class ViewObject
{

	protected GameSession owner	= null;
	protected float	posX	= 0.0F;
	protected float	posY	= 0.0F;
	protected float	width	= 0.0F;
	protected float	height	= 0.0F;
	public boolean	visible;

	public ViewObject(GameSession game_session)
	{
		owner = game_session;
		visible = true;
	}

}
