package com.mitevik.fishing.game;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks the EGL config from a list of wishes, tried in the order they were added: the first wish
 * the display can meet wins.
 */
public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

	private final ArrayList<int[]> specs = new ArrayList<int[]>();

	/**
	 * Adds a wish for red, green and blue bits and stencil bits (the scene transitions mask with
	 * the stencil buffer; 0 asks for none).
	 */
	public void addConfig(int red, int green, int blue, int stencil) {
		specs.add(new int[] {
				EGL10.EGL_RED_SIZE, red,
				EGL10.EGL_GREEN_SIZE, green,
				EGL10.EGL_BLUE_SIZE, blue,
				EGL10.EGL_STENCIL_SIZE, stencil,
				EGL10.EGL_NONE
		});
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		EGLConfig[] configs = new EGLConfig[1];
		int[] count = new int[1];
		for (int[] spec : specs) {
			if (egl.eglChooseConfig(display, spec, configs, 1, count) && count[0] > 0)
				return configs[0];
		}
		throw new IllegalArgumentException("no EGL config matches");
	}
}
