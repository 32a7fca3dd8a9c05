/*
 * Shows a rectangular part of a texture: either the whole texture, or a sub-rectangle clamped to
 * the texture's edges. It hides itself when the requested rectangle falls completely outside the
 * texture. Both paths end in the inherited setRegion, which rebuilds the quad's vertex and
 * texture-coordinate buffers.
 */
package com.app.game.drawable.frame;

import com.brarozo.fishing.game.textures.Texture;

public final class ClippedTextureQuad extends TextureQuad {
    public ClippedTextureQuad(final Texture texture) {
        super(texture);
    }

    /**
     * The implicit super() call allocates the buffers before clip writes into them. Growth is the
     * full texture size, not the clip size.
     */
    public ClippedTextureQuad(Texture texture, float clipWidth, float clipHeight) {
        this.texture = texture;
        growthX = texture.width;
        growthY = texture.height;

        this.clip(0.0f, 0.0f, clipWidth, clipHeight);
    }

    public final void setSize(float width, float height) {
        this.visible = true;
        this.setRegion(0.0f, 0.0f, width, height);
    }

    /**
     * Each edge is clamped separately. With texture edges 0..64, clip(10, 0, 100, 20) keeps x at
     * 10 and cuts right from 110 to 64.
     */
    public final void clip(float x, float y, float width, float height) {
        final float right = x + width;
        final float bottom = y + height;

        if (x > this.texture.getRight() ||
                right < this.texture.getLeft() ||
                y > this.texture.getBottom() ||
                bottom < this.texture.getTop()) {
            this.visible = false;
        } else {
            this.visible = true;
            if (x < this.texture.getLeft()) {
                x = this.texture.getLeft();
            }

            float clippedRight = right;
            if (right > this.texture.getRight()) {
                clippedRight = this.texture.getRight();
            }

            if (y < this.texture.getTop()) {
                y = this.texture.getTop();
            }

            float clippedBottom = bottom;
            if (bottom > this.texture.getBottom()) {
                clippedBottom = this.texture.getBottom();
            }

            this.setRegion(x, y, clippedRight, clippedBottom);
        }
    }
}
