package com.mitevik.fishing.game;

import android.content.Context;
import android.media.SoundPool;

/**
 * Sound effects in a SoundPool plus one background {@link Music}; subclasses load them.
 */
public abstract class AudioBase implements AudioPlayer {

	/** Plays nothing; handed out while sound is off. */
	private static final AudioPlayer SILENT = new AudioPlayer() {
		public void play() {
		}

		public void play(int index) {
		}

		public void stop() {
		}

		public void release() {
		}
	};

	protected Context context;
	protected SoundPool soundPool;
	/** Pool ids of the loaded effects. */
	protected int[] soundIds;
	protected Music music;

	public static AudioPlayer getSilentPlayer() {
		return SILENT;
	}

	public void play() {
		soundPool.autoResume();
		music.play();
	}

	public void play(int index) {
		soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
	}

	public void stop() {
		soundPool.autoPause();
		music.pause();
	}

	public void release() {
		soundPool.release();
		music.release();
	}
}
