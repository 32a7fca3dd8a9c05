/*
 * A tool that plays one animation at its position and removes fish it touches by calling
 * screen.dropFish. It first makes a cheap radius check, then an exact GJK test against a circle
 * kept at the tool's position and radius. While still in stage 0 it turns active once the
 * animation runs past its end or reaches frame 6. After advance() it is inactive and finishes when
 * the animation ends. Every fish is targetable, and entering and leaving fish are handled alike.
 */
package com.ralvolin.tools;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.app.fishing.game.view.frames.Animation;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.brarozo.vyjqhrbc.game2d.geometry.Circle;

import javax.microedition.khronos.opengles.GL10;

public class GeometryTool extends BaseTool {
   protected Circle hitShape;
   private boolean mirrored;
   protected Drawable[] drawables;
   protected Animation animation;

   public GeometryTool(Drawable[] frames) {
      this.kind = 0;
      // radius still holds its default 0 here, so the circle gets its real size only when
      // setRadius is called.
      this.hitShape = new Circle(this.radius);
      this.drawables = frames;
      this.animation = new Animation(this.drawables);
   }

   @Override
   public final boolean isTargetable(Fish fish) {
      return true;
   }

   @Override
   public final void draw(GL10 gl) {
      gl.glPushMatrix();
      gl.glTranslatef(this.x, this.y, 0.0F);
      this.animation.draw(gl);
      gl.glPopMatrix();
   }

   @Override
   public final void setRadius(float radius) {
      super.setRadius(radius);
      this.hitShape.setRadius(radius);
   }

   @Override
   public void update(GameSession session) {
      float delta = session.getTimeScale();
      float overflow = this.animation.advance(delta);
      if(this.isInitial()) {
         // The overflow check also covers an animation shorter than seven frames, which wraps past
         // its end before reaching index 6.
         if(overflow > 0.0F || this.animation.getFrameIndex() >= 6) {
            this.active = true;
         }
      } else if(this.animation.isFinished()) {
         this.finished = true;
      }
   }

   @Override
   public final void advance() {
      this.stage++;
      // Clears active so the tool stops being active as soon as it moves past stage 0.
      this.active = false;
   }

   @Override
   public final void z() {
      super.z();
      this.animation.reset();
      this.mirrored = RandomUtils.randomBoolean();
   }

   @Override
   public final void y() {
      super.y();
   }

   @Override
   public final void setPosition(float newX, float newY) {
      super.setPosition(newX, newY);
      // The circle is reset before being translated, so it is placed at the new x and y rather
      // than shifted again from where it already was.
      this.hitShape.reset();
      this.hitShape.translate(this.x, this.y);
   }

   @Override
   public final void onFishLeave(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish) {
      // Leaving fish get the same hit test as entering ones.
      this.onFishHit(screen, detector, board, fish);
   }

   @Override
   public void onFishHit(GameScreen screen, GjkDetector detector, SlotBoard board, Fish fish) {
      // Cheap radius check first, exact shape test only when close.
      if(Collisions.isWithinRadius(this.x, this.y, fish.x, fish.y, this.radius + fish.getReach())) {
         // The fish's transform is tested against the circle that setPosition moved to this tool's
         // position.
         if(detector.intersects(this.hitShape, fish.getTransform())) {
            screen.dropFish(fish);
         }
      }
   }
}
