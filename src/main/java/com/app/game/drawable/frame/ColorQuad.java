/*
 * Draws an untextured rectangle filled from a per-vertex color array. Construction allocates room
 * for four vertices (4 × 3 floats × 4 bytes = 48) and four RGBA colors (64 bytes). It fills
 * positions through setSize and colors through setColors. draw then disables texturing, feeds both
 * arrays to GL as a triangle strip and restores the client state it changed.
 */
package com.app.game.drawable.frame;

import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.brarozo.fishing.game.textures.utils.VertexBuilder;
import com.brarozo.fishing.game.textures.utils.VertexHelper;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class ColorQuad extends TexturedDrawable {
    protected ByteBuffer colorBuffer;

    private ColorQuad(final float width, final float height) {
        this.vertices = BinaryIo.allocateNativeBuffer(48);
        this.colorBuffer = BinaryIo.allocateNativeBuffer(64);
        this.drawMode = GL10.GL_TRIANGLE_STRIP;
        this.vertexCount = 4;

        setSize(width, height);
    }

    public ColorQuad(final float width, final float height, final byte color) {
        this(width, height);
        setColors(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Channels are unpacked from ARGB, so 0x80FF0000 gives red 1.0, green 0, blue 0 and alpha
     * 128/255 ≈ 0.5. The & 0xFF keeps sign extension from the shift out of the alpha.
     */
    public ColorQuad(final float width, final float height, final int argb) {
        this(width, height);

        setColors((float) ((argb >> 16) & 0xFF) / 255.0f,
                  (float) ((argb >> 8) & 0xFF) / 255.0f,
                  (float) (argb & 0xFF) / 255.0f,
                  (float) ((argb >> 24) & 0xFF) / 255.0f);
    }

    public final void setSize(final float width, final float height) {
        this.growthX = width;
        this.growthY = height;

        final VertexBuilder builder = VertexHelper.vertexBuilder;

        builder.reset();
        builder.addQuad(0.0f, 0.0f, this.growthX, this.growthY);
        builder.writeTo(this.vertices);

        ((Buffer) this.vertices).position(0);
    }

    /**
     * Writes the same color once per vertex, then rewinds the buffer so glColorPointer reads from
     * the first vertex.
     */
    public final void setColors(final float red, final float green, final float blue, final float alpha) {
        for (int i = 0; i < 4; ++i) {
            VertexHelper.putColor(this.colorBuffer, red, green, blue, alpha);
        }
        ((Buffer) this.colorBuffer).position(0);
    }

    @Override
    public final void draw(final GL10 gl) {
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        gl.glPushMatrix();

        // Unscaled quads fold both translations into one call and ignore z. Scaled ones apply
        // translateX/Y after the scale, so the offset is scaled too.
        if (this.scaleX == 1.0f && this.scaleY == 1.0f) {
            gl.glTranslatef(x + translateX, y + translateY, 0.0f);
        } else {
            gl.glTranslatef(x, y, z);
            gl.glScalef(scaleX, scaleY, 1.0f);
            gl.glTranslatef(translateX, translateY, 0.0f);
        }

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertices);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.colorBuffer);
        gl.glDrawArrays(this.drawMode, 0, this.vertexCount);
        gl.glPopMatrix();
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl.glEnable(GL10.GL_TEXTURE_2D);
    }
}
