/*
 * Walks any IndexedCollection by index from 0 up to its current size; remove deletes the last
 * returned entry and steps the cursor back so the following entry is not skipped.
 */
package com.brarozo.fishing.game.cache;

import java.util.Iterator;

public final class CacheIterator<E> implements Iterator<E> {
	protected int cursor = 0;
	protected int last = -1;
	protected IndexedCollection<E> cache = null;

	public CacheIterator(IndexedCollection<E> cache) {
		this.cache = cache;
	}


	public final void reset() {
		cursor = 0;
		last = -1;
	}


	public final boolean hasNext() {
		return (cursor < cache.size());
	}


	public final E next() {
		final E elem = cache.get(cursor);
		last = cursor++;
		return elem;
	}


	public final void remove() {
		if (last == -1) {
			throw new IllegalStateException();
		}

		cache.remove(last);

		if (last < cursor) {
			cursor--;
		}

		last = -1;
	}
}
