package com.mitevik.fishing.fishes;

/**
 * Pooled fish for every type except 5 and 9, which FishSpawner keeps in pools of their own. It
 * swims with the first frame sequence of its type; Fish.startEscape switches it to the second.
 */
public class FishBurstPool extends Fish {
	public FishBurstPool() {
		animation = new FishAnimator();
	}

	@Override
	public void setConfig(FishConfig config) {
		super.setConfig(config);
		animation.setAnimation(config.sequences[0], config.minSpeed);
	}
}
