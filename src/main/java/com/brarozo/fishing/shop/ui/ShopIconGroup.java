/*
 * Holds the six frames used as shop button backgrounds, three for enabled buttons and three for
 * disabled ones. Each set has a locked frame, a pressed frame and a resting frame. layoutIcon
 * sizes a button from its resting frame, and drawIcon picks the frame from the button's current
 * state.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.app.game.drawable.frame.TextureQuad;

import javax.microedition.khronos.opengles.GL10;

public final class ShopIconGroup {
    private TextureQuad idleDisabledIcon;
    private TextureQuad idleActiveIcon;
    private TextureQuad idleIcon;
    private TextureQuad selectedDisabledIcon;
    private TextureQuad selectedActiveIcon;
    private TextureQuad selectedIcon;

    public ShopIconGroup(GameSession session) {
        idleDisabledIcon = session.getFrame(107);
        idleActiveIcon = session.getFrame(108);
        idleIcon = session.getFrame(106);
        selectedDisabledIcon = session.getFrame(104);
        selectedActiveIcon = session.getFrame(105);
        selectedIcon = session.getFrame(103);
    }

    /**
     * The size comes from the frame drawIcon shows when the button is neither locked nor pressed.
     */
    public final void layoutIcon(ShopButton button) {
        if (button.isEnabled()) {
            button.setSize(selectedDisabledIcon.getGrowthX(),
                           selectedDisabledIcon.getGrowthY());
        } else {
            button.setSize(idleDisabledIcon.getGrowthX(),
                           idleDisabledIcon.getGrowthY());
        }
    }

    /**
     * Lock is checked before press, so a locked button that is being pressed still shows its
     * locked frame.
     */
    public final void drawIcon(ShopButton button, GL10 gl) {
        if (button.isEnabled()) {
            if (button.isLocked()) {
                selectedIcon.draw(gl);
            } else if (button.isPressed()) {
                selectedActiveIcon.draw(gl);
            } else {
                selectedDisabledIcon.draw(gl);
            }
        } else {
            if (button.isLocked()) {
                idleIcon.draw(gl);
            } else if (button.isPressed()) {
                idleActiveIcon.draw(gl);
            } else {
                idleDisabledIcon.draw(gl);
            }
        }
    }
}
