package com.mitevik.fishing.game;

import android.util.DisplayMetrics;

import com.brarozo.fishing.GameSurface;

/**
 * Screen geometry shared by the game, and the archive versions it reads. The view is measured in
 * view units: it is always 480 high and as wide as the screen's aspect gives (800 at 800x480).
 */
public class SaveVersions {

	/** The display's metrics in pixels; the activity keeps them landscape. */
	public static final DisplayMetrics metrics = new DisplayMetrics();
	public static final DisplayMetrics displayMetrics = metrics;

	/** View width, height and width / height. */
	public static float screenWidth;
	public static float screenHeight;
	public static float screenRatio;
	/** View width and height, as the scenes and menu are sized. */
	public static float width;
	public static float height;
	public static float scale;
	public static float defaultScale;
	public static float defaultY;
	/** View units per touch pixel. */
	public static float touchScale;
	/** Layout mode; the game only runs in landscape, which is 0. */
	public static int mode;

	/** Sets the view geometry here and in GameSurface for a landscape screen of px by py pixels. */
	public static void setScreenSize(int px, int py) {
		float viewHeight = 480f;
		float viewWidth = viewHeight * px / py;
		screenWidth = viewWidth;
		screenHeight = viewHeight;
		screenRatio = viewWidth / viewHeight;
		width = viewWidth;
		height = viewHeight;
		scale = viewWidth;
		defaultScale = viewWidth;
		defaultY = viewHeight;
		touchScale = viewHeight / py;
		GameSurface.viewWidth = viewWidth;
		GameSurface.viewHeight = viewHeight;
		GameSurface.width = viewWidth;
		GameSurface.height = viewHeight;
		GameSurface.w = Math.round(viewWidth);
		GameSurface.h = Math.round(viewHeight);
		GameSurface.unitX = viewWidth;
		GameSurface.unitY = viewHeight;
	}

	/**
	 * ArchiveIo writes only version 0, which it reads itself; no other version is known, so every
	 * other version reads nothing.
	 */
	public static boolean isSupported(int version) {
		return version == 0;
	}
}
