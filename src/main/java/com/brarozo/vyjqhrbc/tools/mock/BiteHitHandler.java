/*
 * Handles a tool touching a fish: onFishHit checks distance, takes a seek target from the board,
 * locks it on the fish and this tool, attaches the fish to it, then calls the listener.
 */
package com.brarozo.vyjqhrbc.tools.mock;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.mitevik.help.BaseHelp;
import com.ralvolin.tools.AnimatedTool;
import com.ralvolin.tools.SeekTarget;
import com.ralvolin.tools.SlotBoard;

/**
 * Locks a seek target from the board onto each fish the tool touches.
 */
public final class BiteHitHandler extends AnimatedTool
{
    public BiteHitHandler(GameSession pGameSession, TextureQuad[] pAnimSet, TextureQuad[] pIdleSet, BaseHelp pCallback)
    {
        super(pGameSession, pAnimSet, pIdleSet);
        this.listener = pCallback;
        z();
    }

    private BaseHelp listener;

    @Override
    public final void onFishHit(GameScreen screen, GjkDetector collider, SlotBoard board, Fish fish)
    {
        // The fish's reach widens the test radius. A fish out of range returns before any target
        // is taken.
        if (!Collisions.isWithinRadius(x, y, fish.x, fish.y, radius + fish.getReach()))
            return;

        SeekTarget slot = board.obtainSeekTarget();

        slot.lockOn(fish, this);
        slot.setState(2);
        fish.attachToBubble(board, slot);

        // Runs once per accepted hit. A null callback fails here.
        listener.onStepEnd();
    }

    public final void onReset()
    {
        y();
    }
}
