/*
 * enableStencil writes a drawable's shape into the stencil buffer so later drawing lands only
 * outside it, until disableStencil.
 */
package com.brarozo.fishing.game.utils;

import com.brarozo.fishing.game.drawable.Drawable;
import javax.microedition.khronos.opengles.GL10;

public final class StencilUtils {
	public static void disableStencil(final GL10 gl) {
		gl.glDisable(GL10.GL_STENCIL_TEST);
	}

	public static void enableStencil(final GL10 gl, final Drawable disc) {
		gl.glClear(GL10.GL_STENCIL_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Color writes are off so the disc only writes 1s into the stencil, not pixels.
		gl.glColorMask(false, false, false, false);
		gl.glEnable(GL10.GL_STENCIL_TEST);
		gl.glStencilFunc(GL10.GL_ALWAYS, 1, 1);
		gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_REPLACE);
		disc.draw(gl);
		gl.glStencilFunc(GL10.GL_NOTEQUAL, 1, 1);
		gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);
		gl.glColorMask(true, true, true, true);
	}
}
