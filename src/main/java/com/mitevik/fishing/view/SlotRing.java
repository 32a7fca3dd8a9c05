/*
 * Lays out four slot rings in a two-by-two grid at fixed offsets from an origin set by setCenter,
 * hit-tests points against them and draws them in several modes at 70% scale. Most draws use the
 * fixed SLOT_OFFSETS; only drawWithSelected reads slotPositions, which setSlotPosition can move
 * and reset restores. alpha, when not 1, tints and fades the rings drawn by drawExcept and
 * drawWithSelected.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.game.anima.commons.TargetMotion;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.game.drawable.frame.TextureQuad;
import com.game.fishing.path.LinearPath;

import javax.microedition.khronos.opengles.GL10;

public final class SlotRing {
	/**
	 * x, y pairs with slot i at entries 2i and 2i+1: slots 0 and 1 at y 148, slots 2 and 3 at y 0,
	 * slots 1 and 3 at x 185.
	 */
	private static final float[] SLOT_OFFSETS = { 0, 148, 185, 148, 0, 0, 185,
			0 };

	private TextureQuad slotFrame;
	private FrameGroup selectedFrame;
	private FrameGroup normalFrame;

	private float offsetX;
	private float offsetY;
	private float alpha = 1;

	private float[] slotPositions = new float[8];

	public SlotRing(GameSession s) {

		slotFrame = s.getFrame(93);

		selectedFrame = new FrameGroup(s.getFrame(98), s.createFrameRange(
				99, 3));

		normalFrame = new FrameGroup(s.getFrame(94), s.createFrameRange(
				95, 3));

		reset();
	}

	/**
	 * from and to are slot indices, turned into offset-table positions by doubling.
	 */
	public static void addSlotPath(LinearPath path, int from, int to) {
		final int fromIndex = from << 1;
		final int toIndex = to << 1;

		path.setPoints(
				// From
				SLOT_OFFSETS[fromIndex], SLOT_OFFSETS[fromIndex + 1],
				// To
				SLOT_OFFSETS[toIndex], SLOT_OFFSETS[toIndex + 1]);
	}

	/**
	 * Each slot's hit box is 164.5 units square from its offset; with origin 0, point (200, 10)
	 * misses slots 0 to 2 and returns 3. Boxes overlap for y between 148 and 164.5, where slots 0
	 * and 1 win by coming first; -1 means no hit.
	 */
	public final int findSlot(float x, float y) {
		final float startY = y - offsetY;
		final float startX = x - offsetX;

		for (int i = 0; i < 4; ++i) {
			final int index = i << 1;

			final float slotX = SLOT_OFFSETS[index];
			final float diffX = startX - slotX;
			if (diffX < 0) {
				continue;
			}
			if (!(diffX < 128 + 36.5)) {
				continue;
			}

			final float slotY = SLOT_OFFSETS[index + 1];
			final float diffY = startY - slotY;
			if (diffY < 0) {
				continue;
			}
			if (!(diffY < 128 + 36.5)) {
				continue;
			}
			return i;
		}
		return -1;
	}

	public final void reset() {
		// Copies all eight table entries back, undoing setSlotPosition.
		System.arraycopy(SLOT_OFFSETS, 0, slotPositions, 0, 8);
		alpha = 1;
	}

	public final void setAlpha(float value) {
		this.alpha = value;
	}

	public final void setSlotPosition(int index, float x, float y) {
		int offset = index << 1;
		slotPositions[offset] = x;
		slotPositions[offset + 1] = y;
	}

	/**
	 * Aims at the fixed slot offset plus the origin, ignoring slotPositions.
	 */
	public final void positionAt(TargetMotion target, int slot) {
		int offset = slot << 1;

		float targetX = offsetX + SLOT_OFFSETS[offset];
		float targetY = offsetY + SLOT_OFFSETS[offset + 1];

		target.aimAt(targetX, targetY);
	}

	public final void drawAll(GL10 gl) {
		for (int i = 0; i < 4; ++i) {
			// Get slot position
			int offset = i << 1;
			float moveX = SLOT_OFFSETS[offset];
			float moveY = SLOT_OFFSETS[offset + 1];

			gl.glPushMatrix();
			gl.glTranslatef(moveX + offsetX, moveY + offsetY, 0);
			gl.glScalef(0.7f, 0.7f, 1f);
			slotFrame.draw(gl);
			gl.glPopMatrix();
		}
	}

	public final void drawSelected(GL10 gl, int selected) {
		for (int i = 0; i < 4; ++i) {
			BaseDrawable drawRing;
			// Use the selected frame for the selected slot
			if (selected == i) {
				drawRing = selectedFrame;
			} else {
				drawRing = normalFrame;
			}

			// Get slot position
			int offset = i << 1;
			float moveX = SLOT_OFFSETS[offset];
			float moveY = SLOT_OFFSETS[offset + 1];

			gl.glPushMatrix();
			gl.glTranslatef(moveX + offsetX, moveY + offsetY, 0);
			gl.glScalef(0.7f, 0.7f, 1f);
			drawRing.draw(gl);
			gl.glPopMatrix();
		}
	}

	public final void drawToggle(GL10 gl, boolean selected) {
		gl.glPushMatrix();
		// The toggle sits at a fixed 145, 53, independent of the origin.
		gl.glTranslatef(145, 53, 0);
		if (selected) {
			selectedFrame.draw(gl);
		} else {
			normalFrame.draw(gl);
		}
		gl.glPopMatrix();
	}

	public final void restore() {
		reset();
		this.alpha = 1;
	}

	public final void drawExcept(GL10 gl, int selectIndex) {
		boolean colorChanged = false;

		// Colour is set, and later reset to opaque white, only when alpha differs from 1, so the
		// common case skips both calls.
		if (alpha != 1) {
			colorChanged = true;
			gl.glColor4f(alpha, alpha, alpha, alpha);
		}

		for (int i = 0; i < 4; ++i) {
			// Skip the selected slot
			if (selectIndex == i) {
				continue;
			}

			// Get slot position
			int offset = i << 1;
			float moveX = SLOT_OFFSETS[offset];
			float moveY = SLOT_OFFSETS[offset + 1];

			gl.glPushMatrix();
			gl.glTranslatef(moveX + offsetX, moveY + offsetY, 0);
			gl.glScalef(0.7f, 0.7f, 1f);
			slotFrame.draw(gl);
			gl.glPopMatrix();
		}

		if (colorChanged) {
			gl.glColor4f(1f, 1f, 1f, 1f);
		}
	}

	/**
	 * Offsets stay 0 until this is called.
	 */
	public final void setCenter() {
		this.offsetX = 83;
		this.offsetY = 33;
	}

	public final void drawWithSelected(GL10 gl, int i) {
		boolean colorChanged = false;

		if (alpha != 1) {
			colorChanged = true;
			gl.glColor4f(alpha, alpha, alpha, alpha);
		}

		for (int e = 0; e < 4; e++) {
			// Skip the selected slot, it is drawn last
			if (i == e) {
				continue;
			}

			// Get slot position
			final int offset = e << 1;
			final float moveX = slotPositions[offset];
			final float moveY = slotPositions[offset + 1];

			gl.glPushMatrix();
			gl.glTranslatef(moveX + offsetX, moveY + offsetY, 0);
			gl.glScalef(0.7f, 0.7f, 1f);
			slotFrame.draw(gl);
			gl.glPopMatrix();
		}

		// Drawn after the others so it sits on top; i must be 0 to 3, or these reads fall outside
		// the eight entries of slotPositions.
		final int offset = i << 1;
		final float moveX = slotPositions[offset];
		final float moveY = slotPositions[offset + 1];

		gl.glPushMatrix();
		gl.glTranslatef(moveX + offsetX, moveY + offsetY, 0);
		gl.glScalef(0.7f, 0.7f, 1f);
		slotFrame.draw(gl);
		gl.glPopMatrix();

		if (colorChanged) {
			gl.glColor4f(1f, 1f, 1f, 1f);
		}
	}

}
