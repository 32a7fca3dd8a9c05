/*
 * Top-level shop screen with two tabs. Tab 0 shows ConsumablesPage and tab 1 shows CannonPage,
 * each over its own tab-strip frame, with a footer frame and a ShopItemSlot button bar drawn in
 * both. onTouch handles tab switching first and passes other touches to the active page. update
 * refreshes the button bar and the active page when forced, or when markDirty or a tab switch has
 * set the dirty flag.
 */
package com.brarozo.fishing.shop.ui;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.LockableWidget;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.Wallet;

import javax.microedition.khronos.opengles.GL10;

public final class ShopScreen implements ButtonGroup.Listener {
   private GameSession game;
   private LockableWidget leftTab;
   private LockableWidget rightTab;
   private TextureQuad leftFrame;
   private TextureQuad rightFrame;
   private TextureQuad footerFrame;
   private ShopItemSlot buttonBar;
   private Wallet wallet;
   private int tab;
   private ConsumablesPage consumables;
   private CannonPage cannons;
   private boolean dirty;

   public ShopScreen(GameSession session, com.mitevik.adapter.ShopScreen shopAdapter) {
      this.game = session;
      this.tab = 0;
      this.leftFrame = session.getFrame(605);
      this.rightFrame = session.getFrame(606);
      this.footerFrame = session.getFrame(538);
      this.consumables = new ConsumablesPage(session, shopAdapter);
      this.cannons = new CannonPage(session, shopAdapter);
      // both tab hit areas are half of the tab strip
      this.leftTab = new LockableWidget(this.leftFrame.getGrowthX() * 0.5F, this.leftFrame.getGrowthY(), 0);
      // Both tab frames are placed at the same point. leftTab is aligned to the frame's left edge
      // and rightTab to the right edge, so together they cover the strip.
      this.rightTab = new LockableWidget(this.leftFrame.getGrowthX() * 0.5F, this.leftFrame.getGrowthY(), 1);
      this.buttonBar = new ShopItemSlot(session);
      this.wallet = session.getCoinWallet();
      this.leftFrame.setPosition(49.0F, 381.0F);
      this.rightFrame.setPosition(49.0F, 381.0F);
      DrawableUtils.alignSame(this.leftTab, this.leftFrame, 0.0F, 0.0F);
      DrawableUtils.alignSame(this.rightTab, this.rightFrame, 1.0F, 0.0F);
      this.footerFrame.setPosition(320.0F, 17.0F);
   }

   private void switchTab(int newTab) {
      // Leaving a non-zero tab refreshes the cannon page. The switch sets the dirty flag, so the
      // next update repaints the bar and the newly active page.
      if (this.tab != newTab) {
         if(this.tab != 0) {
            this.cannons.refresh();
         }

         this.tab = newTab;
         this.dirty = true;
         this.game.startSound();
         this.buttonBar.setItem(this.wallet, this.tab);
      }
   }

   public final Widget getButtonBar() {
      return this.buttonBar.createItem();
   }

   @Override
   public final void onPressed(Widget widget) {
   }

   public final void draw(GL10 gl) {
      this.footerFrame.draw(gl);
      if(this.tab == 0) {
         this.leftFrame.draw(gl);
         this.consumables.draw(gl);
      } else {
         this.rightFrame.draw(gl);
         this.cannons.draw(gl);
      }

      this.buttonBar.draw(gl);
   }

   /**
    * force bypasses the dirty flag, and the flag is cleared only after the bar and the active page
    * are refreshed. Tab 0 refreshes the consumables data, and tab 1 reselects the current cannon
    * item to reload its panel.
    */
   public final void update(GL10 gl, boolean force) {
      if (force || this.dirty) {
         this.buttonBar.setItem(this.wallet, this.tab);
         this.buttonBar.drawWithBadge(gl);
         if (this.tab == 0) {
            this.consumables.refresh();
         } else {
            this.cannons.reselect();
         }

         this.dirty = false;
      }

   }

   public final boolean onTouch(float x, float y, MotionEvent event) {
      // Tab hit areas are tested only on the down event.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         boolean tabHit;
         // A hit on the other tab switches to it. A hit on the active tab is still consumed, with
         // no switch.
         if(this.tab == 0) {
            if(this.rightTab.hitTest(x, y)) {
               this.switchTab(1);
               tabHit = true;
            } else {
               tabHit = this.leftTab.hitTest(x, y);
            }
         } else if(this.leftTab.hitTest(x, y)) {
            this.switchTab(0);
            tabHit = true;
         } else {
            tabHit = this.rightTab.hitTest(x, y);
         }

         if(tabHit) {
            this.game.onTrackStart(1);
            return true;
         }
      }

      // A touch inside the left tab frame's bounds also picks a tab by which half it lands in, for
      // any action, not only down. For a strip 200 units wide, local x 60 picks tab 0 and local x
      // 140 picks tab 1.
      float localY = this.leftFrame.screenToLocalY(y);
      if(0.0F < localY && localY < this.leftFrame.getGrowthY()) {
         float localX = this.leftFrame.screenToLocalX(x);
         if(0.0F < localX && localX < this.leftFrame.getGrowthX()) {
            if(localX < 0.5F * this.leftFrame.getGrowthX()) {
               this.switchTab(0);
            } else {
               this.switchTab(1);
            }

            return true;
         }
      }

      // Remaining touches go to the active page, and its result is discarded; onTouch returns true
      // on every path.
      if(this.tab == 0) {
         this.consumables.onTouch(x, y, event);
      } else {
         this.cannons.onTouch(x, y, event);
      }

      return true;
   }

   public final void reselect() {
      this.cannons.refresh();
   }

   public final void markDirty() {
      this.dirty = true;
   }
}
