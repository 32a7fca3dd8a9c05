/*
 * A pooled swing target that steers a fish toward where an AnimatedTool stood when lockOn ran.
 * Each update takes delta times damping off the swing speed and sets fish.rotation from the
 * swing's current angle. When the speed runs out, it starts a new swing toward the stored point,
 * or it finishes if the tool's stamp has changed. Once it has finished, update sets the fish's
 * targetId to -1. lockOn must come before update, because update reads target.
 */
package com.ralvolin.tools;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.SwingTarget;

public final class SeekTarget extends SwingTarget {
   private AnimatedTool target;
   private float targetX;
   private float targetY;
   /**
    * Copy of the tool's lastTimestamp taken at lock-on, checked against the tool each time a swing
    * ends.
    */
   private long targetStamp;

   public SeekTarget() {
      this.state = 2;
   }

   @Override
   public final void z() {
      super.z();
      this.state = 2;
   }

   @Override
   public final void update(Fish fish, float delta) {
      if(this.finished) {
         fish.targetId = -1;
      } else {
         float speed = this.speed;
         float slowdown = delta * this.damping;
         float newSpeed = speed - slowdown;
         this.speed = newSpeed;
         float angle = this.currentAngle();
         float heading = Geometry.normalizeAngle(angle);
         fish.rotation = heading;
         if(newSpeed <= 0.0F) {
            long stamp = this.targetStamp;
            // Stop once the tool has been reused since this target locked on.
            if(this.target.hasChangedSince(stamp)) {
               this.finished = true;
            } else {
               this.steerToward(fish);
            }
         } else {
            this.speed = newSpeed;
         }
      }
   }

   public final void lockOn(Fish fish, AnimatedTool tool) {
      this.target = tool;
      // The tool's position is copied too, so later moves of the tool do not shift the point being
      // steered to.
      this.targetStamp = tool.lastTimestamp;
      this.targetX = tool.x;
      this.targetY = tool.y;
      this.steerToward(fish);
   }

   // Far away: turn toward the target with a distance-dependent limit; close by: jitter around it.
   private void steerToward(Fish fish) {
      float distance = Geometry.distance(fish.x, fish.y, this.targetX, this.targetY);
      float angle = Geometry.angleBetween(this.targetX, this.targetY, fish.x, fish.y);
      // One step per 20 units of distance: a fish 60 away gives 3 steps.
      float steps = distance / 20.0F;
      if(steps > 1.0F) {
         float clamped;
         if(steps > 4.0F) {
            clamped = 4.0F;
         } else {
            clamped = steps;
         }

         float heading = fish.rotation;
         // Converts the angle from radians to degrees and adds an offset that grows with distance:
         // with 3 steps it adds 155 before subtracting the current heading.
         float rawTurn = angle * 180.0F / 3.1415927F + 125.0F + 10.0F * clamped - heading;
         angle = Geometry.normalizeAngle(rawTurn);
         // The allowed turn shrinks as distance grows: 3 steps give a limit of 40, and the cap of
         // 4 steps gives 30.
         float limit = 70.0F - 10.0F * clamped;
         float lowerLimit = -limit;
         // Clamps the turn into the range from -limit to limit: a turn of 55 with limit 40 becomes
         // 40.
         if(!(angle > limit)) {
            if(angle < lowerLimit) {
               limit = lowerLimit;
            } else {
               limit = angle;
            }
         }

         float currentHeading = fish.rotation;
         this.start(currentHeading, limit, 4.0F);
      } else {
         // Within 20 units the turn is not clamped; it is spread randomly by 5 around the direct
         // heading.
         float towardTarget = 180.0F * angle / 3.1415927F + 90.0F;
         float heading = fish.rotation;
         angle = Geometry.normalizeAngle(towardTarget - heading);
         float currentHeading = fish.rotation;
         this.start(currentHeading, RandomUtils.randomSpread(angle, 5.0F), 3.0F);
      }
   }
}
