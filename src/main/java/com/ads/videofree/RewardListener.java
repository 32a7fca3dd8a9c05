package com.ads.videofree;

/**
 * Told when a rewarded video has been watched.
 */
public interface RewardListener {

	/** Credits the reward for the watched video. */
	void grantAdReward();
}
