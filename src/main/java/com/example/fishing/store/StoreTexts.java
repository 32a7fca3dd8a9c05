/*
 * Fills one shared StoreTextSet with the gun-slot labels and prompts once at class load, and
 * ShopState gives every slot this same object. The %1$s and %2$s markers are positional format
 * arguments.
 */
package com.example.fishing.store;

public final class StoreTexts {
    public static final StoreTextSet texts = new StoreTextSet();

    static {
        texts.powerLabel = "Power: %1$s";
        texts.speedLabel = "Speed: %1$s";
        texts.powerUpgradeText = "Spend %1$s coins to upgrade \nPOWER to level %2$s";
        texts.speedUpgradeText = "Spend %1$s coins to upgrade \nSPEED to speed %2$s";
        texts.gunPurchaseText = "Spend %1$s coins to get \nthis gun.";
        texts.highestSpeed = "Highest Speed";
        texts.highestPower = "Highest Power";
    }
}
