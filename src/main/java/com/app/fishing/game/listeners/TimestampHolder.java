/*
 * Holds a wall-clock millisecond timestamp, taken at construction and on refreshTimestamp, for
 * comparison and for syncing into a ValueStore.
 */
package com.app.fishing.game.listeners;

public class TimestampHolder {
	protected long timestamp;
	protected int index;

	public TimestampHolder() {
		refreshTimestamp();
	}

	public final boolean isDifferent(long timestamp) {
		return timestamp != this.timestamp;
	}

	/**
	 * Returns true only when it had to overwrite the slot at index.
	 */
	public final boolean syncTo(ValueStore pool) {
		if (pool.getValue(index) != this.timestamp) {
			pool.setValue(index, this.timestamp);
			return true;
		}
		return false;
	}

	public void refreshTimestamp() {
		this.timestamp = System.currentTimeMillis();
	}

	public final long getTimestamp() {
		return timestamp;
	}
}
