/*
 * Scene object that hosts the tutorial. It keeps a background running and, once phase 0 arrives,
 * asks the help screen for fish on every update until that screen reports finished and no fish
 * remain. The stages live in stage from the base class; isDone reports the last one and hides the
 * session's help overlay as it does so.
 */
package com.mitevik.help;

import com.brarozo.fishing.BaseFish;
import com.brarozo.fishing.BaseGameObject;
import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.CatchStatistics;
import com.mitevik.adapter.GameScreen;
import com.mitevik.adapter.HelpScreen;
import com.mitevik.behavior.BehaviorManager;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.mitevik.fishing.game.SaveVersions;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.textures.SpriteSheetBase;

import javax.microedition.khronos.opengles.GL10;

/**
 * 新手教程场景
 */
public final class HelpSequence extends BaseFish {

    private HelpScreen helpScreen; // 新手教程

    public HelpSequence(GameSession session, SpriteSheetBase impl, FishSpawner spawner, BaseGameObject object, HelpScreen mgr) {
        super(session, impl, spawner, object);

        helpScreen = mgr;
        // Goes through the override so the background is sized along with this object.
        setSize(SaveVersions.width, SaveVersions.height);
    }

    @Override
    public void setSize(float width, float height) {
        // Every size change also resizes the background to the new width.
        super.setSize(width, height);
        background.update(session, width);
    }

    @Override
    public void reset(GameScreen gameScreen) {
        super.reset(gameScreen);
        background.update();
    }

    @Override
    public void update(GameSession session, FishSpawner spawner, BehaviorManager mgr, CatchStatistics stats, ArrayCache<Fish> fishes, ArrayCache<FishFlock> flocks, int phase) {
        // The stage: 0 waits for phase 0, 1 runs the help screen's fish until it
        // finishes, 2 only keeps the background running.
        switch (stage) {
            case 0:
                if (phase == 0) {
                    // On entering stage 1 the background gets its no-argument update and then the
                    // usual per-frame update below, both in the same call.
                    background.update();
                    stage = 1;
                }
                background.update(session);
            break;

            case 1:
                background.update(session);
                // Called on every update in this stage, not just once.
                helpScreen.prepareFishes(spawner, fishes);
                // Both checks are needed: a finished screen can still have fish in the cache, and
                // the stage ends only once it is empty.
                if (helpScreen.isFinished() && fishes.size() == 0) {
                    stage = 2;
                }
            break;

            case 2:
                background.update(session);
            break;

            default:
            break;
        }
    }

    @Override
    public boolean isDone() {
        if (stage == 2) {
            // This side effect happens on every call in stage 2, not just the first.
            session.getHelpOverlay().hide();
            return true;
        }
        return false;
    }

    @Override
    public void draw(GL10 gl) {
        background.draw(gl);
    }
}
