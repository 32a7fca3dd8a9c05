/*
 * A ShopButton whose face shows an icon, a count and the inherited label, and whose locked state
 * shows a separate title. The background still comes from the shared icon group. The count is
 * rebuilt during drawing when it has changed, and the parts are laid out again then, because the
 * label's position depends on the count's width.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;

import javax.microedition.khronos.opengles.GL10;

public final class ShopSlotButton extends com.brarozo.fishing.shop.ui.ShopButton {
    private ScaledTextFrame countText;
    private ScaledTextFrame titleText;
    private TextureQuad iconFrame;

    public ShopSlotButton(ShopIconGroup iconGroup, TextureQuad icon,
                           GameSession session, String labelText,
                           boolean enabled, int index) {
        // The super constructor sizes the button through the setSize override here. That override
        // writes only growthX and growthY, so it works before this class's fields are assigned.
        super(iconGroup, session, labelText, enabled, index);
        countText = session.createEmptyLabel(1);
        countText.setPivot(0.0F, 0.5F);
        titleText = session.createEmptyLabel(1);
        titleText.setPivot(0.5F, 0.5F);
        iconFrame = icon;
        iconFrame.alignPivot(0.0F, 0.5F);
        // Needs both the size set by the super constructor and every part created above.
        layoutContents();
    }

    public final void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public final void setSize(float width, float height) {
        this.growthX = width;
        this.growthY = height;
    }

    public final void setCount(int count) {
        countText.setText(Integer.toString(count));
    }

    @Override
    protected final void drawBackground(GL10 gl) {
        owner.drawIcon(this, gl);
    }

    @Override
    protected final void drawLocked(GL10 gl) {
        titleText.draw(gl);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    protected final void drawPressedFace(GL10 gl) {
        iconFrame.draw(gl);
        // A changed count changes its width, so the layout is redone before drawing to keep the
        // label placed correctly.
        if (countText.isStale()) {
            countText.updateText(gl);
            layoutContents();
        }
        countText.draw(gl);
        label.draw(gl);
    }

    @Override
    protected final void drawNormalFace(GL10 gl) {
        iconFrame.draw(gl);
        if (countText.isStale()) {
            countText.updateText(gl);
            layoutContents();
        }
        countText.draw(gl);
        label.draw(gl);
    }

    private void layoutContents() {
        float centerY = growthY * 0.5F;
        // The icon's vertical margin is also used as its left inset. For height 60 and an icon 40
        // high, the margin is 10.
        float iconMargin = (growthY - iconFrame.getGrowthY()) * 0.5F;
        if (enabled) {
            iconFrame.setPosition(iconMargin, centerY);
            countText.setPosition(growthY, centerY);
        } else {
            // Disabled buttons move the icon and the count 5 units right.
            iconFrame.setPosition(iconMargin + 5.0F, centerY);
            countText.setPosition(growthY + 5.0F, centerY);
        }
        // The label is centered between the count's right end and the button's right edge. For
        // width 200, height 60 and a count 40 wide, the count ends at 100 and the label sits at
        // 150; the 5-unit shift used for disabled buttons is not included.
        float suffixX = growthX - 0.5F * (growthX - growthY - countText.getGrowthX());
        label.setPosition(suffixX, centerY);
        // The title is centered on the whole button.
        titleText.setPosition(growthX * 0.5F, centerY);
    }
}
