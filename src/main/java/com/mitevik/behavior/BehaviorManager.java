/*
 * Routes every fish to one shared behavior instance chosen by its integer kind, for spawning
 * (spawnFish), per-frame actions (updateState, then actFish) and reacting to a shot point
 * (moveFish). It also hands out the SwingTarget and BobbingTarget objects that behaviors attach to
 * fish with setTrack. aimFish and idleTurn steer a fish directly with an angle target computed
 * here.
 */
package com.mitevik.behavior;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.brarozo.fishing.target.BobbingTarget;
import com.brarozo.fishing.target.SwingTarget;

public final class BehaviorManager {
	private org.anddev.andengine.util.pool.b<SwingTarget> angleTargetPool = new org.anddev.andengine.util.pool.b() {
		@Override
		protected final Object a() {
			// Creates a new SwingTarget each time it is called; obtainAngleTarget takes its
			// targets from this object.
			return new SwingTarget();
		}
	};
	private org.anddev.andengine.util.pool.b<BobbingTarget> areaTargetPool = new org.anddev.andengine.util.pool.b() {
		@Override
		protected final Object a() {
			return new BobbingTarget();
		}
	};
	private float spreadFactor = 0.7F;
	/**
	 * Each behavior receives this manager so it can call obtainAngleTarget and obtainAreaTarget.
	 */
	private FleeBehavior fleeBehavior = new FleeBehavior(this);
	private DashBehavior dashBehavior = new DashBehavior(this);
	private ChaseBehavior chaseBehavior = new ChaseBehavior(this);
	private MultiShotBehavior defaultBehavior = new MultiShotBehavior(this);
	private RoamBehavior roamBehavior = new RoamBehavior(this);
	private BonusBehavior idleBehavior = new BonusBehavior(this);
	private SingleTargetBehavior panicBehavior = new SingleTargetBehavior(this);
	private SinkBehavior sinkBehavior = new SinkBehavior(this);

	public final SwingTarget obtainAngleTarget() {
		return angleTargetPool.e();
	}

	public final void moveFish(float shootX, float shootY, Fish shootFish) {
		// The cooldown is set for every kind, including the unsteered kinds 1 to 4; kinds with no
		// case, such as 6 or 7, go to defaultBehavior.
		shootFish.setCooldown();

		switch (shootFish.getKind()) {
			// kinds 1 to 4 are not steered
			case 1:
			case 2:
			case 3:
			case 4:
				break;
			case 5:
				this.roamBehavior.aimAt(shootFish, shootX, shootY);
				break;
			case 8:
				this.chaseBehavior.aimAt(shootFish, shootX, shootY);
				break;
			case 9:
				this.dashBehavior.aimAt(shootFish, shootX, shootY);
				break;
			default:
				this.defaultBehavior.aimAt(shootFish, shootX, shootY);
				break;
		}
	}

	public final void aimFish(float maxVelocity, Fish fish, float sourceX, float sourceY, float deltaAngle) {
		// Example: source (3, 4) and maxVelocity 5 give distance 5, predictTime 5/14 ≈ 0.36 and
		// predictSpeed 3·0.64·5 ≈ 9.6; from predictTime 1 on, predictSpeed stays 0.
		float predictTime = FloatMath.sqrt((float) (Math.pow(sourceX, 2.0) + Math.pow(sourceY, 2.0)))
				/ (2.8F * maxVelocity);

		float predictSpeed = 0.0F;
		if (predictTime < 1.0F) {
			predictSpeed = 3.0F * ((1.0F - predictTime) * maxVelocity);
		}

		// destDist is the Geometry.distance between the source point and (predictSpeed, 0).
		float destDist = Geometry.distance(sourceX, sourceY, predictSpeed, 0.0F);
		float swingAngle;

		// Below 0.01 the division in asin would be unstable, so the angle is taken as 0.
		if (destDist < 0.01) {
			swingAngle = 0.0F;
		} else {
			swingAngle = (float) Math.asin((0.0F - sourceY) / destDist);
			// asin only yields -90 to 90 degrees; when predictSpeed is left of sourceX the angle
			// is mirrored into the other half, keeping its sign.
			if (predictSpeed - sourceX < 0.0F) {
				if (swingAngle > 0.0F) {
					swingAngle = 3.1415927F - swingAngle;
				} else {
					swingAngle = -3.1415927F - swingAngle;
				}
			}
		}
		// Radians become degrees, then the fish's deltaAngle is subtracted before normalizing.
		float targetAngle = Geometry.normalizeAngle(swingAngle * 180.0F / 3.1415927F - deltaAngle);

		// destDist 30 with reach 20 gives 1.5, which is not above 1.5, so the 1.5F branch runs;
		// ratios at or below 0.4 plan no turn.
		float velRatio = destDist / fish.getReach();
		if (velRatio > 2.0F) {
			fish.planTurn(2.2F, 0.06F, 10.0F, 0.05F);
		} else if (velRatio > 1.5F) {
			fish.planTurn(1.9F, 0.07F, 8.0F, 0.04F);
		} else if (velRatio > 1.2F) {
			fish.planTurn(1.5F, 0.04F, 6.0F, 0.03F);
		} else if (velRatio > 0.4F) {
			fish.planTurn(1.2F, 0.03F, 5.0F, 0.025F);
		}

		float turnSize = Math.abs(deltaAngle);
		// A turn of 100 degrees (either sign) gets swing speed 3.5; 45 or less gets 1.8.
		float swingVel = turnSize > 150.0F ? 4.2F : turnSize > 90.0F ? 3.5F : turnSize > 45.0F ? 2.4F : 1.8F;

		SwingTarget angleTarget = obtainAngleTarget();
		angleTarget.start(fish.rotation, targetAngle, swingVel);
		angleTarget.setState(0);
		fish.setTrack(angleTarget);
	}

	public final void idleTurn(Fish fish) {
		// An idle turn never replaces planned steps or acts on a stunned fish.
		if (fish.hasSteps() || fish.isStunned()) {
			return;
		}

		float turnAngle = 0.0F;
		float turnRoll = RandomUtils.randomUnit();
		// Below 0.3 the turn is a small random angle; otherwise 8 divided by a value from 0.25 to
		// 1, so 0.5 gives 16 and the extremes give 32 and 8.
		if (turnRoll < 0.3F) {
			turnAngle = RandomUtils.randomRange(0.0F, 3.8000002F);
		} else {
			float turnRange = RandomUtils.randomRange(0.25F, 1.0F);
			turnAngle = 8.0F * (1.0F / turnRange);
		}

		SwingTarget angleTarget = obtainAngleTarget();
		// The sign is chosen at random, so the turn goes either way.
		angleTarget.start(fish.rotation, RandomUtils.randomBoolean() ? turnAngle : -turnAngle, 1.2F);
		angleTarget.setState(0);
		fish.setTrack(angleTarget);
	}

	public final void spawnFish(GameSession gs, FishSpawner spawner, int fi, ArrayCache<Fish> fishes,
								ArrayCache<FishFlock> flocks) {
		// Kind comes from the spawner's fish type at index fi; kind 2 has no case here and spawns
		// through defaultBehavior.
		switch (spawner.getFishType(fi).kind) {
			case 1:
				this.fleeBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
			case 3:
				this.idleBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
			case 4:
				this.panicBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
			case 5:
				this.roamBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
			case 8:
				this.chaseBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
			case 9:
				this.dashBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
			default:
				this.defaultBehavior.spawn(gs, spawner, fi, fishes, flocks);
				break;
		}
	}

	public final void actFish(Fish fish) {
		switch (fish.getKind()) {
			case 1:
				this.fleeBehavior.shoot(fish);
				break;
			case 2:
				// Unlike spawnFish, kind 2 here sinks the fish rather than reaching
				// defaultBehavior.
				this.sinkBehavior.sinkFish(fish);
				break;
			case 3:
				this.idleBehavior.shoot(fish);
				break;
			case 4:
				this.panicBehavior.shoot(fish);
				break;
			case 5:
				this.roamBehavior.shoot(fish);
				break;
			case 8:
				this.chaseBehavior.shoot(fish);
				break;
			case 9:
				this.dashBehavior.shoot(fish);
				break;
			default:
				this.defaultBehavior.shoot(fish);
				break;
		}
	}

	public final void updateState(Fish fish) {
		// Swimming fish are left alone; a finished fish only sinks once its target has ended, and
		// a live fish acts only then.
		if (fish.isSwimming()) {
			return;
		}

		if (fish.checkFinished()) {
			if (fish.hasTargetEnd()) {
				this.sinkBehavior.sinkFish(fish);
			}
		} else if (fish.isAlive() && fish.hasTargetEnd()) {
			actFish(fish);
		}
	}

	public final BobbingTarget obtainAreaTarget() {
		return areaTargetPool.e();
	}
}
