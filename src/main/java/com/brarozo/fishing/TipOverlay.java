package com.brarozo.fishing;

import android.content.Context;
import android.view.MotionEvent;

import com.mitevik.fishing.game.Prefs;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows one tip frame at a time. Each tip appears at most once per load, because its flag is
 * cleared in memory and this class never writes it back.
 */
public final class TipOverlay extends com.mitevik.app.HelpOverlay {

    // Create variables
    private boolean visible;
    private float timer;

    private boolean helpEndTip;
    private boolean lessCoinsTip;
    private boolean emptyShotTip;

    private com.app.game.drawable.frame.TextureQuad frame;

    // Constructor
    public TipOverlay(GameSession session) {
        frame = session.getFrame(631);
    }

    // Show the tip box
    private void show() {
        // Make toast visible and start timer
        visible = true;
        // The tip cannot be dismissed until 40 time units have passed.
        timer = 40.f;
    }

    // Hide the tip box
    @Override
    public final void hide() {
        visible = false;
    }

    @Override
    public final void onStart() {
        frame.centerPivot();
    }

    /**
     * Shows the low-coins tip once, when remaining drops below 50 and no tip is up.
     */
    @Override
    public final void onIndex(int remaining) {

        // Check the remaining count
        if (lessCoinsTip && remaining < 50 && !visible) {
            // Show the tip
            lessCoinsTip = false;
            show();
        }
    }

    // Load tips
    public final void loadTips(Context context) {
        this.helpEndTip = Prefs.getBoolean(context, "TIP_KEY_checkHelpEnd", false);
        this.helpEndTip = false;
        // These tips default to true, so they show unless a stored false exists.
        this.lessCoinsTip = Prefs.getBoolean(context, "TIP_KEY_checkLessCoins", true);
        this.emptyShotTip = Prefs.getBoolean(context, "TIP_KEY_checkEmptyShot", true);
    }

    // Update scene
    @Override
    public final void onSession(GameSession session) {

        // Check if visible
        if (visible) {
            // Update timer
            timer -= session.getTimeScale();
        }
    }

    // Draw the scene
    @Override
    public final void onDraw(GL10 gl) {

        // Check if visible
        if (visible) {
            // Draw the tip frame
            frame.draw(gl);
        }
    }

    // on touch event
    @Override
    public final boolean onTouch(MotionEvent event) {

        // Check if visible and enough time has passed
        if (visible) {
            // Touches are consumed while the tip is up, even before it can close. Only ACTION_UP
            // hides it.
            if (timer <= 0) {

                // Check for up action
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Hide the tip
                    visible = false;
                }
            }

            // Touch event handled
            return true;
        } else {
            // Pass event on
            return false;
        }
    }

    @Override
    public final void onStop() {
        // Check if help end tip not yet seen
        if (helpEndTip && !visible) {
            // Show help end tip
            helpEndTip = false;
            show();
        }
    }

    // On reset
    @Override
    public final void onReset() {
        // Check if empty shot tip hasn't been shown before
        if (emptyShotTip && !visible) {
            // Show the tip
            emptyShotTip = false;
            show();
        }
    }

}
