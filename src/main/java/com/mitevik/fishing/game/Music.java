package com.mitevik.fishing.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Background music: one asset file, played in a loop. When the asset cannot be prepared the music
 * stays silent and play does nothing.
 */
public class Music {

	private static final String TAG = "Music";

	private MediaPlayer player;

	public Music(Context context, String assetPath) {
		player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.setLooping(true);
			player.prepare();
		} catch (IOException | RuntimeException e) {
			Log.w(TAG, "cannot prepare " + assetPath, e);
			player.release();
			player = null;
		}
	}

	/** Starts the loop, or resumes it where it was paused. */
	public void play() {
		if (player != null && !player.isPlaying())
			player.start();
	}

	public void pause() {
		if (player != null && player.isPlaying())
			player.pause();
	}

	public void release() {
		if (player != null)
			player.release();
		player = null;
	}
}
