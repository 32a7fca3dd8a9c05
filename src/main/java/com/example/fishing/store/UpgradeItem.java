/*
 * Counts how many of one consumable item the player holds. The count starts at 3 and canAdd caps
 * it at 999. amount is the item's shell price and label is its text. Only count is saved and
 * loaded, as one int.
 */
package com.example.fishing.store;

import com.brarozo.fishing.game.utils.BinaryIo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UpgradeItem {
    public int count = 3;
    public int amount;
    public String label;

    public UpgradeItem(int amount, String label) {
        this.amount = amount;
        this.label = label;
    }

    public final void read(InputStream in) throws IOException {
        this.count = BinaryIo.readInt(in);
    }

    public final void write(OutputStream out) throws IOException {
        BinaryIo.writeInt(this.count, out);
    }

    public final boolean canAdd() {
        return this.count + 1 <= 999;
    }

    public final void clampCount() {
        if (this.count < 0) {
            this.count = 0;
        }
    }

	protected final void increment() {
		this.count++;
	}
}
