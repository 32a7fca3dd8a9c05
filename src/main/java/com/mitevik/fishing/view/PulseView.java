/*
 * Draws an animation and advances it by the session's time scale; updateAndCheckDone returns true
 * once that step leaves the animation finished.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.fishing.game.view.frames.Animation;

import javax.microedition.khronos.opengles.GL10;

public final class PulseView extends DrawableGroup {

    private Animation pulseFrames = new Animation();

    @Override
    protected final void drawChildren(GL10 gl) {
        pulseFrames.draw(gl);
    }

    public final boolean updateAndCheckDone(GameSession s) {
        pulseFrames.advance(s.getTimeScale());

        return pulseFrames.isFinished();
    }
}
