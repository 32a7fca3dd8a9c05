/*
 * Steps a looping frame sequence forward by speed times dt, keeps the current whole frame for
 * draw, and returns how far the sequence position moved, counting full wraps. setAnimation must
 * run before advance, resetFrame or draw, since each of them reads animation.
 */
package com.mitevik.fishing.fishes;

import android.util.FloatMath;

import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

public class FishAnimator implements Drawable {
   protected FrameSequence animation;
   protected float speed;
   protected int frameIndex;
   protected int loopCount = 0;
   protected float elapsed = 0.0f;

   public float advance(float dt) {
      float advance = this.speed * dt;
      int count = this.animation.getCount();
      float oldPos = this.animation.getFrameAt(this.elapsed);
      this.elapsed += advance;

      float result;
      // On a wrap, result adds the tail from the old position to the total duration, one more
      // total duration for each extra full loop, and then the head up to the new position.
      // Example: count 6, elapsed 5 plus an advance of 2 gives 7, which is one loop, so elapsed
      // goes back to 1.
      if (this.elapsed >= count) {
         result = this.animation.getTotalDuration() - oldPos;
         int loops = (int)FloatMath.floor(this.elapsed / count);
         if (loops > 1) {
            result += this.animation.getTotalDuration() * (loops - 1);
         }
         this.elapsed -= loops * count;
         result += this.animation.getFrameAt(this.elapsed);
      } else {
         result = this.animation.getFrameAt(this.elapsed) - oldPos;
      }

      // Rounding can reach count itself (5.6 with count 6 rounds to 6), so that case maps to frame
      // 0.
      int frame = Math.round(this.elapsed);
      if (frame >= count) {
         this.frameIndex = 0;
      } else {
         this.frameIndex = frame;
      }
      return result;
   }

   public final void resetFrame() {
      float r = RandomUtils.randomInt(this.animation.getCount());
      this.frameIndex = (int)r;
      this.elapsed = r;
   }

   public void setAnimation(FrameSequence anim, float speed) {
      this.animation = anim;
      this.elapsed = 0.0f;
      this.speed = speed;
      this.frameIndex = 0;
   }

   @Override
   public void draw(GL10 gl) {
      this.animation.drawFrame(this.frameIndex, gl);
   }
}
