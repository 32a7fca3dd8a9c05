package com.mitevik.fishing.help.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.game.drawable.frame.ColorQuad;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.shapes.CircleShape;
import com.brarozo.fishing.game.utils.StencilUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the hint sprite. Serves as background object when showing UI hints.
 * Capable of fading alpha.
 */
public final class HintSprite extends BaseDrawable {

	/** Filled rectangle to draw the background. */
	private ColorQuad frame;
	/** Sprite image to draw the image. */
	private TextureQuad icon;
	/** Circle shape used as stencil around the icon. */
	private CircleShape shape;

	public HintSprite(GameSession session) {
		float ux = GameSession.getUnitX(), uy = GameSession.getUnitY();
		frame = new ColorQuad(ux, uy, (byte) 0);
		icon = session.createCenteredFrame(629);
		// The stencil radius is 0.475 of the icon width, just inside the icon's half-width.
		shape = new CircleShape(0.475f * icon.getGrowthX(), (byte) 0);
		growthX = growthY = icon.getGrowthX();
		// Growth equals the icon width on both axes, so this origin is the icon centre.
		originX = originY = growthX * .5f;
		placeAt(session, ux, uy);
	}

	/**
	 * Gets the alpha value of the icon.
	 * 
	 * @return The alpha value at the time.
	 */
	public final float getAlpha() {
		return icon.alpha;
	}

	/**
	 * Sets the alpha value of the icon and background, which is half as opaque.
	 * 
	 * @param alpha
	 *            New alpha value.
	 */
	public final void setAlpha(float alpha) {
		icon.alpha = alpha;
		// The background stays black at half the icon's alpha. For example, 0.8 gives 0.4.
		frame.setColors(0, 0, 0, alpha * .5f);
	}

	/**
	 * Resizes the background and fits it to the screen.
	 * 
	 * @param session
	 *            Current game session.
	 * @param rx
	 *            Horizontal size of the background.
	 * @param ry
	 *            Vertical size of the background.
	 */
	public final void placeAt(GameSession session, float rx, float ry) {
		frame.setSize(rx, ry);
		session.placeMiddle(frame);
	}

	/**
	 * Draws the background through a circular stencil around the icon, then
	 * draws the icon on top.
	 * 
	 * @param gl
	 *            GL graphics context for use with OpenGL.
	 */
	@Override
	public final void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		if (scaleX != 1 || scaleY != 1) {
			gl.glScalef(scaleX, scaleY, 1);
		}
		gl.glTranslatef(translateX, translateY, 0);
		// The circle is placed with the sprite's transform, but the matrix is popped before the
		// background, so the screen-fitted frame draws untransformed.
		StencilUtils.enableStencil(gl, shape);
		gl.glPopMatrix();
		frame.draw(gl);
		// The stencil is turned off before the icon so that the icon is not clipped.
		StencilUtils.disableStencil(gl);
		// The transform is applied again because it was popped above.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		if (scaleX != 1 || scaleY != 1) {
			gl.glScalef(scaleX, scaleY, 1);
		}
		gl.glTranslatef(translateX, translateY, 0);
		icon.draw(gl);
		gl.glPopMatrix();
	}

}
