/*
 * Wipes between two BaseFish scenes. A white mask quad starts at the screen's left edge, and its
 * width follows a LoopTimer that counts down in one pass. The stencil buffer confines one scene to
 * the mask while the other draws in full, and a six-frame animation at double scale rides the
 * mask's moving edge. start must run before isFinished is polled; isFinished advances the timer,
 * repositions the mask and animation, and returns true when the pass ends.
 */
package com.brarozo.fishing;

import android.graphics.Color;

import com.brarozo.fishing.game.utils.StencilUtils;

import javax.microedition.khronos.opengles.GL10;

public final class StencilRevealTransition implements Renderable {
    private GameSession session;
    private com.app.game.drawable.frame.ColorQuad mask;
    private LoopTimer motion;
    private com.app.fishing.game.view.frames.TimedAnimation<GameSession> frames;

    private float frameWidth;
    private float width, height;
    private float originX, originY;

    public StencilRevealTransition(GameSession session) {
        this.session = session;
        width = GameSession.toUnitX(1.f);
        height = GameSession.getUnitY();
        originX = session.toPixelX(0.f);
        originY = session.toPixelY(0.f);

        mask = new com.app.game.drawable.frame.ColorQuad(0.f, 0.f, Color.argb(0xff, 0xff, 0xff, 0xff));
        mask.setPosition(originX, originY);
        // Placeholder timer; start reconfigures it for a single pass.
        motion = new LoopTimer(width);

        com.app.game.drawable.frame.TextureQuad[] scorpionTextures = session.loadQuads(657, 6);
        // Doubled to match the scale of 2 applied to the animation below.
        frameWidth = scorpionTextures[0].getGrowthX() * 2.f;
        frames = new com.app.fishing.game.view.frames.TimedAnimation<GameSession>(scorpionTextures, 0.4f);
        frames.setScaleUniform(2.f);
        frames.alignPivot(0.5f, 0.f);
    }

    public final void reset() {
        width = GameSession.toUnitX(1.f);
        height = GameSession.getUnitY();
        originX = session.toPixelX(0.f);
        originY = session.toPixelY(0.f);
    }

    @Override
    public final void render(GL10 gl, BaseFish current, BaseFish next) {
        // While the mask covers less than half the screen, next is drawn in full and current only
        // inside the mask. Otherwise the roles swap.
        if (mask.getGrowthX() < (width * 0.5f)) {
            next.draw(gl);
            // Write the mask area into the stencil buffer, then draw only inside it
            gl.glClearStencil(0);
            gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
            // Color writes are off, so the mask only marks the stencil: every mask pixel passes
            // and gets stencil 1.
            gl.glColorMask(false, false, false, false);
            gl.glEnable(GL10.GL_STENCIL_TEST);
            gl.glStencilFunc(GL10.GL_ALWAYS, 1, 1);
            gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_REPLACE);
            mask.draw(gl);
            // From here on, only pixels with stencil 1, the mask area, are drawn.
            gl.glStencilFunc(GL10.GL_EQUAL, 1, 1);
            gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);
            gl.glColorMask(true, true, true, true);
            current.draw(gl);
            StencilUtils.disableStencil(gl);
        } else {
            current.draw(gl);
            StencilUtils.enableStencil(gl, mask);
            next.draw(gl);
            StencilUtils.disableStencil(gl);
        }
        // Drawn last, with the stencil off, so the animation sits above both scenes.
        frames.draw(gl);
    }

    @Override
    public final boolean isFinished(GameSession session) {
        motion.update(session.getTimeScale());
        if (motion.isFinished()) {
            return true;
        }

        float currentPos = motion.getValue();
        frames.setPosition(originX + currentPos, originY);
        mask.setSize(currentPos, height);
        frames.update(session);
        return false;
    }

    public final void start() {
        width = GameSession.toUnitX(1.f);
        height = GameSession.getUnitY();
        originX = session.toPixelX(0.f);
        originY = session.toPixelY(0.f);

        mask.setSize(width, height);
        mask.setPosition(originX, originY);
        // Counts from half a frame past the right edge to half a frame before the left. With width
        // 800 and frameWidth 100 it runs from 850 down to -50, about 75 ticks at speed 12 and time
        // scale 1.
        motion.start(width + frameWidth * 0.5f, -frameWidth * 0.5f);
        frames.setPosition(motion.getValue(), originY);
    }
}
