/*
 * Groups fish of one configured type. Each updateLeader call drops fish that are no longer active,
 * keeps or picks a leader among fish with no target, and steers the other such fish relative to a
 * box carried by the leader. setFishType sizes that box from the config's shift values, so it must
 * run before updateLeader handles two or more eligible fish. trackFish adds fish and z empties the
 * group.
 */
package com.mitevik.fishing.fishes;

import com.mitevik.behavior.BehaviorManager;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.vyjqhrbc.game2d.geometry.Rectangle;

import java.util.Iterator;

public final class FishFlock extends org.anddev.andengine.util.pool.c {
   private int leaderIndex;
   private ArrayCache<Fish> fishList = new ArrayCache<Fish>(new Fish[8]);
   private FishConfig fishType;
   private Rectangle steeringBox = new Rectangle(100.0f, 100.0f);
   /**
    * Scratch buffer shared by every flock and refilled from index 0 on each updateLeader call with
    * that call's eligible fish.
    */
   private static final Fish[] fishBuffer = new Fish[16];

   public final void trackFish(Fish fish) {
      this.fishList.add(fish);
   }

   public final void setFishType(FishConfig fishType) {
      this.fishType = fishType;
      this.steeringBox.setSize(fishType.shiftX, fishType.shiftY);
   }

   /**
    * Drops removed or dead fish and renumbers slots. Only fish with no target are steered. Returns
    * true when one fish or none is left. The leader is looked up by its old index before
    * renumbering, and keeps its new slot, or none once it has left.
    */
   public final boolean updateLeader(BehaviorManager behavior) {
      int eligibleCount;
      boolean isSolo;
      isSolo = false;
      // The leader is read before leaderIndex is cleared, because the pruning below changes every
      // index.
      Fish leaderFish = this.leaderIndex != -1 ? this.fishList.get(this.leaderIndex) : null;
      this.leaderIndex = -1;
      int totalCount = 0;
      Iterator<Fish> iterator = this.fishList.iterator();
      eligibleCount = 0;
      int leaderBufferIdx = -1;

      while (iterator.hasNext()) {
         Fish fish = iterator.next();
         if (fish.isRemoved() || !fish.isAlive() || fish.isDead()) {
            iterator.remove();
         } else {
            // Surviving fish are renumbered 0, 1, 2 and so on, and leaderIndex becomes the old
            // leader's new slot.
            fish.slot = totalCount++;
            if (fish == leaderFish) {
               this.leaderIndex = fish.slot;
            }
            // only fish without a target go into the buffer
            if (!fish.canRelease() && fish.targetId == -1) {
               if (fish == leaderFish) {
                  leaderBufferIdx = eligibleCount;
               }

               fishBuffer[eligibleCount] = fish;
               ++eligibleCount;
            }
         }
      }

      if (totalCount <= 1) {
         isSolo = true;
      } else if (eligibleCount == 0) {
         isSolo = false;
      } else if (eligibleCount == 1) {
         // A lone eligible fish is acted on only once hasTargetEnd holds. If it was already the
         // leader it gets a shorter 8 to 12 invulnerability; any other fish becomes leader with 20
         // to 25.
         if (fishBuffer[0].hasTargetEnd()) {
            if (leaderBufferIdx == 0) {
               behavior.actFish(fishBuffer[0]);
               fishBuffer[0].setInvuln(RandomUtils.randomRange(8.0f, 12.0f));
            } else {
               this.leaderIndex = fishBuffer[0].slot;
               behavior.actFish(fishBuffer[0]);
               fishBuffer[0].setInvuln(RandomUtils.randomRange(20.0f, 25.0f));
            }
         }
      } else {
         Fish leader;
         // The old leader stays while it is still invulnerable; otherwise a random eligible fish
         // is chosen and given 20 to 25.
         if (leaderBufferIdx != -1 && fishBuffer[leaderBufferIdx].isInvulnerable()) {
            leader = fishBuffer[leaderBufferIdx];
            this.leaderIndex = leader.slot;
         } else {
            leaderBufferIdx = RandomUtils.randomInt(eligibleCount);
            leader = fishBuffer[leaderBufferIdx];
            this.leaderIndex = leader.slot;
            leader.setInvuln(RandomUtils.randomRange(20.0f, 25.0f));
         }

         if (leader.hasTargetEnd()) {
            behavior.actFish(leader);
         }

         Rectangle steeringBox = this.steeringBox;
         steeringBox.reset();
         // Converts degrees to radians, then places the box at the leader's position and rotation,
         // so toLocal gives follower coordinates in the leader's frame.
         steeringBox.rotate((leader.rotation / 180.0f) * 3.1415927f);
         steeringBox.translate(leader.x, leader.y);
         steeringBox.setEnabled(false);

         float shiftX = this.fishType.shiftX;
         float shiftY = this.fishType.shiftY;
         int j = 0;
         while (j < eligibleCount) {
            if (j == leaderBufferIdx) {
               ++j;
               continue;
            }

            Fish follower = fishBuffer[j];
            // Followers that are still stunned are skipped. A steered follower gets a fresh stun:
            // 6 to 10 when it already lies in the 0..shiftX by 0..shiftY area, and 8 to 12 when
            // aimFish is called instead.
            if (!follower.isStunned()) {
               float[] coords = steeringBox.toLocal(follower.x, follower.y);
               // Heading difference from the leader, normalized and passed to aimFish.
               float steering = Geometry.normalizeAngle(follower.rotation - leader.rotation);
               if (Collisions.isWithinBox(coords[0], coords[1], 0.0f, 0.0f, shiftX, shiftY)) {
                  follower.setStun(RandomUtils.randomRange(6.0f, 10.0f));
                  behavior.idleTurn(follower);
               } else {
                  follower.setStun(RandomUtils.randomRange(8.0f, 12.0f));
                  behavior.aimFish(shiftX, follower, coords[0], coords[1], steering);
               }
            }
            ++j;
         }
      }

      return isSolo;
   }

   @Override
   public final void z() {
      // Empties the tracked fish and sets leaderIndex to 0.
      this.leaderIndex = 0;
      this.fishList.clear();
   }
}
