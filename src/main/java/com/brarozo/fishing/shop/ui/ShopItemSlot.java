/*
 * Shows one balance row for either coins or shells: a currency icon, a name, the amount and a side
 * frame. setItem stores the mode and fills the texts from the wallet. drawChildren draws the
 * frames for that mode, and drawWithBadge rebuilds the texts and places the amount beside the
 * icon. createItem builds a touch widget over the side frame, with index 16.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.LockableWidget;
import com.brarozo.fishing.game.ui.Widget;
import com.example.fishing.store.Wallet;

import javax.microedition.khronos.opengles.GL10;

/**
 * Mode 0 shows the coins shown with ownedFrame and mode0Frame. Every other mode shows the
 * shells shown with altFrame and mode1Frame.
 */
public final class ShopItemSlot extends DrawableGroup {
    private TextureQuad ownedFrame;
    private TextureQuad altFrame;
    private ScaledTextFrame nameText;
    private ScaledTextFrame countText;
    private TextureQuad mode0Frame;
    private TextureQuad mode1Frame;
    private int mode;

    public ShopItemSlot(GameSession session) {
        ownedFrame = session.getFrame(386);
        altFrame = session.getFrame(552);
        // The alternate icon is drawn at 58% scale at the same position as ownedFrame.
        altFrame.setScaleUniform(0.58F);
        nameText = session.createLabel(1, ShopText.getString(0));
        countText = session.createLabel(0, "0");
        mode0Frame = session.getFrame(603);
        mode1Frame = session.getFrame(1);
        ownedFrame.setPosition(52.0F, 25.0F);
        altFrame.setPosition(52.0F, 25.0F);
        // The name's bottom-left corner is pinned to ownedFrame's top-left, so the name sits
        // directly above the icon.
        DrawableUtils.alignDrawable(nameText, 0.0F, 0.0F, ownedFrame, 0.0F, 1.0F);
        mode0Frame.setPosition(237.0F, 26.0F);
        mode1Frame.setPosition(237.0F, 26.0F);
    }

    public final Widget createItem() {
        // The widget takes mode0Frame's size and position in both modes; mode1Frame shares the
        // position, but its size is not used.
        LockableWidget widget = new LockableWidget(mode0Frame.getGrowthX(),
                                                    mode0Frame.getGrowthY(), 16);
        widget.setPosition(mode0Frame.x, mode0Frame.y);
        widget.setMargins(10.0F);
        return widget;
    }

    public final void setItem(Wallet wallet, int itemMode) {
        // Any mode other than 0 falls to the shells branch.
        mode = itemMode;
        switch (mode) {
            case 0 -> {
                nameText.setText(ShopText.getString(0));
                countText.setText(Integer.toString(wallet.getShownCoins()));
            }
            default -> {
                nameText.setText(ShopText.getString(1));
                countText.setText(Integer.toString(wallet.getShownShells()));
            }
        }
    }

    @Override
    protected final void drawChildren(GL10 gl) {
        // This switch must match the one in setItem, so any mode other than 0 draws the shells
        // frames.
        switch (mode) {
            case 0 -> {
                ownedFrame.draw(gl);
                nameText.draw(gl);
                countText.draw(gl);
                mode0Frame.draw(gl);
            }
            default -> {
                altFrame.draw(gl);
                nameText.draw(gl);
                countText.draw(gl);
                mode1Frame.draw(gl);
            }
        }
    }

    public final void drawWithBadge(GL10 gl) {
        // Both texts are rebuilt before the alignment, so the count is placed using its current
        // text.
        nameText.updateText(gl);
        countText.updateText(gl);
        // The count's left-middle point is pinned to ownedFrame's right-middle point, moved 5
        // right and 2 down. ownedFrame is the anchor in both modes.
        DrawableUtils.alignDrawableOffset(countText, 0.0F, 0.5F, ownedFrame, 1.0F, 0.5F, 5.0F, -2.0F);
    }
}
