/*
 * Base for drawable groups tied to one GameSession. The session is fixed at construction and kept
 * for subclasses, and each subclass supplies update.
 */
package com.brarozo.fishing;

import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.fishing.game.model.ModelListener;
import com.app.fishing.game.model.ModelUpdater;

public abstract class BaseGameObject extends DrawableGroup implements ModelListener
<GameSession>, ModelUpdater<GameSession> {
	protected GameSession game;

	public BaseGameObject(GameSession paramGameSession)
	{
		game = paramGameSession;
	}

	public abstract void update();

}
