/*
 * Base for the shop's detail pages. It holds the session, one ShopIconGroup shared by every button
 * it makes, a ButtonGroup and a header drawable (both assigned by subclasses), and an eight-entry
 * long store. Drawing runs the subclass layout only while the dirty flag is set and then calls
 * drawContents. Touches are converted to local coordinates before they reach the ButtonGroup, so
 * subclasses must assign widgets before onTouch is called and headerFrame before shiftHeader.
 */
package com.brarozo.fishing.shop.ui;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.app.fishing.game.listeners.ValueStore;
import com.app.fishing.game.widget.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public abstract class ShopPageBase extends DrawableGroup implements ValueStore {
    protected GameSession context;
    private com.brarozo.fishing.shop.ui.ShopIconGroup iconGroup;
    protected boolean dirty;
    protected ButtonGroup widgets;
    protected BaseDrawable headerFrame;
    protected long[] values;

    public ShopPageBase(GameSession session) {
        context = session;
        // getValue and setValue index this array directly, so any key outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        values = new long[8];
        iconGroup = new com.brarozo.fishing.shop.ui.ShopIconGroup(context);
    }

    /**
     * Lays out one stat row and returns where the next row starts. For y = -90: the label goes at
     * (19, -90), the value's left-middle at x 85.6 level with the label's middle, the button's
     * center at (108, -145), and the return is -190, so rows are 100 apart.
     */
    public static float layoutRow(float y, ScaledTextFrame label,
                                   ScaledTextFrame value,
                                   com.brarozo.fishing.shop.ui.ShopSlotButton button) {
        label.setPosition(19.0F, y);
        DrawableUtils.alignPoint(value, 0.0F, 0.5F, 85.6F, label.getAbsoluteY(0.5F));
        float result = y - 55.0F;
        DrawableUtils.alignPoint(button, 0.5F, 0.5F, 108.0F, result);
        return result - 45.0F;
    }

    /**
     * Gun index i combines gun frames 2i and 2i+1 (index 1 gives 2 and 3) into one group, tilted
     * 30 degrees and scaled to 0.68.
     */
    public final BaseDrawable makeTabFrame(int index) {
        DrawableGroup group;
        synchronized (this) {
            TextureQuad left = context.getGunFrame(index * 2);
            left.centerPivot();
            TextureQuad right = context.getGunFrame(index * 2 + 1);
            right.centerPivot();
            group = combine(left, right);
            group.rotation = 30.0F;
            group.setScaleUniform(0.68F);
        }
        return group;
    }

    /**
     * Every button made here is enabled and reports index 11.
     */
    public final com.brarozo.fishing.shop.ui.ShopButton makeButton(String label) {
        return new com.brarozo.fishing.shop.ui.ShopButton(iconGroup, context, label,
                                                        true, 11);
    }

    public final com.brarozo.fishing.shop.ui.ShopSlotButton makeSlotButton(String label,
                                                                         boolean enabled,
                                                                         boolean alt,
                                                                         int index) {
        // alt picks frame 554 and the other case frame 555.
        TextureQuad icon = alt ? context.getFrame(554) : context.getFrame(555);
        return new com.brarozo.fishing.shop.ui.ShopSlotButton(iconGroup, icon, context,
                                                              label, enabled, index);
    }

    public void markDirty() {
        dirty = true;
    }

    @Override
    public final void setValue(int key, long val) {
        values[key] = val;
    }

    @Override
    protected final void drawChildren(GL10 gl) {
        // Layout runs only once per dirty marking; bind and markDirty set the flag, and it is
        // cleared here.
        if (dirty) {
            layout();
            dirty = false;
        }
        drawContents(gl);
    }

    public final boolean onTouch(float screenX, float screenY, MotionEvent event) {
        float localX = screenToLocalX(screenX);
        float localY = screenToLocalY(screenY);
        return widgets.onTouchEvent(localX, localY, event);
    }

    public final BaseDrawable makeIconFrame(int index) {
        TextureQuad frame;
        synchronized (this) {
            frame = context.getFrame(index);
            frame.centerPivot();
            frame.setScaleUniform(0.7F);
        }
        return frame;
    }

    protected abstract void layout();

    protected abstract void drawContents(GL10 gl);

    public final BaseDrawable makeHeaderIcon() {
        TextureQuad icon = context.getFrame(147);
        icon.centerPivot();
        icon.setScaleUniform(0.7F);
        return icon;
    }

    /**
     * Centers the header at (108, -45) and returns -90, the y where the first row below it starts.
     */
    public final float shiftHeader() {
        headerFrame.setPosition(108.0F, -45.0F);
        return -45.0F - 45.0F;
    }

    @Override
    public final long getValue(int key) {
        return values[key];
    }
}
