package com.app.game.drawable.shapes;

import android.util.FloatMath;

import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.utils.VertexHelper;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Textured regular polygon drawn as a triangle fan around (0,0). Every triangle maps the same
 * slice of texture.
 */
public final class PolygonShape extends TexturedDrawable {
    private float radius;

    public PolygonShape(final Texture texture, final int sides) {
//      Calc angle step
        final float angleStep = 6.2831855f / sides;

//      Calc half angle step for isosceless triangle
        final float halfAngleStep = angleStep * 0.5f;

//      Calc cos of the half angle step
        final float cosAngle = FloatMath.cos(halfAngleStep);

//      Calc sin for isosceless triangle
        final float sinHalfStep = FloatMath.sin(halfAngleStep);

        this.texture = texture;

//      Bottom vertex value
        this.radius = texture.getBottom();
//      Left and right vertices
        final float middle = (texture.getLeft() + texture.getRight()) * 0.5f;
        // texWidth is radius × tan(half step). With 4 sides the half step is 45°, so texWidth
        // equals radius.
        final float texWidth = this.radius / cosAngle * sinHalfStep;

        this.growthX = this.radius * 2.0f;
        this.originX = this.radius;
        this.growthY = this.radius * 2.0f;
        this.originY = this.radius;
        // sides + 2 vertices are the centre, the first rim point, sides − 1 loop points and a
        // closing point.
        this.vertexCount = sides + 2;
        this.drawMode = GL10.GL_TRIANGLE_FAN;

//      Write constant uv pair
        final byte[] static_uv = new byte[16];

//      Left uv vertex
        BinaryIo.writeFloat(texture.getU(middle - texWidth), static_uv, 0);
        // Both rim UVs sit at V(radius). The centre uses V(0), so each slice runs from the top
        // middle of the texture down to its bottom edge.
        BinaryIo.writeFloat(texture.getV(this.radius), static_uv, 4);

//      Right uv vertex
        BinaryIo.writeFloat(texture.getU(middle + texWidth), static_uv, 8);
        BinaryIo.writeFloat(texture.getV(this.radius), static_uv, 12);

//      Init buffers here
        vertices = BinaryIo.allocateNativeBuffer(vertexCount * 3 * 4);
        // Buffers are (sides + 2) × 12 bytes of positions and (sides + 2) × 8 bytes of UVs.
        texCoords = BinaryIo.allocateNativeBuffer(vertexCount * 4 * 2);

        final float rimX = -texWidth, rimY = this.radius;

//      Starting to fill vertex buffer
//      First 'zero' vertex
        VertexHelper.putVertex(vertices, 0.0f, 0.0f);

        byte[] uvs = new byte[8];
        BinaryIo.writeFloat(texture.getU(middle), uvs, 0);
        BinaryIo.writeFloat(texture.getV(0.0f), uvs, 4);

        texCoords.put(uvs);

//      Second 'fan' vertex
        VertexHelper.putVertex(vertices, rimX, rimY);
        // The first rim point takes the left UV. The loop then alternates, so neighbouring
        // triangles are mirrored and share edge UVs.
        texCoords.put(static_uv, 0, 8);

        // The walk starts half a step before 90°. With 4 sides it starts at 45° and moves 90° per
        // point.
        float angle = 1.5707964f - halfAngleStep;
        int parity = 1;
        final int step = sides - 1;

//      Filling fan
        for (int i = 0; i < step; ++i) {
//          Determine fan's vertex coordinates
            final float x = FloatMath.cos(angle) * this.radius / cosAngle;
            final float y = FloatMath.sin(angle) * this.radius / cosAngle;

            VertexHelper.putVertex(vertices, x, y);

//          Put uv pair
            if (parity == 0) {
                texCoords.put(static_uv, 0, 8);
                parity = 1;
            } else {
                texCoords.put(static_uv, 8, 8);
                parity = 0;
            }

            angle -= angleStep;
        }

//      Last 'fan' vertex
        VertexHelper.putVertex(vertices, rimX, rimY);

        // The last point continues the alternation. It repeats the first rim position so the fan
        // closes.
        if (parity == 0) {
            texCoords.put(static_uv, 0, 8);
        } else {
            texCoords.put(static_uv, 8, 8);
        }

//      Return to start position
        ((Buffer) vertices).position(0);
        ((Buffer) texCoords).position(0);
    }

    public final float getRadius() {
        return this.radius;
    }
}
