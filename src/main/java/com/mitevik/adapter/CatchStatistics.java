/*
 * Tallies caught fish. Each record call adds one to the total count, adds the fish config's lives
 * to the total value, bumps a per-type counter, and also counts types 9 to 12 as special; reset
 * zeroes all four.
 */
package com.mitevik.adapter;

import com.mitevik.fishing.fishes.Fish;

import java.util.Arrays;

public final class CatchStatistics {
	private int specialCount;
	private int totalCount;
	private int totalValue;
	/**
	 * Indexed directly by the config's typeId, so ids must lie in 0..12 or record throws an
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] countByType = new int[13];

	public static boolean isSpecialType(int type) {
		return (type == 11) || (type == 10) || (type == 12) || (type == 9);
	}

	public final int getSpecialCount() {
		return this.specialCount;
	}

	public final void record(Fish fish) {
		this.totalCount += 1;
		this.totalValue += fish.getConfig().lives;

		int type = fish.getConfig().typeId;

		this.countByType[type] += 1;

		if (isSpecialType(type))
			this.specialCount += 1;
	}

	public final int getTotalValue() {
		return this.totalValue;
	}

	public final int getCountOfType(int type) {
		return this.countByType[type];
	}

	public final int getTotalCount() {
		return this.totalCount;
	}

	public final void reset() {
		this.totalCount = 0;
		this.totalValue = 0;
		this.specialCount = 0;
		Arrays.fill(this.countByType, 0);
	}

}
