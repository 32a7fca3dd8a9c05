/*
 * Default spawning used by the behaviors derived from it: the fish enters from the left or right
 * edge of an area one reach larger than the session rectangle on every side, heading roughly
 * horizontally inward. The fish is added to fishes only.
 */
package com.mitevik.behavior;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.SwingTarget;

public class SpawnBehavior extends MultiShotBehavior {
	public SpawnBehavior(BehaviorManager manager) {
		super(manager);
	}

	@Override
	public void spawn(GameSession gs, FishSpawner spawner, int fishIndex, ArrayCache<Fish> fishes,
					  ArrayCache<FishFlock> flocks) {
		float scaleX = gs.scaleX;
		float scaleY = gs.scaleY;
		float offsetX = gs.offsetX;
		float offsetY = gs.offsetY;

		Fish fish = spawner.spawnFish(fishIndex);
		float reach = fish.getReach();
		float areaWidth = 2.0F * reach + scaleX;
		float areaHeight = 2.0F * reach + scaleY;

		float x = 0.0F;
		float y = 0.0F;

		float spawnPattern = RandomUtils.randomRange(0.0F, 0.5F);
		float swimAngle = 0.0F;

		// Patterns above 0.3 aim straight across (spread around 0); lower ones start from 5
		// degrees.
		if (spawnPattern > 0.3F) {
			swimAngle = RandomUtils.randomSpread(0.0F, 20.0F);
		} else {
			swimAngle = RandomUtils.randomSpread(5.0F, 20.0F);
		}
		// spawnPattern is below 0.5, so y stays in the upper half. flipY mirrors it to the
		// lower half and negates the angle.
		y = spawnPattern * areaHeight;
		boolean flipY = RandomUtils.randomBoolean();
		if (flipY) {
			y = areaHeight - y;
			swimAngle = -swimAngle;
		}

		boolean flipX = RandomUtils.randomBoolean();
		// The right edge flips the heading to face left; either way x ends one reach outside the
		// scaled area.
		if (flipX) {
			x = areaWidth;
			swimAngle = 180.0F - swimAngle;
			x -= reach;
		} else {
			x = 0.0F - reach;
		}
		// Example: reach 10 and scaleY 60 give height 80; pattern 0.25 puts y at 20, flipY makes
		// it 60, and this shift gives 50 before offsetY.
		y -= reach;

		SwingTarget angleTarget = this.manager.obtainAngleTarget();
		angleTarget.start(swimAngle, 5.0F, 0.5F);

		fish.rotation = swimAngle;
		fish.setPosition(x + offsetX, y + offsetY);
		fish.setTrack(angleTarget);

		fishes.add(fish);
	}
}
