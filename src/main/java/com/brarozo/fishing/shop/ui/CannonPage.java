/*
 * Cannon tab of the shop, with one column of four item buttons. Indexes 0 to 2 select a buyable
 * store item shown in a BuyPanel, and index 3 selects the progression upgrade shown in an
 * UnlockPanel; both panels sit at the same spot and only one is drawn. Presses arrive through
 * onPressed: ids 4 and 5 come from the panels' action buttons and call the store, and any other id
 * is taken as a list selection. selectedIndex decides which panel draws and receives touches.
 */
package com.brarozo.fishing.shop.ui;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.StoreItemRenderer;
import com.mitevik.adapter.ShopScreen;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.ShopButton;

import javax.microedition.khronos.opengles.GL10;

public final class CannonPage extends ShopPresenter {
   private UnlockPanel cannonPanel;
   private BuyPanel buyPanel;
   private ButtonGroup itemList;
   protected ShopButton[] itemViews;

   public CannonPage(GameSession session, ShopScreen shopAdapter) {
      super(session, shopAdapter);
      TextureQuad rendererFrame = this.context.getFrame(117);
      rendererFrame.centerPivot();
      this.renderer = new StoreItemRenderer(rendererFrame);
      // Each slot i is filled with the button created with index i, not in creation order, so
      // selectItem and draw can use the index directly.
      this.itemViews = new ShopButton[4];
      ShopButton button = new ShopButton(this.context.getFrame(634), this.renderer, 3);
      this.itemViews[3] = button;
      button = new ShopButton(this.context.getFrame(633), this.renderer, 0);
      this.itemViews[0] = button;
      button = new ShopButton(this.context.getFrame(635), this.renderer, 1);
      this.itemViews[1] = button;
      button = new ShopButton(this.context.getFrame(636), this.renderer, 2);
      this.itemViews[2] = button;
      this.itemList = new ButtonGroup(this.itemViews, this);
      this.cannonPanel = new UnlockPanel(this.context, this);
      this.buyPanel = new BuyPanel(this.context, this);
      int count = this.itemViews.length;
      // Buttons are spaced 68 units apart from y 330, giving centres at 330, 262, 194 and 126.
      float y = 330.0F;

      // one column of buttons, top to bottom
      for(int index = 0; index < count; ++index) {
         ShopButton view = this.itemViews[index];
         view.centerPivot();
         view.setPosition(186.5F, y);
         y -= 68.0F;
      }

      this.buyPanel.setPosition(345.0F, 344.0F);
      this.cannonPanel.setPosition(345.0F, 344.0F);
      // selectedIndex starts at 3, so selectItem(0) first clears the highlight on button 3, then
      // highlights button 0 and fills the BuyPanel with item 0.
      this.selectedIndex = 3;
      this.selectItem(0);
   }

   private void selectItem(int index) {
      // Only a valid, different previous index is unhighlighted. An out-of-range index is stored
      // but highlights nothing and shows no panel.
      if (index != this.selectedIndex && this.selectedIndex >= 0 && this.selectedIndex < this.itemViews.length) {
         this.itemViews[this.selectedIndex].setSelected(false);
      }

      if (index >= 0 && index < this.itemViews.length) {
         this.itemViews[index].setSelected(true);
      }

      this.selectedIndex = index;
      // Index 3 refreshes the unlock panel from the store progression, and 0 to 2 load the
      // matching store item into the buy panel.
      if (this.selectedIndex == 3) {
         this.cannonPanel.setInfo(this.storeState.getProgression());
      } else if (0 <= this.selectedIndex && this.selectedIndex < 3) {
         this.buyPanel.setItem(this.storeState.getItem(this.selectedIndex), this.selectedIndex);
      }

   }

   public final void refresh() {
      this.cannonPanel.markDirty();
      this.buyPanel.markDirty();
   }

   @Override
   public final void onPressed(Widget widget) {
      this.context.onTrackStart(1);
      int buttonIndex = widget.getIndex();
      int selected = this.selectedIndex;
      this.context.startSound();
      int result;
      // For both store calls, result 0 opens the adapter's item screen, 2 starts track 9, and any
      // other result is ignored. The purchase uses the selection captured before the switch.
      switch(buttonIndex) {
      case 4:
         result = this.storeState.upgradeProgression(this.wallet);
         switch(result) {
         case 0:
            this.adapter.showItems();
            return;
         case 2:
            this.context.onTrackStart(9);
            return;
         default:
            return;
         }
      case 5:
         result = this.storeState.buyItem(selected, this.wallet);
         switch(result) {
         case 0:
            this.adapter.showItems();
            return;
         case 2:
            this.context.onTrackStart(9);
            return;
         default:
            return;
         }
      default:
         // Any other id is a list button, so it becomes the new selection.
         this.selectItem(buttonIndex);
      }
   }

   public final void draw(GL10 gl) {
      int count = this.itemViews.length;

      for(int index = 0; index < count; ++index) {
         this.itemViews[index].draw(gl);
      }

      if (this.selectedIndex == 3) {
         this.cannonPanel.draw(gl);
      } else if (0 <= this.selectedIndex && this.selectedIndex < 3) {
         this.buyPanel.draw(gl);
      }

   }

   public final boolean onTouch(float x, float y, MotionEvent event) {
      // The list gets the first chance at a touch. Only touches it does not claim go to the
      // visible panel, and with no valid selection the touch is reported unhandled.
      if (this.itemList.onTouchEvent(x, y, event)) {
         return true;
      } else {
         if (this.selectedIndex == 3) {
            return this.cannonPanel.onTouch(x, y, event);
         } else {
            return 0 <= this.selectedIndex && this.selectedIndex < 3 ? this.buyPanel.onTouch(x, y, event) : false;
         }
      }
   }

   /**
    * Re-running selectItem with the current index reloads the visible panel's data from the store
    * and leaves the highlight where it was.
    */
   public final void reselect() {
      this.selectItem(this.selectedIndex);
   }

}
