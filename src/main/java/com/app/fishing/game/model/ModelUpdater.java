/*
 * Host that also takes a float delta alongside the model on update.
 */
package com.app.fishing.game.model;

public interface ModelUpdater<T extends BaseModel> extends ModelHost<T> {
	void update(T model, float delta);
}
