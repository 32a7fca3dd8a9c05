/*
 * Spawns one fish at a time from the left or right screen edge with a slow 10 degree swing, and
 * lets shoot give it a narrow 20 to 25 degree swing at a very small scale of 0.10 to 0.15.
 */
package com.mitevik.behavior;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.SwingTarget;

public final class SingleTargetBehavior extends SpawnBehavior {
    public SingleTargetBehavior(BehaviorManager manager) {
        super(manager);
        
    }

	@Override
	protected final void initKinds() {
        addKind(2, 0.3f);
        defaultKind = 2;
        minScale = 0.10f;
		maxScale = 0.15f;
    }
	
	@Override
	public final void shoot(Fish fish) {
        int shootType = pickKind(fish);
        if (shootType == -1) {
            return;
        }

        float scale = RandomUtils.randomRange(minScale, maxScale);
        boolean isLeft = RandomUtils.randomBoolean();

        SwingTarget target = manager.obtainAngleTarget();
        float newAngle = RandomUtils.randomRange(20, 25);
        target.start(fish.rotation, isLeft ? newAngle : -newAngle, scale);
        fish.setTrack(target);
	}

	@Override
	public final void spawn(GameSession context, FishSpawner spawner,
			int type, ArrayCache<Fish> outFish, ArrayCache<FishFlock> outFishFlock) {
	    
	        float width = context.scaleX;
	        float height = context.scaleY;
	        float shiftX = context.offsetX;
	        float shiftY = context.offsetY;
	        
	        float scale = RandomUtils.randomRange(0.8f, 1.2f);
			// Speed is the config ratio over the turn radius, converted from radians to degrees,
			// times 0.3; e.g. ratio 2, width 800 and scale 1 give 2/800 rad, about 0.143 degrees,
			// so speed is about 0.043.
			float turnRadius = scale * width;

			Fish fish = spawner.spawnFish(type);
			float speed = 0.3f * (fish.getConfig().ratio / turnRadius * 180f / (float) Math.PI);
			float fishReach = fish.getReach();
			float fishWidth = width + fishReach * 2;
			
			float x = 0f;
			float y = 0f;
			// r up to 0.5 keeps the start in one half of the height; r above 0.3 gets a start
			// angle of 0 to 10 degrees, lower r gets 5 to 15.
			float r = RandomUtils.randomRange(0f, 0.5f);
			float rotation = 0;
			if (r > 0.3f) {
				rotation = RandomUtils.randomRange(0, 10);
			} else {
				rotation = RandomUtils.randomRange(5, 15);
			}
			y = r * height;

			// Mirroring to the other half also negates the angle, keeping the path mirrored.
			if (RandomUtils.randomBoolean()) {
				y = height - y;
				rotation = -rotation;
			}
		    
            // Enter from the right edge facing the opposite way, or from the left edge
            if (RandomUtils.randomBoolean()) {
                // fishWidth - fishReach equals width + fishReach, just past the right edge; e.g.
                // width 800 and reach 40 give x 840, mirroring -40 on the left.
                x = fishWidth - fishReach;
                rotation = 180 - rotation;
            } else {
                x = -fishReach;
            }

			SwingTarget target = manager.obtainAngleTarget();
			float deltaAngle = RandomUtils.randomBoolean() ? 10 : -10;
			target.start(rotation, deltaAngle, speed);

			fish.rotation = rotation;
			fish.setPosition(x + shiftX, y + shiftY);

			fish.setTrack(target);
			outFish.add(fish);
		}
	}
