/*
 * Polygon shape of type 1 with local vertices. support rotates the direction with rotateVector,
 * picks the vertex with the largest dot product and returns it transformed into world coordinates.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

public class Polygon extends Shape {
	protected Vec2[] vertices;

	protected Polygon() {
		shapeType = 1;
	}

	@Override
	public final Vec2 support(Vec2 d) {
		Vec2 d0 = rotateVector(d);

		Vec2 sup = Vec2Pool.obtainZero();

		sup.copyFrom(vertices[0]);
		// Dot products use the offset from position to each vertex. On a tie, the earliest vertex
		// wins, because only a strictly greater value replaces it.
		Vec2 vec = position.vectorTo(vertices[0]);
		double maxDot = d0.dot(vec);
		vec.f_();

		int size = vertices.length;
		for (int i = 1; i < size; ++i) {
			vec = position.vectorTo(vertices[i]);
			final double dot = d0.dot(vec);
			vec.f_();

			if (dot > maxDot) {
				sup.copyFrom(vertices[i]);
				maxDot = dot;
			}
		}
		d0.f_();

		transformInPlace(sup);
		return sup;
	}

	@Override
	public final void scale(float k) {
		super.scale(k);

		final int size = vertices.length;
		for (int i = 0; i < size; ++i) {
			vertices[i].scale(k);
		}
	}
}
