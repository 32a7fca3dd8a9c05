package com.brarozo.vyjqhrbc.task.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.shop.ui.ShopText;
import com.brarozo.fishing.task.TaskGroup;

import javax.microedition.khronos.opengles.GL10;

/**
 * A horizontal row of a fixed text label, an icon and a number. Positions and size are set only in
 * refresh, so it must run before the first draw gives a laid-out row.
 */
public final class TaskCountWidget extends DrawableGroup {
   private GameSession session;
   private TextureQuad icon;
   private ScaledTextFrame valueLabel;
   private ScaledTextFrame rewardLabel;

   public TaskCountWidget(GameSession session) {
      this.session = session;
      this.icon = session.getFrame(554);
      this.valueLabel = session.createEmptyLabel(1);
      this.valueLabel.setPivot(0.0F, 0.5F);
      this.rewardLabel = session.createLabel(1, ShopText.getString(15));
      this.rewardLabel.setPivot(0.0F, 0.5F);
   }

   @Override
   protected final void drawChildren(GL10 gl) {
      this.rewardLabel.draw(gl);
      this.icon.draw(gl);
      this.valueLabel.draw(gl);
   }

   public final void refresh(TaskGroup group) {
      if(group.isLooping()) {
         int index = group.getIndex();
         this.icon.setTexture(this.session.getTexture(554));
         // Looping groups show their index with texture 554. Other groups show their slot with
         // texture 555.
         this.valueLabel.setText(Integer.toString(index));
      } else {
         int slot = group.getSlot();
         this.icon.setTexture(this.session.getTexture(555));
         this.valueLabel.setText(Integer.toString(slot));
      }

      // Lay out label, icon and value left to right, centred vertically.
      this.rewardLabel.setPosition(0.0F, 0.0F);
      float rewardRight = this.rewardLabel.getAbsoluteX(1.0F);
      // The icon's left edge sits 1 unit right of the label, and its vertical centre sits on y 0.
      DrawableUtils.alignPoint(this.icon, 0.0F, 0.5F, rewardRight + 1.0F, 0.0F);
      float iconRight = this.icon.getAbsoluteX(1.0F);
      DrawableUtils.alignPoint(this.valueLabel, 0.0F, 0.5F, 5.0F + iconRight, 0.0F);
      // The reward label starts at x 0, so the value's right edge is the full width. Example: a
      // label 40 wide and an icon 20 wide put the icon at 41..61 and the value from 66.
      this.growthX = this.valueLabel.getAbsoluteX(1.0F);
      float iconHeight = this.icon.getGrowthY();
      float valueHeight = this.valueLabel.getGrowthY();
      // Only the icon and value set the height. The reward label's height is not included.
      this.growthY = Math.max(iconHeight, valueHeight);
      // The origin is half the height, which matches the y 0 line all three children were centred
      // on.
      this.originY = this.growthY * 0.5F;
   }
}
