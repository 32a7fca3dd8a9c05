/*
 * Extends the fish view so that each collision test that hits reports this view and the touched
 * fish to the listener; y() reruns the z() reset that the constructor also runs, restoring state,
 * scale, timers and hit count.
 */
package com.mitevik.fishing.view;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.mitevik.help.BaseHelp;
import com.mitevik.fishing.layer.EffectLayer;

public final class CollidingFishView extends FishView {

	private BaseHelp listener;

	public CollidingFishView(FishSpriteSet spriteSet,
			EffectLayer layer, BaseHelp listener) {

		super(spriteSet, layer);

		this.listener = listener;

		z();
	}

	@Override
	public final boolean testCollision(GjkDetector detector, Fish fish) {

		boolean collided = super.testCollision(detector, fish);

		if (collided) {
			listener.onFishTouch(this, fish);
		}

		return collided;
	}

	@Override
	public final void y() {
		z();
	}
}
