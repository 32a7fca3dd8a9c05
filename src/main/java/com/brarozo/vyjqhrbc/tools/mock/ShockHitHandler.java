/*
 * Handles a shaped tool touching a fish: onFishHit runs a quick circle test, then an exact shape
 * test. Only when both pass does it drop the fish from the screen and call the listener.
 */
package com.brarozo.vyjqhrbc.tools.mock;

import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.mitevik.help.BaseHelp;
import com.ralvolin.tools.GeometryTool;
import com.ralvolin.tools.SlotBoard;

/**
 * Collects each fish in range whose shape intersects the tool's shape.
 */
public final class ShockHitHandler extends GeometryTool
{
    public ShockHitHandler(Drawable[] pAnimSet, BaseHelp pCallback)
    {
        super(pAnimSet);
        this.listener = pCallback;
        z();
    }

    private BaseHelp listener;

    @Override
    public final void onFishHit(GameScreen screen, GjkDetector collider, SlotBoard board, Fish fish)
    {
        if (!Collisions.isWithinRadius(x, y, fish.x, fish.y, radius + fish.getReach()))
            return;

        // The GJK check of hitShape against the fish transform costs more, so it runs only for
        // fish the circle test kept.
        if (!collider.intersects(hitShape, fish.getTransform()))
            return;

        screen.dropFish(fish);
        listener.onStepEnd();
    }

    public final void onReset()
    {
        y();
    }
}
