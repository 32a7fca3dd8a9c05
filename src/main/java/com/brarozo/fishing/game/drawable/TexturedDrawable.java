/*
 * Draws a textured vertex array whose buffers, texture, vertex count and drawMode are set outside
 * this class.
 */
package com.brarozo.fishing.game.drawable;

import com.brarozo.fishing.game.textures.Texture;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public abstract class TexturedDrawable extends BaseDrawable {
	protected ByteBuffer texCoords;
	protected ByteBuffer vertices;
	protected Texture texture;
	protected int vertexCount;
	
	public final Texture getTexture() {
		return texture;
	}
	
	/**
	 * Calls base method to apply transforms, binds the texture and draws this 
	 * element's body.
	 */ 
	public void draw(GL10 gl) {
		// This check matches applyTransform's, which pushes a matrix only when visible, so the pop
		// below stays balanced.
		if (visible) {
			boolean resetColor = false;
			// Alpha is sent as premultiplied grey so the quad fades; the color is restored to
			// opaque white afterwards.
			if (alpha != 1) {
				resetColor = true;
				gl.glColor4f(alpha, alpha, alpha, alpha);
			}
			applyTransform(gl);
			
			texture.bind(gl);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
			gl.glDrawArrays(drawMode, 0, vertexCount);	
			
			gl.glPopMatrix();
			if (resetColor) {
				gl.glColor4f(1, 1, 1, 1);
			}
		}
	}
	
	
	/**
	 * Draws in the current matrix and color, with no push, pop or tint.
	 */
	public final void drawBody(GL10 gl) {	
		texture.bind(gl);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glDrawArrays(drawMode, 0, vertexCount);
	}
}
