/*
 * Callback that receives the model, typed to a BaseModel subclass.
 */
package com.app.fishing.game.model;

public interface ModelListener<T extends BaseModel> {
	void update(T model);
}
