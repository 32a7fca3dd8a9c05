/*
 * Keeps one shared sound player for the app. When sound effects are wanted, getInstance builds it
 * once under the class lock: it loads each listed raw sound into a SoundPool and starts the
 * background music. Otherwise getInstance returns AudioBase's silent player. releaseAll releases
 * the instance and clears it, so the next request builds a new one.
 */
package com.brarozo.fishing;

import android.content.Context;
import android.media.SoundPool;

import com.mitevik.app.R;
import com.mitevik.fishing.game.AudioBase;
import com.mitevik.fishing.game.AudioPlayer;
import com.mitevik.fishing.game.Music;

public class AudioManager extends AudioBase {

	private static volatile AudioPlayer instance = null;

	private AudioManager(Context context) {
		int[] resID = {
				R.raw.bubble,
				R.raw.button,
				R.raw.catch_seamaiden,
				R.raw.change_gun,
				R.raw.coins,
				R.raw.laser_prompt,
				R.raw.laser_shoot,
				R.raw.net_active,
				R.raw.shot,
				R.raw.tip,
				R.raw.wave_1,
				R.raw.wave_2,
				R.raw.anchor_fall,
				R.raw.treasure_gains,
				R.raw.tools_bomb,
				R.raw.tools_shork,
				R.raw.tools_bread
		};

		// Holds the application context rather than the caller's, since the singleton can outlive
		// any one screen.
		this.context = context.getApplicationContext();
		// At most 6 effects can play at once, all on the music stream.
		soundPool = new SoundPool(6, android.media.AudioManager.STREAM_MUSIC, 0);
		soundIds = new int[resID.length];
		for (int i = 0; i < resID.length; i++) {
			// soundIds keeps the order of resID, so a sound is named by its position in that list.
			soundIds[i] = soundPool.load(context, resID[i], 1);
		}
		music = new Music(context, "source/backmusic.ogg");
		music.play();
	}

	static public AudioPlayer getInstance(Context context,
			boolean needSoundEffect) {
		if (needSoundEffect) {
			synchronized(AudioManager.class) {
				if (instance == null) {
					instance = new AudioManager(context);
				}
				return instance;
			}
		} else {
			return AudioBase.getSilentPlayer();
		}
	}

	public static void releaseAll() {
		synchronized (AudioManager.class) {
			if (instance != null)
				instance.release();
			instance = null;
		}
	}

}
