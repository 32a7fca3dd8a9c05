/*
 * Gives a fish a new swim track when shoot is called: pickKind selects a registered kind, then the
 * fish gets a bobbing area track (kind 1) or a left or right swing of 40 to 60 degrees (kind 2) or
 * 60 to 80 degrees (kind 3), scaled by the 0.5 to 0.8 range set in initKinds.
 */
package com.mitevik.behavior;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public final class BonusBehavior extends SpawnBehavior {

    public BonusBehavior(BehaviorManager manager) {
        super(manager);
    }

	@Override
	protected final void initKinds() {
        addKind(1, 0.6f);
        
        addKind(2, 0.1f);
        addKind(3, 0.1f);
        defaultKind = 1;

        minScale = 0.50f;
		maxScale = 0.80f;
    }

    @Override
    public final void shoot(Fish fish) {

        int type = pickKind(fish);
        // pickKind signals no choice with -1, and the fish keeps its current track.
        if (type == -1) {
            return;
        }
        final float scale = RandomUtils.randomRange(minScale, maxScale);

        final boolean isLeft = RandomUtils.randomBoolean();

        switch (type) {

        case 1: {
            BobbingTarget area = manager.obtainAreaTarget();
            // The area track gets only 30 percent of the drawn scale, so its scale argument falls
            // between 0.15 and 0.24.
            area.launch(fish.rotation, 25, 25, 3.f, scale * 0.3f, isLeft);
            area.setDuration(1500);
            fish.setTrack(area);
            break;
        }

        // Kind 2 lands here; label order does not matter in a Java switch, so kind 3 still reaches
        // its own case below.
        default:{
            SwingTarget target = manager.obtainAngleTarget();
            final float newAngle = RandomUtils.randomRange(40, 60);
            target.start(fish.rotation, isLeft ? newAngle : -newAngle, scale);
            fish.setTrack(target);
            break;
        }
        
        case 3:{
            SwingTarget target = manager.obtainAngleTarget();
            final float newAngle = RandomUtils.randomRange(60, 80);
            target.start(fish.rotation, isLeft ? newAngle : -newAngle, scale);
            fish.setTrack(target);
            break;
        }

        }
    }

}
