/*
 * Base for touchable widgets: tracks visible, pressed and locked state, size, touch margins and an
 * index. drawChildren picks one of three empty draw hooks for subclasses to fill, and hitTest
 * checks points against the widget plus its margins.
 */
package com.brarozo.fishing.game.ui;

import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import javax.microedition.khronos.opengles.GL10;

public abstract class Widget extends DrawableGroup {
	protected boolean pressed = false;
	protected boolean locked;
	protected float bottomMargin;
	protected float rightMargin;
	protected float leftMargin;
	protected float topMargin;
	/**
	 * Stays -1 unless a constructor or setIndex sets it.
	 */
	protected int index = -1;

	public Widget() {
		visible = true;
	}

	public Widget(final float growthX, final float growthY) {
		this.growthX = growthX;
		this.growthY = growthY;
		visible = true;
	}

	public Widget(final float growthX, final float growthY, final int index) {
		this.growthX = growthX;
		this.growthY = growthY;
		visible = true;
		this.index = index;
	}

	public final void setMargins(final float margin) {
		bottomMargin = margin;
		topMargin = margin;
		leftMargin = margin;
		rightMargin = margin;
	}

	public final void setIndex(final int index) {
		this.index = index;
	}

	@Override
	protected void drawChildren(final GL10 gl) {
		// Hidden widgets draw nothing; locked wins over pressed, so a locked widget still marked
		// pressed draws its locked face.
		if (visible) {
			if (locked) {
				drawLocked(gl);
			} else if (pressed) {
				drawPressed(gl);
			} else {
				drawNormal(gl);
			}
		}
	}

	public void setLocked(final boolean locked) {
		this.locked = locked;
	}

	/**
	 * Each coordinate goes through screenToLocalX/Y, then is checked against the widget grown by
	 * its margins, edges included; e.g. growthX 100, leftMargin 10, rightMargin 0 accepts x from
	 * -10 to 100.
	 */
	public boolean hitTest(float x, float y) {
		if (!visible || locked) {
			return false;
		} else {
			x = screenToLocalX(x);
			if (x < -leftMargin || x > (growthX + rightMargin)) {
				return false;
			}
			y = screenToLocalY(y);
			if (y < -bottomMargin || y > (growthY + topMargin)) {
				return false;
			}
			return true;
		}
	}

	public boolean isLocked() {
		return locked;
	}

	public final int getIndex() {
		return index;
	}

	public final void press() {
		pressed = true;
	}

	public final boolean isPressed() {
		return pressed;
	}

	public final void release() {
		pressed = false;
	}

	protected void drawPressed(final GL10 gl) {
		// To be overridden by subclasses
	}

	protected void drawNormal(final GL10 gl) {
		// To be overridden by subclasses
	}

	protected void drawLocked(final GL10 gl) {
		// To be overridden by subclasses
	}

	public final void cancelPress() {
		pressed = false;
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void onTap() {
		// To be overridden by subclasses
	}
}
