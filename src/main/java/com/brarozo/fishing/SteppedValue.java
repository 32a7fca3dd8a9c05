/*
 * Turns a LoopTimer's float position into a whole step. Each update or setPosition rounds the
 * position, shows any rounded value past limit as 0, and getPosition adds offset. For count 5 the
 * timer is configured from 0 to 6, so 5.4 gives 5 and 5.6 wraps to 0. A negative count runs
 * reversed and shifts the result by count.
 */
package com.brarozo.fishing;

public final class SteppedValue extends LoopTimer {
    protected int visibleIndex;
    protected int offset;
    protected int count;
    protected int limit;

    public SteppedValue(int count, float speed) {
        if (count < 0) {
            this.offset = count;
            this.count = 0;
            configure(count - 1, 0.0f, speed, 0.0f, -1);
            this.reversed = true;
        } else {
            this.offset = 0;
            this.count = count;
            configure(0.0f, count + 1, speed, 0.0f, -1);
        }
        this.limit = Math.abs(count);
    }

    @Override // com.brarozo.fishing.LoopTimer
    public final void setPosition(float position) {
        super.setPosition(position);
        int round = Math.round(this.position);
        this.visibleIndex = round > this.limit ? 0 : round;
    }

    public final int getPosition() {
        return this.visibleIndex + this.offset;
    }

    @Override // com.brarozo.fishing.LoopTimer
    public final void update(float deltaTime) {
        super.update(deltaTime);
        int round = Math.round(this.position);
        this.visibleIndex = round > this.limit ? 0 : round;
    }
}
