/*
 * Shows a numeric value, a title and a subtitle over a background, on top of a normal or pressed
 * frame from ToggleFrames. setValue stores the number and sets both texts. drawLayout positions
 * the background and labels from the widget size and calls updateText on each label. drawChildren
 * then paints the toggle, the background and the three labels, in that order.
 */
package com.brarozo.fishing;

import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.shop.ui.ShopText;

import javax.microedition.khronos.opengles.GL10;

// A widget with a value, a title and a subtitle label
public final class ScoreBox extends Widget {

    private ToggleFrames toggleFrames;
    private TextureQuad background;
    private ScaledTextFrame valueText;
    private ScaledTextFrame titleText;
    private ScaledTextFrame subtitleText;

    private int value;

    // Constructor
    public ScoreBox(ToggleFrames toggleFrames, TextureQuad background, GameSession session, int index) {
        // The widget height is 4 less than the toggle frame's height.
        super(toggleFrames.getWidth(), toggleFrames.getHeight() - 4.f, index);

        this.toggleFrames = toggleFrames;
        this.background = background;

        valueText = session.createEmptyLabel(4);
        valueText.setPivot(0.f, 0.8f);

        // Even indexes get title string 29, odd ones get 30.
        titleText = session.createLabel(5, ShopText.getString((index & 1) == 0 ? 29 : 30));

        titleText.setPivot(0.f, 0.f);

        subtitleText = session.createEmptyLabel(6);
        subtitleText.setPivot(1.f, 0.f);
    }

    public final void refresh() {
        titleText.markDirty();
    }

    // Set text
    public final void setValue(int value, String text) {
        valueText.setText(Integer.toString(value));
        subtitleText.setText(text);
        this.value = value;
    }

    // Draw children on the widget
    @Override
    protected final void drawChildren(GL10 gl) {
        // Draw toggle
        toggleFrames.draw(this, gl);

        // Draw background
        background.draw(gl);

        // Draw text
        valueText.draw(gl);
        titleText.draw(gl);
        subtitleText.draw(gl);
    }

    // Change the layout of the label
    public final void drawLayout(GL10 gl) {
        // Arrange background
        float marginTop = (growthY - background.getGrowthY()) * 0.5f;
        // marginTop is half the height left over around the background: a 40-high widget with a
        // 30-high background gives 5.
        DrawableUtils.alignPoint(background, 0.f, 0.5f, marginTop - 1.f, growthY * 0.5f);

        float margin = 3.f;
        // In that example marginBottom is 2, so the title and subtitle sit 2 from the edge, with
        // the subtitle anchored by its right side through pivot x 1.
        float marginBottom = marginTop - margin;

        // Align text
        valueText.setPosition(growthY - margin, growthY - marginBottom);
        titleText.setPosition(growthY - margin, marginBottom);
        subtitleText.setPosition(growthX - marginBottom, marginBottom);

        // Update text
        valueText.updateText(gl);
        titleText.updateText(gl);
        subtitleText.updateText(gl);
    }

}
