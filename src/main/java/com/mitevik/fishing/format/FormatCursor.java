package com.mitevik.fishing.format;

import com.mitevik.fishing.fishes.FishSpawner;

/**
 * A formation of fish in single file. (startX, startY) is the point where the next fish goes:
 * startX is its distance behind the front and startY its height. Each step moves the point on.
 */
public class FormatCursor extends FormatEntry {
    public float startX;
    public float startY;

    public FormatCursor() {
        super(8);
    }

    /**
     * Places the leading fish of the given type at (x, y) and moves the point one fish width
     * behind it.
     */
    public void begin(float x, float y, int type, float width) {
        startX = x;
        startY = y;
        add(type, startX, startY);
        startX += width;
    }

    /**
     * Moves the point gap further back and places a fish of the given type there.
     */
    public void addStep(int type, FishSpawner spawner, float gap) {
        startX += gap;
        add(type, startX, startY);
    }
}
