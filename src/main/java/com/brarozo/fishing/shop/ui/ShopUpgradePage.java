/*
 * An upgrade page for one gun with two rows, power (out of 20) and speed (out of 10). Each row has
 * a label, a level value and a slot button reported to the listener with index 10 or 9. bind fills
 * the rows from a GunSlot: a maxed row locks its button and sets a title, otherwise the button
 * shows the next cost. It then marks the page dirty. layout stacks the header and both rows
 * through the base class helpers.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.GunSlot;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class ShopUpgradePage extends ShopPageBase {
    private ScaledTextFrame label1Text;
    private ScaledTextFrame value1Text;
    private ShopSlotButton button1;
    private ScaledTextFrame label2Text;
    private ScaledTextFrame value2Text;
    private ShopSlotButton button2;
    private int gunIndex = 0;

    public ShopUpgradePage(GameSession session, ButtonGroup.Listener listener) {
        super(session);
        headerFrame = makeTabFrame(0);
        label1Text = context.createEmptyLabel(7);
        label1Text.setText(ShopText.getString(3));
        label1Text.setPivot(0.0F, 1.0F);
        value1Text = context.createEmptyLabel(7);
        // Built disabled and with the alternate icon (frame 554); index 10 tells the listener this
        // is the power button.
        button1 = makeSlotButton(ShopText.getString(2), false, true, 10);
        label2Text = context.createEmptyLabel(7);
        label2Text.setText(ShopText.getString(4));
        label2Text.setPivot(0.0F, 1.0F);
        value2Text = context.createEmptyLabel(7);
        // Index 9 tells the listener this is the speed button.
        button2 = makeSlotButton(ShopText.getString(2), false, true, 9);
        ArrayList<Widget> list = new ArrayList<>();
        list.add(button1);
        list.add(button2);
        widgets = new ButtonGroup(list, listener);
    }

    @Override
    public final void markDirty() {
        // The two label texts are flagged before the page itself is marked dirty, so the next draw
        // lays out the page again.
        label1Text.markDirty();
        label2Text.markDirty();
        super.markDirty();
    }

    public final void bind(GunSlot slot) {
        // Both branches write the same level text; they differ only in the lock state and whether
        // the button gets a title or a cost.
        if (slot.isPowerMaxed()) {
            value1Text.setText(slot.getPowerLevel() + " / 20");
            button1.setLocked(true);
            button1.setTitle(ShopText.getString(5));
        } else {
            value1Text.setText(slot.getPowerLevel() + " / 20");
            button1.setLocked(false);
            button1.setCount(slot.nextPowerCost());
        }
        if (slot.isSpeedMaxed()) {
            value2Text.setText(slot.getSpeedLevel() + " / 10");
            button2.setLocked(true);
            button2.setTitle(ShopText.getString(6));
        } else {
            value2Text.setText(slot.getSpeedLevel() + " / 10");
            button2.setLocked(false);
            button2.setCount(slot.nextSpeedCost());
        }
        // The tab frame is rebuilt only when the gun changes; gunIndex starts at 0, which matches
        // the frame built in the constructor.
        if (gunIndex != slot.index) {
            headerFrame = makeTabFrame(slot.index);
            gunIndex = slot.index;
        }
        dirty = true;
    }

    @Override
    protected final void layout() {
        // shiftHeader returns -90, so the power button is centered at y -145, the second row
        // starts at -190 and the speed button is centered at -245.
        float y = shiftHeader();
        y = layoutRow(y, label1Text, value1Text, button1);
        layoutRow(y, label2Text, value2Text, button2);
    }

    @Override
    protected final void drawContents(GL10 gl) {
        headerFrame.draw(gl);
        label1Text.draw(gl);
        value1Text.draw(gl);
        button1.draw(gl);
        label2Text.draw(gl);
        value2Text.draw(gl);
        button2.draw(gl);
    }
}
