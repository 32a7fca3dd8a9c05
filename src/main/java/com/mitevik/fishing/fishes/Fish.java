/*
 * A pooled, drawable fish driven by a state machine: state 0 swims freely along its heading, 1
 * follows a FishVisitor track, 2 is held on a bubble or hook board, 3 plays its flee animation and
 * 4 is finished. The plan methods queue speed steps in stepTypes (0 accelerate, 1 decelerate, 2
 * hold), and the update methods use them up one at a time. While swimming freely, updatePosition
 * also updates the current Target. The hit shape is rebuilt lazily in getTransform; z() prepares a
 * fish taken from the pool and y() clears one going back.
 */
package com.mitevik.fishing.fishes;

import android.util.FloatMath;

import com.brarozo.fishing.FishVisitor;
import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.commons.ArrayPair;
import com.brarozo.fishing.game.drawable.PooledDrawable;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.vyjqhrbc.game2d.geometry.Rectangle;
import com.brarozo.vyjqhrbc.game2d.geometry.Shape;
import com.example.fishing.store.ShopState;
import com.brarozo.fishing.target.Target;
import com.ralvolin.tools.SeekTarget;
import com.ralvolin.tools.SlotBoard;
import com.ralvolin.tools.TimerTarget;
import com.mitevik.fishing.view.FishView;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * 游戏中的每一条鱼
 */
public abstract class Fish extends PooledDrawable {

	public int targetId;
	private float radius;
	private boolean finished;
	private float speedScale;
	protected float reach;
	protected boolean shown;
	protected int kind;
	protected FishConfig config;
	public float weight;
	protected float decay;
	public int groupId;
	protected float stunTime;
	protected int slot;
	public int attachIndex;
	protected float invulnTime;
	protected float accel;
	protected float lifetime;
	protected FishVisitor track;
	protected int stepCount;
	protected int stepIndex;
	protected FishAnimator animation;
	protected float cooldown;
	protected float targetMax;
	protected float targetMin;
	protected float holdTime;
	protected int state;
	protected float speed;
	protected float escapeTime;
	protected int[] stepTypes;
	public ArrayPair velocity;
	private Target target;
	public final Rectangle transform;
	/**
	 * FishSpawnLayer does not reset a stopped fish when it passes the far bound of its lane.
	 */
	public boolean stopped;
	/**
	 * Start delay of a tutorial fish; BaseHelp.spawnFishes clears it.
	 */
	public float delay;

	public Fish() {
		speed = 1.0f;
		escapeTime = 40.0f;
		stepTypes = new int[16];
		velocity = new ArrayPair();
		target = Target.EMPTY;
		transform = new Rectangle(0.0f, 0.0f);
	}

	private void assignTrack(FishVisitor track) {
		this.track = track;
	}

	public final void resetAnimation() {
		animation.resetFrame();
	}

	public final void markFinished() {
		finished = true;
	}

	public final void resetLife() {
		lifetime = 50.0f;
		finished = false;
	}

	public final void setCooldown() {
		cooldown = 18.0f;
	}

	/**
	 * Plans only when no steps are pending; otherwise it returns 0 and keeps the current plan. It
	 * resets speed to 1, then queues three steps: accelerate to maxSpeed, hold, and decelerate to
	 * 1 at the last argument's rate. It returns the total time, so maxSpeed 3, accel 0.1, hold 20
	 * and rate 0.05 give 20 + 20 + 40 = 80.
	 */
	public final float planTurn(float maxSpeed, float accel, float holdTime,
			float minSpeed) {
		float duration = 0.0f;
		if (!hasSteps()) {
			stepIndex = 0;
			stepCount = 0;
			speed = 1.0f;
			duration += (maxSpeed - speed) / accel;
			stepTypes[stepCount++] = 0;
			targetMax = maxSpeed;
			this.accel = accel;
			stepTypes[stepCount++] = 2;
			this.holdTime = holdTime;
			stepTypes[stepCount++] = 1;
			targetMin = 1.0f;
			decay = minSpeed;
			duration += holdTime + (maxSpeed - 1.0f) / decay;
		}
		return duration;
	}

	/**
	 * Replaces any pending plan. It accelerates to 2 only if slower, holds for 15, then falls back
	 * to 1 at 0.025 per time unit, which takes 40 units from speed 2.
	 */
	public final void planSwim(float accel) {
		stepIndex = 0;
		stepCount = 0;
		if (speed < 2.0f) {
			stepTypes[stepCount++] = 0;
			targetMax = 2.0f;
			this.accel = accel;
		}
		stepTypes[stepCount++] = 2;
		holdTime = 15.0f;
		stepTypes[stepCount++] = 1;
		targetMin = 1.0f;
		decay = 0.025f;
	}

	/**
	 * Settles at 1.8 by accelerating or decelerating at the given rate, or snaps to it when within
	 * 0.01, then holds for 100. No step follows, so speed stays at 1.8 afterward.
	 */
	public final void planRun(float accel) {
		stepIndex = 0;
		stepCount = 0;
		float toTarget = 1.8f - speed;
		if (toTarget > 0.01f) {
			stepTypes[stepCount++] = 0;
			targetMax = 1.8f;
			this.accel = accel;
		} else if (toTarget < -0.01f) {
			stepTypes[stepCount++] = 1;
			targetMin = 1.8f;
			decay = accel;
		} else {
			speed = 1.8f;
		}
		stepTypes[stepCount++] = 2;
		holdTime = 100.0f;
	}

	public final void setStun(float stunTime) {
		this.stunTime = stunTime;
	}

	public final void setInvuln(float invulnTime) {
		this.invulnTime = invulnTime;
	}

	public final void setSpeedScale(float speedScale) {
		this.speedScale = speedScale;
	}

	/**
	 * Zeroes every mode and value of the pair, then stores the given value in entry 1 with mode 3;
	 * drawAttached hands this pair to the board.
	 */
	public final void setVelocity(float velocity) {
		ArrayPair pair = this.velocity;
		int[] modes = pair.modes;
		Arrays.fill(modes, 0);
		float[] values = pair.values;
		Arrays.fill(values, 0.0f);
		pair.modes[1] = 3;
		pair.values[1] = velocity;
	}

	public void setConfig(FishConfig config) {
		this.config = config;
		weight = config.speed;
		lifetime = config.lifetime;
		kind = config.kind;
		speedScale = config.ratio;
		radius = config.radius;
		// The reach also serves as the radius for collision and bounds checks.
		reach = config.getBaseSize();
		// The type's hit box; getTransform places it at the fish for the GJK tests.
		transform.copyFrom(config.path);
	}

	public final void setTrack(FishVisitor t) {
		assignTrack(t);
		state = 1;
	}

	/**
	 * The board ends up as the track because assignTrack runs last, and state 2 marks the fish
	 * attached. targetId is 1 here and 2 for a hook; drawAttached passes it to the board.
	 */
	public final void attachToBubble(SlotBoard board, SeekTarget seekTarget) {
		setTrack(seekTarget);
		assignTrack(board);
		targetId = 1;
		state = 2;
	}

	public final void attachToHook(SlotBoard slotBoard, TimerTarget timerTarget) {
		setTrack(timerTarget);
		assignTrack(slotBoard);
		targetId = 2;
		state = 2;
	}

	/**
	 * Draws nothing while invisible. A fish with no targetId and no attachIndex is drawn alone.
	 * Otherwise the fish is drawn inside its own matrix, so the board's slot is drawn at the fish
	 * position without the fish's rotation or flip.
	 */
	public final void drawAttached(SlotBoard slotBoard, GL10 gl) {
		if (visible) {
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0.0f);
			if (targetId == -1 && attachIndex == -1) {
				if (rotation > 90.0f || rotation < -90.0f) {
					scaleY = -1.0f;
				} else {
					scaleY = 1.0f;
				}
				gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
				if (scaleX != 1.0f || scaleY != 1.0f) {
					gl.glScalef(scaleX, scaleY, 1.0f);
				}
				animation.draw(gl);
			} else {
				gl.glPushMatrix();
				if (rotation > 90.0f || rotation < -90.0f) {
					scaleY = -1.0f;
				} else {
					scaleY = 1.0f;
				}
				gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
				if (scaleX != 1.0f || scaleY != 1.0f) {
					gl.glScalef(scaleX, scaleY, 1.0f);
				}
				animation.draw(gl);
				gl.glPopMatrix();
				slotBoard.drawSlot(velocity, targetId, gl);
			}
			gl.glPopMatrix();
		}
	}

	public final float getReach() {
		return reach;
	}

	public final boolean isDead() {
		// A fish is dead some time after its lifetime runs out: with a config lifetime of 300, it
		// counts as dead once lifetime drops below -60.
		return lifetime < -0.2f * config.lifetime;
	}

	public final boolean collidesWith(FishView fishView) {
		return Collisions.isWithinRadius(x, y, fishView.x, fishView.y, reach
				+ fishView.getRadius());
	}

	/**
	 * bounds holds min x, min y, max x and max y at indices 0 to 3. The fish counts as inside
	 * while its circle of radius reach overlaps that box, and visible is set to match as a side
	 * effect.
	 */
	public final boolean isInBounds(float[] bounds) {
		boolean flag = false;
		if (reach + x < bounds[0]) {
			visible = false;
		} else if (-reach + x > bounds[2]) {
			visible = false;
		} else if (reach + y < bounds[1]) {
			visible = false;
		} else if (-reach + y > bounds[3]) {
			visible = false;
		} else {
			flag = true;
			visible = true;
		}
		return flag;
	}

	/**
	 * Switches to the second frame sequence at the config's maxSpeed and counts down fleeDuration
	 * in state 3; dropping the track stops any visitor from moving the fish.
	 */
	public final void startEscape() {
		animation.setAnimation(config.sequences[1], config.maxSpeed);
		escapeTime = config.fleeDuration;
		state = 3;
		shown = true;
		assignTrack(null);
	}

	public final void resetState() {
		assignTrack(null);
		state = 0;
		setTrack(Target.EMPTY);
		cooldown = 0.0f;
		targetId = -1;
	}

	/**
	 * Same as resetState, but it also marks the fish finished, so checkFinished returns true.
	 */
	public final void resetAll() {
		assignTrack(null);
		state = 0;
		setTrack(Target.EMPTY);
		cooldown = 0.0f;
		targetId = -1;
		finished = true;
	}

	public final void reset() {
		assignTrack(null);
		state = 0;
		setTrack(Target.EMPTY);
		cooldown = 0.0f;
		targetId = -1;
		finished = true;
	}

	/**
	 * Detaches the previous target through f_() before replacing it; after y() the old target is
	 * null and is skipped.
	 */
	public final void setTrack(Target newTarget) {
		Target oldTarget = target;
		if (oldTarget != null) {
			oldTarget.f_();
		}
		target = newTarget;
	}

	public final void update(GameSession gameSession) {
		float timeScale = gameSession.getTimeScale();
		switch (state) {
		case 1:
			track.visit(this, gameSession);
			transform.setEnabled(true);
			break;
		case 2:
			track.visit(this, gameSession);
			transform.setEnabled(true);
			break;
		case 3:
			// Escaping fish count their flee time down to state 4 and do not mark their hit shape
			// stale.
			escapeTime -= gameSession.getTimeScale();
			if (escapeTime <= 0.0f) {
				state = 4;
			} else {
				animation.advance(gameSession.getTimeScale());
			}
			break;
		case 4:
			break;
		default:
			// Free swimming moves the fish, then ages every timer by the same step, so stun,
			// cooldown and invulnerability expire once their values pass zero.
			updatePosition(gameSession);
			stunTime -= timeScale;
			cooldown -= timeScale;
			invulnTime -= timeScale;
			lifetime -= timeScale;
			transform.setEnabled(true);
			break;
		}
	}

	/**
	 * Runs the current step without moving the fish or touching the target. It handles one step
	 * per call and clamps speed at the step's bound before advancing stepIndex, so from speed 1
	 * with accel 0.1, targetMax 2 and a step of 1, acceleration lasts 10 calls.
	 */
	public final void updateMove(GameSession gameSession) {
		float deltaTime = gameSession.getTimeScale();
		if (hasSteps()) {
			switch (stepTypes[stepIndex]) {
			case 0:
				speed += accel * deltaTime;
				if (speed >= targetMax) {
					speed = targetMax;
					stepIndex++;
				}
				break;
			case 1:
				speed -= decay * deltaTime;
				if (speed <= targetMin) {
					speed = targetMin;
					stepIndex++;
				}
				break;
			case 2:
				holdTime -= deltaTime;
				if (holdTime <= 0.0f) {
					stepIndex++;
				}
				break;
			}
			// Above config.threshold the animation plays in proportion to speed. At or below it, a
			// near-zero step plays at the threshold rate and any other step plays at normal rate.
			if (speed > config.threshold) {
				animation.advance(deltaTime * speed);
			} else {
				if (Math.abs(deltaTime) < 0.01f) {
					animation.advance(deltaTime * config.threshold);
				} else {
					animation.advance(deltaTime);
				}
			}
		} else {
			animation.advance(deltaTime);
		}
	}

	/**
	 * Uses the same step logic as updateMove, updates the target with the speed-scaled step, and
	 * moves the fish along its heading by the animation's returned advance times speedScale.
	 */
	public final void updatePosition(GameSession gameSession) {
		float deltaTime = gameSession.getTimeScale();
		if (hasSteps()) {
			switch (stepTypes[stepIndex]) {
			case 0:
				speed += accel * deltaTime;
				if (speed >= targetMax) {
					speed = targetMax;
					stepIndex++;
				}
				break;
			case 1:
				speed -= decay * deltaTime;
				if (speed <= targetMin) {
					speed = targetMin;
					stepIndex++;
				}
				break;
			case 2:
				holdTime -= deltaTime;
				if (holdTime <= 0.0f) {
					stepIndex++;
				}
				break;
			}
			if (speed > config.threshold) {
				target.update(this, speed * deltaTime);
				float scaledDistance = animation.advance(deltaTime * speed)
						* speedScale;
				float angleRad = (float) Math.toRadians(rotation);
				x += FloatMath.cos(angleRad) * scaledDistance;
				y += scaledDistance * FloatMath.sin(angleRad);
			} else {
				target.update(this, speed * deltaTime);
				if (Math.abs(deltaTime) < 0.01f) {
					float scaledDistance = animation.advance(deltaTime
							* config.threshold)
							* speedScale;
					float angleRad = (float) Math.toRadians(rotation);
					x += FloatMath.cos(angleRad) * scaledDistance;
					y += scaledDistance * FloatMath.sin(angleRad);
				} else {
					// The animation still plays at normal rate while distance is rescaled by
					// speed: an advance of 2 over a step of 1 at speed 0.5 moves 2 / 1 * 0.5 *
					// speedScale. The near-zero branch above keeps this from dividing by a tiny
					// step.
					float computedDistance = animation.advance(deltaTime)
							/ deltaTime * (speedScale * speed);
					float angleRad = (float) Math.toRadians(rotation);
					x += FloatMath.cos(angleRad)
							* computedDistance;
					y += computedDistance
							* FloatMath.sin(angleRad);
				}
			}
		} else {
			target.update(this, deltaTime);
			float scaledDistance = animation.advance(deltaTime) * speedScale;
			float angleRad = (float) Math.toRadians(rotation);
			x += FloatMath.cos(angleRad) * scaledDistance;
			y += scaledDistance * FloatMath.sin(angleRad);
		}
	}

	public final void updateAnimation(GameSession gameSession) {
		float deltaTime = gameSession.getTimeScale();
		if (hasSteps()) {
			switch (stepTypes[stepIndex]) {
			case 0:
				speed += accel * deltaTime;
				if (speed >= targetMax) {
					speed = targetMax;
					stepIndex++;
				}
				break;
			case 1:
				speed -= decay * deltaTime;
				if (speed <= targetMin) {
					speed = targetMin;
					stepIndex++;
				}
				break;
			case 2:
				holdTime -= deltaTime;
				if (holdTime <= 0.0f) {
					stepIndex++;
				}
				break;
			}
			if (speed > config.threshold) {
				target.update(this, speed * deltaTime);
				animation.advance(deltaTime * speed);
			} else {
				target.update(this, speed * deltaTime);
				if (Math.abs(deltaTime) < 0.01f) {
					animation.advance(deltaTime * config.threshold);
				} else {
					animation.advance(deltaTime);
				}
			}
		} else {
			target.update(this, deltaTime);
			animation.advance(deltaTime);
		}
	}

	public final int getKind() {
		return kind;
	}

	public final FishConfig getConfig() {
		return config;
	}

	public final float getRadius() {
		return radius;
	}

	public final Shape getTransform() {
		// Rebuilds only after an update marks the shape stale, then clears the flag so repeated
		// calls reuse it; rotation 90 becomes about 1.571 radians.
		if (transform.isEnabled()) {
			transform.reset();
			transform.rotate(rotation / 180.0f * 3.1415927f);
			transform.translate(x, y);
			transform.setEnabled(false);
		}
		return transform;
	}

	public final int getState() {
		return state;
	}

	public final Target getTarget() {
		return target;
	}

	public final boolean isActive() {
		return shown;
	}

	public final boolean isStunned() {
		return stunTime > 0.0f;
	}

	public final boolean hasSteps() {
		boolean hasStep = false;
		if (stepIndex < stepCount) {
			hasStep = true;
		}
		return hasStep;
	}

	public final boolean isAlive() {
		boolean alive = false;
		if (state < 3) {
			alive = true;
		}
		return alive;
	}

	public final boolean isMoving() {
		boolean moving = false;
		if (state == 1) {
			moving = true;
		}
		return moving;
	}

	public final boolean isDone() {
		boolean done = false;
		if (state == 4) {
			done = true;
		}
		return done;
	}

	/**
	 * True once the fish has gone back to its pool: y() leaves the target null until z() runs.
	 */
	public final boolean isRemoved() {
		return target == null;
	}

	public final boolean isSwimming() {
		return state == 1 || state == 2;
	}

	public final boolean checkFinished() {
		// Once true it stays true until resetLife, z() (obtain) or y() (recycle) clears it.
		if (!finished) {
			boolean flag = false;
			if (lifetime <= 0.0f) {
				flag = true;
			}
			finished = flag;
			if (!finished) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Requires state 0, a targetId that is not a tool id, a flagged config and a negative
	 * cooldown. A cooldown of exactly 0, as left by z() or the resets, does not qualify.
	 */
	public final boolean canSpawn() {
		boolean canSpawn = false;
		if (state == 0 && !ShopState.isToolId(targetId) && config.flagged
				&& cooldown < 0.0f) {
			canSpawn = true;
		}
		return canSpawn;
	}

	public final boolean canRelease() {
		boolean canRelease = false;
		if (state == 0 && !ShopState.isToolId(targetId) && config.flagged) {
			if (cooldown > 0.0f || target.isActive()) {
				canRelease = true;
			}
		}
		return canRelease;
	}

	public final boolean hasTargetEnd() {
		boolean conTargetEnd = false;
		if (target.isFinished()) {
			conTargetEnd = true;
		}
		return conTargetEnd;
	}

	public final boolean isInvulnerable() {
		return invulnTime > 0.0f;
	}

	@Override
	public final void z() {
		reach = 0.0f;
		lifetime = 0.0f;
		finished = false;
		cooldown = 0.0f;
		invulnTime = 0.0f;
		state = 0;
		stunTime = 0.0f;
		stepCount = 0;
		stepIndex = 0;
		targetId = -1;
		attachIndex = -1;
		track = null;
		visible = true;
		target = Target.EMPTY;
	}

	@Override
	public final void y() {
		finished = false;
		shown = false;
		// Detaches the old target and leaves target null until z() or setTrack assigns one.
		setTrack((Target) null);
		stepIndex = 0;
		stepCount = 0;
		speed = 1.0f;
	}
}
