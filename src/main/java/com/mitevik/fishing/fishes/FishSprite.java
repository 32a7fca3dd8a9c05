/*
 * Base for pooled fish drawables that hold a scale and a speed and keep rotation within -180 to
 * 180 degrees.
 */
package com.mitevik.fishing.fishes;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.PooledDrawable;
import com.app.fishing.game.model.ModelHost;

public abstract class FishSprite extends PooledDrawable implements ModelHost<GameSession> {
   /**
    * Holds the value that getScale and setScale expose.
    */
   protected float distance;
   private float speed;

   public final float getScale() {
      return this.distance;
   }

   @Override
   public final void setRotation(float angle) {
      // Java % keeps the sign of the dividend, so -190 stays -190 and then becomes 170; 540 gives
      // 180, which is kept.
      float rot = angle % 360.0f;
      if (rot < -180.0f) {
         rot += 360.0f;
      } else if (rot > 180.0f) {
         rot -= 360.0f;
      }
      this.rotation = rot;
   }

   public final float getSpeed() {
      return this.speed;
   }

   public final void setScale(float s) {
      this.distance = s;
   }

   public void setSpeed(float speed) {
      this.speed = speed;
   }
}
