/*
 * Base for fish behaviors that choose a sub-action by weighted random draw. Subclasses register
 * (kind, weight) pairs with addKind, totalWeight holds their sum once recomputeTotal runs, and
 * pickKind maps a random value onto a kind.
 */
package com.mitevik.behavior;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.RandomUtils;

public abstract class Behavior {
	protected int count;
	public int[] kinds;
	public float[] weights;
	protected int defaultKind;
	public float totalWeight;
	protected BehaviorManager manager;

	public Behavior(BehaviorManager manager) {
		this.manager = manager;
		count = 0;
		weights = new float[8];
		kinds = new int[8];
		recomputeTotal();
	}
	protected final void recomputeTotal() {
		this.totalWeight = 0;

		for (int k = 0; k < count; k++) {
			totalWeight = totalWeight + weights[k];
		}
	}
	public final void addKind(int kind, float weight) {
		// The arrays hold 8 entries, so a ninth addKind throws ArrayIndexOutOfBoundsException;
		// addKind does not update totalWeight itself.
		kinds[count] = kind;
		weights[count] = weight;
		count++;
	}
	
	protected final int pickKind(Fish fish) {
		// No new kind is picked while the fish's current target is still running; -1 tells callers
		// to do nothing.
		if (!fish.getTarget().isFinished()) {
			return -1;
		}

		float val = RandomUtils.randomFloatUpTo(this.totalWeight);

		// With weights 0.6 and 0.15, a draw of 0.7 is not below 0.6 and drops to 0.1, which is
		// below 0.15, so the second kind wins; a draw that passes every weight falls through to
		// defaultKind.
		for (int i = 0; i < this.count; i++) {
			if (val < this.weights[i])
				return this.kinds[i];

			val -= this.weights[i];
		}
		return this.defaultKind;
	}
	
}
