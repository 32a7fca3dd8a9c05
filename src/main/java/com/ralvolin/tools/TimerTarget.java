/*
 * A pooled swing target that counts down and marks itself finished once the count drops below
 * zero, without touching the fish. reset() sets the count to 100, and z() does not, so callers
 * reset after obtaining. With a delta of 1, it finishes on the 101st update.
 */
package com.ralvolin.tools;

import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.target.SwingTarget;

public final class TimerTarget extends SwingTarget {
   private float timeLeft;

   public TimerTarget() {
      this.state = 2;
   }

   @Override
   public final void z() {
      super.z();
      this.state = 2;
   }

   @Override
   public final void update(Fish fish, float delta) {
      this.timeLeft -= delta;
      if(this.timeLeft < 0.0F) {
         this.finished = true;
      }
   }

   public final void reset() {
      this.timeLeft = 100.0F;
   }
}
