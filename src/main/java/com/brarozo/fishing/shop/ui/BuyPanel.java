/*
 * Detail panel for one of the three buyable store items. setItem copies the item's label, owned
 * count and price into a title label, a CountLabel and a single buy button, then sets the dirty
 * flag that the base class uses before layout and drawContents. The buy button carries id 5, which
 * CannonPage.onPressed sends to buyItem for the selected index.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.UpgradeItem;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class BuyPanel extends ShopPageBase {
   private ScaledTextFrame titleLabel;
   private int shownIndex;
   private CountLabel countLabel;
   private ShopSlotButton buyButton;

   public BuyPanel(GameSession session, ButtonGroup.Listener listener) {
      super(session);
      this.titleLabel = session.createEmptyLabel(8);
      this.titleLabel.setPivot(0.5F, 1.0F);
      this.shownIndex = 0;
      this.headerFrame = this.makeIconFrame(0);
      this.countLabel = new CountLabel(session);
      this.buyButton = this.makeSlotButton(ShopText.getString(9), true, false, 5);
      ArrayList<Widget> buttons = new ArrayList<>();
      buttons.add(this.buyButton);
      this.widgets = new ButtonGroup(buttons, listener);
   }

   @Override
   public final void markDirty() {
      this.titleLabel.markDirty();
      super.markDirty();
   }

   /**
    * The header icon is rebuilt only when the index changes, so refreshing the same item again
    * reuses the existing frame.
    */
   public final void setItem(UpgradeItem item, int index) {
      if (this.shownIndex != index) {
         this.shownIndex = index;
         this.headerFrame = this.makeIconFrame(index);
      }

      this.titleLabel.setText(item.label);
      this.countLabel.setValue(item.count);
      this.buyButton.setCount(item.amount * 1);
      // An item that cannot take more locks the button and retitles it with the "Max Storage"
      // string.
      if (item.canAdd()) {
         this.buyButton.setLocked(false);
      } else {
         this.buyButton.setLocked(true);
         this.buyButton.setTitle(ShopText.getString(28));
      }

      this.dirty = true;
   }

   @Override
   protected final void layout() {
      this.shiftHeader();
      this.countLabel.layout();
      ScaledTextFrame title = this.titleLabel;
      CountLabel count = this.countLabel;
      ShopSlotButton button = this.buyButton;

      title.setPosition(108.0F, -90.0F);
      DrawableUtils.alignPoint(button, 0.5F, 0.0F, 108.0F, -275.0F);
      DrawableUtils.alignPoint(count, 0.0F, 0.0F, button.getAbsoluteX(0.0F) + 9.0F, button.getAbsoluteY(1.0F) + 8.0F);
   }

   @Override
   protected final void drawContents(GL10 gl) {
      this.headerFrame.draw(gl);
      this.titleLabel.draw(gl);
      this.countLabel.draw(gl);
      this.buyButton.draw(gl);
   }
}
