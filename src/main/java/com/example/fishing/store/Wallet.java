package com.example.fishing.store;

import com.game.archive.Savable;
import com.app.fishing.game.listeners.TimestampHolder;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Savable wallet with a power meter, a speed meter and a pool of pending coins. Spending and
 * affordability checks use each meter's displayed value, not its current value.
 */
public final class Wallet extends TimestampHolder implements Savable {
    /**
     * The power refill interval is 10 s. Dividing by 1000 gives the 10-second countdown used
     * below.
     */
    private static final long COIN_RATE_MS = 10000L;
    private int pendingCoins;
    private int maxPower = 200;
    private Meter powerMeter;
    private Meter speedMeter;
    private long lastTickTime;
    private int secondsToNextCoin;

    public Wallet() {
        this.index = 1;
        this.powerMeter = new Meter(500);
        this.speedMeter = new Meter(10);
        this.lastTickTime = System.currentTimeMillis();
        this.secondsToNextCoin = 10;
    }

    /**
     * Field order must match writeTo: tick time (long), then power current, speed current and
     * pending coins (ints). Resetting each meter sets displayed and maximum equal to the loaded
     * current.
     */
    private void readFields(InputStream in) throws IOException {
        this.lastTickTime = BinaryIo.readLong(in);
        int current = BinaryIo.readInt(in);
        this.powerMeter.reset(current);
        current = BinaryIo.readInt(in);
        this.speedMeter.reset(current);
        this.pendingCoins = BinaryIo.readInt(in);
        super.refreshTimestamp();
    }

    public final int getMaxPower() {
        return this.maxPower;
    }

    /**
     * The timestamp is refreshed only while at least one meter is still catching up. Tick returns
     * false once displayed reaches maximum.
     */
    public final void tick(float delta) {
        int count = 0;
        if (this.powerMeter.tick(delta)) {
            count = 1;
        }
        if (this.speedMeter.tick(delta)) {
            count++;
        }
        if (count > 0) {
            super.refreshTimestamp();
        }
    }

    /**
     * Current and maximum both grow and displayed stays the same, so tick later animates the gap.
     * Maximum never ends above current after this call.
     */
    public final void addPower(int amount) {
        synchronized (this) {
            Meter m = this.powerMeter;
            m.current += amount;
            m = this.powerMeter;
            m.maximum += amount;
            if (this.powerMeter.maximum > this.powerMeter.current) {
                m = this.powerMeter;
                m.maximum = m.current;
            }
            super.refreshTimestamp();
        }
    }

    @Override
    public final void readVersioned(InputStream in) throws IOException {
        readFields(in);
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        BinaryIo.writeLong(this.lastTickTime, out);
        BinaryIo.writeInt(this.powerMeter.current, out);
        BinaryIo.writeInt(this.speedMeter.current, out);
        BinaryIo.writeInt(this.pendingCoins, out);
    }

    public final int getPendingCoins() {
        return this.pendingCoins;
    }

    public final void addPowerLevel(int amount) {
        synchronized (this) {
            this.powerMeter.add(amount);
            super.refreshTimestamp();
        }
    }

    public final void setLastTickTime(long time) {
        this.lastTickTime = time;
    }

    @Override
    public final void readLegacy(InputStream in) throws IOException {
        readFields(in);
    }

    public final long getLastTickTime() {
        return this.lastTickTime;
    }

    public final void addSpeedLevel(int amount) {
        synchronized (this) {
            this.speedMeter.add(amount);
            super.refreshTimestamp();
        }
    }

    // Refills the power meter by one per elapsed interval (capped at maxPower) and tracks seconds until the next one.
    public final void updateCoinTimer(long now) {
        if (this.powerMeter.displayed < this.maxPower) {
            long diff = now - this.lastTickTime;
            // If the clock has gone backwards, the interval restarts at now and no power is
            // granted.
            if (diff < 0) {
                this.secondsToNextCoin = (int) (COIN_RATE_MS / 1000);
                this.lastTickTime = now;
            } else {
                int coins = (int) (diff / COIN_RATE_MS);
                // Example: diff 25000 gives coins 2 and remainder 3*10000-25000 = 5000. The
                // countdown becomes 5 and lastTickTime becomes now-5000, so the 5 s already
                // elapsed carry over. A diff of exactly 10000 takes the else branch with no refill
                // and a countdown of 0.
                if (diff > COIN_RATE_MS) {
                    long remainder = ((coins + 1) * COIN_RATE_MS) - diff;
                    this.secondsToNextCoin = (int) Math.ceil(((float) remainder) / 1000.0f);
                    this.lastTickTime = (now + remainder) - COIN_RATE_MS;
                    // The cap is the headroom left below maxPower.
                    if (coins > this.maxPower - this.powerMeter.displayed) {
                        coins = this.maxPower - this.powerMeter.displayed;
                    }
                    Meter m = this.powerMeter;
                    m.add(coins);
                } else {
                    this.secondsToNextCoin = (int) Math.ceil(((float) (COIN_RATE_MS - diff)) / 1000.0f);
                }
            }
        } else {
            // While the meter is full, the clock follows now, so no refill builds up.
            this.lastTickTime = now;
            this.secondsToNextCoin = (int) (COIN_RATE_MS / 1000);
        }
    }

    public final int getPower() {
        return this.powerMeter.current;
    }

    public final void addPowerMax(int amount) {
        this.powerMeter.addMaximum(amount);
        super.refreshTimestamp();
    }

    /**
     * Cleans up loaded data. Any negative field is replaced, and a meter reset sets all three of
     * its values to 0.
     */
    @Override
    public final void reset() {
        if (this.lastTickTime < 0) {
            this.lastTickTime = System.currentTimeMillis();
        }
        if (this.powerMeter.current < 0) {
            this.powerMeter.reset(0);
        }
        if (this.speedMeter.current < 0) {
            this.speedMeter.reset(0);
        }
        if (this.pendingCoins < 0) {
            this.pendingCoins = 0;
        }
        super.refreshTimestamp();
    }

    /**
     * Spending is clamped to the displayed value. A zero or negative amount changes nothing and
     * leaves the timestamp alone.
     */
    public final void spendPower(int amount) {
        synchronized (this) {
            int clamped = Math.min(this.powerMeter.displayed, amount);
            if (clamped > 0) {
                Meter m = this.powerMeter;
                m.subtract(clamped);
                super.refreshTimestamp();
            }
        }
    }

    @Override
    public final void refreshTimestamp() {
        super.refreshTimestamp();
    }

    public final void spendSpeed(int amount) {
        synchronized (this) {
            int clamped = Math.min(this.speedMeter.displayed, amount);
            if (clamped > 0) {
                Meter m = this.speedMeter;
                m.subtract(clamped);
                super.refreshTimestamp();
            }
        }
    }

    public final int getSpeed() {
        return this.speedMeter.current;
    }

    /**
     * Changes current only. Displayed and maximum stay the same.
     */
    public final void addPowerCapacity(int amount) {
        this.powerMeter.addCurrent(amount);
    }

    public final int getPowerCapacity() {
        return this.powerMeter.displayed;
    }

    public final void addSpeedCapacity(int amount) {
        this.speedMeter.addCurrent(amount);
    }

    public final int getSpeedCapacity() {
        return this.speedMeter.displayed;
    }

    public final boolean canAffordPower(int amount) {
        boolean affordable;
        synchronized (this) {
            affordable = this.powerMeter.displayed >= amount;
        }
        return affordable;
    }

    public final boolean canAffordSpeed(int amount) {
        boolean affordable;
        synchronized (this) {
            affordable = this.speedMeter.displayed >= amount;
        }
        return affordable;
    }

    /**
     * Returns the refill countdown in seconds, not a rate.
     */
    public final int getCoinsPerMinute() {
        return this.secondsToNextCoin;
    }

    public final void addPendingCoins(int amount) {
        synchronized (this) {
            this.pendingCoins += amount;
        }
    }

    /**
     * Pending coins go into power current only, and the pool is emptied under the same lock.
     */
    public final void collectPendingCoins() {
        synchronized (this) {
            this.powerMeter.addCurrent(this.pendingCoins);
            this.pendingCoins = 0;
        }
    }

    /**
     * Only the countdown is reset here. lastTickTime changes on the next updateCoinTimer call.
     */
    public final void setMaxPower(int newMax) {
        this.maxPower = newMax;
        if (this.powerMeter.displayed >= this.maxPower) {
            this.secondsToNextCoin = (int) (COIN_RATE_MS / 1000);
        }
    }

    public final void addSpeedMax(int amount) {
        this.speedMeter.addMaximum(amount);
        super.refreshTimestamp();
    }
}
