package com.mitevik.fishing.game;

/**
 * Sound handle of a game model: the sound effects and the background music together.
 */
public interface AudioPlayer {

	/** Starts the music, or resumes it and the paused effects. */
	void play();

	/** Plays sound effect {@code index} once; the index is its place in the subclass's list. */
	void play(int index);

	/** Pauses the music and every playing effect. */
	void stop();

	/** Frees the players; the handle cannot play afterwards. */
	void release();
}
