package com.mitevik.adapter;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.vyjqhrbc.game2d.geometry.Rectangle;

public final class FishHitArea extends Rectangle {

    private static final float FISH_HIT_MARGIN = 10.0f;

    private float length;
    private float radius = FISH_HIT_MARGIN;

    public final void setBounds(float x, float y, float angle, float length) {
        setRect(radius * 2.0f, length, radius, 0.0f);
        reset();
        rotate(angle);
        translate(x, y);
        // The length is kept for the vertical bound in hitTest.
        this.length = length;
    }

    /**
     * In local coordinates, a hit needs x within radius plus the fish's reach and y within reach
     * of 0 to length. For example, reach 5 allows x from -15 to 15.
     */
    public final boolean hitTest(Fish fish) {
        float[] local = toLocal(fish.x, fish.y);
        float margin = fish.getReach();
        return !(local[0] < -radius - margin
                || local[0] > radius + margin
                || local[1] < -margin
                || local[1] > margin + length);
    }
}
