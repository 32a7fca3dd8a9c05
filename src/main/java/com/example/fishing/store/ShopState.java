/*
 * Keeps the shop's saved state: nine gun slots, three consumable items with their counts, and a
 * shell-bought progression level. Purchase methods lock this object, check the Wallet, charge it,
 * raise a level or count and refresh the timestamp, and most also notify GameSession. They return
 * 2 on success, 0 when the wallet can't pay, and 1 when the purchase doesn't apply. readFields and
 * writeTo share a fixed binary order, and reset repairs out-of-range values.
 */
package com.example.fishing.store;

import com.brarozo.fishing.GameSession;
import com.game.archive.Savable;
import com.app.fishing.game.listeners.TimestampHolder;
import com.brarozo.fishing.game.utils.BinaryIo;
import com.brarozo.fishing.shop.ui.ShopText;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ShopState extends TimestampHolder implements Savable {
    private GameSession session;
    private List<GunSlot> gunSlots;
    private UpgradeItem[] items;
    private Progression progression;

    public ShopState(GameSession session) {
        this.session = session;
        this.index = 3;
        this.gunSlots = new ArrayList<GunSlot>();
        this.gunSlots.add(createGunSlot(134.40001f, 18.0f, true));
        this.gunSlots.add(createGunSlot(142.8f, 38.0f, true));
        this.gunSlots.add(createGunSlot(151.2f, 57.0f, true));
        this.gunSlots.add(createGunSlot(159.59999f, 75.0f, true));
        this.gunSlots.add(createGunSlot(168.0f, 92.0f, true));
        this.gunSlots.add(createGunSlot(176.4f, 108.0f, true));
        this.gunSlots.add(createGunSlot(184.8f, 123.0f, true));
        // The last two slots start locked, and GunTable gives their tiers the only non-zero
        // prices, 2400 and 6000 coins.
        this.gunSlots.add(createGunSlot(193.2f, 137.0f, false));
        this.gunSlots.add(createGunSlot(201.6f, 149.0f, false));

        // Each slot starts at level 1 for both stats and gets the tier table at its own index,
        // which the cost lookups need.
        for (int i = 0; i < 9; i++) {
            GunSlot slot = this.gunSlots.get(i);
            slot.index = i;
            slot.powerLevel = 1;
            slot.speedLevel = 1;
            slot.texts = StoreTexts.texts;
            slot.tierTable = GunTable.tiers[slot.index];
        }

        // These amounts are the items' prices, charged in shells in buyItem.
        this.items = new UpgradeItem[3];
        this.items[0] = new UpgradeItem(20, ShopText.getString(10));
        this.items[1] = new UpgradeItem(8, ShopText.getString(11));
        this.items[2] = new UpgradeItem(8, ShopText.getString(12));
        this.progression = new Progression();
    }

    private static GunSlot createGunSlot(float power, float speed, boolean unlocked) {
        GunSlot slot = new GunSlot(power, speed);
        slot.unlocked = unlocked;
        return slot;
    }

    public static String getUpgradeLabel(int type, int level) {
        // Levels above 1 shift the text id by 3, so type 1 reads string 33 at level 1 and string
        // 36 at level 2.
        int base = level > 1 ? 3 : 0;
        switch (type) {
            case 0:
                return ShopText.getString(32 + base);
            case 1:
                return ShopText.getString(33 + base);
            case 2:
                return ShopText.getString(base + 34);
            default:
                return "";
        }
    }

    /**
     * -1 is the no-price value that the next-cost methods return once a level is capped.
     */
    public static boolean isValidCost(int value) {
        return value != -1;
    }

    /**
     * A fish's target id names the tool holding it (1 bubble, 2 hook); -1 means none.
     */
    public static boolean isToolId(int targetId) {
        return targetId != -1;
    }

    /**
     * The order is the progression level, then for each of the nine slots an unlocked byte, a
     * speed level and a power level, then the three item counts; writeTo must keep the same order.
     * Levels are stored as read and are only clamped later by reset.
     */
    private void readFields(InputStream in) throws IOException {
        this.progression.setLevel(BinaryIo.readInt(in));
        for (int i = 0; i < 9; i++) {
            GunSlot slot = this.gunSlots.get(i);
            slot.unlocked = in.read() == 1;
            slot.speedLevel = BinaryIo.readInt(in);
            slot.powerLevel = BinaryIo.readInt(in);
        }
        this.items[0].read(in);
        this.items[1].read(in);
        this.items[2].read(in);
    }

    /**
     * The session is told the price before the wallet is charged and the level rises.
     */
    public final int upgradePower(int index, Wallet wallet) {
        // A tier-0 gun at power level 1 pays costs[2], which is 300 coins, and reaches level 2. A
        // locked or maxed gun returns 1 without touching the wallet.
        synchronized (this) {
            if (index < 0 || index >= this.gunSlots.size()) {
                return 1;
            }
            GunSlot gun = this.gunSlots.get(index);
            if (gun.unlocked && !gun.isPowerMaxed()) {
                int price = gun.nextPowerCost();
                if (price < 0 || !wallet.canAffordCoins(price)) {
                    return 0;
                }
                this.session.onCoinsSpent(price);
                wallet.spendCoins(price);
                gun.powerLevel++;
                if (gun.powerLevel >= 20) {
                    gun.powerLevel = 20;
                }
                // Power upgrades notify the session with the slot index, while speed upgrades call
                // onUiShow instead.
                this.session.upgrade(index);
                super.refreshTimestamp();
                GameSession.onPowerUpgrade();
                return 2;
            }
            return 1;
        }
    }

    /**
     * Charged in coins, the same as power upgrades.
     */
    public final int upgradeSpeed(int index, Wallet wallet) {
        synchronized (this) {
            if (index < 0 || index >= this.gunSlots.size()) {
                return 1;
            }
            GunSlot gun = this.gunSlots.get(index);
            if (gun.unlocked && !gun.isSpeedMaxed()) {
                // Example: slot 3 at speed level 4 pays speedCosts[5], which is 4 * 750 = 3000
                // coins.
                int price = gun.nextSpeedCost();
                if (price < 0 || !wallet.canAffordCoins(price)) {
                    return 0;
                }
                this.session.onCoinsSpent(price);
                wallet.spendCoins(price);
                gun.speedLevel++;
                if (gun.speedLevel >= 10) {
                    gun.speedLevel = 10;
                }
                this.session.onUiShow();
                super.refreshTimestamp();
                GameSession.onSpeedUpgrade();
                return 2;
            }
            return 1;
        }
    }

    /**
     * Progression purchases are paid in shells.
     */
    public final int upgradeProgression(Wallet wallet) {
        synchronized (this) {
            if (!this.progression.canUpgrade()) {
                return 1;
            }
            // The charge is the flat 10 shells from nextPriceOrMinusOne, not the costFor formula.
            int price = this.progression.nextPriceOrMinusOne();
            if (price < 0) {
                return 1;
            }
            if (!wallet.canAffordShells(price)) {
                return 0;
            }
            wallet.spendShells(price);
            this.progression.advance();
            super.refreshTimestamp();
            GameSession.onPurchase();
            return 2;
        }
    }

    public final Progression getProgression() {
        return this.progression;
    }

    @Override
    public final void readVersioned(InputStream in) throws IOException {
        readFields(in);
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        // Mirrors readFields field by field, and unlocked goes out as a single byte, 1 or 0.
        BinaryIo.writeInt(this.progression.getLevel(), out);
        for (int i = 0; i < 9; i++) {
            GunSlot slot = this.gunSlots.get(i);
            out.write(slot.unlocked ? 1 : 0);
            BinaryIo.writeInt(slot.speedLevel, out);
            BinaryIo.writeInt(slot.powerLevel, out);
        }
        this.items[0].write(out);
        this.items[1].write(out);
        this.items[2].write(out);
    }

    /**
     * out must have room for three entries.
     */
    public final void getItemCounts(int[] out) {
        for (int i = 0; i < 3; i++) {
            out[i] = this.items[i].count;
        }
    }

    public final int buyItem(int index, Wallet wallet) {
        synchronized (this) {
            if (index >= 0 && index < 3) {
                UpgradeItem item = this.items[index];
                // canAdd refuses once the count would pass 999, and that case, like a bad index,
                // returns 1 before the wallet is checked.
                if (item.canAdd()) {
                    int price = item.amount * 1;
                    if (!wallet.canAffordShells(price)) {
                        return 0;
                    }
                    wallet.spendShells(price);
                    item.increment();
                    super.refreshTimestamp();
                    return 2;
                }
            }
            return 1;
        }
    }

    /**
     * The returned array is new but holds the same GunSlot objects, so changes to them change the
     * shop's state.
     */
    public final GunSlot[] getGunSlots() {
        GunSlot[] slots = new GunSlot[this.gunSlots.size()];
        this.gunSlots.toArray(slots);
        return slots;
    }

    @Override
    public final void readLegacy(InputStream in) throws IOException {
        readFields(in);
    }

    /**
     * The index must be 0 to 2, because this method reads the array directly.
     */
    public final boolean canAddItem(int index) {
        return this.items[index].canAdd();
    }

    public final boolean consumeItem(int index) {
        synchronized (this) {
            if (index < 0 || index >= 3) {
                return false;
            }
            UpgradeItem item = this.items[index];
            // An empty item still refreshes the timestamp, but it returns false without telling
            // the session.
            if (item.count <= 0) {
                this.refreshTimestamp();
                return false;
            }
            item.count--;
            this.refreshTimestamp();
            // The session hears which item index was used only after the count has dropped.
            this.session.onItem(index);
            return true;
        }
    }

    public final boolean hasItemCount(int index) {
        return index >= 0 && index < 3 && this.items[index].count > 0;
    }

    public final int unlockGun(int index, Wallet wallet) {
        synchronized (this) {
            if (index < 0 || index >= this.gunSlots.size()) {
                return 1;
            }
            GunSlot gun = this.gunSlots.get(index);
            if (gun.unlocked) {
                return 1;
            }
            // Slots 7 and 8 start locked and pay 2400 and 6000 coins; the other tiers' price is 0.
            int price = gun.tierTable.price;
            if (!wallet.canAffordCoins(price)) {
                return 0;
            }
            this.session.onCoinsSpent(price);
            wallet.spendCoins(price);
            gun.unlocked = true;
            // Slot 8 is shown only once slot 7 is unlocked, and this check runs after any unlock,
            // including slot 8's own.
            if (!this.gunSlots.get(7).unlocked) {
                this.gunSlots.get(8).visible = false;
            } else {
                this.gunSlots.get(8).visible = true;
            }
            this.refreshTimestamp();
            GameSession.onGunUnlock();
            return 2;
        }
    }

    @Override
    public final void reset() {
        // Repairs loaded data: power levels are clamped to 1 to 20 and speed levels to 1 to 10,
        // and the first seven slots are forced unlocked whatever was saved.
        for (int i = 0; i < 9; i++) {
            this.gunSlots.get(i).clampLevels();
            if (i < 7) {
                this.gunSlots.get(i).unlocked = true;
            }
        }
        // This only hides slot 8; it doesn't make slot 8 visible when slot 7 is unlocked.
        if (!this.gunSlots.get(7).unlocked) {
            this.gunSlots.get(8).visible = false;
        }
        // Negative counts become 0, and counts above 999 are kept.
        this.items[0].clampCount();
        this.items[1].clampCount();
        this.items[2].clampCount();
        this.refreshTimestamp();
    }

    /**
     * Adds one unit for free, with the same 999 cap as buyItem but no wallet.
     */
    public final boolean addItem(int index) {
        synchronized (this) {
            if (index < 0 || index >= 3) {
                return false;
            }
            UpgradeItem item = this.items[index];
            if (!item.canAdd()) {
                return false;
            }
            item.increment();
            this.refreshTimestamp();
            return true;
        }
    }

    /**
     * The index must be 0 to 2, whereas getItemAmount returns 0 when the index is out of range.
     */
    public final UpgradeItem getItem(int index) {
        return this.items[index];
    }

    public final int getItemAmount(int index) {
        if (index >= 0 && index < 3) {
            return this.items[index].amount;
        }
        return 0;
    }
}
