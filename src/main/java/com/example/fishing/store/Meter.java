package com.example.fishing.store;

/**
 * current is the real amount and maximum is the target. displayed is the animated value that tick
 * moves toward maximum.
 */
public final class Meter {
    public int current;
    public int displayed;
    public int maximum;
    private float accumulator;
    private float threshold = 1.5f;

    public Meter(int initial) {
        reset(initial);
    }

    /**
     * Maximum falls back to current when it reaches or passes current, or goes negative.
     */
    public final void add(int amount) {
        this.current += amount;
        this.displayed += amount;
        this.maximum += amount;
        if (this.maximum >= this.current || this.maximum < 0) {
            this.maximum = this.current;
        }
    }

    // Moves the displayed value toward maximum one step each time the accumulated delta reaches the threshold.
    public final boolean tick(float delta) {
        if (this.displayed >= this.maximum) {
            return false;
        }
        this.accumulator += delta;
        // Leftover delta carries over. At most one step is taken per call, however large delta is.
        if (this.accumulator >= this.threshold) {
            this.accumulator -= this.threshold;
            int gap = this.maximum - this.displayed;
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

    public final void addMaximum(int amount) {
        this.maximum += amount;
        if (this.maximum > this.current) {
            this.maximum = this.current;
        }
    }

    public final void subtract(int amount) {
        this.current -= amount;
        this.displayed -= amount;
        this.maximum -= amount;
    }

    public final void reset(int value) {
        this.current = value;
        this.displayed = value;
        this.maximum = value;
    }
}
