/*
 * Mutable 2D float vector. In-place operations return this for chaining, while tripleProduct and
 * vectorTo hand back vectors taken from Vec2Pool.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

import android.util.FloatMath;

public final class Vec2 extends org.anddev.andengine.util.pool.c {
	public float x;
	public float y;

	/**
	 * Returns b(a·c) - a(b·c). For example, a (1,0), b (0,1) and c (0,1) give ac 0 and bc 1, so
	 * the result is (-1,0).
	 */
	public static Vec2 tripleProduct(Vec2 a, Vec2 b, Vec2 c) {
		Vec2 res = Vec2Pool.obtainZero();

		float ac = a.x * c.x + a.y * c.y;
		float bc = b.x * c.x + b.y * c.y;

		res.x = b.x * ac - a.x * bc;
		res.y = ac * b.y - bc * a.y;
		return res;
	}

	public final float length() {
		return FloatMath.sqrt(x * x + y * y);
	}

	public final float dot(Vec2 other) {
		return x * other.x + y * other.y;
	}

	public final Vec2 scale(double k) {
		x *= k;
		y *= k;
		return this;
	}

	public final Vec2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public final Vec2 copyFrom(Vec2 other) {
		this.x = other.x;
		this.y = other.y;
		return this;
	}

	/**
	 * The comparison is exact, so very small values still count as nonzero.
	 */
	public final boolean isZero() {
		return x == 0 && y == 0;
	}

	public final Vec2 negate() {
		x *= -1.0;
		y *= -1.0;
		return this;
	}

	/**
	 * Returns the vector from this point to another, another minus this: a.vectorTo(b) is b - a.
	 */
	public final Vec2 vectorTo(Vec2 another) {
		return Vec2Pool.obtain(another.x - this.x, another.y - this.y);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		return sb.append("(").append(x).append(", ").append(y).append(")")
				.toString();
	}
}
