/*
 * Gun tab of the shop: one button per gun slot from the store, laid out three to a row, next to a
 * detail area. An unlocked slot is shown in a ShopUpgradePage and a locked one in a
 * ShopDetailPage. Both sit at the same position, and the selected slot's unlocked flag picks which
 * one draws and takes touches. Presses with ids below 9 select a slot, while ids 9, 10 and 11 call
 * the store's speed upgrade, power upgrade and unlock for the selected slot. refresh re-reads slot
 * state into the buttons and the bound panel.
 */
package com.brarozo.fishing.shop.ui;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.StoreItemRenderer;
import com.mitevik.adapter.ShopScreen;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.GunSlot;
import com.example.fishing.store.ShopButton;

import javax.microedition.khronos.opengles.GL10;

public final class ConsumablesPage extends ShopPresenter {
   private GunSlot[] items;
   private ButtonGroup itemList;
   protected ShopButton[] itemViews;
   private ShopUpgradePage detailPanel;
   private ShopDetailPage ownedPanel;

   public ConsumablesPage(GameSession session, ShopScreen shopAdapter) {
      super(session, shopAdapter);
      this.detailPanel = new ShopUpgradePage(this.context, this);
      this.ownedPanel = new ShopDetailPage(session, this);
      TextureQuad rendererFrame = this.context.getFrame(407);
      rendererFrame.centerPivot();
      this.renderer = new StoreItemRenderer(rendererFrame, this.context);
      this.items = this.storeState.getGunSlots();
      int count = this.items.length;
      this.itemViews = new ShopButton[count];
      TextureQuad buttonFrame = this.context.getFrame(406);

      // Button i uses frame 397 + i as its own image and shares one background frame and one
      // renderer with the others. applyGunSlot copies the slot's current state onto the button.
      for(int index = 0; index < count; ++index) {
         this.itemViews[index] = new ShopButton(this.context.getFrame(397 + index), buttonFrame, this.renderer, index);
         this.itemViews[index].applyGunSlot(this.items[index]);
      }

      this.itemList = new ButtonGroup(this.itemViews, this);
      // With -1, no button counts as previously selected, so selectItem(0) below treats slot 0 as
      // a change and binds its panel.
      this.selectedIndex = -1;
      // grid of three buttons per row
      float y = 319.5F;
      int column = 0;
      float x = 93.5F;

      for(int viewIndex = 0; viewIndex < this.itemViews.length; ++viewIndex) {
         ShopButton view = this.itemViews[viewIndex];
         view.centerPivot();
         view.setPosition(x, y);
         ++column;
         x += 88.5F;
         // After every third button the row drops 82 units and x resets. Buttons 0, 1 and 2 sit at
         // x 93.5, 182 and 270.5 on y 319.5, and button 3 starts the next row at y 237.5.
         if (column == 3) {
            y -= 82.0F;
            column = 0;
            x = 93.5F;
         }
      }

      this.detailPanel.setPosition(345.0F, 344.0F);
      this.ownedPanel.setPosition(345.0F, 344.0F);
      this.selectItem(0);
   }

   private void selectItem(int index) {
      boolean changed = false;
      // A change clears the old highlight. The sound and panel binding happen only on a change, so
      // tapping the current slot again just re-highlights it.
      if (index != this.selectedIndex) {
         if(0 <= this.selectedIndex && this.selectedIndex < this.itemViews.length) {
            this.itemViews[this.selectedIndex].setSelected(false);
         }

         changed = true;
      }

      if (0 <= index || index < this.itemViews.length) {
         this.itemViews[index].setSelected(true);
         if (changed) {
            this.context.startSound();
            this.applyItem(index);
         }
      }

      this.selectedIndex = index;
   }

   /**
    * The slot's unlocked flag picks which panel is bound to it and marked dirty.
    */
   private void applyItem(int index) {
      if (this.items[index].unlocked) {
         this.detailPanel.bind(this.items[index]);
         this.detailPanel.markDirty();
      } else {
         this.ownedPanel.bind(this.items[index]);
         this.ownedPanel.markDirty();
      }
   }

   public final void refresh() {
      int count = this.items.length;

      for(int index = 0; index < count; ++index) {
         this.itemViews[index].applyGunSlot(this.items[index]);
      }

      // Button states are refreshed even when nothing is selected; the bound panel is updated only
      // for a valid selection.
      if (this.selectedIndex < 0 || this.selectedIndex >= this.itemViews.length) {
         return;
      }

      if (this.items[this.selectedIndex].unlocked) {
         this.detailPanel.bind(this.items[this.selectedIndex]);
      } else {
         this.ownedPanel.bind(this.items[this.selectedIndex]);
      }
   }

   @Override
   public final void onPressed(Widget widget) {
      // A press on the last button is ignored while that button is hidden, and every other press
      // goes through.
      if (widget.getIndex() != this.itemViews.length - 1 || this.itemViews[this.itemViews.length - 1].isVisible()) {
         this.context.onTrackStart(1);
         int buttonIndex = widget.getIndex();
         // Ids below 9 are slot buttons; higher ids come from the detail panels' action buttons.
         if (buttonIndex < 9) {
            this.selectItem(buttonIndex);
         } else {
            int selected = this.selectedIndex;
            this.context.onTrackStart(1);
            // result stays 0 for an id with no case, so such an id takes the 0 branch below.
            int result = 0;
            switch(buttonIndex) {
            case 9:
               result = this.storeState.upgradeSpeed(selected, this.wallet);
               break;
            case 10:
               result = this.storeState.upgradePower(selected, this.wallet);
               break;
            case 11:
               result = this.storeState.unlockGun(selected, this.wallet);
            }

            // A result of 2 rebinds the panel to the slot's new state and starts track 9, and 0
            // opens the adapter's item screen.
            if(result == 2) {
                this.context.startSound();
                applyItem(selected);
                this.context.onTrackStart(9);
            } else if(result == 0) {
               this.adapter.showItems();
            }

         }
      }
   }

   public final void draw(GL10 gl) {
      int count = this.itemViews.length;

      for(int index = 0; index < count; ++index) {
         this.itemViews[index].draw(gl);
      }

      if(this.selectedIndex != -1) {
         if(this.items[this.selectedIndex].unlocked) {
            this.detailPanel.draw(gl);
         } else {
            this.ownedPanel.draw(gl);
         }
      }

   }

   public final boolean onTouch(float x, float y, MotionEvent event) {
      // A touch taken by the list, or one arriving with no selection, returns true. Only when a
      // panel handles the touch does its own result come back.
      if(!this.itemList.onTouchEvent(x, y, event) && this.selectedIndex != -1) {
         if(this.items[this.selectedIndex].unlocked) {
            return this.detailPanel.onTouch(x, y, event);
         } else {
            return this.ownedPanel.onTouch(x, y, event);
         }
      }

      return true;
   }
}
