package com.mitevik.fishing.game;

import android.view.MotionEvent;

import com.app.fishing.game.listeners.ArrayValueStore;
import com.app.fishing.game.model.BaseModel;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of every screen. GameStateManager starts, resumes, saves, enters and leaves screens
 * through these methods; the frame loop advances, updates and draws the current one. The hooks
 * do nothing here and are overridden by the screens that need them. As a value store the screen
 * keeps the change stamp it last saw of each model object (wallet, progress, shop), so
 * syncTo(screen) tells it whether that object changed since.
 */
public abstract class GameScreen<E extends BaseModel> extends ArrayValueStore {

    /**
     * Screen type, fixed at construction. GameStateManager switches on it.
     */
    public final int type;

    /**
     * The model given to the constructor. Both names refer to the same object.
     */
    protected final E model;
    protected final E session;

    /**
     * Free for the screens' own use: each screen gives them its own meaning.
     */
    protected int phase;
    protected int state;

    private volatile boolean paused;

    public GameScreen(E model, int type) {
        this.model = model;
        this.session = model;
        this.type = type;
    }

    /**
     * Called each time the screen is started. The layout is refreshed first, then the screen's
     * own content is restarted.
     */
    public void onStart() {
        refresh();
        restart();
    }

    /**
     * Called when the screen is shown again after another screen was on top of it.
     */
    public void onResume() {
    }

    /**
     * Called before another screen takes over, so the screen can keep what it needs.
     */
    public void onSave() {
    }

    /**
     * Makes the screen run again after prepare paused it.
     */
    public void enter() {
        paused = false;
    }

    /**
     * Leaves the screen for another one. It stays paused, drawn but neither advanced nor
     * updated, until enter is called.
     */
    public void prepare() {
        paused = true;
        onPause();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Passes the elapsed time to onTick.
     */
    public void advance(long delta) {
        onTick(delta);
    }

    public abstract void update(E model);

    public void draw(GL10 gl) {
        onDrawFrame(gl);
    }

    /**
     * Returns whether the touch was handled.
     */
    public boolean onTouch(float x, float y, MotionEvent event) {
        return false;
    }

    protected void onTick(long delta) {
    }

    protected void onDrawFrame(GL10 gl) {
    }

    protected void onPause() {
    }

    protected void restart() {
    }

    protected void refresh() {
    }

    protected void grantPurchases() {
    }

    protected void resetPanels() {
    }
}
