/*
 * Keeps four long values by index; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
 */
package com.app.fishing.game.listeners;

public class ArrayValueStore implements ValueStore {
	protected long[] values;

	public ArrayValueStore() {
		values = new long[4];
	}

	@Override
	public final void setValue(int index, long value) {
		values[index] = value;
	}

	@Override
	public final long getValue(int index) {
		return values[index];
	}
}
