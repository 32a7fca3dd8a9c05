/*
 * Base class for effects: it turns the ModelUpdater callbacks into overridable hooks, refresh when
 * the model changes and update each frame without the delta time, with draw alongside; all three
 * do nothing here.
 */
package com.brarozo.fishing.effect;

import com.brarozo.fishing.GameSession;
import com.app.fishing.game.model.BaseModel;
import com.app.fishing.game.model.ModelHost;
import com.app.fishing.game.model.ModelUpdater;

import javax.microedition.khronos.opengles.GL10;

/**
 * 所有效果的基类
 */
public class BaseEffect implements ModelUpdater<GameSession> {

	protected GameSession owner;
	
	public BaseEffect(GameSession owner) {
		this.owner = owner;
	}

	/**
	 * Casts the changed model, so a model that is not a GameSession throws ClassCastException.
	 */
	public final void onModelChanged(BaseModel m) {
		refresh((GameSession) m);
	}

	@Override
	public final void update(GameSession m, float deltaTime) {
		update(m);
	}

	public void refresh(GameSession gameSession) {

	}

	public void update(GameSession gameSession) {
		
	}

	@Override
	public void draw(GL10 gl) {

	}
}
