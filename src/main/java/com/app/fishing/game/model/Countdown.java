package com.app.fishing.game.model;

/**
 * Countdown timer that ticks from a {@link TimeSource}.
 * Call {@link #restart()} to reset the timer, {@link #getRemaining()} to check.
 *
 * {@link #setDefaultLimit()} sets the limit to 240&nbsp;s (4&nbsp;min).
 */
public final class Countdown {
	private TimeSource model;
	/**
	 * Stays 0 until setDefaultLimit is called, so the remaining time starts at zero or below.
	 */
	private long limit;
	private long startTime = 0;

	/**
	 * @param model time source providing total elapsed time
	 */
	public Countdown(TimeSource model) {
		this.model = model;

		// The countdown measures from the model's total time at construction.
		this.startTime = this.model.getTotalTime();
	}

	/** Remaining time in milliseconds. */
	public final long getRemaining() {
		// Not clamped, so the result goes negative once the limit has passed. For example, a limit
		// of 240000 with 60000 ms elapsed gives 180000.
		return this.limit - (this.model.getTotalTime() - this.startTime);
	}

	/** Reset the countdown to the current elapsed time. */
	public final void restart() {
		this.startTime = this.model.getTotalTime();
	}

	/** Set the limit to 240 seconds (4 minutes). */
	public final void setDefaultLimit() {
		this.limit = 240000;
	}
}
