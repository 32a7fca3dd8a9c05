package com.mitevik.app;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;

import javax.microedition.khronos.opengles.GL10;

/**
 * Overlay drawn on top of the play screen (TipOverlay). The play screen passes it the frame's
 * steps: layout, remaining coins, session update, drawing and touches.
 */
public abstract class HelpOverlay {

    /**
     * Called when the play screen is laid out.
     */
    public abstract void onStart();

    /**
     * Called every frame with the coins remaining.
     */
    public abstract void onIndex(int remaining);

    public abstract void onSession(GameSession session);

    public abstract void onDraw(GL10 gl);

    /**
     * Returns true when the overlay took the touch.
     */
    public abstract boolean onTouch(MotionEvent event);

    public abstract void onStop();

    /**
     * Called when a shot could not be paid.
     */
    public abstract void onReset();

    /**
     * Takes the overlay off the screen.
     */
    public abstract void hide();
}
