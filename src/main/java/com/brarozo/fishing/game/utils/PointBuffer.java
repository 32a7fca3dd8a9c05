package com.brarozo.fishing.game.utils;

/**
 * Class for storing 2D coordinates in a fixed-size buffer. Any number of threads may add points concurrently; the
 * reading thread calls flush to copy the added points to the output buffer and read them from there. Points added
 * beyond the capacity are dropped until the next flush.
 */
public final class PointBuffer {
	/**
	 * Capacity is counted in points. The arrays hold x, y pairs interleaved, so they need 64
	 * floats.
	 */
	private int capacity = 32;
	private float[] inputPoints = new float[64];
	private float[] outputPoints = new float[64];
	private int inputCount;
	private int outputCount;

	/**
	 * Counts floats, not points: three points give 6.
	 */
	public final int getOutputCount() {
		return outputCount;
	}

	/**
	 * Adds a coordinate pair to the buffer. The method is thread-safe. The pair is dropped if the buffer is full.
	 * 
	 * @param x
	 *            The X value in the (x, y) pair.
	 * @param y
	 *            The Y value in the (x, y) pair.
	 */
	public final void addPoint(final float x, final float y) {
		// Locks on the input array, which this class never reassigns, so adders and flush share
		// one monitor.
		synchronized (inputPoints) {
			if (inputCount < capacity) {
				final int j = inputCount << 1;
				inputPoints[j] = x;
				inputPoints[j + 1] = y;
				inputCount++;
			}
		}
	}

	/**
	 * Returns the buffer of output points.
	 * 
	 * @return The buffer of output points.
	 */
	public final float[] getOutputPoints() {
		// Returns the same array on every call; flush overwrites it in place.
		return outputPoints;
	}

	/**
	 * Copies the added points to the output buffer and empties the input. The contents of the array returned from
	 * getOutputPoints stay valid until the next flush.
	 */
	public final void flush() {
		synchronized (inputPoints) {
			if (inputCount > 0) {
				outputCount = inputCount << 1;
				// Copies only the used floats, so entries beyond outputCount hold older data.
				System.arraycopy(inputPoints, 0, outputPoints, 0, outputCount);
				inputCount = 0;
			} else {
				outputCount = 0;
			}
		}
	}
}
