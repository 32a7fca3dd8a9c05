/*
 * Four-vertex polygon of type 2, laid out from a width, a height and an origin point. The origin
 * becomes local (0,0), and the corners sit around it.
 */
package com.brarozo.vyjqhrbc.game2d.geometry;

public class Rectangle extends Polygon {
	protected float width;
	protected float height;
	protected float originX;
	protected float originY;

	protected Rectangle() {
		vertices = createCorners();
		shapeType = 2;
	}

	private static final Vec2[] createCorners() {
		Vec2[] corners = new Vec2[4];
		for (int i = 0; i < 4; ++i) {
			corners[i] = new Vec2();
		}
		return corners;
	}

	public Rectangle(float w, float h) {
		vertices = createCorners();
		shapeType = 2;
		// This constructor and setSize put the origin at the center.
		setRect(w, h, w * 0.5f, h * 0.5f);
	}

	public Rectangle(float w, float h, float ox, float oy) {
		vertices = createCorners();
		shapeType = 2;
		setRect(w, h, ox, oy);
	}

	public final void setSize(float w, float h) {
		setRect(w, h, w * 0.5f, h * 0.5f);
	}

	/**
	 * Copies the position, corners and dimensions, but not the transform matrix or the
	 * translation.
	 */
	public final void copyFrom(Rectangle other) {
		position.copyFrom(other.position);

		for (int i = 0; i < 4; ++i) {
			vertices[i].copyFrom(other.vertices[i]);
		}

		width = other.width;
		height = other.height;
		originX = other.originX;
		originY = other.originY;
	}

	/**
	 * Shifts the corners by minus the origin. For example, w 4, h 2 and origin (2,1) give (-2,-1),
	 * (2,-1), (2,1) and (-2,1). The position is reset to zero.
	 */
	public final void setRect(float w, float h, float ox, float oy) {
		width = w;
		height = h;

		ox = 0.0F - ox;
		oy = 0.0F - oy;

		vertices[0].set(ox, oy);
		vertices[1].set(ox + w, oy);
		vertices[2].set(ox + w, oy + h);
		vertices[3].set(ox, oy + h);

		position.set(0.0F, 0.0F);
	}
}
