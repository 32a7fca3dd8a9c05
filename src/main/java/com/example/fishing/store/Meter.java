package com.example.fishing.store;

/**
 * current is the real amount and target the value the shown count heads for. displayed is the
 * animated value that tick moves toward target.
 */
public final class Meter {
    public int current;
    public int displayed;
    public int target;
    private float accumulator;
    private float threshold = 1.5f;

    public Meter(int initial) {
        reset(initial);
    }

    /**
     * Target falls back to current when it reaches or passes current, or goes negative.
     */
    public final void add(int amount) {
        this.current += amount;
        this.displayed += amount;
        this.target += amount;
        if (this.target >= this.current || this.target < 0) {
            this.target = this.current;
        }
    }

    // Moves the displayed value toward target one step each time the accumulated delta reaches the threshold.
    public final boolean tick(float delta) {
        if (this.displayed >= this.target) {
            return false;
        }
        this.accumulator += delta;
        // Leftover delta carries over. At most one step is taken per call, however large delta is.
        if (this.accumulator >= this.threshold) {
            this.accumulator -= this.threshold;
            int gap = this.target - this.displayed;
            // Large gaps close by 20% per step, so a gap of 50 adds 10. At 6 or below the step is
            // 1, because floor(gap*0.2) would be 0 for gaps up to 4.
            if (gap > 6) {
                this.displayed += (int) Math.floor(gap * 0.2f);
            } else {
                this.displayed++;
            }
        }
        return true;
    }

    public final void addCurrent(int amount) {
        this.current += amount;
    }

    public final void addTarget(int amount) {
        this.target += amount;
        if (this.target > this.current) {
            this.target = this.current;
        }
    }

    public final void subtract(int amount) {
        this.current -= amount;
        this.displayed -= amount;
        this.target -= amount;
    }

    public final void reset(int value) {
        this.current = value;
        this.displayed = value;
        this.target = value;
    }
}
