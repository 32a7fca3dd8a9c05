/*
 * Holds a fish animation's frames with a duration for each, and turns a fractional frame position
 * into elapsed time using precomputed start times.
 */
package com.mitevik.fishing.fishes;

import android.util.FloatMath;

import com.app.game.drawable.frame.TextureQuad;

import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * 游戏中的鱼每一相中有很多的帧
 */
public class FrameSequence {

	protected TextureQuad[] frames;

	private float[] startTimes;

	private int count;

	private float[] durations;

	private float totalDuration;

	protected FrameSequence() {
	}

	public FrameSequence(ArrayList<TextureQuad> quads) {
		TextureQuad[] quadsArray = new TextureQuad[quads.size()];
		quads.toArray(quadsArray);
		float[] durs = new float[quads.size()];
		Arrays.fill(durs, 1.0f);
		init(quadsArray, durs);
	}

	public FrameSequence(ArrayList<TextureQuad> quads, float[] durs) {
		TextureQuad[] quadsArray = new TextureQuad[quads.size()];
		quads.toArray(quadsArray);
		init(quadsArray, durs);
	}

	public final float getTotalDuration() {
		return totalDuration;
	}

	/**
	 * Expects a time of at least 0. Durations 1, 2, 1 give start times 0, 1, 3, so time 1.5 maps
	 * to 1 + 2 * 0.5 = 2, and any time from 3 up returns the total, 4.
	 */
	public final float getFrameAt(float time) {
		int index = (int) FloatMath.floor(time);
		return index < count ? startTimes[index] + durations[index]
				* (time - index) : totalDuration;
	}

	public void drawFrame(int index, GL10 gl) {
		frames[index].draw(gl);
	}

	/**
	 * durs needs at least as many entries as texts, and the array is kept by reference rather than
	 * copied.
	 */
	protected final void init(TextureQuad[] texts, float[] durs) {
		frames = texts;
		count = frames.length;
		durations = durs;
		startTimes = new float[count];
		float time = 0.0f;
		for (int i = 0; i < count; i++) {
			startTimes[i] = time;
			time += durations[i];
		}
		totalDuration = time;
	}

	public final int getCount() {
		return count;
	}
}
