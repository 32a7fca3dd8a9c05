package com.brarozo.fishing.game.drawable;

public final class DrawableUtils {
	static final float[] scratch = new float[2];
	
	
	/**
	 * Sets the position so that the given local point of the drawable lies at (pointX, pointY)
	 * @param drawable Drawable to be moved
	 * @param localX Local X coordinate to align at
	 * @param localY Local Y coordinate to align at
	 * @param pointX Target X coordinate
	 * @param pointY Target Y coordinate
	 */
	public static void alignPoint(Transformable drawable, float localX, float localY, float pointX, float pointY) {
		// Example: scaleX 2, growthX 10, translate and origin 0, localX 0.5 gives getLocalX 10, so
		// pointX 100 puts x at 90.
		drawable.setPosition(pointX - drawable.getLocalX(localX), pointY - drawable.getLocalY(localY));
	}
	
		
	/**
	 * Aligns the attach point of drawableA with the attach point of drawableB 
	 * @param drawableA Drawable to be offset
	 * @param localXA Local X coordinate to align at
	 * @param localYA Local Y coordinate to align at
	 * @param drawableB Drawable to offset from
	 * @param localXB Local X coordinate to align at
	 * @param localYB Local Y coordinate to align at
	 */
	public static void alignDrawable(Transformable drawableA, float localXA, float localYA,
			Transformable drawableB, float localXB, float localYB) {
		// B's point is resolved to world space first, then A is shifted so its own local point
		// sits there. Both points use growth.
		drawableA.setPosition(
				drawableB.getAbsoluteX(localXB) - drawableA.getLocalX(localXA),
				drawableB.getAbsoluteY(localYB) - drawableA.getLocalY(localYA));
	}
	
	
	/**
	 * Aligns the attach point of drawableA with the attach point of drawableB, and offsets the
	 * result by the given dx and dy values 
	 * @param drawableA Drawable to be offset
	 * @param localXA Local X coordinate to align at
	 * @param localYA Local Y coordinate to align at
	 * @param drawableB Drawable to offset from 
	 * @param localXB Local X coordinate to align at
	 * @param localYB Local Y coordinate to align at 
	 * @param dx X offset position
	 * @param dy Y offset position
	 */
	public static void alignDrawableOffset(Transformable drawableA, float localXA, float localYA,
			Transformable drawableB, float localXB, float localYB, float dx, float dy) {
		// dx and dy are added after alignment in world units and are not scaled by either
		// drawable.
		drawableA.setPosition(drawableB.getAbsoluteX(localXB) - drawableA.getLocalX(localXA) + dx,
				drawableB.getAbsoluteY(localYB) - drawableA.getLocalY(localYA) + dy);
	}
	
	
	/**
	 * Aligns the same local point of drawableA with that of drawableB
	 * @param drawableA Drawable to be offset
	 * @param drawableB Drawable to offset from
	 * @param attachX Local X coordinate to align at in both drawables
	 * @param attachY Local Y coordinate to align at in both drawables
	 */
	public static void alignSame(Transformable drawableA,
			Transformable drawableB, float attachX, float attachY) {
		// The same coordinates are read in each drawable's own units, so differing growth or
		// origin gives different offsets.
		DrawableUtils.alignDrawable(drawableA,
				attachX,
				attachY,
				drawableB,
				attachX,
				attachY);
	}
	
	
	/**
	 * Aligns the attach point of drawableA with the attach point of drawableB, where the
	 * attach point of drawableB ignores its growth
	 * @param drawableA Drawable to be offset
	 * @param attachA_X Local X coordinate of A to align at
	 * @param attachA_Y Local Y coordinate of A to align at
	 * @param drawableB Drawable to offset from
	 * @param attachB_X Local X coordinate of B to align at
	 * @param attachB_Y Local Y coordinate of B to align at
	 */
	public static void alignDrawableBox(Transformable drawableA, float attachA_X, float attachA_Y,
			Transformable drawableB, float attachB_X, float attachB_Y) {
		// B's point is not multiplied by growth (getWorld) while A's is, so attachB is in grown
		// units and attachA in growth-relative units.
		drawableA.setPosition(drawableB.getWorldX(attachB_X) - drawableA.getLocalX(attachA_X),
				drawableB.getWorldY(attachB_Y) - drawableA.getLocalY(attachA_Y));
	}

	
}
