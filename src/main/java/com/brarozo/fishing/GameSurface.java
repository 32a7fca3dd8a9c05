package com.brarozo.fishing;

import android.util.DisplayMetrics;

import com.mitevik.fishing.game.SaveVersions;

/**
 * Size of the GL view in view units, set by {@link SaveVersions#setScreenSize(int, int)}. A screen
 * fraction from 0 to 1 times unitX or unitY gives view units.
 */
public class GameSurface {

	/** The same object as SaveVersions.metrics. */
	public static final DisplayMetrics metrics = SaveVersions.metrics;

	public static float viewWidth;
	public static float viewHeight;
	public static float width;
	public static float height;
	public static int w;
	public static int h;
	public static float unitX;
	public static float unitY;
}
