/*
 * Cross-fades through a looping list of frames: the current frame stays at alpha 1 while the next
 * fades in above it, and once the next reaches 1 it becomes current and the frame after it
 * restarts at 0. update(session) advances the fade, drawChildren paints current then next, and
 * update() with no argument restarts at frames 0 and 1. The frames array needs at least two
 * entries, since index 1 is used from construction on.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

public class CrossfadeBackground extends BaseGameObject {
    protected float frameSpeed = 0.05f;
    protected int frameTimer = 0;

    protected com.app.game.drawable.frame.ClippedTextureQuad[] frames;
    protected com.brarozo.fishing.game.textures.SpriteSheetBase texture;

    protected int currentFrame;
    protected int nextFrame;

    protected CrossfadeBackground(GameSession session) {
        super(session);
    }

    public CrossfadeBackground(GameSession session, com.brarozo.fishing.game.textures.SpriteSheetBase texture, com.app.game.drawable.frame.ClippedTextureQuad[] frames) {
        super(session);
        this.texture = texture;
        this.frames = frames;

        currentFrame = 0;
        nextFrame = 1;

        growthX = 800.f;
        growthY = 480.f;
        resetFrames();
    }

    public final com.brarozo.fishing.game.textures.SpriteSheetBase getTexture() {
        return texture;
    }

    @Override
    public void update(GameSession session) {
        // At frameSpeed 0.05 and time scale 1, a fade takes about 20 ticks.
        float alpha = frames[nextFrame].alpha + session.getTimeScale() * frameSpeed;
        if (alpha >= 1.0f) {
            frames[nextFrame].alpha = 1.0f;
            // Wraps past the end, so with three frames, next 2 is followed by 0.
            int next = (nextFrame + 1) % frames.length;
            frames[next].alpha = 0.0f;
            currentFrame = nextFrame;
            nextFrame = next;
        } else {
            frames[nextFrame].alpha = alpha;
        }
    }

    @Override
    public final void update(GameSession session, float origin) {
        setScaleUniform(1.f);
        GameSession.fitFixedAspect(this);
        session.placeMiddle(this);
        // An origin narrower than the 800-wide area clips every frame to the visible screen span,
        // converted to local coordinates. Otherwise the whole area is shown.
        if (origin < growthX) {
            float sLeft = screenToLocalX(session.toPixelX(0));
            float sRight = screenToLocalX(session.toPixelX(1));
            for (com.app.game.drawable.frame.ClippedTextureQuad f : frames) {
                f.clip(sLeft, 0, sRight - sLeft, growthY);
            }
        } else {
            for (com.app.game.drawable.frame.ClippedTextureQuad f : frames) {
                f.clip(0, 0, growthX, growthY);
            }
        }
    }

    @Override
    protected void drawChildren(GL10 gl) {
        frames[currentFrame].draw(gl);
        frames[nextFrame].draw(gl);
    }

    @Override
    public void update() {
        currentFrame = 0;
        nextFrame = 1;
        resetFrames();
    }


    protected void resetFrames() {
        frames[currentFrame].alpha = 1.0f;
        frames[nextFrame].alpha = 0.0f;
        frameTimer = 0;
    }

}
