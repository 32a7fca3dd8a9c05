/*
 * Draws its children under one shared transform and tint; subclasses supply drawChildren, and
 * combine wraps two drawables in a DrawablePair.
 */
package com.brarozo.fishing.game.drawable.container;

import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.brarozo.fishing.game.drawable.Drawable;

import javax.microedition.khronos.opengles.GL10;

public abstract class DrawableGroup extends BaseDrawable {
	public static DrawableGroup combine(Drawable A, Drawable B) {
		return new DrawablePair(A,B);
	}

	protected abstract void drawChildren(GL10 gl); 
	
	public void draw(GL10 gl) {
		if (visible) {
			boolean tinted = false;
			if (alpha != 1) {
				tinted = true;
				gl.glColor4f(alpha, alpha, alpha, alpha);
			}
			gl.glPushMatrix();
	    	gl.glTranslatef(x, y, z);
	    	// Rotation is applied before scaling here, the reverse of BaseDrawable.applyTransform,
	    	// which changes the result when scaleX and scaleY differ.
	    	if (rotation != 0) {
	    		gl.glRotatef(rotation, 0, 0, 1);
	    	}
	    	if (scaleX != 1 || scaleY != 1) {
	    		gl.glScalef(scaleX, scaleY, 1);
	    	}
	    	gl.glTranslatef(translateX, translateY, 0);
	    	
	    	drawChildren(gl);
								
			gl.glPopMatrix();
			
			if (tinted) {
				gl.glColor4f(1, 1, 1, 1);
			}
		}
	}
	
	
	/**
	 * Skips the group's own transform and tint; children still apply their own.
	 */
	public final void drawBody(GL10 gl) {
		drawChildren(gl);
	}
}
