package com.mitevik.fishing.fishes;

/**
 * Pooled fish for type 5, which FishSpawner keeps in a pool of its own. It swims with the first
 * frame sequence of its type; Fish.startEscape switches it to the second.
 */
public final class FishFleePool extends Fish {
	public FishFleePool() {
		animation = new FishAnimator();
	}

	@Override
	public void setConfig(FishConfig config) {
		super.setConfig(config);
		animation.setAnimation(config.sequences[0], config.minSpeed);
	}
}
