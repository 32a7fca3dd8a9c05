package com.brarozo.fishing;

import com.mitevik.adapter.CatchStatistics;
import com.mitevik.adapter.GameScreen;
import com.mitevik.behavior.BehaviorManager;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.textures.SpriteSheetBase;

import javax.microedition.khronos.opengles.GL10;

/**
 * One scene of the fish cycle that the scene director (GameScreen) plays: it spawns fish over its
 * background and reports through isDone() when it is done. stage is the scene's own progress.
 */
public abstract class BaseFish {
    protected GameSession session;
    protected FishSpawner spawner;
    protected BaseGameObject background;
    protected int stage;
    private SpriteSheetBase textures;

    public BaseFish(GameSession session, SpriteSheetBase textures, FishSpawner spawner, BaseGameObject background) {
        this.session = session;
        this.textures = textures;
        this.spawner = spawner;
        this.background = background;
    }

    /**
     * The background textures, which the director loads and releases with the scene.
     */
    public final SpriteSheetBase getTextures() {
        return textures;
    }

    /**
     * Attaches the scene to the play screen and starts it from its first phase.
     */
    public final void bind(GameScreen screen) {
        reset(screen);
    }

    /**
     * Back to the first phase, with the tool bar shown. The fish tide (FishSpawnLayer) hides the
     * tool bar instead.
     */
    public void reset(GameScreen screen) {
        stage = 0;
        screen.pauseFishes();
    }

    /**
     * Called with the view size; subclasses fit their background to it.
     */
    public void setSize(float width, float height) {
    }

    /**
     * The play screen passes its new width and height here when it is resized.
     */
    public final void onScroll(float width, float height) {
        setSize(width, height);
    }

    public final boolean isFinished() {
        return isDone();
    }

    /**
     * True once the scene has finished; the director then sends the remaining fish away.
     */
    public abstract boolean isDone();

    /**
     * One frame of the scene. phase is the director's phase: 0 while this scene plays, 2 while
     * the last fish leave, 1 during the change to the next scene.
     */
    public abstract void update(GameSession session, FishSpawner spawner, BehaviorManager behaviors, CatchStatistics stats, ArrayCache<Fish> fishes, ArrayCache<FishFlock> flocks, int phase);

    public abstract void draw(GL10 gl);
}
