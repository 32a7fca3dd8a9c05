/*
 * Loads the two 1024x512 sea-beach JPEGs and defines one 800x480 sprite region on each. Images and
 * regions are registered together through addSprites, and getSpriteCount returns the matching 2.
 */
package com.brarozo.fishing;

import android.content.res.Resources;

import com.brarozo.fishing.game.textures.SpriteRegion;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.TextureImage;

public final class SeaBeachTextures extends com.brarozo.fishing.game.textures.SpriteSheetBase {

    public SeaBeachTextures(Resources resources) {
        super(resources, 2);
        TextureImage[] images = new TextureImage[] {
                new TextureImage("gfx/seabeach_1.jpg", 1024, 512),
                new TextureImage("gfx/seabeach_2.jpg", 1024, 512)
        };
        // Each region points at the image with the same index, so sprite 0 comes from the first
        // JPEG and sprite 1 from the second.
        Texture[] sprites = new Texture[] {
                new SpriteRegion(images[0], 1, 1, 800.f, 480.f, 0.f, 0.f, 800.f, 480.f),
                new SpriteRegion(images[1], 1, 1, 800.f, 480.f, 0.f, 0.f, 800.f, 480.f)
        };
        addSprites(images, sprites);
    }

    @Override
    public final int getSpriteCount() {
        return 2;
    }

}
