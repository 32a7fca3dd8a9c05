/*
 * Shop state shown over the play screen, with either an item panel or a coin panel inside one
 * background frame. Touches are converted into the frame's local space and sent to the active
 * panel; in item mode a button group holding the back button and the item panel's button bar gets
 * them first. Each draw syncs the store and wallet, and refreshes the model and the item panel
 * when either changed. A wallet change also ends the play round. Item counts are snapshotted in
 * onResume, and grantPurchases compares against that snapshot when the back button is pressed.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.LKFActivity;
import com.brarozo.fishing.ScoreBox;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.brarozo.fishing.shop.ui.ShopGridScreen;
import com.brarozo.fishing.shop.ui.ShopText;
import com.example.fishing.store.ShopState;
import com.example.fishing.store.Wallet;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game shop. Shows either the item panel or the coin panel on a shared background frame.
 */
public final class ShopScreen extends GameState<GameSession> implements ButtonGroup.Listener {

    /**
     * Parallel tables indexed 0 to 5: entry i of PRODUCT_IDS, PRODUCT_COINS and PRODUCT_PRICES
     * describes one product, so all three must keep the same order and length.
     */
    public static final String[] PRODUCT_IDS = new String[] {
        "fishing_7", "fishing_10", 
        "fishing_8", "fishing_11", 
        "fishing_9", "fishing_12"
    };
    
    public static final int[] PRODUCT_COINS = new int[] {
        2000, 100, 
        8000, 400, 
        20000, 2500
    };
    
    public static final float[] PRODUCT_PRICES = new float[] {
        2.99f, 2.99f, 
        9.99f, 9.99f, 
        19.99f, 49.99f
    };
    
	private static final int MODE_WEAPONS = 0;	// Values for mode attribute
	private static final int MODE_COINS = 1;
	/**
	 * Starts in MODE_WEAPONS; only showItems and showCoins change it.
	 */
	private int mode;
	
	private GameScreen playScreen;
	
	private ShopState store;
	private Wallet purchases;
	
	private TextureQuad backgroundFrame;			// Background box

	private ShopGridScreen coinPanel;	// Shows coins
	private com.brarozo.fishing.shop.ui.ShopScreen itemPanel;		// Shows items available for purchase
	private ImageButton backButton;		// "Back" button
	/**
	 * In item mode this group sees each touch before itemPanel does.
	 */
	private ButtonGroup buttonGroup;	// Back button and the item panel's button bar

	/**
	 * Item counts per slot captured in onResume; grantPurchases grants a slot only when the
	 * store's count exceeds this snapshot.
	 */
	private int[] purchasedCounts;
	
	public ShopScreen(GameSession root, GameState.StateListener<GameSession> parent, GameScreen playScreen) {
		super(root, 6, parent);
		this.playScreen = playScreen;
		setState(playScreen);
		mode = MODE_WEAPONS;
		
		store = root.getStoreState();
		purchases = root.getCoinWallet();
		
        backgroundFrame = root.getFrame(558);
		coinPanel = new ShopGridScreen(root, this);
        coinPanel.layout(backgroundFrame.getGrowthX(), backgroundFrame.getGrowthY());
		itemPanel = new com.brarozo.fishing.shop.ui.ShopScreen(root, this);

       // Initialize back button
        backButton = new ImageButton(root.getTexture(186), root.getTexture(187), 8);
        backButton.setMargins(15f);
 
        ArrayList<Widget> temp = new ArrayList<Widget>();
        temp.add(backButton);
        temp.add(itemPanel.getButtonBar());
        buttonGroup = new ButtonGroup(temp, this);
        
        purchasedCounts = new int[3];
        
        model.placeWithOffset(backgroundFrame, 0.5f, 0.5f, 0.5f, 0.5f, 0.0f, 20f);
        backButton.setPosition(592, 349);
	}

	public static void applyProducts(ScoreBox[] prices) {
		// Fills exactly six boxes, so prices must hold at least six entries; each box gets coins
		// and a formatted price from the same index.
		for (int i = 0; i < 6; i++) {
			prices[i].setValue(PRODUCT_COINS[i], ShopText.formatMoney(PRODUCT_PRICES[i]));
		}
	}

	@Override
	public void onPressed(Widget button) {
		switch (button.getIndex()) {
        case 8:	// Back
        	// Back lowers the frame rate to 1, grants new purchases, then lets the base class
        	// handle leaving.
        	model.setFrameRate(1);
        	grantPurchases();
        	super.onPressed(button);
			break;
		case 16:	// Switch to coins
			showCoins();
			coinPanel.startRedraw();
			model.sendMessage(4);
			break;
		default:
			break;
        }
	}

	public void onProductClick(ScoreBox button) {
		// The box index selects the product id, so it must lie in 0 to 5.
		int value = button.getIndex();
		LKFActivity.selectProduct(ShopScreen.PRODUCT_IDS[value]);
	}

	@Override
	public void update(GameSession state) {
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {	// Translate coordinates to local and pass
		float lxx = backgroundFrame.screenToLocalX(x);
    	float lyy = backgroundFrame.screenToLocalY(y);
		// Only points strictly inside the frame reach the panels: for a 600-wide frame, a local x
		// of 0 or 600 is ignored.
		boolean drawn = lxx > 0 && lxx < backgroundFrame.getGrowthX() && lyy > 0 && lyy < backgroundFrame.getGrowthY();
		if (drawn) {
			switch (mode) {
			// An unknown mode falls through to item handling.
			default: 
			case MODE_WEAPONS:
		        if (!buttonGroup.onTouchEvent(lxx, lyy, event)) {
		        	// The item panel sees the touch only when the group did not take it.
		        	itemPanel.onTouch(lxx, lyy, event);
		        }
		        break;
			case MODE_COINS:
				return coinPanel.onTouch(lxx, lyy, event);
			}
		}
        // Touches outside the frame and all item-mode touches are consumed; coin mode returns the
        // panel's own result.
        return true;	// Touches are consumed by the shop
	}

	@Override
	public void draw(GL10 gl) {
		drawCurrent(gl);
		
		boolean reload = false;
		// A store change resets the wallet's coin limit to the progression's current cost.
		if (store.syncTo(this)) {	// If shop state is modified
			purchases.setCoinLimit(store.getProgression().currentCost());
			reload = true;
		}
		
		if (purchases.syncTo(this)) {
			// A wallet change ends the play screen's round.
			playScreen.finishRound();
			reload = true;
		}
		
		if (reload) {
			// One refresh covers either change; reload is also passed to itemPanel.update below.
			model.refresh();
		}
		
		if (mode == MODE_WEAPONS) {	// Draw item panel
			// Each branch pops the matrix after drawing, pairing with applyTransform, so the two
			// must stay together.
			backgroundFrame.applyTransform(gl);
			backgroundFrame.drawBody(gl);
			
			backButton.draw(gl);
	        itemPanel.update(gl, reload);
			itemPanel.draw(gl);
			gl.glPopMatrix();
		} else {	// Draw coin panel
			backgroundFrame.applyTransform(gl);
			backgroundFrame.drawBody(gl);
			coinPanel.draw(gl);
			gl.glPopMatrix();
		}
		
		if (ready) {
			ready = false;
			listener.onStateChanged(this);
		}
		incrementFrame();
	}
	
	@Override
	public void grantPurchases() {
		// Nothing is granted while the model is not running.
		if (!model.isRunning()) {
			return;
		}
		int[] temp = new int[3];
		store.getItemCounts(temp);
		for (int y = 0; y < 3; y++) {
			int count = temp[y];
			// A snapshot of {1, 0, 2} with counts of {2, 0, 2} grants only slot 0, via grantFirst;
			// the snapshot itself changes only in onResume.
			if (count - purchasedCounts[y] > 0) {
				store.getItemAmount(y);
				switch (y) {
				case 0:	GameSession.grantFirst();	break;
				case 1:	GameSession.grantSecond();	break;
				case 2:	GameSession.grantThird();	break;
				default: break;
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Panels reset before the snapshot is taken, and the coin panel is laid out again to the
		// frame's size.
		resetPanels();
		store.getItemCounts(purchasedCounts);
		coinPanel.layout(backgroundFrame.getGrowthX(), backgroundFrame.getGrowthY());
	}

	/**
	 * Refresh both panels
	 */
	@Override
	public void resetPanels() {
		model.refresh();
		itemPanel.reselect();
		coinPanel.startRedraw();
	}
	
	public boolean isCoinMode() {
		return mode == MODE_COINS;
	}
	
	/**
	 * Show items
	 */
	public void showItems() {
		resetPanels();
		// markDirty runs only on the item path; showCoins instead sends a model message.
		itemPanel.markDirty();
		mode = MODE_WEAPONS;
		resetFrame();
	}

	/**
	 * Show coins
	 */
	public void showCoins() {
		resetPanels();
		mode = MODE_COINS;
		resetFrame();
		model.sendMessage(2131230723);
	}
}
