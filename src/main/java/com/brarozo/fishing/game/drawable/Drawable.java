/*
 * Renders itself into the given OpenGL ES 1.0 context when called.
 */
package com.brarozo.fishing.game.drawable;

import javax.microedition.khronos.opengles.GL10;

public interface Drawable {
	public void draw(GL10 gl);
}
