/*
 * Combines drawing with receiving model updates for one model type.
 */
package com.app.fishing.game.model;

import com.brarozo.fishing.game.drawable.Drawable;

public interface ModelHost<T extends BaseModel> extends Drawable, ModelListener<T> {
}
