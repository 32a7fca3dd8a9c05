/*
 * Drawable that shows text produced by a FontRenderer, which receives the frame itself in
 * renderText; setBuffers and setBounds take the resulting geometry and size. Each draw first runs
 * updateText, then the inherited textured draw. updateText re-renders when the frame is flagged or
 * the renderer asks for it, reapplies the pivot and clears the flag. lastUpdate starts at the
 * renderer's timestamp, and isStale checks it against the renderer.
 */
package com.app.fishing.game.font.frame;

import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.app.fishing.game.font.FontRenderer;
import com.app.fishing.game.font.FontStyle;
import com.app.fishing.game.font.FontText;
import com.brarozo.fishing.game.textures.Texture;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TextFrame<E extends FontText> extends TexturedDrawable {
	private static final FontStyle DEFAULT_PAINT;

	static {
		final FontStyle defaultStyle = new FontStyle();
		defaultStyle.applyDefaults();
		defaultStyle.setSpacing(0f);
		DEFAULT_PAINT = defaultStyle;
	}

	protected FontRenderer renderer;

	protected E text;

	protected FontStyle paint;

	protected long lastUpdate;

	protected boolean needsRedraw;

	public TextFrame(FontRenderer renderer, Texture texture, E text) {
		paint = DEFAULT_PAINT;
		needsRedraw = true;

		drawMode = GL10.GL_TRIANGLES;

		this.renderer = renderer;
		this.lastUpdate = renderer.getTimestamp();

		this.text = text;
		this.texture = texture;
	}

	public TextFrame(FontRenderer renderer, Texture texture, E text,
			FontStyle paint) {
		needsRedraw = true;

		drawMode = GL10.GL_TRIANGLES;

		this.renderer = renderer;
		this.lastUpdate = renderer.getTimestamp();

		this.text = text;
		this.texture = texture;
		this.paint = paint;
	}

	public final void setBounds(float width, float height, float offsetX,
			float offsetY) {
		growthX = width;
		growthY = height;
		originX = offsetX;
		originY = offsetY;

		// Recomputes the translation from the current pivot against the new size and origin.
		alignPivot(pivotX, pivotY);
	}

	public final void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public final void setBuffers(ByteBuffer texCoordBuffer, ByteBuffer vertexBuffer,
			int vertexCount) {
		this.texCoords = texCoordBuffer;
		this.vertices = vertexBuffer;
		this.vertexCount = vertexCount;
	}

	@Override
	public final void draw(GL10 gl) {
		updateText(gl);

		super.draw(gl);
	}

	public final FontStyle getPaint() {
		return paint;
	}

	public final void updateText(GL10 gl) {
		if (needsRedraw || renderer.needsUpdate(this)) {
			renderer.renderText(this, text, gl);
			alignPivot(pivotX, pivotY);
			needsRedraw = false;
		}
	}

	public final long getLastUpdate() {
		return lastUpdate;
	}

	public final boolean isStale() {
		return needsRedraw || renderer.hasChanged(lastUpdate);
	}

	public final void markDirty() {
		needsRedraw = true;
	}
}
