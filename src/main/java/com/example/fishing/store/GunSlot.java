/*
 * Holds one gun's power and speed upgrade levels and looks up upgrade prices in its tier table,
 * which ShopState assigns before any cost is asked for. Power levels run 1 to 20 and speed levels
 * run 1 to 10. The level getters clamp into those ranges as a side effect, and the next-cost
 * methods return -1 once a level is at its cap.
 */
package com.example.fishing.store;

public final class GunSlot {
    public UpgradeTable tierTable;
    public StoreTextSet texts;
    public int index;
    public float baseValue;
    public int powerLevel = 0;
    public int speedLevel = 0;
    public float powerValue;
    public float speedValue;
    public boolean unlocked;
    public boolean visible;

    public GunSlot(float power, float speed) {
        this.powerValue = power;
        this.speedValue = 18.0f;
        this.baseValue = speed;
        this.visible = true;
    }

    public final void clampLevels() {
        if (this.speedLevel >= 10) {
            this.speedLevel = 10;
        } else if (this.speedLevel <= 1) {
            this.speedLevel = 1;
        }
        if (this.powerLevel >= 20) {
            this.powerLevel = 20;
        } else if (this.powerLevel <= 1) {
            this.powerLevel = 1;
        }
    }

    /**
     * Prices are indexed by the level being bought, so a tier-0 gun at power level 1 reads
     * costs[2], which is 300 coins.
     */
    public final int nextPowerCost() {
        if (this.powerLevel >= 20) {
            return -1;
        }
        return this.tierTable.costs[this.powerLevel + 1];
    }

    public final int getPowerLevel() {
        clampLevels();
        return this.powerLevel;
    }

    public final int nextSpeedCost() {
        if (this.speedLevel >= 10) {
            return -1;
        }
        return this.tierTable.speedCosts[this.speedLevel + 1];
    }

    public final int getSpeedLevel() {
        clampLevels();
        return this.speedLevel;
    }

    public final boolean isPowerMaxed() {
        return this.powerLevel >= 20;
    }

    public final boolean isSpeedMaxed() {
        return this.speedLevel >= 10;
    }
}
