/*
 * Row of a "Cost:" caption, an icon and a number, drawn as one group. layout chains them left to
 * right, each placed from the previous one's edge, and then sizes the group from the icon and the
 * number.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;

import javax.microedition.khronos.opengles.GL10;

public final class CurrencyLabel extends DrawableGroup {
   private ScaledTextFrame titleLabel;
   private TextureQuad icon;
   private ScaledTextFrame valueLabel;

   public CurrencyLabel(GameSession session) {
      this.titleLabel = session.createLabel(1, ShopText.getString(7));
      this.titleLabel.setPivot(0.0F, 0.5F);
      this.icon = session.getFrame(554);
      this.icon.centerPivot();
      this.valueLabel = session.createEmptyLabel(1);
      this.valueLabel.setPivot(0.0F, 0.5F);
   }

   public final void layout() {
      this.titleLabel.setPosition(0.0F, 0.0F);
      // The icon's left-middle point is placed at the caption's width, so the icon follows the
      // caption directly on the same line at y 0.
      DrawableUtils.alignPoint(this.icon, 0.0F, 0.5F, this.titleLabel.getGrowthX(), 0.0F);
      // The number starts 5 units past the icon's right edge.
      this.valueLabel.setPosition(5.0F + this.icon.getAbsoluteX(1.0F), 0.0F);
      // The group is as wide as the number's right edge and as tall as the icon, with originY at
      // half that height before the pivot is centred.
      this.growthX = this.valueLabel.getAbsoluteX(1.0F);
      this.growthY = this.icon.getGrowthY();
      this.originY = this.growthY * 0.5F;
      this.centerPivot();
   }

   public final void setValue(int value) {
      this.valueLabel.setText(Integer.toString(value));
   }

   @Override
   protected final void drawChildren(GL10 gl) {
      this.titleLabel.draw(gl);
      this.icon.draw(gl);
      this.valueLabel.draw(gl);
   }
}
