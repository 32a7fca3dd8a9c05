/*
 * Draws a background frame and now and then flashes a ring over it; the gap between flashes
 * follows a slow sine plus a random spread, while how long the ring stays is measured in
 * wall-clock milliseconds during drawing.
 */
package com.mitevik.fishing.view;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.ModelListener;
import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

public final class PulseRingView extends DrawableGroup
        implements ModelListener<GameSession> {

    private float elapsed;
    private float interval;
    private long lastTickTime;

    private TextureQuad ringFrame;
    private TextureQuad bgFrame;

    private boolean ringVisible;
    private float speed = 0.24f;
    private float phase;
    private float timer;

    public PulseRingView(GameSession s) {

        this.bgFrame = s.getFrame(384);

        this.ringFrame = s.getFrame(385);

        DrawableUtils.alignSame(ringFrame, bgFrame, 0, 1);
    }

    @Override
    public final void update(GameSession s) {
        phase += speed * s.getTimeScale();

        // Wraps phase back by one full turn of 2π radians once it passes it.
        if (phase > 6.2831855f)
            phase -= 6.2831855f;

        timer += s.getTimeScale();

        // interval starts at 0, so the first update with a positive time scale flashes the ring
        // and sets the first real interval, 70 moved by up to 10 from the sine plus the random
        // spread.
        if (timer > interval) {
            timer -= interval;

            interval = 70f + 10f * FloatMath.sin(phase) + RandomUtils.randomSpread(0, 3);

            ringVisible = true;

            this.elapsed = 0;
            // -1 tells drawChildren that the next draw is the ring's first, which only stamps the
            // time.
            this.lastTickTime = -1L;
        }
    }

    @Override
    protected final void drawChildren(GL10 gl) {

        bgFrame.draw(gl);

        if (ringVisible) {
            ringFrame.draw(gl);

            if (lastTickTime > 0) {
                long now = System.currentTimeMillis();

                // Elapsed sums milliseconds between successive draws, so hiding depends on frame
                // timing, not on the session's time scale.
                this.elapsed += now - lastTickTime;

                // 显示时间已到，隐藏ringFrame
                if (this.elapsed >= 7) {
                    this.ringVisible = false;
                }
                else {
                    this.lastTickTime = System.currentTimeMillis();
                }
            }
            else {
                this.lastTickTime = System.currentTimeMillis();
            }
        }

    }
}
