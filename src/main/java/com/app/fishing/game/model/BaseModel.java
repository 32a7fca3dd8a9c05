package com.app.fishing.game.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.FrameAnimation;
import com.brarozo.fishing.GameSurface;
import com.mitevik.fishing.game.AudioPlayer;
import com.mitevik.fishing.game.Prefs;
import com.mitevik.fishing.game.SaveVersions;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.game.textures.Texture;
import com.app.fishing.game.view.ViewOffsets;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base game model: frame timing, sound preference, texture access and
 * screen layout helpers.
 */
public class BaseModel extends TimeSource {
	protected ViewOffsets view;

	protected Context context;
	protected Resources resources;

	/**
	 * Static, so it affects every model. When true, advance ignores real time and steps a fixed 50
	 * ms.
	 */
	public static boolean fixedStep = false;

	protected Handler handler;
	public SpriteSheetBase textures;

	/** Texture indices queued for release on the next {@link #flushTextures(GL10)}. */
	protected int[] pendingTextures;
	/** Number of textures in {@code pendingTextures}. */
	private int pendingCount;

	/** Scratch array for point conversions. */
	final static float[] tmpPoint = {
		0, 0
	};

	private long frameDelta;

	private float timeScale;
	private boolean running;

	/** Sound handle, recreated on sound pref change. */
	protected AudioPlayer soundHandle;

	/** True until the first tick after {@link #reset()}. */
	protected boolean firstTick;

	public BaseModel(Context context, Handler handler, ViewOffsets view, SpriteSheetBase textures) {
		this.context = context;
		this.resources = context.getResources();

		this.handler = handler;

		this.firstTick = true;

		this.view = view;
		this.textures = textures;
		// The queue holds one entry per texture; queueTexture drops any index beyond that
		// capacity.
		this.pendingTextures = new int[this.textures.getCount()];
		this.pendingCount = 0;
	}

	/** Returns the unit height in pixels. */
	public static float getUnitY() {
		return GameSurface.unitY;
	}

	/** Returns the unit height. */
	public static float getUnitYScaled() {
		// Returns the same value as getUnitY.
		return GameSurface.unitY;
	}

	/** Returns the unit width in pixels. */
	public static float getUnitX() {
		return GameSurface.unitX;
	}

	/**
	 * Scale uniformly to the screen height when the texture is wider than the
	 * screen, else stretch it to the screen size.
	 */
	public static void fitToScreen(TextureQuad texture) {
		Texture image = texture.getTexture();
		final float aspect = image.width / image.height;
		if (aspect > SaveVersions.screenRatio)
			texture.setScaleUniform(SaveVersions.screenHeight / image.height);
		else
			texture.setScale(SaveVersions.screenWidth / image.width,
					SaveVersions.screenHeight / image.height);
	}

	/**
	 * Scales the texture horizontally to the screen width.
	 */
	public static void fitToWidth(TextureQuad texture) {
		Texture image = texture.getTexture();
		texture.setScale(SaveVersions.screenWidth / image.width, 1);
	}

	public static float toUnitX(float x) {
		return GameSurface.unitX * x;
	}

	public static void fitInside(TextureQuad texture) {
		Texture image = texture.getTexture();
		texture.setScale(SaveVersions.screenWidth / image.width,
				SaveVersions.screenHeight / image.height);
	}

	/** Scale a drawable to fill the 800x480 reference frame. */
	public static void fitFixedAspect(BaseDrawable drawable) {
		// About 1.667; this is compared against the screen ratio to choose between uniform and
		// per-axis scaling.
		final float referenceAspect = 800f / 480f;
		if (referenceAspect > SaveVersions.screenRatio)
			drawable.setScaleUniform(SaveVersions.screenHeight / 480f);
		else
			drawable.setScale(SaveVersions.screenWidth / 800f,
					SaveVersions.screenHeight / 480f);
	}

	/** Create a 6-frame animation starting at texture index 308. */
	public final FrameAnimation createDefaultFrames() {
		TextureQuad[] frames = new TextureQuad[6];
		// Uses the six consecutive indices 308 to 313.
		for (int i = 0; i < 6; i++)
			frames[i] = new TextureQuad(this.textures.getTexture(i + 308));
		return new FrameAnimation(frames);
	}

	public final Context getContext() {
		return this.context;
	}

	public final long getFrameDelta() {
		return frameDelta;
	}

	public final Resources getResources() {
		return resources;
	}

	public final boolean isSoundEnabled() {
		// Reads true when the preference has never been stored.
		return Prefs.getBoolean(context, "sound", true);
	}

	public final float getTimeScale() {
		return timeScale;
	}

	public final SpriteSheetBase getTextures() {
		return textures;
	}

	/** Reset timing state. */
	public final void reset() {
		// Shares this lock with advance, resume and setLastTick, so the timing fields always
		// change together.
		synchronized (this) {
			this.firstTick = true;
			this.running = true;
			this.frameDelta = 0;
			// The time scale stays 0 until the next advance.
			this.timeScale = 0f;
		}
	}

	/** Recreate sound handle from current preference. */
	public final void refreshSound() {
		AudioPlayer old = this.soundHandle;
		boolean enabled = Prefs.getBoolean(context, "sound", true);
		AudioPlayer newHandle = this.createSoundHandle(enabled);
		this.soundHandle = newHandle;
		// The old handle is stopped only when it is a different instance, so a handle that is
		// returned again keeps playing.
		if (old != null && old != newHandle)
			old.stop();
		if (newHandle != null)
			newHandle.play();
	}

	/** Clears the running flag and restarts the tick clock from now. */
	public final void resume() {
		synchronized (this) {
			this.running = false;
			// Restarting the clock from now keeps the time spent before resume out of the next
			// frame delta.
			this.lastTick = System.currentTimeMillis();
		}
	}

	/** Start the sound handle. */
	public final void startSound() {
		AudioPlayer sound = this.soundHandle;
		if (sound != null)
			sound.play();
	}

	public final float toPixelX(float x) {
		return x * GameSurface.unitX + view.getOffsetX();
	}

	public final float toPixelY(float y) {
		return y * GameSurface.unitY + view.getOffsetY();
	}

	public final float[] toPoint(float x, float y) {
		final float px = this.toPixelX(x);
		final float py = this.toPixelY(y);
		tmpPoint[0] = px;
		tmpPoint[1] = py;
		// Returns the shared static array, so the caller must copy the values before the next
		// toPoint call on any model.
		return tmpPoint;
	}

	/**
	 * Writes array[offset] and array[offset + 1], so the array needs at least offset + 2 elements.
	 */
	public final void writePoint(float[] array, int offset, float x, float y) {
		final float px = this.toPixelX(x);
		final float py = this.toPixelY(y);
		array[offset] = px;
		array[offset + 1] = py;
	}

	public final void setLastTick(long lastTick) {
		synchronized (this) {
			this.lastTick = lastTick;
		}
	}

	public final void placeAtOrigin(BaseDrawable texture) {
		this.placeWithOffset(texture, 0, 0, 0, 0, 0, 0);
	}

	/** Release all queued textures from GL, then clear the queue. */
	public final void flushTextures(GL10 gl) {
		// The guard keeps the do-while from releasing slot 0 when the queue is empty.
		if (pendingCount > 0) {
			int i = 0;
			do {
				textures.release(gl, pendingTextures[i]);
				i++;
			} while (i < pendingCount);
			// Cleared only after every queued texture has been released.
			pendingCount = 0;
		}
	}

	/** Create a range of TextureQuads from consecutive texture indices. */
	public final TextureQuad[] createFrameRange(int startIndex, int count) {
		TextureQuad[] quads = new TextureQuad[count];
		for (int i = 0; i < count; i++)
			quads[i] = new TextureQuad(this.textures.getTexture(startIndex + i));
		return quads;
	}

	/**
	 * Time step computation for game loop.
	 *
	 * @return frame delta in milliseconds, 0 if the tick went backwards
	 */
	public final long advance(long tick) {
		synchronized (this) {
			if (this.firstTick) {
				// On the first tick the last tick is set to the current tick, so the first delta
				// is 0.
				this.lastTick = tick;
				this.firstTick = false;
			}

			if (fixedStep) {
				// Fixed step: 50 ms with a scale of exactly 1. The total time still grows by 50
				// for each call.
				this.frameDelta = 50;
				this.timeScale = 1;
				this.lastTick = tick;
				this.totalTime += this.frameDelta;
				return this.frameDelta;
			}

			this.frameDelta = tick - this.lastTick;
			// The scale is relative to a 50 ms frame. For example, a delta of 100 ms gives 2.0 and
			// 25 ms gives 0.5.
			this.timeScale = this.frameDelta / 50.0f;
			this.lastTick = tick;
			// On a backwards tick this returns 0 and leaves totalTime unchanged. frameDelta keeps
			// the negative value, and lastTick has already moved to the earlier tick.
			if (this.timeScale < 0) {
				this.timeScale = 0;
				return 0;
			}
			this.totalTime += this.frameDelta;
			return this.frameDelta;
		}
	}

	/** Same as {@link #placeAtOrigin(BaseDrawable)} with a Y offset of 10. */
	public final void placeAtOriginRaised(BaseDrawable texture) {
		this.placeWithOffset(texture, 0, 0, 0, 0, 0, 10);
	}

	/** Update sound preference and recreate the sound handle. */
	public final void setSoundEnabled(boolean enabled) {
		Prefs.putBoolean(context, "sound", enabled);
		AudioPlayer old = this.soundHandle;
		AudioPlayer newHandle = this.createSoundHandle(enabled);
		this.soundHandle = newHandle;
		if (old != null && old != newHandle)
			old.stop();
		if (newHandle != null)
			newHandle.play();
	}

	/** Create a range of centered TextureQuads from consecutive indices. */
	public final TextureQuad[] loadQuads(int startIndex, int count) {
		TextureQuad[] quads = new TextureQuad[count];
		for (int i = 0; i < count; i++) {
			quads[i] = new TextureQuad(this.textures.getTexture(startIndex + i));
			quads[i].alignPivot(0.5f, 0.5f);
		}
		return quads;
	}

	/** Place the drawable's pivot (0, 1) at screen point (0, 1). */
	public final void placeTopLeft(BaseDrawable texture) {
		this.placeWithOffset(texture, 0, 1, 0, 1, 0, 0);
	}

	/** Create a range of TextureQuads from consecutive indices (no centering). */
	public final TextureQuad[] createFrameRangeAlt(int startIndex, int count) {
		TextureQuad[] quads = new TextureQuad[count];
		for (int i = 0; i < count; i++)
			quads[i] = new TextureQuad(this.textures.getTexture(startIndex + i));
		return quads;
	}

	/** Same as {@link #placeTopLeft(BaseDrawable)} with a Y offset of -10. */
	public final void placeTopLeftLowered(BaseDrawable texture) {
		this.placeWithOffset(texture, 0, 1, 0, 1, 0, -10);
	}

	public final void placeBottomRight(BaseDrawable texture) {
		this.placeWithOffset(texture, 1, 0, 1, 0, 0, 0);
	}

	public final void placeBottomRightRaised(BaseDrawable texture) {
		this.placeWithOffset(texture, 1, 0, 1, 0, 0, 10);
	}

	/** Place the drawable's pivot (1, 1) at screen point (1, 1). */
	public final void placeTopRight(BaseDrawable texture) {
		this.placeWithOffset(texture, 1, 1, 1, 1, 0, 0);
	}

	/** Same as {@link #placeTopRight(BaseDrawable)} with a Y offset of -10. */
	public final void placeTopRightLowered(BaseDrawable texture) {
		this.placeWithOffset(texture, 1, 1, 1, 1, 0, -10);
	}

	/** Anchor the drawable to the center of the screen. */
	public final void placeMiddle(BaseDrawable texture) {
		this.placeWithOffset(texture, 0.5f, 0.5f, 0.5f, 0.5f, 0, 0);
	}

	/** Center anchor with a Y offset of 20. */
	public final void placeMiddleRaised(BaseDrawable texture) {
		this.placeWithOffset(texture, 0.5f, 0.5f, 0.5f, 0.5f, 0, 20);
	}

	/** Create a single un-centered TextureQuad at the given index. */
	public final TextureQuad getFrame(int index) {
		return new TextureQuad(this.textures.getTexture(index));
	}

	/** Create a single TextureQuad at the given index, centered at (0.5, 0.5). */
	public final TextureQuad createCenteredFrame(int index) {
		TextureQuad quad = new TextureQuad(this.textures.getTexture(index));
		quad.alignPivot(0.5f, 0.5f);
		return quad;
	}

	public final Texture getTexture(int index) {
		return this.textures.getTexture(index);
	}

	/** Queue a texture index for release on the next {@link #flushTextures(GL10)}. */
	public final void queueTexture(int index) {
		// Any index beyond the queue capacity is silently ignored.
		if (pendingCount < pendingTextures.length) {
			pendingTextures[pendingCount] = index;
			pendingCount++;
		}
	}

	/** Create and send a message to the handler. */
	public final void sendMessage(int what) {
		Message msg = this.handler.obtainMessage(what, 0, 0);
		this.handler.sendMessage(msg);
	}

	/** Create a sound handle; none by default. */
	public AudioPlayer createSoundHandle(boolean enabled) {
		// Subclasses override this. While it returns null, refreshSound, startSound and
		// setSoundEnabled play nothing.
		return null;
	}

	/** Anchor the drawable to the center of the screen. */
	public final void placeCenter(BaseDrawable texture) {
		this.placeWithOffset(texture, 0.5f, 0.5f, 0.5f, 0.5f, 0, 0);
	}

	/** Place the drawable with pivot X 0.5 and the given pivot Y at a screen point. */
	public final void placeAt(BaseDrawable texturedDrawable, float pivotY, float x, float y) {
		// Horizontally centred pivot; the screen coordinates are in game units.
		this.placeWithOffset(texturedDrawable, 0.5f, pivotY, x, y, 0, 0);
	}

	/**
	 * Position a drawable so a local pivot lands at a screen coordinate, plus
	 * a pixel offset.
	 *
	 * @param drawable
	 *            the drawable to position
	 * @param pivotX
	 *            local pivot X (0-1)
	 * @param pivotY
	 *            local pivot Y (0-1)
	 * @param screenX
	 *            target screen X in game units
	 * @param screenY
	 *            target screen Y in game units
	 * @param offsetX
	 *            pixel offset added to X
	 * @param offsetY
	 *            pixel offset added to Y
	 */
	public final void placeWithOffset(BaseDrawable drawable, float pivotX, float pivotY,
			float screenX, float screenY, float offsetX, float offsetY) {
		// Converts the screen point to pixels, then subtracts the pivot's local offset so the
		// pivot lands on that point. For example, screenX 0.5 with unitX 800 and a view offset of
		// 0 gives 400 px before the offsets are added.
		float x = this.toPixelX(screenX);
		float y = this.toPixelY(screenY);
		drawable.setPosition(x - drawable.getLocalX(pivotX) + offsetX,
				y - drawable.getLocalY(pivotY) + offsetY);
	}
}
