/*
 * Fixes the text frame's content type to FontText. Both constructors forward to TextFrame, and the
 * shorter one keeps the shared default style.
 */
package com.app.fishing.game.font.frame;

import com.app.fishing.game.font.FontRenderer;
import com.app.fishing.game.font.FontStyle;
import com.app.fishing.game.font.FontText;
import com.brarozo.fishing.game.textures.Texture;

public class PlainTextFrame extends TextFrame<FontText> {
	public PlainTextFrame(FontRenderer renderer, Texture texture,
			FontText text) {
		super(renderer, texture, text);
	}

	public PlainTextFrame(FontRenderer renderer, Texture texture,
			FontText text, FontStyle paint) {
		super(renderer, texture, text, paint);
	}
}
