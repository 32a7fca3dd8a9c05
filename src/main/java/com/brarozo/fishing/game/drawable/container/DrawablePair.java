/*
 * Group of exactly two drawables, drawn first then second, each through its own draw call inside
 * the group's transform.
 */
package com.brarozo.fishing.game.drawable.container;

import com.brarozo.fishing.game.drawable.Drawable;

import javax.microedition.khronos.opengles.GL10;

public final class DrawablePair extends DrawableGroup {
	private Drawable first;
	private Drawable second;
	
	public DrawablePair(Drawable first, Drawable second) {
		this.first = first;
		this.second = second;
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		first.draw(gl);
		second.draw(gl);
	}
}
