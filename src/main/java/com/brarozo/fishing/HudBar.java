/*
 * Draws a HUD strip sized to its background frame, with a timer number and a coin number on top.
 * setValues sets both, and drawChildren paints the background first so the numbers stay visible.
 */
package com.brarozo.fishing;

import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;

import javax.microedition.khronos.opengles.GL10;

public final class HudBar extends DrawableGroup {

    private TextureQuad background;
    private NumberSprite coinText;
    private NumberSprite timerText;

    // Constructor
    public HudBar(GameSession session) {
        background = session.getFrame(118);
        growthX = background.getGrowthX();
        growthY = background.getGrowthY();

        timerText = NumberSprite.create(session.getTexture(393));
        timerText.setIntValue(0);

        coinText = new NumberSprite(session.getTexture(394), -2.f, 10);
        coinText.setIntValue(0);

        timerText.setPivot(0, 0);
        timerText.setPosition(48.f, 9.f);

        // Pivot x 1 anchors the coin number by its right edge at x 198, while the timer's pivot 0
        // anchors its left edge at x 48.
        coinText.setPivot(1.f, 0);
        coinText.setPosition(198.f, 9.f);
    }

    public final void setValues(int time, int coins) {
        timerText.setLongValue(time);
        coinText.setIntValue(coins);
    }

    @Override
    public final void drawChildren(GL10 gl) {
        background.draw(gl);
        timerText.draw(gl);
        coinText.draw(gl);
    }

}
