/*
 * Text frame whose string can be replaced at run time and whose vertical placement gets an extra
 * scale term. setText rebuilds the text through the renderer, remeasures this frame, then flags a
 * redraw for the next draw.
 */
package com.app.fishing.game.font.frame;

import com.app.fishing.game.font.FontRenderer;
import com.app.fishing.game.font.FontStyle;
import com.app.fishing.game.font.FontText;
import com.app.fishing.game.font.TextStyle;
import com.brarozo.fishing.game.textures.Texture;

public final class ScaledTextFrame extends PlainTextFrame {
	private float scale;

	private TextStyle style;

	public ScaledTextFrame(FontRenderer renderer, Texture texture,
			TextStyle style, FontText text) {
		super(renderer, texture, text);
		this.style = style;
	}

	public ScaledTextFrame(FontRenderer renderer, Texture texture,
			TextStyle style, FontText text, FontStyle paint) {
		super(renderer, texture, text, paint);
		this.style = style;
	}

	public final void setScale(float scale) {
		this.scale = scale;
	}

	public final void setStyle(TextStyle style) {
		this.style = style;
		this.needsRedraw = true;
	}

	public final void setText(String text) {
		renderer.applyText(style, text, this.text);
		renderer.measureText(this, this.text);
		this.needsRedraw = true;
	}

	@Override
	public final void alignPivot(float pivotX, float pivotY) {
		translateX = -pivotX * growthX + originX;
		// With scale at 0, its default until setScale, this matches the plain pivot formula; e.g.
		// pivotY 1 and scale 8 subtract 8 more from translateY.
		translateY = -pivotY * growthY + originY - scale * pivotY;
	}
}
