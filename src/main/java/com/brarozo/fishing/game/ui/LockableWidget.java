package com.brarozo.fishing.game.ui;

import javax.microedition.khronos.opengles.GL10;

/**
 * Widget with its own locked state. A locked widget draws its background and its locked face and ignores hit tests.
 */
public class LockableWidget extends Widget {
	/**
	 * Replaces the inherited locked flag: setLocked and isLocked use only this field.
	 */
	protected boolean frozen;

	public LockableWidget() {
	}

	public LockableWidget(final float growthX, final float growthY, final int index) {
		super(growthX, growthY);
		setIndex(index);
	}

	@Override
	protected final void drawChildren(final GL10 gl) {
		// The background is drawn in both branches, and the frozen branch draws whether or not the
		// widget is visible. Only the faces depend on visible.
		if (frozen) {
			drawBackground(gl);
			drawLocked(gl);
		} else {
			drawBackground(gl);
			if (visible) {
				if (pressed) {
					drawPressedFace(gl);
				} else {
					drawNormalFace(gl);
				}
			}
		}
	}

	@Override
	public final void setLocked(final boolean locked) {
		frozen = locked;
	}

	@Override
	public final boolean hitTest(final float x, final float y) {
		// A frozen widget never hits. Otherwise the base test still checks visible and the
		// inherited locked flag.
		return frozen ? false : super.hitTest(x, y);
	}

	@Override
	public final boolean isLocked() {
		return frozen;
	}

	protected void drawNormalFace(final GL10 gl) {
		// To be overridden by subclasses
	}

	protected void drawPressedFace(final GL10 gl) {
		// To be overridden by subclasses
	}

	protected void drawBackground(final GL10 gl) {
		// To be overridden by subclasses
	}

	@Override
	protected void drawLocked(final GL10 gl) {
		// To be overridden by subclasses
	}
}
