package com.brarozo.fishing;

import android.view.MotionEvent;

import com.app.fishing.game.widget.ButtonGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.ImageButton;
import com.example.fishing.store.Wallet;
import com.mitevik.adapter.GameScreen;
import com.mitevik.adapter.ProgressTimer;
import com.mitevik.help.BaseHelp;

import javax.microedition.khronos.opengles.GL10;

/**
 * HUD of the play screen: the coin counter with the seconds to the next coin, the level panel,
 * the gun switch buttons either side of the cannon (index 0 previous gun, 1 next gun) and the
 * buttons 2 to 4 at the bottom right. Presses go to the play screen's onPressed.
 */
public final class MainMenuScreen {
    private static final float MARGIN = 4.0f;
    /**
     * Horizontal distance of each gun switch button from the middle of the cannon.
     */
    private static final float SWITCH_OFFSET = 60.0f;

    private GameSession session;
    private Wallet wallet;
    private ProgressTimer progress;

    private TextureQuad bar;
    private HudBar coinBar;
    private IconPanel levelPanel;
    private ImageButton[] buttons;
    private ButtonGroup group;

    public MainMenuScreen(GameSession session, GameScreen screen, ProgressTimer progress) {
        this.session = session;
        this.wallet = session.getCoinWallet();
        this.progress = progress;

        // The bar along the bottom edge, drawn under the cannon.
        bar = session.getFrame(656);
        coinBar = new HudBar(session);
        levelPanel = new IconPanel(session);

        buttons = new ImageButton[] {
                new ImageButton(session.getTexture(355), 0),
                new ImageButton(session.getTexture(356), 1),
                new ImageButton(session.getTexture(238), 2),
                new ImageButton(session.getTexture(604), 3),
                new ImageButton(session.getTexture(611), 4) };
        group = new ButtonGroup(buttons, screen);
    }

    /**
     * Places every part for the current screen size. The cannon sits at the bottom middle.
     */
    public final void layoutWidgets() {
        session.placeWithOffset(bar, 0.5f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f);
        session.placeWithOffset(coinBar, 0.0f, 0.0f, 0.0f, 0.0f, MARGIN, MARGIN);
        session.placeWithOffset(levelPanel, 0.0f, 1.0f, 0.0f, 1.0f, MARGIN, -MARGIN);

        session.placeWithOffset(buttons[0], 1.0f, 0.0f, 0.5f, 0.0f, -SWITCH_OFFSET, MARGIN);
        session.placeWithOffset(buttons[1], 0.0f, 0.0f, 0.5f, 0.0f, SWITCH_OFFSET, MARGIN);

        // Buttons 4, 3 and 2 in a row leftwards from the bottom right corner.
        float offset = -MARGIN;
        for (int i = 4; i >= 2; i--) {
            session.placeWithOffset(buttons[i], 1.0f, 0.0f, 1.0f, 0.0f, offset, MARGIN);
            offset -= buttons[i].getGrowthX() + MARGIN;
        }
    }

    /**
     * Clears any press left over from the last round and shows the current values.
     */
    public final void resetWidgets() {
        for (ImageButton button : buttons) {
            button.release();
        }
        finishRound();
    }

    /**
     * Hands the HUD buttons to a tutorial page's group, which puts itself in front of the play
     * screen as their listener.
     */
    public final void handleGroup(ButtonGroup target) {
        target.copyFrom(group);
    }

    /**
     * Points a tutorial page at the previous-gun button, the one it waits for.
     */
    public final void handleHelp(BaseHelp help) {
        help.setTarget(buttons[0].getAbsoluteX(0.5f), buttons[0].getAbsoluteY(0.5f));
    }

    public final boolean onTouch(float x, float y, MotionEvent event) {
        return group.onTouchEvent(x, y, event);
    }

    /**
     * Shows the coins and the seconds to the next coin. Runs every frame, after the wallet's coin
     * timer.
     */
    public final void onSession() {
        coinBar.setValues(wallet.getSecondsToNextCoin(), wallet.getShownCoins());
    }

    /**
     * Shows the level and the progress towards the next one.
     */
    public final void refreshLayout() {
        levelPanel.update(progress.getSegmentProgress(), progress.getLevel());
    }

    /**
     * Shows the current values at once, e.g. after the shop has changed the wallet.
     */
    public final void finishRound() {
        onSession();
        refreshLayout();
    }

    /**
     * Drawn under the cannon.
     */
    public final void drawOverlay(GL10 gl) {
        bar.draw(gl);
    }

    /**
     * Drawn over the cannon.
     */
    public final void drawBase(GL10 gl) {
        coinBar.draw(gl);
        levelPanel.draw(gl);
        group.draw(gl);
    }
}
