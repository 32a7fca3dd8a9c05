/*
 * Holds fish in a 32-slot array cache kept in descending point order, and thins them with a random
 * keep test. copyTo inserts each fish through addSorted using this class as the comparator,
 * filterFishes removes the fish that fail and shrinks the size to those kept, and addSample keeps
 * running power and score totals over a window of the latest 100 pairs.
 */
package com.mitevik.adapter;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.mitevik.fishing.view.FishView;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Fish cache sorted by depth, filtered against a catch roll
 */
public final class FishSortedCache extends ArrayCache<Fish> implements Comparator {

	/**
	 * Parent game reference
	 */
	private GameSession game;
	
	/**
	 * Buffer storing last samples
	 */
	private int[] samples;
	
	/**
	 * Number of samples stored
	 */
	private int sampleCount;
	
	/**
	 * Running sums over the pairs held in samples; once the window is full, addSample subtracts
	 * the oldest pair as it adds the new one.
	 */
	private int totalPower;
	private int totalScore;
	
	public FishSortedCache(GameSession root) {
		super(new Fish[32]);
		game = root;
		samples = new int[200];
	}

	public int filterFishes(int fishRank, FishView t) {	// Returns actual number of fishes
		float rand = t.getDepthOffset();
		Iterator<Fish> iterator = iterator();
		int count = 0;
		
		while (iterator.hasNext()) {
			Fish e = iterator.next();
			if (e != null) {
				float p = e.getRadius();
				// Targets 1 and 2 cut the radius used for the right-hand roll to 15%, e.g. radius
				// 40 becomes 6.
				if (e.targetId == 2 || e.targetId == 1) {
					p = (float) (0.15 * p);
				}
				// When this is the last fish, none has been kept yet and the cache holds more than
				// two, its radius is cut to 70%.
				if (count == 0 && !iterator.hasNext() && size() > 2) {
					p = (float) (0.7 * p);
				}
				// The threshold factor is 0.75 + 0.02·min(25, rank): rank 10 gives 0.95, and any
				// rank of 25 or more caps it at 1.25.
				float gun = 1.0f;
				// A matching gun with a rank at most one above the level boosts the left side: a
				// difference of 0 gives 1.5, 1 gives 1.25, -2 gives 2.0.
				if (game.getGunIndex() == t.variant && fishRank - game.getLevel() < 2) {
					gun = 1.5f - 0.25f * (fishRank - game.getLevel());
				}
				// Each kept fish lowers the chance for the next one
				if (gun * RandomUtils.randomFloat(rand) * Math.pow(0.82f, count)
						> (0.75 + 0.02 * Math.min(25, fishRank)) * RandomUtils.randomFloat(p)) {
					count++;
					continue;
				}
				// Failing fish leave the cache; null slots are skipped without being removed or
				// counted.
				iterator.remove();
			}
		}
		// Trims the logical size to the kept count, so the returned size equals count.
		setSize(count);
		return size;
	}

	public void addSample(int power, int score) {	// Keep running sums over the last samples
		// The first 100 calls fill pairs at even and odd offsets 0 to 199; later calls drop the
		// oldest pair from the totals, shift the buffer left by one pair and write the new pair at
		// the end.
		if (sampleCount < 100) {
			int off = sampleCount << 1;
			samples[off] = power;
			samples[off + 1] = score;
			totalPower += power;
			totalScore += score;
			sampleCount += 1;
		} else {
			totalPower += power - samples[0];
			totalScore += score - samples[1];
			System.arraycopy(samples, 2, samples, 0, samples.length - 2);
			samples[samples.length - 2] = power;
			samples[samples.length - 1] = score;
		}
	}
	
	public void copyTo(Fish fish) {
		if (fish != null) {
			// Null fish are ignored; others are inserted at their ordered position via compare.
			addSorted(fish, this);
		}
	}

	@Override
	public int compare(Object p1, Object p2) {
		Fish l = (Fish) p1;
		Fish r = (Fish) p2;
		int cmp = l.getConfig().points - r.getConfig().points;
		// The negated sign puts higher points first: 50 against 30 gives cmp 20, returned as -1.
		return -(cmp < 0 ? -1 : cmp > 0 ? +1 : 0);
	}
}
