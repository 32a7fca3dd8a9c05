/*
 * Callback that receives one fish together with the game session.
 */
package com.brarozo.fishing;

import com.mitevik.fishing.fishes.Fish;

public interface FishVisitor {
    void visit(Fish fish, GameSession gameSession);
}
