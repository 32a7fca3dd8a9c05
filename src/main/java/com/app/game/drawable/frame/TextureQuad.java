/*
 * Builds and holds a textured four-vertex triangle strip for a region of a texture. Every
 * constructor allocates buffers first, then writes positions and texture coordinates through
 * fillBuffers, which uses the shared static builders from VertexHelper. setRegion and setTexture
 * pass the shared texCoordBuilder as the transform, while one constructor takes a caller-supplied
 * transform instead. Growth comes from the texture's width and height at construction.
 */
package com.app.game.drawable.frame;

import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.utils.TexCoordBuilder;
import com.brarozo.fishing.game.textures.utils.TextureTransform;
import com.brarozo.fishing.game.textures.utils.VertexBuilder;
import com.brarozo.fishing.game.textures.utils.VertexHelper;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL10;

public class TextureQuad extends TexturedDrawable {
    public TextureQuad() {
        initBuffers();
    }

    public TextureQuad(final Texture texture) {
        initBuffers();

        this.texture = texture;
        this.growthX = texture.width;
        this.growthY = texture.height;

        setRegion(this.texture.getLeft(), this.texture.getTop(),
                  this.texture.getRight(), this.texture.getBottom());
    }

    public TextureQuad(final Texture texture, final TextureTransform transform) {
        initBuffers();

        this.texture = texture;
        this.growthX = texture.width;
        this.growthY = texture.height;

        fillBuffers(this.texture.getLeft(), this.texture.getTop(),
                    this.texture.getRight(), this.texture.getBottom(),
                    transform);
    }

    /**
     * The builders are shared statics, so each call must finish writing before another quad uses
     * them. Both buffers are rewound afterward so GL reads from the start.
     */
    private void fillBuffers(float left,
                             float top,
                             float right,
                             float bottom,
                             TextureTransform transform) {
        VertexBuilder builder = VertexHelper.vertexBuilder;

        builder.reset();
        builder.addTexturedQuad(left, top, right, bottom, transform, this.texture);
        builder.writeTo(this.vertices, this.texCoords);

        ((Buffer) vertices).position(0);
        ((Buffer) texCoords).position(0);
    }

    private void initBuffers() {
        // Sized for four vertices: 48 bytes of positions (4 × 3 floats × 4 bytes) and 32 bytes of
        // coordinates (4 × 2 floats × 4 bytes).
        this.vertices = BinaryIo.allocateNativeBuffer(2 * 4 * 6);
        this.texCoords = BinaryIo.allocateNativeBuffer(4 * 4 * 2);

        this.drawMode = GL10.GL_TRIANGLE_STRIP;
        this.vertexCount = 4;
    }

    /**
     * The arguments are edges, not a size: left, top, right and bottom.
     */
    protected final void setRegion(float left, float top, float right, float bottom) {
        TexCoordBuilder builder = VertexHelper.texCoordBuilder;

        builder.reset();
        fillBuffers(left, top, right, bottom, builder);
    }

    /**
     * Back at the origin with no scale, rotation or fade, so a shared frame can be animated again
     * from the start. Growth and pivot are kept.
     */
    public final void resetTransform() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.rotation = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 1.0f;
    }

    /**
     * Only the texture and the buffers change; growthX and growthY keep the values set earlier.
     */
    public final void setTexture(final Texture texture) {
        this.texture = texture;
        TexCoordBuilder builder = VertexHelper.texCoordBuilder;
        builder.reset();

        fillBuffers(this.texture.getLeft(), this.texture.getTop(),
                this.texture.getRight(), this.texture.getBottom(), builder);
    }
}
