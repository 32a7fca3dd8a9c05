package com.app.fishing.game.model;

/**
 * Minimal time-tracking base class. Provides total elapsed time accumulation.
 */
public class TimeSource {
	/** Accumulated game time in milliseconds. */
	protected long totalTime;
	/** Last tick timestamp in milliseconds. */
	protected long lastTick;

	/** Get the accumulated total game time in milliseconds. */
	public final long getTotalTime() {
		return this.totalTime;
	}

	/** Reset the accumulated game time to zero. */
	public final void resetTotalTime() {
		// A Countdown started before this reset then reports more time left. For example, a
		// baseline of 10000 gives remaining = limit + 10000 until restart is called.
		this.totalTime = 0;
	}
}
