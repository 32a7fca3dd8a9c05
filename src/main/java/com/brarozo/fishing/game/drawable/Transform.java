/*
 * Holds a drawable's placement and maps between local, scaled and screen coordinates. In getLocalX
 * and getAbsoluteX local points are multiplied by growth, while scaledX, getWorldX and
 * screenToLocal use raw units. The pivot is turned into translate once, so setPivot must be called
 * again after growth or origin change.
 */
package com.brarozo.fishing.game.drawable;

public abstract class Transform implements Transformable {
	protected float pivotX, pivotY;
	protected float originX, originY;
	protected float translateX, translateY;
	protected float growthX = 0;
	protected float growthY = 0;
	protected float scaleX = 1, scaleY = 1, scaleZ = 1;
	public float x, y, z;
	public float rotation = 0;
	public float alpha = 1;
	public boolean visible = true;
	public int drawMode;

	/**
	 * Moves this drawable so that the given local point lies at (pointX, pointY).
	 */
	public void alignTo(float localX, float localY, float pointX, float pointY) {
		x = pointX - getLocalX(localX);
		y = pointY - getLocalY(localY);
	}


	public final float getLocalX(float localX) {
		// Example: scale 2, translate 0, origin 0, growth 10 and localX 0.5 give 2 * 5 = 10.
		return scaleX * (translateX + localX * growthX - originX);
	}


	public final float getLocalY(float localY) {
		return scaleY * (translateY + localY * growthY - originY);
	}


	public final void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}


	public final float getWorldX(float localX) {
		return x + scaledX(localX);
	}


	/**
	 * Recalculates the translation from the given pivot, the growth and the origin.
	 */
	public void alignPivot(float pivotX, float pivotY) {
		// Chosen so getLocalX(pivotX) becomes zero: with growth 10 and pivot 0.5, translate is
		// origin - 5, so the pivot point lands exactly at x.
		translateX = -pivotX * growthX + originX;
		translateY = -pivotY * growthY + originY;
	}


	public final float getAbsoluteX(float localX) {
		return x + getLocalX(localX);
	}


	public final void setPivot(float pivotX, float pivotY) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		alignPivot(pivotX, pivotY);
	}


	public final float getWorldY(float localY) {
		return y + scaledY(localY);
	}


	public final void setTranslate(float translateX, float translateY) {
		this.translateX = translateX;
		this.translateY = translateY;
	}


	public final float getAbsoluteY(float localY) {
		return y + getLocalY(localY);
	}


	public final void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}


	public final float scaledX(float localX) {
		return scaleX * (translateX + localX - originX);
	}


	public final float scaledY(float localY) {
		return scaleY * (translateY + localY - originY);
	}


	public final void centerPivot() {
		// Recomputes translate for the centre but leaves the stored pivotX and pivotY unchanged.
		alignPivot(0.5f, 0.5f);
	}


	public final void setTranslateY(float translateY) {
		this.translateY = translateY;
	}


	public final float getGrowthY() {
		return growthY;
	}


	public final void setScaleUniform(float scale) {
		this.scaleX = this.scaleY = scale;
	}


	public final float getScaleX() {
		return scaleX;
	}


	public final void setGrowthX(float growthX) {
		this.growthX = growthX;
	}


	public final float getGrowthX() {
		return growthX;
	}


	public final float screenToLocalX(float screenX) {
		// Inverts scaledX, not getLocalX, so growth is not undone; a scale of zero divides by
		// zero.
		return (screenX - x) / scaleX - translateX + originX;
	}


	public final float screenToLocalY(float screenY) {
		return (screenY - y) / scaleY - translateY + originY;
	}

}
