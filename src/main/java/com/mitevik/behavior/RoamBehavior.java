/*
 * Kind-5 fish choose among a 180 to 270 degree turn (kind 0), a wide bobbing target (kind 1) and a
 * 180 to 320 degree turn (kind 2), weighted 0.2, 0.4 and 0.2. Times run from 0.5 to 1, the slowest
 * of the behaviors shown.
 */
package com.mitevik.behavior;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public final class RoamBehavior extends SpawnBehavior {
	public RoamBehavior(BehaviorManager manager) {
		super(manager);
	}

	@Override
	protected final void initKinds() {
		addKind(0, 0.2F);
		addKind(1, 0.4F);
		addKind(2, 0.2F);

		this.defaultKind = 1;
		this.minScale = 0.5F;
		this.maxScale = 1.0F;
	}

	@Override
	public final void shoot(Fish fish) {
		int kind = pickKind(fish);
		if (kind == -1) {
			return;
		}

		float time = RandomUtils.randomRange(this.minScale, this.maxScale);
		boolean flipSign = RandomUtils.randomBoolean();

		SwingTarget angleTarget;
		BobbingTarget areaTarget;
		float aimAngle;

		switch (kind) {
			// Kind 2, and any kind that reaches this point, takes the wider turn range.
			default:
				aimAngle = RandomUtils.randomRange(180.0F, 320.0F);

				angleTarget = this.manager.obtainAngleTarget();
				angleTarget.start(fish.rotation, flipSign ? aimAngle : -aimAngle, time);
				fish.setTrack(angleTarget);
				break;

			case 0:
				aimAngle = RandomUtils.randomRange(180.0F, 270.0F);

				angleTarget = this.manager.obtainAngleTarget();
				angleTarget.start(fish.rotation, flipSign ? aimAngle : -aimAngle, time);
				fish.setTrack(angleTarget);
				break;

			case 1:
				areaTarget = this.manager.obtainAreaTarget();
				// The widest bob among the behaviors shown (80, 80, 20), lasting 1500.
				areaTarget.launch(fish.rotation, 80.0F, 80.0F, 20.0F, time, flipSign);
				areaTarget.setDuration(1500L);
				fish.setTrack(areaTarget);
				break;
		}
	}
}
