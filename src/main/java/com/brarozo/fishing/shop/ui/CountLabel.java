/*
 * Two-part label, a fixed "Current count:" caption followed by a number, drawn as one group.
 * setValue changes only the number's text, and layout sizes and recentres the group from both
 * parts.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.fishing.game.font.frame.ScaledTextFrame;

import javax.microedition.khronos.opengles.GL10;

public final class CountLabel extends DrawableGroup {
   private ScaledTextFrame titleLabel;
   private ScaledTextFrame valueLabel;

   public CountLabel(GameSession session) {
      this.titleLabel = session.createLabel(7, ShopText.getString(13));
      this.titleLabel.setPivot(0.0F, 0.5F);
      this.valueLabel = session.createEmptyLabel(1);
      this.valueLabel.setPivot(0.0F, 0.5F);
   }

   public final void layout() {
      // Height comes from the caption alone, and both parts are centred vertically at half that
      // height. The number starts 2 units after the caption's right edge, and the number's right
      // edge sets the group width.
      this.growthY = this.titleLabel.getGrowthY();
      float val = 0.5F * this.growthY;
      this.titleLabel.setPosition(0.0F, val);
      this.valueLabel.setPosition(2.0F + this.titleLabel.getAbsoluteX(1.0F), val);
      this.growthX = this.valueLabel.getAbsoluteX(1.0F);
      this.centerPivot();
   }

   public final void setValue(int value) {
      this.valueLabel.setText(Integer.toString(value));
   }

   @Override
   protected final void drawChildren(GL10 gl) {
      this.titleLabel.draw(gl);
      this.valueLabel.draw(gl);
   }
}
