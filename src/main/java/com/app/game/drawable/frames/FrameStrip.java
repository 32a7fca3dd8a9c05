/*
 * Draws a row of equal cells, each made of two triangles showing one frame of a texture, with
 * spacing between cells. The constructor writes every cell's positions once, stepping by cell
 * width plus spacing. setIndices later copies each cell's texture coordinates from the texture's
 * per-frame 48-byte blocks and sets how many cells are drawn. Until setIndices runs, vertexCount
 * is zero and nothing is drawn.
 */
package com.app.game.drawable.frames;

import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.utils.TexCoordBuilder;
import com.brarozo.fishing.game.textures.utils.VertexBuilder;
import com.brarozo.fishing.game.textures.utils.VertexHelper;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL10;

public class FrameStrip extends TexturedDrawable {
    public int digitCount;
    public int cursor;
    protected float uvWidth;
    protected float uvHeight;
    public float spacing;
    protected IndexedBase indexSource;

    public FrameStrip(final Texture texture, final float spacing, final int digitCount) {
        this.cursor = 0;
        this.indexSource = DefaultIndices.DEFAULT;

        final float uWidth = texture.width / texture.textureWidth;
        final float vHeight = texture.height / texture.textureHeight;
        this.digitCount = digitCount;
        this.spacing = spacing;

//      Bind the texture field
        this.texture = texture;

//      Draw mode and buffers
        this.drawMode = GL10.GL_TRIANGLES;
        // Each cell has six vertices, so it takes 6 × 2 floats × 4 bytes = 48 bytes of coordinates
        // and 6 × 3 floats × 4 bytes = 72 bytes of positions.
        this.texCoords = BinaryIo.allocateNativeBuffer(48 * digitCount);
        this.vertices = BinaryIo.allocateNativeBuffer(72 * digitCount);

        this.growthX = uWidth;
        this.growthY = vHeight;
        this.uvWidth = uWidth;
        this.uvHeight = vHeight;

//      pre-fill vertex positions, one cell after another
        this.vertexCount = 0;
        final TexCoordBuilder texBuilder = VertexHelper.texCoordBuilder;

        texBuilder.reset();
        final VertexBuilder builder = VertexHelper.vertexBuilder;
        final float uWidthSpaced = uWidth + spacing;

        for (int i = 0; i < digitCount; ++i) {
            builder.reset();
            builder.addCoords(this.uvWidth, this.uvHeight, texBuilder);
            builder.writeTrianglesTo(this.vertices);
            texBuilder.advance(uWidthSpaced);
        }

        ((Buffer) this.vertices).position(0);
    }

    /**
     * length must not exceed digitCount, or the put overflows the coordinate buffer. Cells are
     * filled from the left, so only the first length cells are drawn.
     */
    public final void setIndices(final int[] indices, int dstOffset, final int length) {
        ((Buffer) this.texCoords).position(0);
        for (int end = dstOffset + length; dstOffset < end; ++dstOffset) {
            this.texCoords.put(this.texture.texCoordBytes, indices[dstOffset] * 48, 48);
        }
        ((Buffer) this.texCoords).position(0);

        this.growthX = this.spanWidth(length);
        this.vertexCount = 6 * length;
        // The width just changed, so the pivot is reapplied to the new size.
        this.alignPivot(this.pivotX, this.pivotY);
    }

    /**
     * Counts the cells plus the gaps between them: width 10, spacing 2 and three frames give 3 ×
     * 12 − 2 = 34.
     */
    public final float spanWidth(final int frameCount) {
        return (this.uvWidth + this.spacing) * frameCount - this.spacing;
    }
}
