/*
 * Keeps a running sum over a ring of 75 samples, adding each new time and subtracting the one it
 * overwrites, so isFastEnough is true only once more than 75 samples were added and the latest 75
 * total under 3000.
 */
package com.brarozo.fishing;

// A tool for measuring the game's frame-rate
public final class FrameRateCounter {
    private long[] samples = new long[75];
    private int index;
    private long sum;
    private int count;

    public final void addSample(long time) {
        sum += time;
        if (index < 74) {
            sum -= samples[index];
            samples[index] = time;
            index++;
        } else {
            sum -= samples[74];
            samples[74] = time;
            index = 0;
        }

        count++;
    }

    public final boolean isFilled() {
        return count > 75;
    }

    public final boolean isFastEnough() {
        return count > 75 && sum < 3000;
    }

}
