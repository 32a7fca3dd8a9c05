/*
 * Draws a backdrop frame with a progress overlay and a number on top of it. After construction,
 * only update changes them: it sets the overlay's drawn progress and the shown integer.
 */
package com.brarozo.fishing;

import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;

import javax.microedition.khronos.opengles.GL10;

public final class IconPanel extends DrawableGroup {
    private TextureQuad backdrop;
    private DirectionalFrameSprite overlay;
    private NumberSprite counter;

    public IconPanel(GameSession game) {
        this.backdrop = game.getFrame(359);
        this.overlay = DirectionalFrameSprite.create(game.getTexture(358), game.getTexture(357), true);
        // The overlay shows progress 0 and the counter shows 0 until the first update.
        this.overlay.drawProgress(0.0f);
        this.overlay.centerPivot();
        this.counter = new NumberSprite(game.getTexture(396), -4.0f, 10);
        this.counter.setPivot(0.5f, 0.5f);
        this.counter.setIntValue(0);
        this.growthX = this.backdrop.getGrowthX();
        this.growthY = this.backdrop.getGrowthY();
        this.originX = this.growthX;
        this.originY = this.growthY;
        DrawableUtils.alignPoint(this.backdrop, 1.0f, 1.0f, 0.0f, 0.0f);
        // The overlay and counter share the offset (-26, -29) from the group's origin, so the
        // number sits on the overlay.
        this.counter.setPosition(-26.0f, -29.0f);
        this.overlay.setPosition(-26.0f, -29.0f);
    }

    public final void update(float progress, int level) {
        this.overlay.drawProgress(progress);
        this.counter.setIntValue(level);
    }

    @Override // com.brarozo.fishing.game.drawable.container.DrawableGroup
    protected final void drawChildren(GL10 gl) {
        this.backdrop.draw(gl);
        this.overlay.draw(gl);
        this.counter.draw(gl);
    }
}
