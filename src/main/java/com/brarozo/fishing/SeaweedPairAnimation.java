/*
 * Animates a SlotRing by swapping pairs of slots, one pair at a time. reset draws 10 random pairs.
 * Each pair moves over 4.0 time units along a path between the two slots, then the next pair
 * begins. The animation finishes after the last pair. mapPair replays the same swaps to tell where
 * a starting slot ends up.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

import com.mitevik.fishing.anima.TimedAnimation;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.game.fishing.path.LinearPath;
import com.mitevik.fishing.view.SlotRing;

public final class SeaweedPairAnimation extends TimedAnimation implements Drawable {
	/**
	 * Shared scratch buffer. Only the first two entries, x and y, are read.
	 */
	private static final float[] tmpPoint = new float[4];
	private LinearPath path;
	private BounceCurve easing;
	/**
	 * Ten pairs stored flat: entries i and i+1 are the two slots swapped in step i/2.
	 */
	private int[] pairs;
	private int index;
	private SlotRing view;

	public SeaweedPairAnimation(SlotRing slotView) {
		pairs = new int[20];
		easing = new BounceCurve((byte) 0);
		duration = 4.0f;
		path = new LinearPath();
		index = 0;
		view = slotView;
	}

	/**
	 * Applies each swap in order. With pairs (1,3) then (3,0), slot 1 becomes 3, then 0; a slot in
	 * neither pair is returned unchanged.
	 */
	public int mapPair(int slot) {
		int[] pair = this.pairs;
		for (int i = 0, e = pair.length; i < e; i += 2) {
			if (slot == pair[i]) {
				slot = pair[i + 1];
			} else if (slot == pair[i + 1]) {
				slot = pair[i];
			}
		}
		return slot;
	}

	@Override
	public void reset() {
		super.reset();

		int[] pair = this.pairs;
		for (int len = pair.length, i = 0, cur = RandomUtils.randomInt(4); i < len;) {
			int peer = RandomUtils.randomInt(3);
			// Raising peer by one once it reaches cur means peer never equals cur. For example,
			// cur 1 and a draw of 1 give peer 2.
			if (peer >= cur) {
				++peer;
			}

			pair[i] = cur;
			pair[i + 1] = peer;

			// Half the time the next pair starts from this pair's second slot, chaining swaps. The
			// last pair skips the draw.
			if (i < len - 2 && RandomUtils.randomBoolean()) {
				cur = peer;
			}

			i += 2;
		}

		index = 0;
		view.reset();
		SlotRing.addSlotPath(path, pairs[index], pairs[index + 1]);

	}

	@Override
	public void update(float deltaTime) {
		if ( isFinished() ) {
			return;
		}

		elapsed += deltaTime;
		boolean lastPairDone;
		// Time past the duration carries into the next pair, so frame timing does not stretch the
		// sequence.
		if (elapsed >= duration) {
			view.reset();
			if ( index + 2 < pairs.length ) {
				this.index += 2;
				elapsed -= duration;
				SlotRing.addSlotPath(path, pairs[index], pairs[index + 1]);
				lastPairDone = false;
			} else {
				// After the last pair, progress is clamped to 1 so the slots land exactly at their
				// end points.
				lastPairDone = true;
			}
		} else {
			lastPairDone = false;
		}

		if (! lastPairDone) {
			applyProgress(elapsed / duration);
		} else {
			applyProgress(1.0f);
			finished = true;
		}
	}

	@Override
	public void bindTarget(BaseDrawable host) {
		// Nothing to do
	}

	@Override
	public void draw(GL10 gl) {
		if (index < pairs.length) {
			// Highlights the first slot of the current pair.
			view.drawWithSelected(gl, pairs[index]);
		} else {
			view.drawWithSelected(gl, -1);
		}
	}

	@Override
	public void applyProgress(float progress) {
		// The first slot moves distance along the path and the second moves the same amount from
		// the other end, so the two cross. If computeHeight returns 200, the distance is the full
		// path length and the slots have traded places.
		float distance = easing.computeHeight(progress * 4.0f) / 200.0f * path.getLength();
		path.computePointAt(distance, tmpPoint);
		view.setSlotPosition(pairs[index], tmpPoint[0], tmpPoint[1]);

		distance = path.getLength() - distance;
		path.computePointAt(distance, tmpPoint);
		view.setSlotPosition(pairs[index + 1], tmpPoint[0], tmpPoint[1]);
	}

}
