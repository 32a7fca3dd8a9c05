/*
 * Indexed storage of long values, read and written by slot index.
 */
package com.app.fishing.game.listeners;

public interface ValueStore {
	void setValue(int index, long value);

	long getValue(int index);
}
