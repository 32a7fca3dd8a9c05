/*
 * A small frame shared by several diary cells, drawn raised by yOffset and used as the anchor that
 * lines up each cell's label and number.
 */
package com.mitevik.diary;

import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;

import javax.microedition.khronos.opengles.GL10;

public final class DiaryStamp {
	private TextureQuad frame;
	private float yOffset;

	public DiaryStamp(TextureQuad frame, float yOffset) {
		this.frame = frame;
		this.yOffset = yOffset;
		DrawableUtils.alignPoint(frame, 0.5f, 0f, 0f, 0f);
	}

	public final void attach(DiaryEntry parent) {
		DrawableUtils.alignDrawableOffset(parent.frame, 1f, 0.5f, frame, 0.0f, 0.5f, -9, 0);
		DrawableUtils.alignDrawableOffset(parent.animation, 0.f, 0.f, frame, 1.f, 0.0f, 10, 0);
	}

	protected final void draw(GL10 gl) {
		gl.glTranslatef(0, yOffset, 0);
		frame.draw(gl);
		// Undoing the translate restores the matrix for whatever is drawn next.
		gl.glTranslatef(0, -yOffset, 0);
	}
}
