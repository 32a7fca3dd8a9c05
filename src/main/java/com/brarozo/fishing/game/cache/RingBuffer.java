package com.brarozo.fishing.game.cache;

/**
 * Implements a non-blocking ringbuffer. One entry always stays unused to distinguish between empty and full.
 */
public final class RingBuffer<E> {
	protected E[] buffer;
	protected int head;
	protected int tail;
	protected int length;

	// starts out holding all but the last entry of the given array
	public RingBuffer(E[] buffer) {
		this.buffer = buffer;
		length = buffer.length;
		// head starts at 0, so tail is length - 1. With length 4, tail is 3 and poll returns
		// indices 0, 1 and 2 before returning null.
		tail = (head - 1 + length) % length;
	}

	public final E poll() {
		E val;
		if (tail == head) {
			val = null;
		} else {
			val = buffer[head];
			head = (head + 1) % length;
		}
		return val;
	}

	public final boolean offer(E val) {
		// Full when advancing tail would meet head; the spare slot keeps this distinct from empty.
		boolean full = (tail + 1) % length == head;
		if (!full) {
			buffer[tail] = val;
			tail = (tail + 1) % length;
		}
		return !full;
	}
}
