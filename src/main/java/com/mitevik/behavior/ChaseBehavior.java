/*
 * Gives kind-8 fish a weighted choice between a long bobbing motion (kind 1, weight 0.6) and a
 * small swing of 5 to 15 degrees with random sign (kind 2, weight 0.15). Both use a random time
 * between minScale and maxScale; spawning is inherited from SpawnBehavior.
 */
package com.mitevik.behavior;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public final class ChaseBehavior extends SpawnBehavior {
	public ChaseBehavior(BehaviorManager manager) {
		super(manager);
	}

	@Override
	protected final void initKinds() {
		addKind(1, 0.6F);
		addKind(2, 0.15F);

		this.defaultKind = 1;
		this.minScale = 0.05F;
		this.maxScale = 0.15F;
	}

	@Override
	public final void shoot(Fish fish) {
		int kind = pickKind(fish);
		if (kind == -1) {
			return;
		}

		// Times fall between 0.05 and 0.15.
		float time = RandomUtils.randomRange(this.minScale, this.maxScale);
		boolean flipSign = RandomUtils.randomBoolean();

		BobbingTarget areaTarget;
		SwingTarget angleTarget;
		float aimAngle;

		switch (kind) {
			// Any kind other than 1, here kind 2, swings; the random sign picks the turning side.
			default:
				aimAngle = RandomUtils.randomRange(5.0F, 15.0F);

				angleTarget = this.manager.obtainAngleTarget();
				angleTarget.start(fish.rotation, flipSign ? aimAngle : -aimAngle, time);
				fish.setTrack(angleTarget);
				break;

			case 1:
				areaTarget = this.manager.obtainAreaTarget();
				// Kind 1 bobs with 5, 5 and 2 and runs for 4500, the longest setDuration among the
				// behaviors shown.
				areaTarget.launch(fish.rotation, 5.0F, 5.0F, 2.0F, time, flipSign);
				areaTarget.setDuration(4500L);
				fish.setTrack(areaTarget);
				break;
		}
	}
}
