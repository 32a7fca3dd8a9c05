/*
 * The index-based access CacheIterator relies on: get, remove and size.
 */
package com.brarozo.fishing.game.cache;

public interface IndexedCollection<E> {
	public E get(int i);
	public E remove(int i);
	public int size();
}
