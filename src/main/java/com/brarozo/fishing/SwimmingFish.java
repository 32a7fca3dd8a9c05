/*
 * Drives fish spawning over a countdown. While running, it tops the fish population up toward a
 * target that swings as a cosine around 78 by ±25. From time to time it tries one of the special
 * types 9 to 12 instead of a regular pick. update spawns through the behavior manager and reads
 * counts from the catch statistics, and the background is updated in every stage. reset restarts
 * the countdown and sets the angle to π, so the target starts at its low point of 53.
 */
package com.brarozo.fishing;

import android.util.FloatMath;

import com.mitevik.adapter.CatchStatistics;
import com.mitevik.adapter.GameScreen;
import com.mitevik.behavior.BehaviorManager;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.mitevik.fishing.game.SaveVersions;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.fishing.game.model.Countdown;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

public final class SwimmingFish extends BaseFish {
    public float amplitude;
    public float angle;
    public float angularSpeed;
    public int baseY;
    protected Countdown model;
    public float period;
    protected float pauseTimer;
    protected float fleeTimer;

    public SwimmingFish(GameSession game, GameScreen screen, SpriteSheetBase sprites, FishSpawner spawner, BaseGameObject bubbles) {
        super(game, sprites, spawner, bubbles);
        this.model = new Countdown(game);
        this.model.setDefaultLimit();
        this.baseY = 78;
        this.amplitude = 25.0f;
        this.period = 800.0f;
        // One full turn of angle per period: 2π/800 per unit of time scale.
        this.angularSpeed = 6.2831855f / this.period;
        setSize(SaveVersions.defaultScale, SaveVersions.defaultY);
    }

    @Override // com.brarozo.fishing.BaseFish
    public final void setSize(float scale, float y) {
        super.setSize(scale, y);
        // A resize is passed on to the background with the session.
        this.background.update(this.session, scale);
    }

    @Override // com.brarozo.fishing.BaseFish
    public final void reset(GameScreen screen) {
        super.reset(screen);
        this.model.restart();
        this.background.update();
        // cos(π) = -1, so the first target is 78 - 25 = 53.
        this.angle = 3.1415927f;
    }

    /**
     * 0 waits for the director's phase 0, 1 spawns until the countdown runs out, and 2 only
     * updates the background; isDone reports stage 2.
     */
    @Override // com.brarozo.fishing.BaseFish
    public final void update(GameSession game, FishSpawner spawner, BehaviorManager bm, CatchStatistics ss, ArrayCache<Fish> cache, ArrayCache<FishFlock> groupCache, int phase) {
        int fishId;
        switch (this.stage) {
            case 0:
                this.background.update(game);
                if (phase == 0) {
                    this.stage = 1;
                    this.model.restart();
                    this.background.update();
                    return;
                }
                return;
            case 1:
                this.background.update(game);
                // fleeTimer runs down on every stage-1 tick, paused or not. Each special attempt
                // resets it to 40, so attempts are at least 40 units apart.
                this.fleeTimer -= game.getTimeScale();
                if (this.pauseTimer <= 0.0f) {
                    // The angle advances only on ticks that run a spawn check, by one tick's time
                    // scale, so a full swing takes longer than period. The subtraction keeps it
                    // within 0 to 2π.
                    this.angle += game.getTimeScale() * this.angularSpeed;
                    if (this.angle > 6.2831855f) {
                        this.angle -= 6.2831855f;
                    }
                    // For example, angle 0 gives 78 + 25 = 103 and angle π/2 gives 78.
                    int targetPopulation = Math.round(this.baseY + (this.amplitude * FloatMath.cos(this.angle)));
                    if (ss.getTotalCount() < targetPopulation) {
                        // Special types are only considered when fewer than 3 specials are out and
                        // the total value is at least 60.
                        if (ss.getSpecialCount() < 3 && ss.getTotalValue() >= 60) {
                            if (this.fleeTimer > 0.0f) {
                                fishId = -1;
                            } else {
                                this.fleeTimer = 40.0f;
                                // Types 10 and 11 exclude each other, and 9 is allowed only when
                                // none is out; 12 has no limit. A refused case falls back to the
                                // regular pick below.
                                switch (RandomUtils.randomInt(4)) {
                                    case 0:
                                        fishId = ss.getCountOfType(9) <= 0 ? 9 : -1;
                                        break;
                                    case 1:
                                        fishId = ss.getCountOfType(11) <= 0 && ss.getCountOfType(10) <= 0 ? 10 : -1;
                                        break;
                                    case 2:
                                        if (ss.getCountOfType(11) <= 0 && ss.getCountOfType(10) <= 0) {
                                            fishId = 11;
                                            break;
                                        } else {
                                            fishId = -1;
                                            break;
                                        }
                                    case 3:
                                        fishId = 12;
                                        break;
                                    default:
                                        fishId = -1;
                                        break;
                                }
                            }
                        } else {
                            fishId = -1;
                        }
                        if (fishId == -1) {
                            // The regular pick comes from this object's own spawner; if it also
                            // gives -1, nothing spawns this tick.
                            fishId = this.spawner.pickFishType();
                        }
                        if (fishId != -1) {
                            bm.spawnFish(game, spawner, fishId, cache, groupCache);
                        }
                    }
                    // The next spawn check runs after 5 units of time scale.
                    this.pauseTimer = 5.0f;
                } else {
                    this.pauseTimer -= game.getTimeScale();
                }
                // The countdown is checked only in stage 1; stage 2 starts once it drops below
                // zero.
                if (this.model.getRemaining() < 0) {
                    this.stage = 2;
                    return;
                }
                return;
            case 2:
                this.background.update(game);
                return;
            default:
                return;
        }
    }

    @Override // com.brarozo.fishing.BaseFish
    public final boolean isDone() {
        return this.stage == 2;
    }

    @Override // com.brarozo.fishing.BaseFish
    public final void draw(GL10 gl) {
        this.background.draw(gl);
    }
}
