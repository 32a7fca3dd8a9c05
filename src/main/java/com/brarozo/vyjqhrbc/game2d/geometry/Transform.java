/*
 * 2D affine transform made of a 2x2 matrix (m00 to m11) and a translation (tx, ty), starting as
 * the identity. transformPoint and transformInPlace compute x' = m00 x + m01 y + tx and y' = m10 x
 * + m11 y + ty. rotateVector and toLocal use the transposed matrix, which undoes a pure rotation.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

import android.util.FloatMath;

public class Transform
{
	/**
	 * toLocal returns this shared static array, so any later call on any Transform overwrites it;
	 * copy the values out first.
	 */
	private static final float[]	tmp	= new float[2];
	protected float					m00, m01, m10, m11, tx, ty;

	public Transform()
	{
		reset();
	}

	/**
	 * Applies the transposed matrix without translation, as done for directions. Polygon uses it
	 * to bring a world direction into local space.
	 */
	public final Vec2 rotateVector(Vec2 vec)
	{
		Vec2 res = Vec2Pool.obtainZero();
		float x = vec.x;
		float y = vec.y;
		res.x = x * m00 + y * m10;
		res.y = x * m01 + y * m11;
		return res;
	}

	/**
	 * Multiplies the rotation onto the left of the matrix and rotates the translation as well, so
	 * the turn happens about the world origin after the existing transform. From the identity, r =
	 * pi/2 sends (1,0) to (0,1).
	 */
	public final void rotate(float r)
	{
		final float cosR = FloatMath.cos(r);
		final float sinR = FloatMath.sin(r);

		float new_m00 = m00 * cosR - m10 * sinR;
		float new_m01 = m01 * cosR - m11 * sinR;

		float new_m10 = m00 * sinR + m10 * cosR;
		float new_m11 = m01 * sinR + m11 * cosR;

		float new_tx = tx * cosR - ty * sinR;
		float new_ty = tx * sinR + ty * cosR;

		m00 = new_m00;
		m01 = new_m01;
		m10 = new_m10;
		m11 = new_m11;

		tx = new_tx;
		ty = new_ty;
	}

	/**
	 * Removes the translation and then applies the transpose; this is an exact inverse only while
	 * the matrix is a pure rotation.
	 */
	public final float[] toLocal(float x, float y)
	{
		x -= tx;
		y -= ty;
		final float t0 = m00 * x + m10 * y;
		final float t1 = m01 * x + m11 * y;

		tmp[0] = t0;
		tmp[1] = t1;

		return tmp;
	}

	public final Vec2 transformPoint(Vec2 vec)
	{
		Vec2 res = Vec2Pool.obtainZero();
		float x = vec.x;
		float y = vec.y;
		res.x = x * m00 + y * m01 + tx;
		res.y = x * m10 + y * m11 + ty;
		return res;
	}

	public final void translate(float dx, float dy)
	{
		tx += dx;
		ty += dy;
	}

	public final void transformInPlace(Vec2 vec)
	{
		final float x = vec.x;
		final float y = vec.y;
		vec.x = x * m00 + y * m01 + tx;
		vec.y = x * m10 + y * m11 + ty;
	}

	public final void reset()
	{
		m00 = 1f;
		m01 = 0f;
		tx = 0f;
		m10 = 0f;
		m11 = 1f;
		ty = 0f;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[").append(m00).append(" ").append(m01).append(" | ")
				.append(tx).append("][").append(m10).append(" ").append(m11)
				.append(" | ").append(ty).append("]");
		return sb.toString();
	}
}
