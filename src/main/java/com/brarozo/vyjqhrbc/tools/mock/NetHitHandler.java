/*
 * Handles a projectile touching a fish: onFishHit skips fish already tagged with this kind or out
 * of range. Otherwise it takes a timer target from the board, attaches the fish to it as a hook
 * and slows the fish before calling the listener.
 */
package com.brarozo.vyjqhrbc.tools.mock;

import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.mitevik.help.BaseHelp;
import com.ralvolin.tools.ProjectileTool;
import com.ralvolin.tools.SlotBoard;
import com.ralvolin.tools.TimerTarget;

/**
 * Hooks each fish in range, unless the fish already carries this tool's kind.
 */
public final class NetHitHandler extends ProjectileTool
{
    public NetHitHandler(Drawable[] pAnimSet, BaseHelp pCallback)
    {
        super(pAnimSet);
        this.listener = pCallback;
        z();
    }

    private BaseHelp listener;

    @Override
    public final void onFishHit(GameScreen screen, GjkDetector collider, SlotBoard board, Fish fish)
    {
        // The cheap id check comes first, so tagged fish skip the distance test.
        if (fish.targetId == this.kind)
            return;

        if (!Collisions.isWithinRadius(x, y, fish.x, fish.y, radius + fish.getReach()))
            return;

        TimerTarget slot = board.obtainTimerTarget();
        slot.reset();
        slot.setState(2);
        fish.attachToHook(board, slot);
        fish.setVelocity(0.5f);

        // Called once per hooked fish. Fish that were skipped never reach it.
        listener.onStepEnd();
    }

    public final void onReset()
    {
        y();
    }
}
