/*
 * A tool that plays two looping animations at its position and, while armed, pulls in nearby fish
 * whose type passes FishSpawner.isShallowType. Each such fish gets a pooled SeekTarget, locked
 * onto this tool and attached with attachToBubble. z() arms the tool with 200 time units and marks
 * it active. update() counts that time down by the session's time scale, and the tool finishes
 * only once the time is spent and advance() has run. Fish leaving it are ignored.
 */
package com.ralvolin.tools;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.BaseModel;
import com.brarozo.fishing.game.utils.Collisions;
import com.app.fishing.game.view.frames.Animation;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;

import javax.microedition.khronos.opengles.GL10;

public class AnimatedTool extends BaseTool {
   private GameSession session;
   private Animation activeFrames;
   private Animation idleFrames;
   protected float remainingTime;

   public AnimatedTool(GameSession session, TextureQuad[] activeQuads, TextureQuad[] idleQuads) {
      this.session = session;
      // Kind 1 marks this tool type. ProjectileTool skips fish whose targetId equals its own kind.
      this.kind = 1;
      this.activeFrames = new Animation(activeQuads);
      this.idleFrames = new Animation(idleQuads);
   }

   @Override
   public final boolean isTargetable(Fish fish) {
      return FishSpawner.isShallowType(fish.getConfig().typeId);
   }

   @Override
   public void onFishHit(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish) {
      // Only a distance test is made, with no exact shape test: radius 30 and reach 10 accept fish
      // centres within 40.
      if(Collisions.isWithinRadius(this.x, this.y, fish.x, fish.y, this.radius + fish.getReach())) {
         SeekTarget seek = board.obtainSeekTarget();
         seek.lockOn(fish, this);
         seek.setState(2);
         fish.attachToBubble(board, seek);
      }
   }

   @Override
   public final void advance() {
      this.stage++;
   }

   @Override
   public final void onFishLeave(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish) {}

   @Override
   public final void z() {
      super.z();
      // Measured in the same units as the getTimeScale deltas that update subtracts.
      this.remainingTime = 200.0F;
      this.active = true;
   }

   @Override
   public final void draw(GL10 gl) {
      gl.glPushMatrix();
      gl.glTranslatef(this.x, this.y, 0.0F);
      // Idle frames are drawn first so the active frames appear over them.
      this.idleFrames.draw(gl);
      this.activeFrames.draw(gl);
      gl.glPopMatrix();
   }

   @Override
   public final void update(GameSession model) {
      float delta = model.getTimeScale();
      this.remainingTime -= delta;
      float overflow = this.activeFrames.advance(delta);
      // Loop each animation, carrying over the time past its end.
      if(overflow > 0.0F) {
         this.activeFrames.reset();
         this.activeFrames.advance(overflow);
      }

      overflow = this.idleFrames.advance(delta);
      if(overflow > 0.0F) {
         this.idleFrames.reset();
         this.idleFrames.advance(overflow);
      }

      // Both conditions are needed: with a delta of 1 per update, remainingTime is -1 after 201
      // updates, but finished stays false until advance() has raised stage above 0.
      if(this.remainingTime < 0.0F) {
         if(this.stage > 0) {
            this.finished = true;
            this.active = false;
         }
      }
   }
}
