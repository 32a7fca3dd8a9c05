/*
 * Builds the thirteen fish type configurations once from session textures and then serves them.
 * pickFishType draws a type index by a weighted roll, spawnFish takes a fish object from one of
 * three pools chosen by type and applies its config, and obtainFlock hands out pooled flocks.
 * Construction must finish before any other call, because every method reads fishTypes or weights
 * as filled by initFishTypes. Types are addressed by array index throughout, from the weight table
 * to the spawn switch.
 */
package com.mitevik.fishing.fishes;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.CatchStatistics;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.textures.utils.TextureTransform;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.vyjqhrbc.game2d.geometry.Rectangle;

import java.util.ArrayList;

public final class FishSpawner {
   /**
    * Spawn weight for each type index, copied from sinkRate or zero for special types;
    * pickFishType walks it in index order.
    */
   private float[] weights;
   private FishConfig[] fishTypes;
   /**
    * Sum of weights, used by pickFishType to scale its roll.
    */
   private float totalWeight;
   /**
    * The anonymous subclass overrides a() to build a new FishBurstPool; spawnFish uses this pool
    * for every type other than 5 and 9.
    */
   private org.anddev.andengine.util.pool.b<FishBurstPool> burstPool = new org.anddev.andengine.util.pool.b<FishBurstPool>(32) {
      @Override
      protected final FishBurstPool a() {
         return new FishBurstPool();
      }
   };
   /**
    * spawnFish uses this pool only for type 9.
    */
   private org.anddev.andengine.util.pool.b<FishMotionPool> motionPool = new org.anddev.andengine.util.pool.b<FishMotionPool>(32) {
      @Override
      protected final FishMotionPool a() {
         return new FishMotionPool();
      }
   };
   /**
    * spawnFish uses this pool only for type 5.
    */
   private org.anddev.andengine.util.pool.b<FishFleePool> fleePool = new org.anddev.andengine.util.pool.b<FishFleePool>(32) {
      @Override
      protected final FishFleePool a() {
         return new FishFleePool();
      }
   };
   /**
    * Source of the flocks handed out by obtainFlock.
    */
   private org.anddev.andengine.util.pool.b<FishFlock> flockPool = new org.anddev.andengine.util.pool.b<FishFlock>(32) {
      @Override
      protected final FishFlock a() {
         return new FishFlock();
      }
   };

   /**
    * Scales first, then translates by the unscaled offset.
    */
   private static void applyTransform(TextureTransform transform, float scale, float x, float y) {
      applyScaledTransform(transform, scale, x, y, false);
   }

   /**
    * With multiply set, the offset is multiplied by scale and no scale is applied; for example,
    * scale 0.5 and x -180 give a pure translate of -90. Without it, the transform scales by scale
    * and then translates by (x, y).
    */
   private static void applyScaledTransform(TextureTransform transform, float scale, float x, float y, boolean multiply) {
      transform.reset();
      if (multiply) {
         transform.translate(scale * x, scale * y);
         return;
      }
      transform.scale(scale);
      transform.translate(x, y);
   }

   public FishSpawner(GameSession session) {
      this.initFishTypes(session);
   }

   private void initFishTypes(GameSession session) {
      // All slots 0 to 12 are filled below, and each later loop reads all thirteen, so every slot
      // must be set.
      fishTypes = new FishConfig[13];
      this.weights = new float[13];
      // One transform and one frame list are reused for every type. The transform is reset for
      // each type before its frames load, and the list is cleared after each FrameSequence so a
      // sequence gets only its own frames.
      TextureTransform transform = new TextureTransform();
      ArrayList<TextureQuad> frames = new ArrayList<TextureQuad>();

      // 美人鱼
      FishConfig fish9 = fishTypes[9] = new FishConfig(1.05f, 3);
      fish9.setSpeedRange(0.7f, 0.3f);
      fish9.setPath(new Rectangle(143.0f, 44.0f, 86.0f, 22.0f));
      applyTransform(transform, 1.05f, -179.0f, -132.0f);
      loadFrames(session, 38, 16, transform, frames);
      FrameSequence fight9 = new FrameSequence(frames);
      fish9.sequences[0] = fight9;
      fish9.sequences[2] = fight9;
      frames.clear();
      // Sequence 1 joins three texture runs, 7 + 1 + 7 = 15 frames.
      loadFrames(session, 31, 7, transform, frames);
      loadFrames(session, 61, 1, transform, frames);
      loadFrames(session, 54, 7, transform, frames);
      FrameSequence swim9 = new FrameSequence(frames);
      frames.clear();
      fish9.sequences[1] = swim9;
      fish9.setBounds(86.0f, 22.0f, 57.0f, 22.0f);
      fish9.lives = 150;
      fish9.ratio = 6.0f;
      fish9.setSizeFactor(88.0f);
      fish9.setOffset(143.0f, 44.0f);
      fish9.name = "美人鱼";
      fish9.isEdible = true;
      fish9.radius = 10000.0f;
      fish9.points = 2;
      fish9.kind = 1;

      // 虎头鲨
      FishConfig fish11 = fishTypes[11] = new FishConfig(1.3f);
      fish11.setSpeedRange(0.3f, 0.3f);
      fish11.setPath(new Rectangle(193.0f, 68.0f, 132.0f, 34.0f));
      applyTransform(transform, 1.3f, -196.0f, -132.0f);
      loadFrames(session, 284, 12, transform, frames);
      FrameSequence fight11 = new FrameSequence(frames);
      frames.clear();
      fish11.sequences[0] = fight11;
      loadFrames(session, 296, 6, transform, frames);
      FrameSequence swim11 = new FrameSequence(frames);
      frames.clear();
      fish11.sequences[1] = swim11;
      fish11.setBounds(132.0f, 34.0f, 61.0f, 34.0f);
      fish11.lives = 120;
      fish11.isEdible = true;
      fish11.ratio = 12.0f;
      fish11.setSizeFactor(136.0f);
      fish11.setOffset(193.0f, 68.0f);
      fish11.name = "虎头鲨";
      fish11.radius = 7500.0f;
      fish11.points = 2;
      fish11.kind = 3;

      // 大白鲨
      FishConfig fish10 = fishTypes[10] = new FishConfig(1.3f);
      fish10.setSpeedRange(0.3f, 0.35f);
      fish10.setPath(new Rectangle(181.0f, 70.0f, 124.0f, 35.0f));
      applyTransform(transform, 1.3f, -188.0f, -133.0f);
      loadFrames(session, 125, 12, transform, frames);
      FrameSequence fight10 = new FrameSequence(frames);
      frames.clear();
      fish10.sequences[0] = fight10;
      loadFrames(session, 137, 6, transform, frames);
      FrameSequence swim10 = new FrameSequence(frames);
      frames.clear();
      fish10.sequences[1] = swim10;
      fish10.setBounds(124.0f, 35.0f, 57.0f, 35.0f);
      fish10.lives = 100;
      // This -50 is later replaced by 50 in the speed table, so type 10 ends at 50.
      fish10.speed = -50.0f;
      fish10.isEdible = true;
      fish10.ratio = 12.0f;
      fish10.setSizeFactor(129.0f);
      fish10.setOffset(181.0f, 70.0f);
      fish10.name = "大白鲨";
      fish10.radius = 5000.0f;
      fish10.points = 2;
      fish10.kind = 3;

      // 鳐鱼
      FishConfig fish12 = fishTypes[12] = new FishConfig(1.2f);
      fish12.setSpeedRange(0.28f, 0.39f);
      fish12.setPath(new Rectangle(68.0f, 127.0f, 31.0f, 63.5f));
      applyTransform(transform, 1.2f, -181.0f, -133.5f);
      // Both sequences join two texture runs: 12 + 12 = 24 fight frames and 6 + 6 = 12 swim
      // frames.
      loadFrames(session, 717, 12, transform, frames);
      loadFrames(session, 699, 12, transform, frames);
      FrameSequence fight12 = new FrameSequence(frames);
      frames.clear();
      fish12.sequences[0] = fight12;
      loadFrames(session, 729, 6, transform, frames);
      loadFrames(session, 711, 6, transform, frames);
      FrameSequence swim12 = new FrameSequence(frames);
      frames.clear();
      fish12.sequences[1] = swim12;
      fish12.setBounds(31.0f, 63.5f, 37.0f, 63.5f);
      fish12.lives = 60;
      fish12.ratio = 14.0f;
      fish12.setSizeFactor(73.0f);
      fish12.setOffset(68.0f, 127.0f);
      fish12.name = "鳐鱼";
      fish12.radius = 2500.0f;
      fish12.points = 2;
      fish12.kind = 3;

      // 海龟
      FishConfig fish6 = fishTypes[5] = new FishConfig(0.93f, 3);
      fish6.setSpeedRange(0.23f, 0.95f);
      fish6.setPath(new Rectangle(107.0f, 132.0f, 51.0f, 66.0f));
      applyScaledTransform(transform, 0.93f, -174.0f, -113.0f, true);
      loadFrames(session, 248, 12, transform, frames);
      // The second argument gives one float per frame: 12 values for the 12 frames loaded just
      // above.
      FrameSequence fight6 = new FrameSequence(frames, new float[] { 0.6642599f, 0.8375451f, 0.93862814f, 1.2418772f, 1.5162455f, 1.6173285f, 1.4873646f, 0.9097473f, 0.77978337f, 0.6209386f,
                  0.6642599f, 0.72202164f });
      frames.clear();
      fish6.sequences[0] = fight6;
      loadFrames(session, 260, 6, transform, frames);
      FrameSequence swim6 = new FrameSequence(frames);
      frames.clear();
      fish6.sequences[1] = swim6;
      // The turn sequence uses the first 6 fight textures and then 9 more, 15 frames matched by
      // the 15 values below.
      loadFrames(session, 248, 6, transform, frames);
      loadFrames(session, 239, 9, transform, frames);
      FrameSequence turn6 = new FrameSequence(frames, new float[] { 0.77978337f, 0.8375451f, 0.93862814f, 1.2418772f, 1.5162455f, 1.6173285f, 1.4873646f, 0.8953069f, 0.80866426f, 0.99638987f,
                  0.93862814f, 0.8953069f, 1.0108303f, 0.8808664f, 0.79422385f });
      frames.clear();
      fish6.sequences[2] = turn6;
      fish6.setBounds(51.0f, 66.0f, 56.0f, 66.0f);
      fish6.lives = 40;
      fish6.ratio = 10.0f;
      fish6.setSizeFactor(86.0f);
      fish6.setOffset(107.0f, 132.0f);
      fish6.name = "海龟";
      fish6.radius = 1600.0f;
      fish6.sinkRate = 5.0f;
      fish6.points = 2;
      fish6.kind = 4;

      // 鮟鱇鱼
      FishConfig fish4 = fishTypes[3] = new FishConfig(0.65f);
      // Stored at index 3, the only type that later gets addFlags(8).
      fish4.setSpeedRange(0.55f, 0.75f);
      fish4.setPath(new Rectangle(133.0f, 54.0f, 95.0f, 27.0f));
      applyScaledTransform(transform, 0.65f, -167.0f, -148.0f, true);
      loadFrames(session, 3, 12, transform, frames);
      FrameSequence fight4 = new FrameSequence(frames);
      frames.clear();
      fish4.sequences[0] = fight4;
      loadFrames(session, 15, 6, transform, frames);
      FrameSequence swim4 = new FrameSequence(frames);
      frames.clear();
      fish4.sequences[1] = swim4;
      fish4.setBounds(95.0f, 27.0f, 38.0f, 27.0f);
      fish4.lives = 20;
      fish4.ratio = 4.0f;
      fish4.setSizeFactor(98.0f);
      fish4.setOffset(133.0f, 54.0f);
      fish4.name = "\u9b9f\u9c47\u9c7c";
      fish4.radius = 800.0f;
      fish4.sinkRate = 8.0f;
      fish4.points = 3;
      fish4.kind = 5;

      // 水母
      FishConfig fish7 = fishTypes[6] = new FishConfig(0.58f);
      // Stored at index 6; the fight values cover its 12 frames.
      fish7.setSpeedRange(0.5f, 0.35f);
      fish7.setPath(new Rectangle(83.0f, 71.0f, 55.0f, 35.5f));
      applyScaledTransform(transform, 0.58f, -180.0f, -130.5f, true);
      loadFrames(session, 559, 12, transform, frames);
      FrameSequence fight7 = new FrameSequence(frames, new float[] { 1.0053476f, 1.0053476f, 1.0481284f, 0.8128342f, 0.7058824f, 0.5561497f, 0.7486631f, 1.197861f, 1.262032f, 1.2834225f, 1.197861f,
                  1.1764706f });
      fish7.sequences[0] = fight7;
      frames.clear();
      loadFrames(session, 571, 6, transform, frames);
      FrameSequence swim7 = new FrameSequence(frames);
      frames.clear();
      fish7.sequences[1] = swim7;
      fish7.setBounds(55.0f, 35.5f, 28.0f, 35.5f);
      fish7.setSizeFactor(65.5f);
      fish7.setOffset(83.0f, 71.0f);
      fish7.lives = 30;
      fish7.ratio = 2.60f;
      fish7.name = "水母";
      fish7.radius = 1200.0f;
      fish7.sinkRate = 4.0f;
      fish7.points = 4;
      fish7.kind = 9;

      // 水母长须
      FishConfig fish8 = fishTypes[7] = new FishConfig(0.7f);
      // Stored at index 7; its sequence 1 is assigned before frames is cleared, which has the same
      // effect as the other order.
      fish8.setSpeedRange(0.3f, 0.35f);
      fish8.setPath(new Rectangle(144.0f, 76.0f, 117.0f, 38.0f));
      applyScaledTransform(transform, 0.7f, -181.0f, -130.0f, true);
      loadFrames(session, 577, 12, transform, frames);
      FrameSequence fight8 = new FrameSequence(frames, new float[] { 1.4089068f, 1.0688258f, 0.92307687f, 0.92307687f, 0.8016194f, 0.7287449f, 0.58299595f, 0.6801619f, 1.1174089f, 1.0931174f,
                  1.3117409f, 1.3603238f });
      fish8.sequences[0] = fight8;
      frames.clear();
      loadFrames(session, 589, 6, transform, frames);
      FrameSequence swim8 = new FrameSequence(frames);
      fish8.sequences[1] = swim8;
      frames.clear();
      fish8.setBounds(117.0f, 38.0f, 27.0f, 38.0f);
      fish8.setSizeFactor(123.0f);
      fish8.setOffset(144.0f, 76.0f);
      fish8.lives = 50;
      fish8.ratio = 5.2f;
      fish8.name = "水母长须";
      fish8.radius = 2000.0f;
      fish8.sinkRate = 3.0f;
      fish8.points = 4;
      fish8.kind = 9;

      // 乌贼
      FishConfig fish5 = fishTypes[8] = new FishConfig(0.5f);
      // Stored at index 8, the one index above 5 that isShallowType accepts.
      fish5.setSpeedRange(0.5f, 0.95f);
      fish5.setPath(new Rectangle(190.0f, 58.0f, 138.0f, 29.0f));
      applyTransform(transform, 0.5f, -208.0f, -121.0f);
      loadFrames(session, 663, 12, transform, frames);
      FrameSequence fight5 = new FrameSequence(frames);
      frames.clear();
      fish5.sequences[0] = fight5;
      loadFrames(session, 675, 6, transform, frames);
      FrameSequence swim5 = new FrameSequence(frames);
      frames.clear();
      fish5.sequences[1] = swim5;
      fish5.setBounds(138.0f, 29.0f, 52.0f, 29.0f);
      fish5.setSizeFactor(141.7f);
      fish5.setOffset(190.0f, 58.0f);
      fish5.lives = 15;
      fish5.ratio = 9.5f;
      fish5.name = "乌贼";
      fish5.radius = 600.0f;
      fish5.sinkRate = 10.0f;
      fish5.points = 4;
      fish5.kind = 8;

      // 蓝白条纹
      FishConfig fish2 = fishTypes[1] = new FishConfig(0.52f);
      // Stored at index 1.
      fish2.setSpeedRange(0.7f, 0.9f);
      fish2.setPath(new Rectangle(122.0f, 33.0f, 67.0f, 16.5f));
      applyScaledTransform(transform, 0.52f, -194.0f, -132.5f, true);
      loadFrames(session, 314, 12, transform, frames);
      FrameSequence fight2 = new FrameSequence(frames);
      frames.clear();
      fish2.sequences[0] = fight2;
      loadFrames(session, 326, 6, transform, frames);
      FrameSequence swim2 = new FrameSequence(frames);
      frames.clear();
      fish2.sequences[1] = swim2;
      fish2.setBounds(67.0f, 16.5f, 55.0f, 16.5f);
      fish2.lives = 10;
      fish2.ratio = 4.4f;
      fish2.setSizeFactor(69.0f);
      fish2.setOffset(122.0f, 33.0f);
      fish2.name = "蓝白条纹鱼";
      fish2.radius = 450.0f;
      fish2.sinkRate = 20.0f;
      fish2.points = 10;
      fish2.kind = 0;
      // Only the four kind-0 types (indices 0, 1, 2 and 4) call setShift here, and
      // FishFlock.setFishType sizes its steering box from these values.
      fish2.setShift(219.59999f, 99.0f);

      // 黄色鱼
      FishConfig fish3 = fishTypes[4] = new FishConfig(0.45f);
      // Stored at index 4, with a single life.
      fish3.setSpeedRange(0.65f, 0.85f);
      fish3.setPath(new Rectangle(103.0f, 42.0f, 72.0f, 21.0f));
      applyScaledTransform(transform, 0.45f, -185.0f, -130.0f, true);
      loadFrames(session, 266, 12, transform, frames);
      FrameSequence fight3 = new FrameSequence(frames);
      frames.clear();
      fish3.sequences[0] = fight3;
      loadFrames(session, 278, 6, transform, frames);
      FrameSequence swim3 = new FrameSequence(frames);
      frames.clear();
      fish3.sequences[1] = swim3;
      fish3.setBounds(72.0f, 21.0f, 31.0f, 21.0f);
      fish3.lives = 1;
      fish3.ratio = 7.5f;
      fish3.setSizeFactor(75.0f);
      fish3.setOffset(103.0f, 42.0f);
      fish3.name = "黄色鱼";
      fish3.radius = 45.0f;
      fish3.sinkRate = 25.0f;
      fish3.points = 15;
      fish3.kind = 0;
      fish3.setShift(185.4f, 54.6f);

      // 蓝色鱼
      FishConfig fish1 = fishTypes[2] = new FishConfig(0.57f);
      // Stored at index 2.
      fish1.setSpeedRange(0.62f, 0.82f);
      fish1.setPath(new Rectangle(99.0f, 33.0f, 67.0f, 16.5f));
      applyScaledTransform(transform, 0.57f, -169.0f, -129.5f, true);
      loadFrames(session, 332, 12, transform, frames);
      FrameSequence fight1 = new FrameSequence(frames);
      frames.clear();
      fish1.sequences[0] = fight1;
      loadFrames(session, 344, 6, transform, frames);
      FrameSequence swim1 = new FrameSequence(frames);
      frames.clear();
      fish1.sequences[1] = swim1;
      fish1.setBounds(67.0f, 16.5f, 32.0f, 16.5f);
      fish1.lives = 4;
      fish1.ratio = 5.4f;
      fish1.setSizeFactor(69.0f);
      fish1.setOffset(99.0f, 33.0f);
      fish1.name = "蓝色鱼";
      fish1.radius = 180.0f;
      fish1.sinkRate = 20.0f;
      fish1.points = 10;
      fish1.kind = 0;
      fish1.setShift(178.2f, 42.899998f);

      // 小丑鱼
      FishConfig fish0 = fishTypes[0] = new FishConfig(0.8f);
      // Stored at index 0.
      fish0.setSpeedRange(0.75f, 0.95f);
      fish0.setPath(new Rectangle(77.0f, 29.0f, 54.0f, 14.5f));
      applyScaledTransform(transform, 0.8f, -178.0f, -130.5f, true);
      loadFrames(session, 681, 12, transform, frames);
      FrameSequence fight0 = new FrameSequence(frames);
      frames.clear();
      fish0.sequences[0] = fight0;
      loadFrames(session, 693, 6, transform, frames);
      FrameSequence swim0 = new FrameSequence(frames);
      frames.clear();
      fish0.sequences[1] = swim0;
      fish0.setBounds(54.0f, 14.5f, 23.0f, 14.5f);
      fish0.lives = 7;
      fish0.ratio = 4.3f;
      fish0.setSizeFactor(56.0f);
      fish0.setOffset(77.0f, 29.0f);
      fish0.name = "小丑鱼";
      fish0.radius = 315.0f;
      fish0.sinkRate = 25.0f;
      fish0.points = 10;
      fish0.kind = 0;
      fish0.setShift(138.59999f, 37.699997f);

      // 权重总和
      this.totalWeight = 0.0f;
      // Types 9 to 12 never set sinkRate here, so their weight is whatever FishConfig starts with,
      // unless isSpecialType sets it to zero.
      int i = 0;
      while (i < 13) {
         fishTypes[i].typeId = i;
         if (CatchStatistics.isSpecialType(i)) {
            this.weights[i] = 0.0f;
         } else {
            this.weights[i] = fishTypes[i].sinkRate;
            this.totalWeight += fishTypes[i].sinkRate;
         }
         // canDash holds for indices 0 to 4, and flagged holds for 0 to 5 and 8 through
         // isShallowType.
         fishTypes[i].canDash = i < 5;
         fishTypes[i].flagged = FishSpawner.isShallowType(i);
         ++i;
      }

      // This speed table overwrites values set in the blocks above. Types 6, 7 and 8 are not
      // listed and keep whatever FishConfig set.
      fishTypes[12].speed = -100.0f;
      fishTypes[1].speed = -90.0f;
      fishTypes[5].speed = -80.0f;
      fishTypes[2].speed = -70.0f;
      fishTypes[3].speed = -60.0f;
      fishTypes[11].speed = -50.0f;
      fishTypes[4].speed = 10.0f;
      fishTypes[0].speed = 20.0f;
      fishTypes[10].speed = 50.0f;
      fishTypes[9].speed = 60.0f;

      // 默认标志位
      for (i = 0; i < 13; ++i) {
         // Every type starts at 50; addFlags is then applied with 13 to indices 0, 1, 2 and 4, and
         // with 8 to index 3.
         fishTypes[i].flags = 50;
      }

      fishTypes[0].addFlags(13);
      fishTypes[1].addFlags(13);
      fishTypes[2].addFlags(13);
      fishTypes[4].addFlags(13);
      fishTypes[3].addFlags(8);
   }

   private static void loadFrames(GameSession session, int start, int count, TextureTransform transform, ArrayList<TextureQuad> out) {
      // Appends count quads for texture ids start through start+count-1, each built with the
      // transform as currently set, so the caller must set the transform first. Example: start 38
      // and count 16 give ids 38 to 53.
      for (int i = 0; i < count; ++i) {
         out.add(new TextureQuad(session.getTexture(start + i), transform));
      }
   }

   public static boolean isShallowType(int type) {
      // True for indices 0 to 5 and for 8; indices 6, 7 and 9 to 12 give false.
      return type < 5 || type == 8 || type == 5;
   }

   public final FishFlock obtainFlock() {
      return this.flockPool.e();
   }

   public final int pickFishType() {
      // Roll is randomUnit() times totalWeight, and each weight is subtracted in index order until
      // the roll fits. Example: with weights 25, 20, 20 and a roll of 30, 30 exceeds 25 and leaves
      // 5, which is at most 20, so index 1 is returned. A zero weight matches only when the
      // remaining roll is 0 or less; if no index matches, 5 is returned.
      float roll = RandomUtils.randomUnit();
      roll *= this.totalWeight;
      int i = 0;
      while (i < 13) {
         if (roll <= this.weights[i]) {
            return i;
         }
         roll -= this.weights[i];
         ++i;
      }
      return 5;
   }

   public final Fish spawnFish(int type) {
      FishConfig fishType = this.fishTypes[type];
      Fish fish;
      // Type 9 comes from motionPool, type 5 from fleePool and every other type from burstPool;
      // placing default before case 5 does not change which case matches.
      switch (type) {
         case 9: {
            fish = this.motionPool.e();
            break;
         }
         default: {
            fish = this.burstPool.e();
            break;
         }
         case 5: {
            fish = this.fleePool.e();
         }
      }
      fish.setConfig(fishType);
      fish.resetAnimation();
      return fish;
   }

   public final FishConfig getFishType(int type) {
      // There is no bounds check; valid types are 0 to 12.
      return this.fishTypes[type];
   }
}
