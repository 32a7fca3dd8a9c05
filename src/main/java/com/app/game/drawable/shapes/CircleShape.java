/*
 * Draws an untextured filled circle as a triangle fan centered on the origin point, with texturing
 * disabled during the draw. The constructor writes a center vertex, then sixty rim points with a
 * negative angle step, then one more point at the start angle to close the fan. draw passes no
 * color array, so GL uses its current color.
 */
package com.app.game.drawable.shapes;

import android.util.FloatMath;

import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.brarozo.fishing.game.textures.utils.VertexHelper;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL10;

public final class CircleShape extends TexturedDrawable {
    protected float radius;

    protected CircleShape() {
    }

    private CircleShape(float radius) {
        this.radius = radius;
        this.growthX = this.radius * 2.0f;
        this.originX = this.radius;
        this.growthY = this.radius * 2.0f;
        this.originY = this.radius;
        // The count is 1 center + 60 rim + 1 closing vertex, giving 62 × 3 floats × 4 bytes = 744
        // bytes.
        this.vertexCount = 62;
        this.drawMode = GL10.GL_TRIANGLE_FAN;
        this.vertices = BinaryIo.allocateNativeBuffer(this.vertexCount * 3 * 4);

        VertexHelper.putVertex(vertices, 0.0f, 0.0f);

        float angle = 5156.62f;
        // Sixty steps of this size total about 2π, so the rim covers one full turn.
        float angleStep = -0.10471976f;

        for (int i = 0, len = 60; i < len; ++i) {
            final float x = FloatMath.cos(angle) * radius;
            final float y = FloatMath.sin(angle) * radius;

            VertexHelper.putVertex(vertices, x, y);
            angle += angleStep;
        }

        // close the fan at the starting angle
        final float x = FloatMath.cos(5156.62f) * radius;
        final float y = FloatMath.sin(5156.62f) * radius;

        VertexHelper.putVertex(vertices, x, y);
        ((Buffer) vertices).position(0);
    }

    public CircleShape(float radius, byte dummy) {
        this(radius);
    }

    @Override
    public final void draw(final GL10 gl) {
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glPushMatrix();

        // Without scaling, both translations merge into one call and z is ignored. With scaling,
        // the offset is applied in scaled space.
        if (this.scaleX == 1.0f && this.scaleY == 1.0f) {
            gl.glTranslatef(this.x + this.translateX, this.y + this.translateY, 0.0f);
        } else {
            gl.glTranslatef(this.x, this.y, this.z);
            gl.glScalef(this.scaleX, this.scaleY, 1.0f);
            gl.glTranslatef(this.translateX, this.translateY, 0.0f);
        }

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertices);
        gl.glDrawArrays(this.drawMode, 0, this.vertexCount);
        gl.glPopMatrix();
        gl.glEnable(GL10.GL_TEXTURE_2D);
    }
}
