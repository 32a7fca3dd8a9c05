/*
 * Shows a non-negative int or long as a row of digit frames. Digits are written right-aligned into
 * the digits array, with an optional prefix frame before them, and the filled tail is passed to
 * setIndices. The last value is cached, so setting an unchanged value skips the rebuild.
 */
package com.app.game.drawable.frames;

import com.brarozo.fishing.game.textures.Texture;

public final class NumberSprite extends FrameStrip {
    public int value;
    public long longValue;
    public int lastIntValue;
    public long lastLongValue;
    public int prefixDigit;
    public int[] digits;

    public NumberSprite(final Texture texture, final float spacing, final int digitCount) {
        super(texture, spacing, digitCount);
        // MIN_VALUE can never match a clamped non-negative value, so the first set always
        // rebuilds.
        this.lastIntValue = Integer.MIN_VALUE;
        this.lastLongValue = Long.MIN_VALUE;
        this.prefixDigit = -1;

        this.digits = new int[digitCount];
    }

    public static NumberSprite create(Texture texture) {
        // Negative spacing makes the 25 cells overlap by 2 units each.
        return new NumberSprite(texture, -2.0f, 25);
    }

    public final void setIntValue(int integer) {
        this.value = ((integer < 0) ? 0 : integer);
        if (this.value != this.lastIntValue) {
            this.lastIntValue = this.value;

            int src = this.value;
            final int[] digits = this.digits;
            int fillIndex = this.digitCount;

            // Zero needs its own branch because the loop would write nothing for it. For example,
            // 407 fills digits[22..24] with 4, 0, 7 and calls setIndices(digits, 22, 3).
            if (src >= 10) {
                while (src > 0) {
                    digits[--fillIndex] = src % 10;
                    src /= 10;
                }
            } else {
                digits[--fillIndex] = src;
            }

            // digitCount must leave room for every digit plus the prefix, or the array index goes
            // out of range.
            if (this.prefixDigit != -1) {
                digits[--fillIndex] = prefixDigit;
            }

            this.setIndices(digits, fillIndex, this.digitCount - fillIndex);
        }
    }

    public final void setLongValue(long longValue) {
        this.longValue = (longValue < 0L ? 0L : longValue);
        if (this.longValue != this.lastLongValue) {
            this.lastLongValue = this.longValue;

            long src = this.longValue;
            final int[] digits = this.digits;
            int fillIndex = this.digitCount;

            if (src >= 10L) {
                while (src > 0L) {
                    digits[--fillIndex] = (int)(src % 10L);
                    src /= 10L;
                }
            } else {
                digits[--fillIndex] = (int)src;
            }

            if (this.prefixDigit != -1) {
                digits[--fillIndex] = prefixDigit;
            }

            this.setIndices(digits, fillIndex, this.digitCount - fillIndex);
        }
    }
}
