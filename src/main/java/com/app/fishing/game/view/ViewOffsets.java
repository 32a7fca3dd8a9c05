/*
 * Gives half the surface width and height, negated; a width of 800 yields an X offset of -400.
 */
package com.app.fishing.game.view;

import com.brarozo.fishing.GameSurface;

import javax.microedition.khronos.opengles.GL10;

public final class ViewOffsets
{
	public GL10	gl;

	public static float getOffsetX()
	{

		return 0.5F * -GameSurface.w;
	}

	public static float getOffsetY()
	{
		return 0.5F * -GameSurface.h;
	}

}
