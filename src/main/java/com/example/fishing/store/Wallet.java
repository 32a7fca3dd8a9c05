package com.example.fishing.store;

import com.game.archive.Savable;
import com.app.fishing.game.listeners.TimestampHolder;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Savable wallet with a coin meter, a shell meter and a pool of pending coins. Spending and
 * affordability checks use each meter's displayed value, not its current value.
 */
public final class Wallet extends TimestampHolder implements Savable {
    /**
     * The coin refill interval is 10 s. Dividing by 1000 gives the 10-second countdown used
     * below.
     */
    private static final long COIN_RATE_MS = 10000L;
    private int pendingCoins;
    private int coinLimit = 200;
    private Meter coinMeter;
    private Meter shellMeter;
    private long lastTickTime;
    private int secondsToNextCoin;

    public Wallet() {
        this.index = 1;
        this.coinMeter = new Meter(500);
        this.shellMeter = new Meter(10);
        this.lastTickTime = System.currentTimeMillis();
        this.secondsToNextCoin = 10;
    }

    /**
     * Field order must match writeTo: tick time (long), then coin current, shell current and
     * pending coins (ints). Resetting each meter sets displayed and target equal to the loaded
     * current.
     */
    private void readFields(InputStream in) throws IOException {
        this.lastTickTime = BinaryIo.readLong(in);
        int current = BinaryIo.readInt(in);
        this.coinMeter.reset(current);
        current = BinaryIo.readInt(in);
        this.shellMeter.reset(current);
        this.pendingCoins = BinaryIo.readInt(in);
        super.refreshTimestamp();
    }

    public final int getCoinLimit() {
        return this.coinLimit;
    }

    /**
     * The timestamp is refreshed only while at least one meter is still catching up. Tick returns
     * false once displayed reaches target.
     */
    public final void tick(float delta) {
        int count = 0;
        if (this.coinMeter.tick(delta)) {
            count = 1;
        }
        if (this.shellMeter.tick(delta)) {
            count++;
        }
        if (count > 0) {
            super.refreshTimestamp();
        }
    }

    /**
     * Current and target both grow and displayed stays the same, so tick later animates the gap.
     * Target never ends above current after this call.
     */
    public final void addCoinsCountingUp(int amount) {
        synchronized (this) {
            this.coinMeter.current += amount;
            this.coinMeter.target += amount;
            if (this.coinMeter.target > this.coinMeter.current) {
                this.coinMeter.target = this.coinMeter.current;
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
        BinaryIo.writeInt(this.coinMeter.current, out);
        BinaryIo.writeInt(this.shellMeter.current, out);
        BinaryIo.writeInt(this.pendingCoins, out);
    }

    public final int getPendingCoins() {
        return this.pendingCoins;
    }

    public final void addCoins(int amount) {
        synchronized (this) {
            this.coinMeter.add(amount);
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

    public final void addShells(int amount) {
        synchronized (this) {
            this.shellMeter.add(amount);
            super.refreshTimestamp();
        }
    }

    // Refills the coin meter by one per elapsed interval (capped at coinLimit) and tracks seconds until the next one.
    public final void updateCoinTimer(long now) {
        if (this.coinMeter.displayed < this.coinLimit) {
            long diff = now - this.lastTickTime;
            // If the clock has gone backwards, the interval restarts at now and no coin is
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
                    // The cap is the headroom left below coinLimit.
                    if (coins > this.coinLimit - this.coinMeter.displayed) {
                        coins = this.coinLimit - this.coinMeter.displayed;
                    }
                    this.coinMeter.add(coins);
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

    public final int getCoins() {
        return this.coinMeter.current;
    }

    public final void countUpCoins(int amount) {
        this.coinMeter.addTarget(amount);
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
        if (this.coinMeter.current < 0) {
            this.coinMeter.reset(0);
        }
        if (this.shellMeter.current < 0) {
            this.shellMeter.reset(0);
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
    public final void spendCoins(int amount) {
        synchronized (this) {
            int clamped = Math.min(this.coinMeter.displayed, amount);
            if (clamped > 0) {
                this.coinMeter.subtract(clamped);
                super.refreshTimestamp();
            }
        }
    }

    @Override
    public final void refreshTimestamp() {
        super.refreshTimestamp();
    }

    public final void spendShells(int amount) {
        synchronized (this) {
            int clamped = Math.min(this.shellMeter.displayed, amount);
            if (clamped > 0) {
                this.shellMeter.subtract(clamped);
                super.refreshTimestamp();
            }
        }
    }

    public final int getShells() {
        return this.shellMeter.current;
    }

    /**
     * Changes current only. Displayed and target stay the same.
     */
    public final void creditCoins(int amount) {
        this.coinMeter.addCurrent(amount);
    }

    public final int getShownCoins() {
        return this.coinMeter.displayed;
    }

    public final void creditShells(int amount) {
        this.shellMeter.addCurrent(amount);
    }

    public final int getShownShells() {
        return this.shellMeter.displayed;
    }

    public final boolean canAffordCoins(int amount) {
        boolean affordable;
        synchronized (this) {
            affordable = this.coinMeter.displayed >= amount;
        }
        return affordable;
    }

    public final boolean canAffordShells(int amount) {
        boolean affordable;
        synchronized (this) {
            affordable = this.shellMeter.displayed >= amount;
        }
        return affordable;
    }

    /**
     * Returns the refill countdown in seconds.
     */
    public final int getSecondsToNextCoin() {
        return this.secondsToNextCoin;
    }

    public final void addPendingCoins(int amount) {
        synchronized (this) {
            this.pendingCoins += amount;
        }
    }

    /**
     * Pending coins go into the current coins only, and the pool is emptied under the same lock.
     */
    public final void collectPendingCoins() {
        synchronized (this) {
            this.coinMeter.addCurrent(this.pendingCoins);
            this.pendingCoins = 0;
        }
    }

    /**
     * Only the countdown is reset here. lastTickTime changes on the next updateCoinTimer call.
     */
    public final void setCoinLimit(int limit) {
        this.coinLimit = limit;
        if (this.coinMeter.displayed >= this.coinLimit) {
            this.secondsToNextCoin = (int) (COIN_RATE_MS / 1000);
        }
    }

    public final void countUpShells(int amount) {
        this.shellMeter.addTarget(amount);
        super.refreshTimestamp();
    }
}
