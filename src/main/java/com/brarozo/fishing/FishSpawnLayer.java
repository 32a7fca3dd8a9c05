/*
 * Runs the spawn-and-move cycle for one format list. In stage 1, each update advances every active
 * entry by the rise or fall speed times the time scale. It spawns each fish the entry allows and
 * adds it to the fish cache with this layer as its track. As the FishVisitor, visit then moves
 * each fish along its lane and resets it once it passes the far bound. Spent entries are packed
 * behind list.count so the active ones stay at the front. The background is updated in every
 * stage, and reset sends the layer back to stage 0 and pauses the screen.
 */
package com.brarozo.fishing;

import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Spawns fish from the format entries and moves them along lanes. The stage field holds
 * its progress: 0 waits for the director's phase 0, 1 spawns, and 2 is done.
 */
public final class FishSpawnLayer extends BaseFish implements FishVisitor {
    private com.mitevik.fishing.format.FormatList format;

    public FishSpawnLayer(GameSession session, com.brarozo.fishing.game.textures.SpriteSheetBase texture, com.mitevik.fishing.fishes.FishSpawner spawner, BaseGameObject parent, com.mitevik.fishing.format.FormatList format) {
        super(session, texture, spawner, parent);
        this.format = format;
        // Initialized here and again after every resize in setSize.
        this.format.init(this.session);
    }

    private void addFish(com.mitevik.fishing.fishes.Fish fish, com.brarozo.fishing.game.cache.ArrayCache<com.mitevik.fishing.fishes.Fish> fishes) {
        // With a 2.5% chance, the fish carries a tool item from randomInt(3); catching it gives
        // one free (GameScreen.dropFish).
        if (RandomUtils.chance(0.025f)) {
            fish.attachIndex = com.brarozo.fishing.game.utils.RandomUtils.randomInt(3);
        }
        fish.setTrack(this);
        fish.resetAnimation();
        fishes.add(fish);
    }

    @Override
    public final void setSize(float w, float h) {
        super.setSize(w, h);
        // The new width is passed as origin, so a width below 800 makes the background clip its
        // frames to the visible screen span.
        background.update(session, w);
        format.init(session);

    }

    @Override
    public final void reset(com.mitevik.adapter.GameScreen screen) {
        // Returns to stage 0, so spawning waits for the director's phase 0 again.
        stage = 0;
        background.update();
        screen.pauseAll();
    }

    @Override
    public final void visit(com.mitevik.fishing.fishes.Fish fish, GameSession session) {
        fish.updateMove(session);

        boolean reset = false;
        com.mitevik.fishing.format.FormatList format = this.format;
        float deltaTime = session.getTimeScale();

        // Group 0 moves toward larger x at riseSpeed, and every other group moves toward smaller x
        // at fallSpeed. A fish marked stopped is never reset, even past the bound.
        if (fish.groupId == 0) {
            fish.x += format.riseSpeed * deltaTime;
            if (fish.x > format.upperBound) {
                if (!fish.stopped) reset = true;
            }
        } else {
            fish.x -= format.fallSpeed * deltaTime;
            if (fish.x < format.lowerBound) {
                if (!fish.stopped) reset = true;
            }
        }

        if (reset) {
            // The speed scale becomes twice the configured radius before the fish is reset.
            fish.setSpeedScale(fish.getConfig().radius * 2.f);
            fish.reset();
        }
    }

    @Override
    public final void update(GameSession session, com.mitevik.fishing.fishes.FishSpawner spawner, com.mitevik.behavior.BehaviorManager behaviors, com.mitevik.adapter.CatchStatistics progress, com.brarozo.fishing.game.cache.ArrayCache<com.mitevik.fishing.fishes.Fish> fishes, com.brarozo.fishing.game.cache.ArrayCache<com.mitevik.fishing.fishes.FishFlock> flocks, int phase) {
        // Stages only move forward: 0 to 1 to 2.
        switch (stage) {
            case 0:
                background.update(session);
                if (phase == 0) {
                    stage = 1;
                }
                break;
            case 1:
                background.update(session);
                if (format.count != 0) {
                    com.mitevik.fishing.fishes.Fish fish;
                    com.mitevik.fishing.format.FormatList list = format;
                    // Both deltas are computed once per update and shared by every entry.
                    float riseDeltaY = list.riseSpeed * session.getTimeScale();
                    float fallDeltaY = list.fallSpeed * session.getTimeScale();
                    for (int i = 0; i < list.count; i++) {
                        com.mitevik.fishing.format.FormatEntry entry = list.entries[i];
                        int c = entry.nextIndex;
                        int eCount = entry.endIndex;
                        // Mode 0 entries spawn at lowerBound facing 0 degrees in group 0. All
                        // other modes spawn at upperBound facing 180 in group 2, matching the two
                        // lanes in visit.
                        if (entry.mode == 0) {
                            entry.advance(riseDeltaY);
                            while ((c < eCount) && entry.canSpawnAt(c)) {
                                fish = entry.spawnAt(spawner, c, list.lowerBound, true);
                                fish.rotation = 0.f;
                                fish.setSpeedScale(list.riseSpeed);
                                fish.groupId = 0;
                                addFish(fish, fishes);
                                c++;
                            }
                        } else {
                            entry.advance(fallDeltaY);
                            while ((c < eCount) && entry.canSpawnAt(c)) {
                                fish = entry.spawnAt(spawner, c, list.upperBound, false);
                                fish.rotation = 180.f;
                                fish.setSpeedScale(list.fallSpeed);
                                fish.groupId = 2;
                                addFish(fish, fishes);
                                c++;
                            }
                        }
                        // Remove a fully spawned entry, moving it behind the active ones
                        if (entry.nextIndex == entry.endIndex) {
                            int cc = list.count;
                            // Example: count 4 and i 1 shift entries 2 and 3 down to slots 1 and 2
                            // and put this entry at 3. Count becomes 3 and i drops back to 1, so
                            // the shifted entry is processed next. The last active entry needs no
                            // shift.
                            if ((cc - i - 1) > 0) {
                                System.arraycopy(list.entries, i + 1, list.entries, i, cc - i - 1);
                                list.entries[cc - 1] = entry;
                            }
                            list.count--;
                            i--;
                        }
                    }
                } else if (fishes.size() == 0) {
                    // Stage 2 is reached only after every entry is spent and the fish cache is
                    // empty.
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
    public final boolean isDone() {
        // True once the layer reaches stage 2.
        return stage == 2;
    }

    @Override
    public final void draw(GL10 gl) {
        background.draw(gl);
    }

}
