package com.app.fishing.game.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.app.fishing.game.font.frame.TextFrame;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.TextureImage;
import com.brarozo.fishing.game.textures.utils.VertexBuilder;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws text with the registered typefaces into its texture, one text after another in rows, and
 * gives each frame one quad over its text. The frames must be built with the same texture. When
 * the texture is full, or was released or uploaded again by its sheet, it starts again from the
 * top and the timestamp changes, so every frame drawn before knows it has to render its text
 * again.
 */
public class FontRenderer {
	private final Texture texture;
	private final HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final VertexBuilder builder = new VertexBuilder();

	private long timestamp = 1;
	/** Where the next text goes in the texture, and the height of the current row. */
	private int cursorX;
	private int cursorY;
	private int rowHeight;
	/** The texture's upload count when this renderer last started drawing into it. */
	private int uploadCount = -1;
	/** The last caller of isReady and the timestamp it saw. */
	private Object readyOwner;
	private long readyStamp;

	public FontRenderer(Texture texture) {
		this.texture = texture;
	}

	public final void registerFont(String name, Typeface typeface) {
		fonts.put(name, typeface);
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final boolean hasChanged(long since) {
		checkTexture();
		return since != timestamp;
	}

	public final boolean needsUpdate(TextFrame<?> frame) {
		return hasChanged(frame.getLastUpdate());
	}

	/**
	 * True on the first call from an owner and whenever the texture started again since its last
	 * call: the owner then lays its text out again.
	 */
	public final boolean isReady(Object owner) {
		checkTexture();
		final boolean changed = owner != readyOwner || readyStamp != timestamp;
		readyOwner = owner;
		readyStamp = timestamp;
		return changed;
	}

	public final void applyText(TextStyle style, String text, FontText target) {
		target.style = style;
		target.text = text;
	}

	/**
	 * Sizes the frame to the text as renderText will draw it.
	 */
	public final void measureText(TextFrame<?> frame, FontText text) {
		final int[] size = measure(text, frame.getPaint());
		frame.setBounds(size[0], size[1], 0.0f, 0.0f);
	}

	public final void renderText(TextFrame<?> frame, Object text, GL10 gl) {
		final TextureImage image = texture.getImage();
		final int textureWidth = (int) image.width;
		final int textureHeight = (int) image.height;
		if (!image.isLoaded()) {
			final Bitmap empty = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
			image.upload(gl, empty);
			empty.recycle();
		}
		checkTexture();

		final FontText fontText = (FontText) text;
		final int[] size = measure(fontText, frame.getPaint());
		final int width = Math.min(size[0], textureWidth);
		final int height = Math.min(size[1], textureHeight);
		builder.reset();
		if (width > 0 && height > 0) {
			if (cursorX + width > textureWidth) {
				cursorX = 0;
				cursorY += rowHeight;
				rowHeight = 0;
			}
			if (cursorY + height > textureHeight) {
				cursorX = 0;
				cursorY = 0;
				rowHeight = 0;
				timestamp++;
			}

			final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			final Paint.FontMetrics metrics = paint.getFontMetrics();
			final float lineHeight = metrics.descent - metrics.ascent;
			final String[] lines = fontText.text.split("\n", -1);
			for (int i = 0; i < lines.length; i++) {
				canvas.drawText(lines[i], 0.0f, i * lineHeight - metrics.ascent, paint);
			}
			image.bind(gl);
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, cursorX, cursorY, bitmap);
			bitmap.recycle();

			builder.addQuad(0.0f, 0.0f, width, height);
			builder.setBounds(texture.getU(cursorX), texture.getV(cursorY),
					texture.getU(cursorX + width), texture.getV(cursorY + height));
			// One empty pixel between texts keeps filtering from blending neighbours.
			cursorX += width + 1;
			rowHeight = Math.max(rowHeight, height + 1);
		}

		final ByteBuffer vertices = BinaryIo.allocateNativeBuffer(6 * 3 * 4);
		final ByteBuffer texCoords = BinaryIo.allocateNativeBuffer(6 * 2 * 4);
		final byte[] coords = new byte[48];
		builder.writeTrianglesTo(vertices);
		builder.writeTo(coords, 0);
		texCoords.put(coords);
		((Buffer) vertices).position(0);
		((Buffer) texCoords).position(0);

		frame.setBuffers(texCoords, vertices, (width > 0 && height > 0) ? 6 : 0);
		frame.setBounds(width, height, 0.0f, 0.0f);
		frame.setLastUpdate(timestamp);
	}

	/**
	 * Starts again from the top when the texture is not the one this renderer drew into.
	 */
	private void checkTexture() {
		final TextureImage image = texture.getImage();
		if (!image.isLoaded() || image.getUploadCount() != uploadCount) {
			uploadCount = image.isLoaded() ? image.getUploadCount() : -1;
			cursorX = 0;
			cursorY = 0;
			rowHeight = 0;
			timestamp++;
		}
	}

	/**
	 * Sets the paint up for the text and returns its size in whole pixels: the widest line by the
	 * number of lines. 0 by 0 when there is no text yet.
	 */
	private int[] measure(FontText text, FontStyle style) {
		final int[] size = new int[2];
		if (text == null || text.text == null || text.style == null || text.text.length() == 0) {
			return size;
		}
		final Typeface typeface = fonts.get(text.style.fontName);
		final float textSize = text.style.size * style.scale;
		paint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
		paint.setTextSize(textSize);
		paint.setColor(text.style.color);
		paint.setLetterSpacing(textSize > 0.0f ? style.spacing / textSize : 0.0f);

		final String[] lines = text.text.split("\n", -1);
		float width = 0.0f;
		for (String line : lines) {
			width = Math.max(width, paint.measureText(line));
		}
		final Paint.FontMetrics metrics = paint.getFontMetrics();
		size[0] = (int) Math.ceil(width);
		size[1] = (int) Math.ceil((metrics.descent - metrics.ascent) * lines.length);
		return size;
	}
}
