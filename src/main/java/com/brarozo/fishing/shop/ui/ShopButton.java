/*
 * A lockable button that draws a centered label on every face and hands its background to a
 * ShopIconGroup. The group owns the icons and picks one from the button's enabled, locked and
 * pressed state. The group also sets the button's size when it is built, and the label is centered
 * using that size.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.LockableWidget;

import javax.microedition.khronos.opengles.GL10;

public class ShopButton extends LockableWidget {
    protected ScaledTextFrame label;
    protected ShopIconGroup owner;
    protected boolean enabled;

    public ShopButton(ShopIconGroup iconGroup, GameSession session,
                      String labelText, boolean enabled, int index) {
        this.enabled = enabled;
        owner = iconGroup;
        // layoutIcon calls setSize, which fills growthX and growthY; the label centering below
        // reads them, so this call must come before it.
        owner.layoutIcon(this);
        centerPivot();
        label = session.createLabel(1, labelText);
        label.setPivot(0.5F, 0.5F);
        this.index = index;
        label.setPosition(growthX * 0.5F, growthY * 0.5F);
    }

    public void setSize(float width, float height) {
        this.growthX = width;
        this.growthY = height;
    }

    @Override
    protected void drawBackground(GL10 gl) {
        owner.drawIcon(this, gl);
    }

    @Override
    protected void drawLocked(GL10 gl) {
        label.draw(gl);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void drawPressedFace(GL10 gl) {
        label.draw(gl);
    }

    @Override
    protected void drawNormalFace(GL10 gl) {
        label.draw(gl);
    }
}
