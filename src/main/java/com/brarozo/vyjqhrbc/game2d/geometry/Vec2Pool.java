/*
 * Static access to a single pool of Vec2 objects. init must run before obtain or obtainZero, which
 * set the coordinates of the vector they fetch. create makes a plain Vec2 without the pool.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

public final class Vec2Pool extends org.anddev.andengine.util.pool.b {
	protected static Vec2Pool instance = null;

	private Vec2Pool() {

	}

	private Vec2Pool(byte i) {
		super(64);
	}

	@Override
	protected final Object a() {
		return new Vec2();
	}

	public static Vec2 obtain(float x, float y) {
		Vec2 e = (Vec2) instance.e();
		e.set(x, y);
		return e;
	}

	public static Vec2 obtainZero() {
		Vec2 e = (Vec2) instance.e();
		e.set(0f, 0f);
		return e;
	}

	public static Vec2 create() {
		return new Vec2();
	}

	public static void init() {
		instance = new Vec2Pool((byte) 0);
	}
}
