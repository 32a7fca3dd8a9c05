/*
 * Draws using two fish and reports, per session, whether it has finished.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

public interface Renderable {
    void render(GL10 gl, BaseFish current, BaseFish next);

    boolean isFinished(GameSession gameSession);
}
