package com.app.fishing.game.font;

/**
 * Font family (a name given to FontRenderer.registerFont), size in pixels and ARGB colour.
 */
public class TextStyle {
	final String fontName;
	final int size;
	final int color;

	public TextStyle(String fontName, int size, int color) {
		this.fontName = fontName;
		this.size = size;
		this.color = color;
	}
}
