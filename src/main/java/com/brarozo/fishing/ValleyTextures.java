/*
 * Loads the two 1024x512 valley JPEGs and defines one 800x480 sprite region per image. Both arrays
 * are registered through addSprites, and getSpriteCount returns the matching 2.
 */
package com.brarozo.fishing;

import android.content.res.Resources;

import com.brarozo.fishing.game.textures.SpriteRegion;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.TextureImage;

public final class ValleyTextures extends com.brarozo.fishing.game.textures.SpriteSheetBase {

    public ValleyTextures(Resources resources) {
        super(resources, 2);
        TextureImage[] images = new TextureImage[] {
                new TextureImage("gfx/valley_1.jpg", 1024, 512),
                new TextureImage("gfx/valley_2.jpg", 1024, 512)
        };
        Texture[] sprites = new Texture[] {
                new SpriteRegion(images[0], 1, 1, 800.f, 480.f, 0.f, 0.f, 800.f, 480.f),
                new SpriteRegion(images[1], 1, 1, 800.f, 480.f, 0.f, 0.f, 800.f, 480.f)
        };
        // addSprites receives images and regions in matching order, with region i pointing at
        // image i.
        addSprites(images, sprites);
    }

    @Override
    public final int getSpriteCount() {
        return 2;
    }

}
