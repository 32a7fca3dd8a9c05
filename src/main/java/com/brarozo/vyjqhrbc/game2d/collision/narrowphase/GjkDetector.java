/*
 * Decides whether two shapes overlap. Two circles are compared by the distance between their
 * centers against the sum of their radii. Any other pair runs a GJK loop on MinkowskiSum support
 * points, growing and trimming the simplex list until a support point fails to pass the origin or
 * a triangle encloses it. Pooled vectors from Vec2Pool are passed to f_() once used, and the
 * simplex is emptied before each return.
 */
package com.brarozo.vyjqhrbc.game2d.collision.narrowphase;

import com.brarozo.vyjqhrbc.game2d.geometry.Circle;
import com.brarozo.vyjqhrbc.game2d.geometry.Shape;
import com.brarozo.vyjqhrbc.game2d.geometry.Vec2;
import com.brarozo.vyjqhrbc.game2d.geometry.Vec2Pool;

import java.util.ArrayList;
import java.util.List;

public final class GjkDetector extends CollisionAlgorithm {
	protected int maxIterations;
	protected double tolerance;

	protected MinkowskiSum minkowski;

	protected List<Vec2> simplex;
	protected static final Vec2 scratch = Vec2Pool.create();

	/**
	 * Passes every simplex point to f_(), last to first, and then empties the list so the next
	 * test starts fresh.
	 */
	private void clearSimplex() {

		int size = simplex.size();
		while (size > 0) {
			simplex.get(size - 1).f_();
			--size;
		}
		simplex.clear();
	}

	public GjkDetector() {
		maxIterations = 100;
		tolerance = 1.0e-9;
		minkowski = new MinkowskiSum();
		simplex = new ArrayList<Vec2>(5);
	}

	public final boolean intersects(Shape s0, Shape s1) {
		minkowski.setShapes(s0, s1);

		// Centers (0,0) and (3,4) with radii 2 and 3 give a distance of 5, which is not less than
		// 5, so touching circles do not count as overlapping.
		if (s0.isCircle() && s1.isCircle()) {
			Circle c0 = (Circle) s0;
			Circle c1 = (Circle) s1;
			Vec2 v0 = c0.transformPoint(c0.getPosition());
			Vec2 v1 = c1.transformPoint(c1.getPosition());
			Vec2 diff = v0.vectorTo(v1);
			v0.f_();
			v1.f_();
			double length = diff.length();
			double sum = c0.getRadius() + c1.getRadius();
			diff.f_();
			return length < sum;
		} else {
			Vec2 c0 = s0.transformPoint(s0.getPosition());
			Vec2 c1 = s1.transformPoint(s1.getPosition());
			Vec2 direction = c0.vectorTo(c1);
			c0.f_();
			c1.f_();

			// Coincident centers give a zero direction, which is replaced by (1,0) so that support
			// has a direction to search along.
			if (direction.isZero()) {
				direction.set(1, 0);
			}

			simplex.add(minkowski.support(direction));
			// After the first point, the search turns back toward the origin.
			direction.negate();
			// ArrayList.add always returns true, so the loop ends only through the return or the
			// break.
			while (simplex.add(minkowski.support(direction))) {
				float dot0 = simplex.get(simplex.size() - 1).dot(direction);
				// The new point did not pass the origin along direction, so the difference cannot
				// contain it and the shapes do not overlap.
				if (dot0 <= 0) {
					direction.f_();
					clearSimplex();
					return false;
				}

				List<Vec2> s = simplex;
				Vec2 a = s.get(s.size() - 1);
				Vec2 a0 = Vec2Pool.obtain(-a.x, -a.y);
				// With a triangle, a is the newest point and c the oldest. The origin beyond edge
				// AC drops b, the origin beyond AB drops c, and otherwise the origin is inside and
				// the shapes overlap.
				if (s.size() == 3) {
					Vec2 b = s.get(1);
					Vec2 c = s.get(0);
					Vec2 ab = a.vectorTo(b);
					Vec2 ac = a.vectorTo(c);

					// tripleProduct(ac, ab, ab) is ab(ac·ab) - ac(ab·ab), the normal of AB that
					// points away from c; acPerp likewise points away from b.
					Vec2 abPerp = Vec2.tripleProduct(ac, ab, ab);
					Vec2 acPerp = Vec2.tripleProduct(ab, ac, ac);
					ab.f_();
					ac.f_();

					if (acPerp.dot(a0) > 0) {
						s.remove(1).f_();
						direction.copyFrom(acPerp);
					} else if (abPerp.dot(a0) > 0) {
						s.remove(0).f_();
						direction.copyFrom(abPerp);
					} else {
						a0.f_();
						abPerp.f_();
						acPerp.f_();
						break;
					}
					abPerp.f_();
					acPerp.f_();
				} else {
					Vec2 ab = a.vectorTo(s.get(0));
					// tripleProduct(ab, a0, ab) is the part of a0 at right angles to ab, so the
					// next search heads from the segment toward the origin.
					Vec2 abPerp = Vec2.tripleProduct(ab, a0, ab);
					direction.copyFrom(abPerp);
					abPerp.f_();

					// When the origin lies on the segment's line, that part is zero. ab is then
					// turned to (y, -x); for example, (1,0) becomes (0,-1).
					if (direction.isZero()) {
						float temp = ab.x;
						ab.x = ab.y;
						ab.y = -temp;
						direction.copyFrom(ab);
					}
					ab.f_();
				}
				a0.f_();
			}
			direction.f_();
			clearSimplex();
			return true;
		}
	}
}
