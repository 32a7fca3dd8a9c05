package com.mitevik.game;

/**
 * Size of the 800x480 reference space that layouts are drawn for.
 */
public final class ModelCommons {
	public static final int SPACE_WIDTH = 800;
	public static final int SPACE_HEIGHT = 480;
}
