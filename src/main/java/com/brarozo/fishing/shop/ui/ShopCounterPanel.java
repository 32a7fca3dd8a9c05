/*
 * A two-row panel with a count row above a price row, each made of a text, an icon and a number.
 * The constructor builds the parts, and setValues writes the two numbers. layoutPanel sizes the
 * panel from the count icon's height and the count value's right edge, so the result depends on
 * those sizes when it is called. drawWithTransform draws only the count row, moved down.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;

import javax.microedition.khronos.opengles.GL10;

public final class ShopCounterPanel extends DrawableGroup {
    private ScaledTextFrame countText;
    private TextureQuad countIcon;
    private ScaledTextFrame countValue;
    private ScaledTextFrame priceText;
    private TextureQuad priceIcon;
    private ScaledTextFrame priceValue;

    public ShopCounterPanel(GameSession session) {
        countText = session.createLabel(7, ShopText.getString(24));
        countText.setPivot(0.0F, 0.5F);
        countIcon = session.getFrame(554);
        countIcon.centerPivot();
        countValue = session.createEmptyLabel(1);
        countValue.setPivot(0.0F, 0.5F);
        priceText = session.createLabel(7, ShopText.getString(25));
        priceText.setPivot(0.0F, 0.5F);
        priceIcon = session.getFrame(554);
        priceIcon.centerPivot();
        priceValue = session.createEmptyLabel(1);
        priceValue.setPivot(0.0F, 0.5F);
    }

    public final void layoutPanel() {
        // There is one row per icon height, so the panel is two icons tall.
        this.growthY = this.countIcon.getGrowthY() * 2.0F;
        this.originY = this.growthY * 0.5F;
        float labelWidth = Math.max(this.countText.getGrowthX(), this.priceText.getGrowthX());
        // Each row is centered in its own half. For an icon 30 high: growthY 60, originY 30, halfY
        // 15, so the count row sits at y 15 and the price row at y -15.
        float halfY = this.originY * 0.5F;
        this.countText.setPosition(0.0F, halfY);
        // Both rows use the wider of the two label widths, so their icons share one column 4 units
        // right of the longer text.
        DrawableUtils.alignPoint(this.countIcon, 0.0F, 0.5F, labelWidth + 4.0F, halfY);
        this.countValue.setPosition(this.countIcon.getAbsoluteX(1.0F) + 2.0F, halfY);
        // The panel width ends at the count value's right edge; the price value's width is not
        // counted.
        this.growthX = this.countValue.getAbsoluteX(1.0F);
        this.priceText.setPosition(0.0F, -halfY);
        // The price row reuses the count row's x positions for its icon and value, so the two
        // rows' columns line up.
        DrawableUtils.alignPoint(this.priceIcon, 0.5F, 0.5F, this.countIcon.x, -halfY);
        this.priceValue.setPosition(this.countValue.x, -halfY);
        // The pivot is centered only after growthX and growthY are final.
        centerPivot();
    }

    public final void setValues(int count, int price) {
        this.countValue.setText(Integer.toString(count));
        this.priceValue.setText(Integer.toString(price));
    }

    @Override
    protected final void drawChildren(GL10 gl) {
        this.countText.draw(gl);
        this.countIcon.draw(gl);
        this.countValue.draw(gl);
        this.priceText.draw(gl);
        this.priceIcon.draw(gl);
        this.priceValue.draw(gl);
    }

    // Draws only the count row, shifted down by half the panel height.
    public final void drawWithTransform(GL10 gl) {
        applyTransform(gl);
        gl.glPushMatrix();
        // The shift is half the panel height, and the first pop undoes it.
        gl.glTranslatef(0.0F, 0.5F * -this.growthY, 0.0F);
        this.countText.draw(gl);
        this.countIcon.draw(gl);
        this.countValue.draw(gl);
        gl.glPopMatrix();
        gl.glPopMatrix();
    }
}
