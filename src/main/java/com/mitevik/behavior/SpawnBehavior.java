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
		float r7 = fish.getReach();
		// The area is grown by the reach on each side so the fish starts just outside it.
		float sw7 = 2.0F * r7 + scaleX;
		float sh7 = 2.0F * r7 + scaleY;

		float x7 = 0.0F;
		float y7 = 0.0F;

		float spawnPattern = RandomUtils.randomRange(0.0F, 0.5F);
		float swimAngle = 0.0F;

		if (spawnPattern > 0.3F) {
			swimAngle = RandomUtils.randomSpread(0.0F, 20.0F);
		} else {
			swimAngle = RandomUtils.randomSpread(5.0F, 20.0F);
		}
		// spawnPattern is below 0.5, so y stays in the upper half. fromRight mirrors it to the
		// lower half and negates the angle.
		y7 = spawnPattern * sh7;
		boolean fromRight = RandomUtils.randomBoolean();
		if (fromRight) {
			y7 = sh7 - y7;
			swimAngle = -swimAngle;
		}

		boolean flipX = RandomUtils.randomBoolean();
		if (flipX) {
			// On the right edge the angle becomes 180 minus itself. On either edge x ends one
			// reach outside the area.
			x7 = -0.0F + sw7;
			swimAngle = 180.0F - swimAngle;
			x7 -= r7;
		} else {
			x7 = 0.0F - r7;
		}
		y7 -= r7;

		SwingTarget angleTarget = this.manager.obtainAngleTarget();
		angleTarget.start(swimAngle, 5.0F, 0.5F);

		fish.rotation = swimAngle;
		fish.setPosition(x7 + offsetX, y7 + offsetY);
		fish.setTrack(angleTarget);

		fishes.add(fish);
	}
}
