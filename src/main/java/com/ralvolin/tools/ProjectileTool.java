/*
 * A GeometryTool with kind 2 whose animation runs at full speed and which holds fish instead of
 * dropping them. A fish within reach is given a pooled TimerTarget with 100 time units, attached
 * with attachToHook, and set to velocity 0.16. update repeats the parent's activation and finish
 * rules.
 */
package com.ralvolin.tools;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;

public class ProjectileTool extends GeometryTool {
   public ProjectileTool(Drawable[] frames) {
      super(frames);
      this.animation.setFullSpeed();
      this.kind = 2;
   }

   @Override
   public final void update(GameSession session) {
      float delta = session.getTimeScale();
      float overflow = this.animation.advance(delta);
      if(this.isInitial()) {
         if(overflow > 0.0F || this.animation.getFrameIndex() >= 6) {
            this.active = true;
         }
      } else if(this.animation.isFinished()) {
         this.finished = true;
      }
   }

   @Override
   public void onFishHit(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish) {
      // Fish whose targetId already equals this kind, 2, are skipped.
      if(fish.targetId != this.kind) {
         if(Collisions.isWithinRadius(this.x, this.y, fish.x, fish.y, this.radius + fish.getReach())) {
            TimerTarget timer = board.obtainTimerTarget();
            // Needed because TimerTarget.z() does not refill timeLeft; this gives it 100 units.
            timer.reset();
            timer.setState(2);
            fish.attachToHook(board, timer);
            fish.setVelocity(0.16F);
         }
      }
   }
}
