/*
 * Stand-in for AndEngine's pool item (org.anddev.andengine.util.pool.c in the obfuscated library
 * the game was built with). Only the members the game calls.
 */
package org.anddev.andengine.util.pool;

/**
 * An item that a pool {@link b} hands out and takes back.
 */
public abstract class c {

	/** The pool the item came from; null while it is not out of a pool. */
	b<?> pool;

	/** Recycles the item into the pool it came from; does nothing when it has no pool. */
	public void f_() {
		b<?> from = pool;
		if (from == null)
			return;
		y();
		pool = null;
		from.recycle(this);
	}

	/** Called when the item is recycled. */
	public void y() {
	}

	/** Called when the item is obtained from a pool. */
	public void z() {
	}
}
