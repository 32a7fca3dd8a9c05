/*
 * Fixed-capacity list stored in a caller-supplied array that is used directly, with size counting
 * the filled prefix and capacity fixed at the array length. Adds return false instead of growing
 * when full, and remove shifts later entries down. addSorted keeps entries in ascending comparator
 * order only if every insertion goes through it. One CacheIterator is created per cache and reset
 * on each iterator() call, so two iterations over the same cache cannot run at once.
 */
package com.brarozo.fishing.game.cache;

import java.util.Comparator;
import java.util.Iterator;

public class ArrayCache<E> implements IndexedCollection<E> {
	protected E[] items;
	protected int size;
	protected int capacity;
	protected CacheIterator<E> iterator;

	public ArrayCache(E[] items) {
		this.items = items;
		this.size = 0;
		this.capacity = items.length;
		this.iterator = new CacheIterator<E>(this);
	}


	/**
	 * Succeeds only when index lies inside the filled prefix or at its end and a free slot exists;
	 * then size - index entries move up one place.
	 */
	private boolean insertAt(int index, E item) {
		final boolean result;
		if (index <= size && size < capacity) {
			// shift existing items up by one index
			System.arraycopy(items, index, items, index + 1, size - index);
			// insert new item
			items[index] = item;
			size++;
			result = true;
		} else {
			result = false;
		}
		return result;
	}


	public final E get(int i) {
		return items[i];
	}


	public final void clear() {
		size = 0;
	}


	/**
	 * The destination array must hold at least size entries, or System.arraycopy throws.
	 */
	public final void copyTo(final ArrayCache<E> dst) {
		System.arraycopy(items, 0, dst.items, 0, this.size);
		dst.size = this.size;
	}


	public final boolean add(E item) {
		final boolean result;
		if (size >= capacity) {
			result = false;
		} else {
			items[size++] = item;
			result = true;
		}
		return result;
	}


	/**
	 * Example: for [1,3,5], inserting 4 is not above 5 but is above 1, so the linear scan finds 3
	 * < 4 <= 5 and inserts at index 2. An item not above the first entry goes to index 0.
	 */
	public final boolean addSorted(E item, Comparator<E> comparator) {
		boolean result = false;
		if (size == 0) {
			result = add(item);
		} else {
			int high = size - 1;
			if (comparator.compare(item, items[high]) > 0) {
				result = insertAt(high + 1, item);
			} else {
				if (comparator.compare(item, items[0]) > 0) {
					E greaterElement, lesserElement;
					int i;
					// binary search for optimal insertion point
					int low = 0;
					// Low always holds an entry below the new item and high one at or above it, so
					// the scan that follows finds a slot.
					while (high - low > 4) {
						final int pos = (high - low >>> 1) + low;
						if (comparator.compare(item, items[pos]) <= 0) {
							high = pos;
						} else if (comparator.compare(item, items[pos]) > 0) {
							low = pos;
						}
					}
					// linear search in search range for optimal item after which to insert
					for (i = low; i < high; ++i) {
						lesserElement = items[i];
						greaterElement = items[i + 1];
						if ((comparator.compare(item, lesserElement) > 0) &&
							(comparator.compare(item, greaterElement) <= 0)) {
							// insert after lesser element
							++i;
							result = insertAt(i, item);
							break;
						}
					}
				} else {
					result = insertAt(0, item);
				}
			}

		}
		return result;
	}


	public final E remove(int index) {
		final E returnVal;
		if (index < size) {
			returnVal = items[index];

			// shift existing items down by one index

			int elemsToCopy = capacity - index - 1;
			if (elemsToCopy > 0)
				System.arraycopy(items, index + 1, items, index, elemsToCopy);
			size--;
		} else {
			returnVal = null;
		}
		return returnVal;
	}


	public final Iterator<E> iterator() {
		this.iterator.reset();
		return this.iterator;
	}


	public final int size() {
		return size;
	}


	public final boolean setSize(int newsize) {
		boolean result;
		if (newsize > size) {
			size = newsize;
			result = false;
		} else {
			size = newsize;
			result = true;
		}
		return result;
	}
}
