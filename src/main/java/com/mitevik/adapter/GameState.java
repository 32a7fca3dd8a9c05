/*
 * Abstract base for screens drawn over another screen. It keeps a frame counter, the screen to
 * draw underneath and a listener. Subclasses call drawCurrent before their own drawing and
 * incrementFrame after it, and onResume restarts the count.
 */
package com.mitevik.adapter;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.game.GameScreen;
import com.app.fishing.game.model.BaseModel;

import javax.microedition.khronos.opengles.GL10;

public abstract class GameState<E extends BaseModel> extends SceneAdapter {

    protected int frameCount;
    protected boolean ready;
    /**
     * The screen drawn beneath this one; it stays null until setState is called.
     */
    protected GameScreen<E> currentState;
    protected StateListener<E> listener;

    public GameState(GameSession session, int type, StateListener<E> listener) {
        super(session, type);
        this.listener = listener;
    }

    public final void setState(GameScreen<E> state) {
        currentState = state;
    }

    @Override
    public void update(GameSession session) {
    }

    protected final void incrementFrame() {
        ++frameCount;
    }

    protected final void drawCurrent(GL10 gl) {
        // Skips the background when no screen was set, so a state can draw before setState.
        if (currentState != null) {
            currentState.draw(gl);
        }
    }

    public final GameScreen<E> getCurrentState() {
        return currentState;
    }

    @Override
    public void draw(GL10 gl) {
    }

    @Override
    public void onSave() {
    }

    @Override
    public void onResume() {
        // Each resume restarts the frame count at zero, the same as resetFrame.
        frameCount = 0;
    }

    protected final void resetFrame() {
        frameCount = 0;
    }

    public static interface StateListener<E extends BaseModel> {

        public void onStateChanged(GameScreen<E> screen);
    }
}
