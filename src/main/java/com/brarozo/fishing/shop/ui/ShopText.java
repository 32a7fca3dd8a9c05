/*
 * Static text resources for the shop. It holds a table of twelve text styles and a table of
 * display strings, both looked up by index, plus a builder for a FontRenderer with the "arial"
 * name bound to a bundled font file, and a money formatter. The getters do no range check, so an
 * index outside a table throws ArrayIndexOutOfBoundsException.
 */
package com.brarozo.fishing.shop.ui;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import com.app.fishing.game.font.FontRenderer;
import com.app.fishing.game.font.TextStyle;
import com.brarozo.fishing.game.textures.Texture;

public final class ShopText {
   /**
    * Styles are picked by position. Each gives the font name registered in createFontFrame, a
    * point size and an ARGB colour int, where -1 is opaque white.
    */
   private static final TextStyle[] ITEM_FONTS = new TextStyle[]{
      new TextStyle("arial", 30, Color.argb(255, 62, 29, 6)), new TextStyle("arial", 22, Color.argb(255, 62, 29, 6)),
      new TextStyle("arial", 28, -1), new TextStyle("arial", 25, Color.argb(255, 62, 29, 6)),
      new TextStyle("arial", 40, Color.argb(255, 62, 29, 6)), new TextStyle("arial", 18, Color.argb(255, 62, 29, 6)),
      new TextStyle("arial", 19, Color.argb(255, 174, 95, 33)), new TextStyle("arial", 19, Color.argb(255, 62, 29, 6)),
      new TextStyle("arial", 20, Color.argb(255, 62, 29, 6)), new TextStyle("arial", 19, -8699365),
      new TextStyle("arial", 18, Color.argb(255, 62, 29, 6)), new TextStyle("arial", 24, -1)
   };
   /**
    * Callers use these indexes directly; for example 9 is the "Buy" label and 13 is the "Current
    * count:" caption. Inserting or reordering entries changes what those screens show.
    */
   public static final String[] STRINGS = new String[]{"Your current coins", "Your current shells", "Upgrade", "Power:", "Speed:", "Max Power", "Max Speed", "Cost:", "Unlock", "Buy", "Explode the bomb to \ncatch fishes!", "Place the bait to attract \nfishes nearby.", "Freeze and stun fishes.", "Current count:", "You have finished all tasks!\nMore task will come soom!", "Reward:", "Catch ", "Use ", " coins", " laser", "Tap screen to capture fish", "Carefully! Fishes can escape from the net.\nBut the hard-to-catch ones \ncertainly bring higher profits!", "Click left or right button\nto switch cannon", "Drag and drop a bomb", "Current:", "Next:", "Increase", "Max Coin Limit", "Max Storage", "Coins", "Shells", "Coin regeneration Limit", "bomb", "bait", "electronic shock", "bombs", "baits", "electronic shocks"};

   public static TextStyle getFont(int index) {
      return ITEM_FONTS[index];
   }

   public static FontRenderer createFontFrame(Texture texture, AssetManager assets) {
      FontRenderer renderer = new FontRenderer(texture);
      // Every style named "arial" renders with this typeface loaded from the app's assets.
      renderer.registerFont("arial", Typeface.createFromAsset(assets, "gfx/des_font.otf"));
      return renderer;
   }

   public static String formatMoney(float amount) {
      // The float is turned to text by Java string concatenation, so 5 becomes "$ 5.0".
      return "$ " + amount;
   }

   public static String getString(int index) {
      return STRINGS[index];
   }
}
