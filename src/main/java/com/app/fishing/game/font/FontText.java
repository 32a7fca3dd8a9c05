package com.app.fishing.game.font;

/**
 * The text of a frame and the style it is drawn in, both set through FontRenderer.applyText. Lines
 * are separated by '\n'.
 */
public class FontText {
	String text;
	TextStyle style;
}
