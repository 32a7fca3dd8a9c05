package com.brarozo.fishing;

import android.content.res.Resources;

import com.brarozo.fishing.game.textures.SpriteRegion;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.TextureImage;

/**
 * The loading screen's own three images, one frame each: 0 the front, 1 the back, 2 the middle.
 */
public class LoadingTextures extends SpriteSheetBase {

	public LoadingTextures(Resources resources) {
		super(resources, 3);
	}

	/**
	 * Registers the images and frames; must run before getTexture.
	 */
	public void prepare() {
		// The front is a full-screen 800x480 picture at the top-left of its 1024x512 image, like
		// the other backgrounds. The back and the middle use their whole images.
		TextureImage front = new TextureImage("gfx/loading_front.png", 1024, 512);
		TextureImage back = new TextureImage("gfx/loading_back.png", 1024, 512);
		TextureImage middle = new TextureImage("gfx/loading_middle.png", 512, 256);
		addSprites(new TextureImage[] { front, back, middle }, new Texture[] {
				new SpriteRegion(front, 1, 1, 800.f, 480.f, 0.f, 0.f, 800.f, 480.f),
				new Texture(back, 1024.f, 512.f),
				new Texture(middle, 512.f, 256.f)
		});
	}
}
