/*
 * Base for collision shapes: a Transform plus a type code (-1 until a subclass sets it), a
 * position vector, an enabled flag and the abstract support used by GJK.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

public abstract class Shape extends Transform {
	public int shapeType = -1;

	protected boolean enabled;
	public Vec2 position = Vec2Pool.create();

	public abstract Vec2 support(Vec2 d);

	public void scale(float k) {
		position.scale(k);
	}

	public final void setEnabled(boolean b) {
		enabled = b;
	}

	public final Vec2 getPosition() {
		return position;
	}

	/**
	 * Circle overrides this to return true directly.
	 */
	public boolean isCircle() {
		return shapeType == 0;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
