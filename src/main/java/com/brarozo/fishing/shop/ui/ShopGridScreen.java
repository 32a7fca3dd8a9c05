/*
 * The shop's main screen: six product slots in a two-column grid, a coin button and a close
 * button, all in one ButtonGroup that calls onPressed. The widget index is the routing key: 0 to 5
 * are slots, 6 is the coin button and 7 is the close button. startRedraw refreshes the slots and
 * forces their text layout for the next two draws; after that, the draw redoes the layout only
 * while the font renderer reports ready.
 */
package com.brarozo.fishing.shop.ui;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.ScoreBox;
import com.brarozo.fishing.ToggleFrames;
import com.mitevik.adapter.ShopScreen;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.FontRenderer;
import com.app.fishing.game.listeners.SingleValueStore;
import com.app.fishing.game.model.BaseModel;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class ShopGridScreen
  extends SingleValueStore
  implements ModelHost<GameSession>, ButtonGroup.Listener
{

  private GameSession context;
  private FontRenderer font;
  private ShopScreen adapter;
  private int redrawFrames;
  private ScoreBox[] slots;
  private ButtonGroup touchGroup;
  private ImageButton closeButton;
  private ImageButton coinButton;
  private TextureQuad backgroundFrame;
  private TextureQuad footerFrame;
  private TextureQuad headerFrame;
  private TextureQuad titleFrame;

  public ShopGridScreen(GameSession session, ShopScreen screen)
  {
    super();
    this.adapter = screen;
    this.context = session;
    this.font = this.context.getFontManager();
    this.slots = new ScoreBox[6];
    ArrayList<Widget> list = new ArrayList<>();
    ToggleFrames toggleFrames = new ToggleFrames(this.context);
    // Slot i gets frame 109 + i and index i; onPressed uses that index to find the slot again.
    for (int i = 0 ; i < 6 ; ++i) {
      TextureQuad frame = this.context.getFrame(i + 109);
      this.slots[i] = new ScoreBox(toggleFrames, frame, this.context, i);
      list.add(this.slots[i]);
    }
    ShopScreen.applyProducts(this.slots);
    this.titleFrame = this.context.getFrame(143);
    this.headerFrame = this.context.getFrame(144);
    this.footerFrame = this.context.getFrame(145);
    this.backgroundFrame = this.context.getFrame(539);
    // Index 6 routes presses to adapter.showItems.
    this.coinButton = new ImageButton(this.context.getTexture(186), this.context.getTexture(187), 6);
    this.coinButton.setMargins(15.0F);
    // Index 7 sends message 12. Both states use texture 22, so pressing does not change the
    // button's look.
    this.closeButton = new ImageButton(this.context.getTexture(22), this.context.getTexture(22), 7);
    list.add(this.coinButton);
    list.add(this.closeButton);
    this.touchGroup = new ButtonGroup(list, this);
  }

  public final void startRedraw()
  {
    // Two frames of forced layout, counted down in draw.
    this.redrawFrames = 2;
    for (int i = 0 ; i < 6 ; ++i)
      this.slots[i].refresh();
  }

  public final void layout(float width, float height)
  {
    // Two columns at x 57 and 344 and three rows 100 apart, at y 273, 173 and 73.
    this.slots[0].setPosition(57.0F, 273.0F);
    this.slots[1].setPosition(344.0F, 273.0F);
    this.slots[2].setPosition(57.0F, 173.0F);
    this.slots[3].setPosition(344.0F, 173.0F);
    this.slots[4].setPosition(57.0F, 73.0F);
    this.slots[5].setPosition(344.0F, 73.0F);
    this.closeButton.setPosition(364.0F, 24.0F);
    // The title's top-left corner is pinned to the top-left of the given area, and the header's
    // bottom-right corner to its bottom-right.
    DrawableUtils.alignPoint(this.titleFrame, 0.0F, 1.0F, 0.0F, height);
    DrawableUtils.alignPoint(this.headerFrame, 1.0F, 0.0F, width, 0.0F);
    this.footerFrame.setPosition(158.0F, 393.0F);
    this.backgroundFrame.setPosition(83.0F, 359.0F);
    this.coinButton.setPosition(592.0F, 349.0F);
  }

  @Override
  public final void update(GameSession model)
  {
  }

  @Override
  public final void onPressed(Widget widget)
  {
    // Negative indices are clamped to 0 and so act as a press on the first slot. Indices above 7
    // match no branch and do nothing.
    int i = widget.getIndex();
    if (i < 0)
      i = 0;
    if (i == 6)
      this.adapter.showItems();
    else if (i == 7)
      this.context.sendMessage(12);
    else if (i < 6) {
      this.context.onTrackEnd(4);
      this.adapter.onProductClick(this.slots[i]);
    }
  }

  public final boolean onTouch(float x, float y, MotionEvent event)
  {
    return this.touchGroup.onTouchEvent(x, y, event);
  }

  @Override
  public final void draw(GL10 gl)
  {
    int i = 0;
    // The counter drops on every pass through this block, even when the font is ready, so it can
    // go below zero. After startRedraw, the first two draws lay out the slots; later ones do so
    // only if isReady returns true.
    if (this.font.isReady(this) || this.redrawFrames > 0) {
      for (i = 0 ; i < 6 ; ++i)
        this.slots[i].drawLayout(gl);
      --this.redrawFrames;
    }
    // Items are painted in order, so the slots are drawn over the background frames and the close
    // button over everything.
    this.titleFrame.draw(gl);
    this.headerFrame.draw(gl);
    this.footerFrame.draw(gl);
    this.backgroundFrame.draw(gl);
    this.coinButton.draw(gl);
    i = 0;
    while (i < 6) {
      this.slots[i].draw(gl);
      ++i;
    }
    this.closeButton.draw(gl);
  }
}
