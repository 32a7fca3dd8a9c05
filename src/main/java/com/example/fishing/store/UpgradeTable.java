/*
 * Per-tier data holder for level prices, stat multipliers and the unlock price.
 */
package com.example.fishing.store;

public final class UpgradeTable {
    public int[] costs;
    public float[] multipliers;
    public int[] speedCosts;
    public float[] speedMultipliers;
    public int price;
}
