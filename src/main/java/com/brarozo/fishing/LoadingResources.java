package com.brarozo.fishing;

import android.content.res.Resources;

/**
 * The atlas for screens under 480 pixels high. It declares the same images and regions as
 * SpriteAtlas.
 */
public class LoadingResources extends SpriteAtlas {

	public LoadingResources(Resources resources) {
		super(resources);
	}
}
