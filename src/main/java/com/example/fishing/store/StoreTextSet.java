package com.example.fishing.store;

/**
 * The store's texts, shared by every GunSlot. StoreTexts fills them; the upgrade and purchase
 * texts are format strings (see StoreTexts).
 */
public final class StoreTextSet {
    public String powerLabel;
    public String speedLabel;
    public String powerUpgradeText;
    public String speedUpgradeText;
    public String gunPurchaseText;
    public String highestSpeed;
    public String highestPower;
}
