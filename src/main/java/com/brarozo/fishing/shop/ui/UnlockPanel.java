/*
 * Panel for the progression upgrade that CannonPage shows when its item 3 is selected. setInfo
 * fills a title, a ShopCounterPanel with current and next values, and one action button from a
 * Progression, then sets the dirty flag that the base class uses before layout and drawing. When
 * no further upgrade is possible, the button is locked and the counter shows the current value
 * twice.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.Progression;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class UnlockPanel extends ShopPageBase {
   private ScaledTextFrame titleLabel;
   private ShopCounterPanel costView;
   private ShopSlotButton unlockButton;

   public UnlockPanel(GameSession session, ButtonGroup.Listener listener) {
      super(session);
      this.headerFrame = this.makeHeaderIcon();
      this.titleLabel = session.createEmptyLabel(8);
      this.titleLabel.setPivot(0.5F, 1.0F);
      this.costView = new ShopCounterPanel(session);
      // Id 4 is the case that CannonPage.onPressed handles with upgradeProgression.
      this.unlockButton = this.makeSlotButton(ShopText.getString(26), true, false, 4);
      ArrayList<Widget> buttons = new ArrayList<>();
      buttons.add(this.unlockButton);
      this.widgets = new ButtonGroup(buttons, listener);
   }

   @Override
   public final void markDirty() {
      this.titleLabel.markDirty();
      super.markDirty();
   }

   public final void setInfo(Progression progression) {
      // When an upgrade is possible, the counter shows the current and next cost and the button is
      // unlocked. Otherwise the button is locked and retitled with the "Max Coin Limit" string.
      // Both branches set the button count from nextPriceOrMinusOne.
      if(progression.canUpgrade()) {
         this.titleLabel.setText(ShopText.getString(31));
         int current = progression.currentCost();
         int next = progression.nextCost();
         this.costView.setValues(current, next);
         this.unlockButton.setLocked(false);
         this.unlockButton.setCount(progression.nextPriceOrMinusOne());
      } else {
         this.titleLabel.setText(ShopText.getString(31));
         int current = progression.currentCost();
         this.costView.setValues(current, current);
         this.unlockButton.setTitle(ShopText.getString(27));
         this.unlockButton.setLocked(true);
         this.unlockButton.setCount(progression.nextPriceOrMinusOne());
      }

      this.dirty = true;
   }

   @Override
   protected final void layout() {
      this.shiftHeader();
      // layoutPanel runs before positioning so the counter's size is known. The counter is then
      // anchored 9 units right of the button's left edge and 3 above its top, and the title and
      // button use the same spots as in BuyPanel.
      this.costView.layoutPanel();
      ScaledTextFrame title = this.titleLabel;
      ShopCounterPanel cost = this.costView;
      ShopSlotButton button = this.unlockButton;

      title.setPosition(108.0F, -90.0F);
      DrawableUtils.alignPoint(button, 0.5F, 0.0F, 108.0F, -275.0F);
      DrawableUtils.alignPoint(cost, 0.0F, 0.0F, button.getAbsoluteX(0.0F) + 9.0F, button.getAbsoluteY(1.0F) + 3.0F);
   }

   @Override
   protected final void drawContents(GL10 gl) {
      this.headerFrame.draw(gl);
      this.titleLabel.draw(gl);
      // A locked button makes the counter draw through drawWithTransform instead of its plain
      // draw.
      if (this.unlockButton.isLocked()) {
         this.costView.drawWithTransform(gl);
      } else {
         this.costView.draw(gl);
      }

      this.unlockButton.draw(gl);
   }
}
