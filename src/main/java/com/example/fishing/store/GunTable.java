/*
 * Builds the nine shared upgrade tables, one per gun slot, once when the class loads. Every tier
 * gets the same multiplier rows and cost rows scaled by its tier number. Only the last two tiers
 * get a purchase price, and the rest keep the default of 0.
 */
package com.example.fishing.store;

public final class GunTable {
    public static final UpgradeTable[] tiers = new UpgradeTable[9];

    static {
        for (int i = 0; i < 9; i++) {
            UpgradeTable tier = new UpgradeTable();
            // Power multiplier for each level 0 to 20, rising 0.03 per level from 1.0 to 1.6; the
            // speed multipliers below rise 0.1 per level up to 2.0.
            tier.multipliers = new float[]{1.0f, 1.03f, 1.06f, 1.09f, 1.12f, 1.15f, 1.18f, 1.21f, 1.24f, 1.27f, 1.3f, 1.33f, 1.36f, 1.39f, 1.42f, 1.45f, 1.48f, 1.51f, 1.54f, 1.57f, 1.6f};
            tier.speedMultipliers = new float[]{1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f};
            // Entry k, for k from 2 up, holds (i + 1) * 150 * k, the price of reaching level k,
            // while entries 0 and 1 stay 0. Example: tier index 2 at level 5 costs 3 * 750 = 2250.
            int[] costs = new int[21];
            costs[2] = (i + 1) * 300;
            costs[3] = (i + 1) * 450;
            costs[4] = (i + 1) * 600;
            costs[5] = (i + 1) * 750;
            costs[6] = (i + 1) * 900;
            costs[7] = (i + 1) * 1050;
            costs[8] = (i + 1) * 1200;
            costs[9] = (i + 1) * 1350;
            costs[10] = (i + 1) * 1500;
            costs[11] = (i + 1) * 1650;
            costs[12] = (i + 1) * 1800;
            costs[13] = (i + 1) * 1950;
            costs[14] = (i + 1) * 2100;
            costs[15] = (i + 1) * 2250;
            costs[16] = (i + 1) * 2400;
            costs[17] = (i + 1) * 2550;
            costs[18] = (i + 1) * 2700;
            costs[19] = (i + 1) * 2850;
            costs[20] = (i + 1) * 3000;
            tier.costs = costs;
            int[] speedCosts = new int[11];
            speedCosts[2] = (i + 1) * 300;
            speedCosts[3] = (i + 1) * 450;
            speedCosts[4] = (i + 1) * 600;
            speedCosts[5] = (i + 1) * 750;
            speedCosts[6] = (i + 1) * 900;
            speedCosts[7] = (i + 1) * 1050;
            speedCosts[8] = (i + 1) * 1200;
            speedCosts[9] = (i + 1) * 1350;
            speedCosts[10] = (i + 1) * 1500;
            tier.speedCosts = speedCosts;
            tiers[i] = tier;
        }
        tiers[7].price = 2400;
        tiers[8].price = 6000;
    }
}
