/*
 * Drives schools of fish: spawn places a flock of random size just outside a screen edge, heading
 * toward the centre, and gives every member a small swing track; shoot later swaps a fish's track
 * for a random swing or bobbing area; aimAt turns a fish toward a point. Track objects come from
 * the BehaviorManager passed in, and new fish and flocks go back through the caller's ArrayCache
 * lists. Kinds and the scale range are set by initKinds during construction.
 */
package com.mitevik.behavior;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishConfig;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public class MultiShotBehavior extends Behavior {

    public static final Fish[] fishSlots = new Fish[16];
    protected float maxScale;
    protected float minScale;

    public MultiShotBehavior(BehaviorManager manager) {
        super(manager);
        // initKinds is overridable and runs from this constructor, so an override executes before
        // any subclass constructor body; recomputeTotal is called only after the kinds exist.
        initKinds();
        recomputeTotal();
    }

    protected void initKinds() {
        
        addKind(0, 0.1f);
        addKind(1, 0.5f);
        
        addKind(2, 0.1f);
        
        defaultKind = 1;

        minScale = 0.50f;
        maxScale = 1.0f;
    }

    public void shoot(Fish fish) {
        int type = pickKind(fish);
        if (type == -1) {
            return;
        }

        final float scale = RandomUtils.randomRange(minScale, maxScale);
        final boolean isLeft = RandomUtils.randomBoolean();

        switch (type) {
        case 0: {
            SwingTarget target = manager.obtainAngleTarget();
            final float newAngle = RandomUtils.randomRange(60, 120);
            target.start(fish.rotation, isLeft ? newAngle : -newAngle, scale);
            fish.setTrack(target);
            break;
        }

        case 1: {
            BobbingTarget area = manager.obtainAreaTarget();
            area.launch(fish.rotation, 30, 30, 5.f, scale, isLeft);
            area.setDuration(1500);
            fish.setTrack(area);
            break;
        }

        default: {

            SwingTarget target = manager.obtainAngleTarget();
            final float newAngle = RandomUtils.randomRange(180, 320);
            target.start(fish.rotation, isLeft ? newAngle : -newAngle, scale);
            fish.setTrack(target);
            break;
        }
        }
    }

    /**
     * Computes the heading from the target to the fish, shifted by 90 degrees, then starts a swing
     * by the signed difference from the fish's rotation; nearer targets get a larger power and a
     * faster planned speed.
     */
    public final void aimAt(Fish fish, float targetX, float targetY) {
        float dx = fish.x - targetX;
        float dy = fish.y - targetY;
        float pythagorean = FloatMath.sqrt((float) (Math.pow(dx, 2) + Math.pow(dy, 2)));
        float selfAngle = fish.rotation;

        float angle;

        // Too close to tell a direction: pick a random one
        if (pythagorean < 0.00001) {
            angle = RandomUtils.randomUnit() * 360;
        } else {
            angle = (float) Geometry.angleOf(dx, dy, pythagorean) * 180 / (float) Math.PI + 90;
        }
        // Java's % keeps the sign of the dividend, so the difference lies between -360 and 360;
        // the next line folds it into -180..180, e.g. angle 350 with rotation 10 gives 340, then
        // -20.
        float deltaAngle = (angle - selfAngle) % 360;
        
        deltaAngle = (deltaAngle > 180) ? deltaAngle - 360 : (deltaAngle < -180) ? deltaAngle + 360 : deltaAngle;

        float power;
        float fishSpeed;
        if (pythagorean < 20) {
            power = 50;
            fishSpeed = 0.1f;
        } else if (pythagorean < 60) {
            power = 40;
            fishSpeed = 0.09f;
        } else if (pythagorean < 120) {
            power = 25;
            fishSpeed = 0.08f;

        } else {
            power = 10;
            fishSpeed = 0.07f;
        }

        final SwingTarget target = manager.obtainAngleTarget();
        target.start(fish.rotation, deltaAngle, power);
        target.setState(1);
        target.state = 1;


        fish.setTrack(target);

        fish.planSwim(fishSpeed);
    }

    public void spawn(GameSession context, FishSpawner spawner, int type, ArrayCache<Fish> outFish,
            ArrayCache<FishFlock> outFishFlock) {

        float width = context.scaleX;
        float height = context.scaleY;
        float shiftX = context.offsetX;
        float shiftY = context.offsetY;

        FishConfig config = spawner.getFishType(type);
        float spawnShiftX = config.shiftX;
        float spawnShiftY = config.shiftY;
        float fishReach = config.getBaseSize();

		FishFlock flock = spawner.obtainFlock();
		flock.setFishType(config);

		int fishNum = 0;
		// Types other than 0, 1, 2 and 4 leave fishNum at 0, so the flock is still added to
		// outFishFlock with no fish.
		switch (type) {

        case 0:
        case 1: {
            // With r below 0.5 the school has 3 fish, below 0.9 it has 4, otherwise 5.
            float r = RandomUtils.randomUnit();
            if (r < 0.5f) {
                fishNum = 3;
            } else if (r < 0.9f) {
                fishNum = 4;
            } else {
                fishNum = 5;
            }
            break;
        }
        
        case 2:
        case 4:{
        		float r = RandomUtils.randomUnit();
        		if(r < 0.3f){
        			fishNum = 3;
        		}else if(r < 0.6f){
        			fishNum = 4;
        		}else if(r < 0.9f){
        			fishNum = 5;
        		}else{
        			fishNum = 6;
        		}
        		break;
        }

        default:
            break;
        }


		outFishFlock.add(flock);

		// The spawn rectangle is the screen grown on every side by the fish size plus its larger
		// spawn shift.
		float eFishReach = fishReach + Math.max(spawnShiftY, spawnShiftX);
		float eWidth = width + eFishReach * 2;
		float eHeight = height + eFishReach * 2;

        // Pick a random point on the border of the enlarged screen rectangle
        float x = 0f;
        float y = 0f;
        float r = RandomUtils.randomUnit();
        float rotation = 0;
        // r walks a distance along two adjacent edges: below eHeight it moves along the x = 0
        // edge, beyond it along the y = 0 edge; e.g. eWidth 100, eHeight 50, r 0.8 gives 120, so x
        // = 70, y = 0.
        float perimeter = (eWidth + eHeight) * r;
        if (perimeter < eHeight) {
            x = 0;
            y = eHeight - perimeter;
        } else {
            x = perimeter - eHeight;
            y = 0;
        }
        // The two random mirrors move the point onto the opposite edges, so all four sides can be
        // chosen.
        boolean flipX = RandomUtils.randomBoolean();
        boolean flipY = RandomUtils.randomBoolean();
        
        if (flipX) {
            x = eWidth - x;
        }
        
        if (flipY) {
            y = eHeight - y;
        }
        
        int ax = 1, ay = 1;
        // Signs pointing toward the middle of the rectangle; they orient the per-fish spread
        // offsets below.
        ax = (x > eWidth * 0.5f) ? -1 : 1;
        ay = (y > eHeight * 0.5f) ? -1 : 1;
        
        // Converts back to screen coordinates, since the enlarged rectangle starts eFishReach
        // before the screen.
        x = x - eFishReach;
        y = y - eFishReach;

        rotation = Geometry.angleBetween(x, y, width * 0.5f, height * 0.5f) * 180f / (float) Math.PI;

        for (int i = 0; i < fishNum; i++) {
            Fish fish = spawner.spawnFish(type);

            fish.setRotation(rotation);
            fish.setPosition(x + shiftX + RandomUtils.randomSpread(0, ax * spawnShiftX), y + shiftY
                    + RandomUtils.randomSpread(0, ay * spawnShiftY));

            SwingTarget target = manager.obtainAngleTarget();
            target.start(rotation, RandomUtils.randomSpread(0, 45), 3.f);

            fish.setTrack(target);

            outFish.add(fish);

            flock.trackFish(fish);
        }
    }
}
