/*
 * Stand-in for AndEngine's generic object pool (org.anddev.andengine.util.pool.b in the
 * obfuscated library the game was built with). Only the members the game calls.
 */
package org.anddev.andengine.util.pool;

import java.util.ArrayList;

/**
 * Pool of reusable items: {@link #e()} hands out a recycled item, or a new one from {@link #a()}.
 */
public abstract class b<T> {

	private final ArrayList<T> free;

	public b() {
		this(0);
	}

	/** The capacity is only the size the free list starts with; nothing is allocated ahead. */
	public b(int initialCapacity) {
		free = new ArrayList<T>(initialCapacity);
	}

	/** Allocates a new item. */
	protected abstract T a();

	/**
	 * Obtains an item. A {@link c} is bound to this pool, so its f_() returns it here, and its z()
	 * is called.
	 */
	public synchronized T e() {
		T item = free.isEmpty() ? a() : free.remove(free.size() - 1);
		if (item instanceof c) {
			((c) item).pool = this;
			((c) item).z();
		}
		return item;
	}

	@SuppressWarnings("unchecked")
	synchronized void recycle(Object item) {
		free.add((T) item);
	}
}
