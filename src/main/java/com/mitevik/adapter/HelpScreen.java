/*
 * Runs a three-page tutorial on top of the shared GameScreen. Each frame the current page updates,
 * and when it reports done the next page is reset. The game frame runs through updateHelp, with
 * the current page's type as the phase. Touches go to the page first, and the phase it returns
 * picks the handling in GameScreen.onHelpTouch. Once every page is done, frames and touches take
 * the normal GameScreen path.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.mitevik.help.BaseHelp;
import com.mitevik.help.FishFeedHelp;
import com.mitevik.help.HelpManager;
import com.mitevik.help.SwipeHelp;
import com.mitevik.help.TapHelp;

import javax.microedition.khronos.opengles.GL10;

public final class HelpScreen extends SceneAdapter {

    private GameScreen screen;
    private HelpManager helpData;
    private BaseHelp[] pages;
    private int helpIndex;

    public HelpScreen(GameSession session, GameScreen game) {
        super(session, 12);
        screen = game;
        helpData = new HelpManager(session);
        // Pages run in array order: feed, then tap, then swipe.
        pages = new BaseHelp[]{
                new FishFeedHelp(session, this, screen, helpData),
                new TapHelp(session, this, screen, helpData),
                new SwipeHelp(session, this, screen, helpData)};
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each start registers this scene with the game screen and goes back to the first page.
        helpData.resetArrow();
        screen.setHelpPage(this);
        helpIndex = 0;
        pages[helpIndex].reset();
    }

    public final void resize(float width, float height) {
        screen.resize(width, height);
        helpData.setArrowPosition(width, height);
    }

    @Override
    public final void onTick(long l) {
        super.onTick(l);
        screen.onTick(l);
    }

    public final void prepareFishes(FishSpawner fishSpawner,
                                    ArrayCache<Fish> cache) {
        // No fish are prepared once every page is finished.
        if (helpIndex < pages.length) {
            BaseHelp currentStage = pages[helpIndex];
            currentStage.prepareFishes(fishSpawner, cache);
        }
    }

    @Override
    public final void update(GameSession session) {
        if (helpIndex < pages.length) {
            BaseHelp currentStage = pages[helpIndex];
            currentStage.update(session);
            if (currentStage.isDone()) {
                // The model is flushed and the next page reset only if another page exists;
                // finishing the last page leaves helpIndex equal to pages.length.
                helpIndex++;
                if (helpIndex != pages.length) {
                    model.flush();
                    currentStage = pages[helpIndex];
                    currentStage.reset();
                }
            }
        }
        // After the last page, every frame notifies the host, runs a full game update, calls
        // clearFishes and refreshes the model.
        if (isFinished()) {
            model.getHost().onHelpDone();
            screen.update(session);
            screen.clearFishes();
            model.refresh();
        } else {
            BaseHelp currentStage = pages[helpIndex];
            screen.updateHelp(session, currentStage.getType(), currentStage);
        }
    }

    @Override
    public final boolean onTouch(float x, float y, MotionEvent event) {
        if (helpIndex < pages.length) {
            BaseHelp currentStage = pages[helpIndex];
            int phase = currentStage.handleTouch(x, y, event);
            screen.onHelpTouch(x, y, event, phase,
                    currentStage);
        } else {
            screen.onTouch(x, y, event);
        }
        return true;
    }

    public final boolean isFinished() {
        return helpIndex >= pages.length;
    }

    public final void rebuildPages() {
        // Replaces the pages but leaves helpIndex as it is; onStart sets it back to 0 and resets
        // the first page.
        pages = new BaseHelp[]{
                new FishFeedHelp(model, this, screen, helpData),
                new TapHelp(model, this, screen, helpData),
                new SwipeHelp(model, this, screen, helpData)};
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        // The current page is drawn over the full game frame.
        screen.onDrawFrame(gl10);
        if (helpIndex < pages.length) {
            pages[helpIndex].draw(gl10);
        }
    }

    @Override
    public final void onSave() {
        screen.onSave();
    }

    @Override
    public final void onResume() {
        model.flush();
    }
}
