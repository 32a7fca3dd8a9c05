/*
 * Draws one frame out of an array of TextureQuads, choosing it by an index counted from
 * firstFrame. Its own position, rotation, scale and offset are applied around the frame's draw
 * inside a pushed matrix. Alignment calls are forwarded to every frame from firstFrame up to, but
 * not including, endFrame.
 */
package com.app.game.drawable.frames;

import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.brarozo.fishing.game.drawable.Drawable;

import javax.microedition.khronos.opengles.GL10;

public class FrameAnimation extends BaseDrawable implements Drawable {
    public TextureQuad[] frames;
    public int frameIndex;
    public int firstFrame;
    public int endFrame;
    protected int frameCount;

    /**
     * The array must hold at least one quad, since the first frame supplies the growth size.
     */
    public FrameAnimation(final TextureQuad[] frames) {
        this.frames = frames;
        this.firstFrame = 0;
        this.frameCount = frames.length;
        this.endFrame = this.frameCount;

        final TextureQuad frame = frames[0];

        this.growthX = frame.getGrowthX();
        this.growthY = frame.getGrowthY();
    }

    public final int getFrameCount() {
        return this.frameCount;
    }

    public final void drawFrame(int frameIndex, final GL10 gl) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, 0.0f);

        if (rotation != 0.0f) {
            gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
        }

        if (this.scaleX != 1.0f || this.scaleY != 1.0f) {
            gl.glScalef(scaleX, scaleY, 1.0f);
        }

        gl.glTranslatef(translateX, translateY, 0.0f);

        // frameIndex is relative, so with firstFrame 4, an index of 2 draws frames[6].
        this.frames[firstFrame + frameIndex].draw(gl);
        gl.glPopMatrix();
    }

    @Override
    public void draw(GL10 gl) {
        this.drawFrame(this.frameIndex, gl);
    }

    @Override
    public final void alignTo(final float hSrc, final float vSrc, final float hOffset, final float vOffset) {
        for (int i = this.firstFrame; i < this.endFrame; ++i) {
            this.frames[i].alignTo(hSrc, vSrc, hOffset, vOffset);
        }
    }

    @Override
    public final void alignPivot(float pivotX, float pivotY) {
        for (int i = this.firstFrame; i < this.endFrame; ++i) {
            this.frames[i].alignPivot(pivotX, pivotY);
        }
    }
}
