/*
 * Circle shape of type 0. Its support point is the transformed center plus the radius along the
 * normalized direction.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

public final class Circle extends Shape {
	protected float radius;

	public Circle() {
		shapeType = 0;
	}

	public Circle(float radius) {
		shapeType = 0;
		this.radius = radius;
	}

	public final double getRadius() {
		return radius;
	}

	@Override
	public final Vec2 support(Vec2 d) {
		// akin to support(d.normalized()).
		Vec2 d0 = null;
		{
			float m = d.length();
			// A zero direction yields the transformed center itself.
			if (m == 0) {
				d0 = Vec2Pool.obtainZero();
			} else {
				m = 1.0F / m;
				d0 = Vec2Pool.obtain(d.x * m, d.y * m);
			}
		}
		// Center (0,0), radius 2 and d (3,4) give the unit vector (0.6,0.8) and the support point
		// (1.2,1.6).
		Vec2 tp = transformPoint(position);
		d0.x *= radius;
		d0.y *= radius;
		tp.x += d0.x;
		tp.y += d0.y;
		d0.f_();
		return tp;
	}

	@Override
	public final boolean isCircle() {
		return true;
	}

	public final void setRadius(float radius) {
		this.radius = radius;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("CIRCLE[").append(super.toString()).append("|").append(radius)
				.append("]");
		return sb.toString();
	}

}
