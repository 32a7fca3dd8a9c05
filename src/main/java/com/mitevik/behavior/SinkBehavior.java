/*
 * Once a fish's current target has finished, gives it a slow 10-degree swing target and plans a
 * run with 0.08; while the target is still running it does nothing.
 */
package com.mitevik.behavior;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.target.SwingTarget;

public final class SinkBehavior extends Behavior {
	public SinkBehavior(BehaviorManager manager) {
		super(manager);
	}

	public final void sinkFish(Fish fish) {
		if (!fish.getTarget().isFinished()) {
			return;
		}

		SwingTarget angleTarget = this.manager.obtainAngleTarget();
		angleTarget.start(fish.rotation, 10.0F, 0.01F);

		fish.setTrack(angleTarget);
		fish.planRun(0.08F);
	}
}
