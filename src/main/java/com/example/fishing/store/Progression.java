/*
 * Tracks a shell-bought upgrade level that advance keeps within 0 to 12. nextPriceOrMinusOne gives
 * the price ShopState actually charges, a flat 10 below level 12. The cost methods instead compute
 * 200 plus 25 per level, so at level 3 nextCost gives 4 * 25 + 200 = 300.
 */
package com.example.fishing.store;

public final class Progression {
    private int level;

    private static int costFor(int level) {
        return (level * 25) + 200;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final boolean canUpgrade() {
        return this.level < 12;
    }

    public final int nextPriceOrMinusOne() {
        if (this.level < 0) {
            this.level = 0;
        }
        int result = -1;
        if (this.level < 12) {
            result = 10;
        }
        return result;
    }

    public final int currentCost() {
        if (this.level >= 12) {
            this.level = 12;
        }
        return costFor(this.level);
    }

    /**
     * The next level is clamped into 0 to 12 before pricing, so at level 12 this returns the
     * level-12 cost again, which is 500.
     */
    public final int nextCost() {
        int next = this.level + 1;
        if (next < 0) {
            next = 0;
        }
        if (next > 12) {
            next = 12;
        }
        return costFor(next);
    }

    public final int getLevel() {
        return this.level;
    }

    public final void advance() {
        int next = this.level + 1;
        if (next < 0) {
            next = 0;
        }
        if (next > 12) {
            next = 12;
        }
        this.level = next;
    }
}
