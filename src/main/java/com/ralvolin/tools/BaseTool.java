/*
 * Holds the state shared by pooled tools: active and finished flags, a stage counter raised by
 * each subclass's advance(), a radius for distance checks, a kind code and a stamp for each use
 * from the pool. A holder such as SeekTarget copies lastTimestamp when it locks on and later calls
 * hasChangedSince to learn whether the tool has been obtained or recycled since then. Subclasses
 * supply the targeting rule and the reactions to fish entering and leaving.
 */
package com.ralvolin.tools;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.drawable.PooledDrawable;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;

/**
 * A pooled tool. z() (obtain) clears the flags, sets stage 0 and stamps the start time. y()
 * (recycle) zeroes the stamp.
 */
public abstract class BaseTool extends PooledDrawable implements ModelHost<GameSession> {
   /**
    * Holds the milliseconds at the last z() and 0 after y(), so a copied stamp stops matching once
    * either runs.
    */
   protected long lastTimestamp;
   public float radius;
   protected boolean active;
   protected boolean finished;
   protected int stage;
   /**
    * Set by each subclass constructor; the tools shown use 0, 1 and 2.
    */
   public int kind;


   public final boolean hasChangedSince(long stamp) {
      boolean changed;
      if(stamp != this.lastTimestamp) {
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Each shown subclass increments stage here, which ends isInitial().
    */
   public abstract void advance();

   public final boolean isActive() {
      return this.active;
   }

   public final boolean isFinished() {
      return this.finished;
   }

   /**
    * Stays true until advance() is first called after z().
    */
   public final boolean isInitial() {
      boolean initial;
      if(this.stage == 0) {
         initial = true;
      } else {
         initial = false;
      }

      return initial;
   }

   public abstract boolean isTargetable(Fish fish);

   @Override
   public void z() {
      this.active = false;
      this.finished = false;
      this.stage = 0;
      this.lastTimestamp = System.currentTimeMillis();
   }

   @Override
   public void y() {
      this.lastTimestamp = 0L;
   }

   public abstract void onFishHit(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish);

   /**
    * GeometryTool overrides this to keep its hit circle the same size.
    */
   public void setRadius(float radius) {
      this.radius = radius;
   }

   public abstract void onFishLeave(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish);
}
