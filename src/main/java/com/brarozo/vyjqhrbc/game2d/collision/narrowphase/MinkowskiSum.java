/*
 * Gives support points of shapeA minus shapeB for GJK: the farthest point of A along d minus the
 * farthest point of B along -d. setShapes must run first.
 */
package com.brarozo.vyjqhrbc.game2d.collision.narrowphase;

import com.brarozo.vyjqhrbc.game2d.geometry.Shape;
import com.brarozo.vyjqhrbc.game2d.geometry.Vec2;

public final class MinkowskiSum {
	protected Shape shapeA;
	protected Shape shapeB;

	public final Vec2 support(Vec2 d) {
		Vec2 supA = shapeA.support(d);
		// d is negated for B and then restored, so the caller's direction is unchanged. supA is
		// reused as the result.
		d.negate();
		Vec2 supB = shapeB.support(d);
		d.negate();

		supA.x -= supB.x;
		supA.y -= supB.y;
		supB.f_();
		return supA;
	}

	public final void setShapes(Shape shapeA, Shape shapeB) {
		this.shapeA = shapeA;
		this.shapeB = shapeB;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("MINKOWSKI_SUM[").append(shapeA).append("|").append(shapeB)
				.append("]");
		return sb.toString();
	}
}
