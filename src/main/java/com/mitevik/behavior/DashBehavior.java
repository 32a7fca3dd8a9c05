/*
 * Drives kind-9 fish: shoot picks kind 1 or 3 with equal weight and attaches a bobbing target,
 * while spawn places the fish on the left or top edge of an area one reach outside the session
 * rectangle, angled inward. The fish is added to fishes only, never to flocks.
 */
package com.mitevik.behavior;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public final class DashBehavior extends SpawnBehavior {
	public DashBehavior(BehaviorManager manager) {
		super(manager);
	}

	@Override
	protected final void initKinds() {
		addKind(1, 1.0F);
		addKind(3, 1.0F);

		this.defaultKind = 1;

		// These are used as randomRange(minScale, maxScale), so times fall between 0.01 and 0.04.
		this.minScale = 0.01F;
		this.maxScale = 0.04F;
	}

	@Override
	public final void shoot(Fish fish) {
		int kind = pickKind(fish);
		if (kind == -1) {
			return;
		}

		float time = RandomUtils.randomRange(this.minScale, this.maxScale);
		boolean flipSign = RandomUtils.randomBoolean();

		BobbingTarget areaTarget;

		switch (kind) {
			// Kind 3 and any other kind fall here: a gentler bob (2.5, 2.5, 0.5) lasting 2500.
			default:
				areaTarget = this.manager.obtainAreaTarget();
				areaTarget.launch(fish.rotation, 2.5F, 2.5F, 0.5F, time, flipSign);
				areaTarget.setDuration(2500L);
				fish.setTrack(areaTarget);
				break;

			case 1:
				areaTarget = this.manager.obtainAreaTarget();
				// Kind 1 bobs twice as wide (5, 5, 1) but for the shorter 1500.
				areaTarget.launch(fish.rotation, 5.0F, 5.0F, 1.0F, time, flipSign);
				areaTarget.setDuration(1500L);
				fish.setTrack(areaTarget);
				break;
		}
	}

	@Override
	public final void spawn(GameSession gs, FishSpawner spawner, int fishIndex, ArrayCache<Fish> fishes,
							ArrayCache<FishFlock> flocks) {
		float scaleX = gs.scaleX;
		float scaleY = gs.scaleY;
		float offsetX = gs.offsetX;
		float offsetY = gs.offsetY;

		Fish fish = spawner.spawnFish(fishIndex);
		float reach = fish.getReach();
		// The area is wider than the scaled width by one reach on each side, but only one reach
		// plus half the scaled height tall.
		float areaWidth = 2.0F * reach + scaleX;
		float areaHeight = reach + 0.5f * scaleY;

		float x = 0.0F;
		float y = 0.0F;

		// pick a point along the left edge or half of the top edge
		float edgeLength = 0.5F * areaWidth + areaHeight;
		// The draw runs along the left edge (length areaHeight) and then half the top edge, so the
		// choice of edge is weighted by length.
		float along = RandomUtils.randomUnit() * edgeLength;

		float swimAngle = 0.0F;

		if (along < areaHeight) {
			// Left-edge fish head near 45 degrees; top-edge fish use 55 to 75.
			swimAngle = RandomUtils.randomSpread(45.0F, 10.0F);
			y = along;
			x = 0.0F;
		} else {
			swimAngle = RandomUtils.randomRange(55.0F, 75.0F);
			y = 0.0F;
			x = along - areaHeight;
		}

		boolean flipAngle = RandomUtils.randomBoolean();
		// This mirrors x across areaWidth so top-edge points cover the other half, and the angle
		// becomes 180 minus itself.
		if (flipAngle) {
			x = -x + areaWidth;
			swimAngle = 180.0F - swimAngle;
		}
		// Shifting by reach moves the area's corner to one reach outside the offset. Example:
		// reach 10, scaleX 100, scaleY 60 give width 120, height 40, edge length 100; along 70
		// lands on the top edge at x 30, a flip makes it 90, and the shift gives (80, -10) before
		// offsets.
		x -= reach;
		y -= reach;

		SwingTarget angleTarget = this.manager.obtainAngleTarget();
		// The fish starts facing swimAngle, and this swing target uses that same angle as its
		// start.
		angleTarget.start(swimAngle, 5.0F, 0.5F);

		fish.rotation = swimAngle;
		fish.setPosition(x + offsetX, y + offsetY);
		fish.setTrack(angleTarget);

		fishes.add(fish);
	}
}
