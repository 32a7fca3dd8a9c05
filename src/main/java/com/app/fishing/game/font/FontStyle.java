package com.app.fishing.game.font;

/**
 * How a frame draws its text: a scale on the style's size and extra pixels between letters.
 */
public class FontStyle {
	float scale = 1.0f;
	float spacing = 0.0f;

	public final void applyDefaults() {
		scale = 1.0f;
		spacing = 0.0f;
	}

	public final void setScale(float scale) {
		this.scale = scale;
	}

	public final void setSpacing(float spacing) {
		this.spacing = spacing;
	}
}
