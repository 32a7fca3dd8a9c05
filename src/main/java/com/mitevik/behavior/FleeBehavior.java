/*
 * Kind-1 fish pick among four weighted moves (weights 0.1, 0.5, 0.15, 0.15): large turns for kinds
 * 0 and 2 and bobbing targets for kinds 1 and 3, each with a random time from 0.2 to 0.6.
 */
package com.mitevik.behavior;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public final class FleeBehavior extends SpawnBehavior {
	public FleeBehavior(BehaviorManager manager) {
		super(manager);
	}

	@Override
	protected final void initKinds() {
		// Weights sum to 0.9, so a draw of 0.55 passes 0.1, leaves 0.45 below 0.5, and picks kind
		// 1.
		addKind(0, 0.1F);
		addKind(1, 0.5F);
		addKind(2, 0.15F);
		addKind(3, 0.15F);

		this.defaultKind = 1;
		this.minScale = 0.2F;
		this.maxScale = 0.6F;
	}

	@Override
	public final void shoot(Fish fish) {
		int kind = pickKind(fish);
		if (kind == -1) {
			return;
		}

		float time = RandomUtils.randomRange(this.minScale, this.maxScale);
		float aimAngle = 0.0F;
		boolean flipSign = RandomUtils.randomBoolean();
		BobbingTarget areaTarget;
		SwingTarget angleTarget;

		switch (kind) {
			default:
				// Kind 2 turns 220 to 320 degrees, further than kind 0's 135 to 220.
				aimAngle = RandomUtils.randomRange(220.0F, 320.0F);

				angleTarget = this.manager.obtainAngleTarget();
				angleTarget.start(fish.rotation, flipSign ? aimAngle : -aimAngle, time);
				fish.setTrack(angleTarget);
				break;

			case 0:
				aimAngle = RandomUtils.randomRange(135.0F, 220.0F);

				angleTarget = this.manager.obtainAngleTarget();
				angleTarget.start(fish.rotation, flipSign ? aimAngle : -aimAngle, time);
				fish.setTrack(angleTarget);
				break;

			case 1:
				areaTarget = this.manager.obtainAreaTarget();
				areaTarget.launch(fish.rotation, 30.0F, 30.0F, 8.0F, time, flipSign);
				areaTarget.setDuration(2000L);
				fish.setTrack(areaTarget);
				break;

			case 3:
				areaTarget = this.manager.obtainAreaTarget();
				// Kind 3 bobs wider than kind 1 (50 against 30) but with a smaller third value (5
				// against 8); both run for 2000.
				areaTarget.launch(fish.rotation, 50.0F, 50.0F, 5.0F, time, flipSign);
				areaTarget.setDuration(2000L);
				fish.setTrack(areaTarget);
				break;
		}
	}
}
