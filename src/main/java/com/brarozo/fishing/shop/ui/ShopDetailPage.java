/*
 * A buy page for one gun. It shows the gun's tab frame, a currency label holding the price and one
 * button reported to the listener. bind rebuilds the tab frame only when the gun index changes,
 * updates the price and marks the page dirty. ShopPageBase then runs layout on the next draw.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.GunSlot;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class ShopDetailPage extends ShopPageBase {
    private CurrencyLabel panel;
    private com.brarozo.fishing.shop.ui.ShopButton button;
    private int level = 0;

    public ShopDetailPage(GameSession session, ButtonGroup.Listener listener) {
        super(session);
        headerFrame = makeTabFrame(0);
        panel = new CurrencyLabel(session);
        button = makeButton(ShopText.getString(8));
        ArrayList<Widget> list = new ArrayList<>();
        list.add(button);
        widgets = new ButtonGroup(list, listener);
    }

    public final void bind(GunSlot slot) {
        // level starts at 0 and the constructor built tab 0, so binding gun 0 the first time keeps
        // that frame.
        if (level != slot.index) {
            headerFrame = makeTabFrame(slot.index);
            level = slot.index;
        }
        panel.setValue(slot.tierTable.price);
        dirty = true;
    }

    @Override
    protected final void layout() {
        shiftHeader();
        panel.layout();
        DrawableUtils.alignPoint(button, 0.5F, 0.0F, 108.0F, -275.0F);
        // The button's bottom edge is at -275, so its top is at -275 plus its height; the price
        // label sits 5 units above that top.
        DrawableUtils.alignPoint(panel, 0.5F, 0.0F, 108.0F,
                                  button.getGrowthY() + -275.0F + 5.0F);
    }

    @Override
    protected final void drawContents(GL10 gl) {
        headerFrame.draw(gl);
        panel.draw(gl);
        button.draw(gl);
    }
}
