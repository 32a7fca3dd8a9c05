/*
 * Abstract base for shop presenters that handle button presses. At construction it takes the
 * session and the screen adapter and reads the coin wallet and store state from the session.
 * selectedIndex starts at -1, which is outside any slot index.
 */
package com.brarozo.fishing.shop.ui;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.StoreItemRenderer;
import com.mitevik.adapter.ShopScreen;
import com.app.fishing.game.widget.ButtonGroup;
import com.example.fishing.store.ShopState;
import com.example.fishing.store.Wallet;

public abstract class ShopPresenter implements ButtonGroup.Listener {
    protected GameSession context;
    protected int selectedIndex;
    protected ShopScreen adapter;
    protected Wallet wallet;
    protected ShopState storeState;
    protected StoreItemRenderer renderer;

    public ShopPresenter(GameSession session, ShopScreen screen) {
        context = session;
        selectedIndex = -1;
        adapter = screen;
        wallet = context.getCoinWallet();
        storeState = context.getStoreState();
    }
}
