package com.mitevik.fishing.format;

import com.brarozo.fishing.GameSession;

/**
 * The formations of one fish tide and the lanes they move along. The first count entries still
 * have fish to spawn; FishSpawnLayer moves each finished entry behind them.
 */
public class FormatList {
    /**
     * How far outside the screen edges the lanes begin and end, so fish enter and leave unseen.
     */
    private static final float MARGIN = 200.0f;
    /**
     * Lane speed in view units per time unit.
     */
    private static final float SPEED = 2.0f;

    public FormatEntry[] entries;
    public int count;
    public float riseSpeed;
    public float fallSpeed;
    public float lowerBound;
    public float upperBound;

    public FormatList(FormatEntry[] entries) {
        this.entries = entries;
        count = entries.length;
        riseSpeed = SPEED;
        fallSpeed = SPEED;
    }

    /**
     * Places the lanes on the screen: from just left of it to just right of it, centred on its
     * middle height. Runs again whenever the screen size changes.
     */
    public void init(GameSession session) {
        lowerBound = session.toPixelX(0.0f) - MARGIN;
        upperBound = session.toPixelX(1.0f) + MARGIN;
        float originY = session.toPixelY(0.5f);
        for (FormatEntry entry : entries) {
            entry.originY = originY;
        }
    }
}
