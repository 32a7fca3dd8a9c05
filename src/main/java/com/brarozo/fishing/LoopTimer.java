package com.brarozo.fishing;

// A looping timer you can scale to a range between two values
public class LoopTimer {
    // Initialize variables
    protected float position;
    protected float speed;
    protected float minValue;
    protected float maxValue;
    protected float range;
    protected boolean reversed;

    protected int loopCount = -1;
    protected boolean finished = false;

    protected LoopTimer() {
    }

    public LoopTimer(float maxValue) {
        // Any positive maxValue gives from > to, so this counts down from maxValue to 0 at speed 2
        // and loops forever.
        configure(maxValue, 0, 2, 0, -1);
    }

    /**
     * position is an offset in [0, range) from the starting end. A reversed timer counts down from
     * maxValue.
     */
    public final float getValue() {
        return reversed ? maxValue - position : position + minValue;
    }

    public final void setSpeed(float speed) {
        // Only the magnitude is kept. Direction comes from the order of from and to.
        this.speed = speed < 0 ? -speed : speed;
    }

    public final void start(float from, float to) {
        // Speed 12 with loop count 0 makes one pass from "from" to "to", then the timer finishes.
        configure(from, to, 12, from, 0);
    }

    public final void configure(float from, float to, float speed, float position, int loopCount) {
        // Set loop count and speed
        setLoopCount(loopCount);
        setSpeed(speed);

        // Check which value is smaller
        if (from > to) {
            this.minValue = to;
            this.maxValue = from;
            reversed = true;
            range = from - to;
        } else {
            this.minValue = from;
            this.maxValue = to;
            reversed = false;
            range = to - from;
        }

        // A zero range counts as finished at once.
        finished = range == 0;
        setPosition(position);
        finished = range == 0;
    }

    public final void setLoopCount(int loopCount) {
        // Any negative count becomes -1, which means loop forever.
        this.loopCount = loopCount < 0 ? -1 : loopCount;
        finished = false;
    }

    public final boolean isFinished() {
        return finished;
    }

    // Set position
    public void setPosition(float position) {
        if (range == 0) {
            this.position = 0;
        } else {
            // Java % keeps the sign of the dividend, hence the correction below. For example,
            // reversed 0..100 with setPosition(30) stores 70, and getValue returns 30.
            position = (reversed ? maxValue - position : position - minValue) % range;
            if (position < 0) {
                position += range;
            }

            this.position = position;
        }
    }

    // Update timer
    public void update(float deltaTime) {
        if (finished) {
            return;
        }

        if (range == 0) {
            finished = true;
            position = 0;
            return;
        }

        if (loopCount == -1) {
            // An endless timer wraps without touching finished.
            position = (position + speed * deltaTime) % range;
            return;
        }

        position += speed * deltaTime;
        if (position >= range) {
            // Calculate the loop difference
            int difference = (int) (position / range);
            position = position - (range * difference);

            // Update loop count and check if finished
            int remaining = loopCount - difference;
            // loopCount n allows n wraps. The next wrap finishes the timer at the end value.
            if (remaining < 0) {
                finished = true;
                position = range;
            } else {
                loopCount = remaining;
            }
        }
    }

}
