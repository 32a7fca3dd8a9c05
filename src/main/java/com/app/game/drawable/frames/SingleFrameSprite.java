/*
 * A one-cell FrameStrip whose frame is chosen by index, by copying that frame's 48-byte coordinate
 * block from the texture.
 */
package com.app.game.drawable.frames;

import com.brarozo.fishing.game.textures.Texture;

import java.nio.Buffer;

public final class SingleFrameSprite extends FrameStrip {
    public SingleFrameSprite(final Texture texture) {
        super(texture, 0.0f, 1);
        // This lets the cell draw without a setIndices call.
        this.vertexCount = 6;
        this.growthX = this.spanWidth(1);
    }

    public final void setFrame(final int frameIndex) {
        ((Buffer) this.texCoords).position(0);
        this.texCoords.put(this.texture.texCoordBytes, frameIndex * 48, 48);
        ((Buffer) this.texCoords).position(0);
    }
}
