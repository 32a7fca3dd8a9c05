package com.app.fishing.game.listeners;

/**
 * Holds one long and ignores the index, so all indexes share one slot.
 */
public class SingleValueStore implements ValueStore {
	protected long value;

	@Override
	public final void setValue(int index, long value) {
		this.value = value;
	}

	@Override
	public final long getValue(int index) {
		return value;
	}
}
