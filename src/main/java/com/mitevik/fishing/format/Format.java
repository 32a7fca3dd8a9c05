package com.mitevik.fishing.format;

import com.mitevik.fishing.fishes.FishSpawner;

/**
 * A formation built column by column. Each call places its fish gap units behind the previous
 * column, in a column centred on height 0 whose fish are spacing units apart.
 */
public class Format extends FormatEntry {
    private float column;

    public Format(int capacity) {
        super(capacity);
    }

    /**
     * One fish of the given type in the current column, at height 0.
     */
    public void addFish(int type, FishSpawner spawner) {
        add(type, column, 0.0f);
    }

    /**
     * A column of count fish, spacing apart, placed spacing behind the previous one.
     */
    public void addLine(int type, FishSpawner spawner, int count, float spacing) {
        addMixedGroup(type, type, spawner, count, spacing, spacing);
    }

    public void addGroup(int type, FishSpawner spawner, int count, float spacing, float gap) {
        addMixedGroup(type, type, spawner, count, spacing, gap);
    }

    /**
     * A column of count fish, spacing apart and gap behind the previous column, whose types
     * alternate between first and second from the bottom up.
     */
    public void addMixedGroup(int first, int second, FishSpawner spawner, int count, float spacing, float gap) {
        column += gap;
        for (int i = 0; i < count; i++) {
            add((i & 1) == 0 ? first : second, column, (i - (count - 1) * 0.5f) * spacing);
        }
    }

    /**
     * Delays the formation until the others have moved offset units.
     */
    public void setOffset(float offset) {
        distance = -offset;
    }
}
