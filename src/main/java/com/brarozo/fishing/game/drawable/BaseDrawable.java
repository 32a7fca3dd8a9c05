package com.brarozo.fishing.game.drawable;

import javax.microedition.khronos.opengles.GL10;

public abstract class BaseDrawable extends Transform implements Drawable {
	public void drawBody(GL10 gl) {};

	/**
	 * Pushes the matrix and applies this drawable's transform, if it is visible.
	 */
	public final void applyTransform(GL10 gl) {
		if (visible) {
			gl.glPushMatrix();
			gl.glTranslatef(x, y, z);
			// Skipping identity scale and zero rotation saves GL calls without changing the
			// matrix.
			if (scaleX != 1 || scaleY != 1) {
				gl.glScalef(scaleX, scaleY, 1);
			}
			if (rotation != 0) {
				gl.glRotatef(rotation, 0, 0, 1);
			}
			gl.glTranslatef(translateX, translateY, 0);
		}
	}
}
