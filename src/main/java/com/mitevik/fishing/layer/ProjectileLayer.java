package com.mitevik.fishing.layer;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.FrameAnimation;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.app.fishing.game.view.ViewObject;
import com.game.fishing.model3d.ParticleBatch;
import com.game.fishing.path.LinearPath;
import com.example.fishing.store.Wallet;
import com.mitevik.fishing.view.FadeOutAnimation;
import com.mitevik.fishing.view.RoamingFish;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game layer that launches shots toward their targets, spawns sparks along
 * their paths and hands out their rewards once they arrive.
 */
public final class ProjectileLayer extends ViewObject {

	/** Owned level adapter, receives the level of finished laser beams. */
	private GameScreen adapter;
	/** Currency wallet, credited when bomb shells and darts arrive. */
	private Wallet store;
	/** Sparks spawned along the shot paths. */
	private ParticleBatch particles;
	/** Texture frames for displaying main shape and appearance. */
	private FrameAnimation shotFrames;
	/** Additional texture frame handed to every shot. */
	private TextureQuad flashFrame;
	/** List of currently active shots. */
	private ArrayCache<RoamingFish> activeShots;
	/** List of free shots, reused by <code>obtainShot()</code>. */
	private ArrayCache<RoamingFish> freeShots;
	/** List of active hit effects. */
	private ArrayCache<FadeOutAnimation> activeHits;
	/** List of free hit effects, reused for new hits. */
	private ArrayCache<FadeOutAnimation> freeHits;
	/** For displaying shot image in each effect type. */
	private TextureQuad[] shotTypeFrames;

	/** Horizontal targets of bomb shells and darts. */
	private float dartTargetX, shellTargetX;
	/** Vertical targets of bomb shells and darts. */
	private float dartTargetY, shellTargetY;

	/**
	 * Every list is sized 32, which matches the capacity checks in the launch methods.
	 */
	public ProjectileLayer(GameSession session, GameScreen adapter) {
		super(session);
		store = session.getCoinWallet();
		this.adapter = adapter;
		particles = new ParticleBatch(session.getTexture(599));
		shotFrames = session.createDefaultFrames();
		shotFrames.centerPivot();
		shotFrames.setScaleUniform(.6f);
		flashFrame = session.getFrame(555);
		flashFrame.centerPivot();
		activeShots = new ArrayCache<RoamingFish>(new RoamingFish[32]);
		freeShots = new ArrayCache<RoamingFish>(new RoamingFish[32]);
		activeHits = new ArrayCache<FadeOutAnimation>(new FadeOutAnimation[32]);
		freeHits = new ArrayCache<FadeOutAnimation>(new FadeOutAnimation[32]);

		shotTypeFrames = new TextureQuad[3];
		shotTypeFrames[0] = owner.createCenteredFrame(644);
		shotTypeFrames[1] = owner.createCenteredFrame(30);
		shotTypeFrames[2] = owner.createCenteredFrame(364);
		// Shells and darts fly to fixed points at 0.17 and 0.92 of the screen width. Both use the
		// same vertical value.
		shellTargetX = session.toPixelX(.17f);
		shellTargetY = session.toPixelY(0);
		dartTargetX = session.toPixelX(.92f);
		dartTargetY = session.toPixelY(0);
	}

	/**
	 * Gets a reset shot from the free list, or creates a new one if the list is
	 * empty.
	 * 
	 * @return a shot ready to be launched
	 */
	private RoamingFish obtainShot() {
		RoamingFish result = null;
		int index = freeShots.size();
		if (index > 0) {
			// The shot is taken from the end of the free list. Only reused shots are reset; new
			// ones start fresh.
			result = freeShots.remove(index - 1);
			result.resetState();
		} else {
			result = new RoamingFish(shotFrames, shotTypeFrames, flashFrame);
		}
		return result;
	}

	/**
	 * Spawns up to two sparks from an origin point in random directions, pushed
	 * against the given direction. The spark speed is a random variation of
	 * 55.0f.
	 * 
	 * @param x
	 *            origin x-coordinate
	 * @param y
	 *            origin y-coordinate
	 * @param dx
	 *            X-component of flying direction
	 * @param dy
	 *            Y-component of flying direction
	 * @param unit
	 *            factor applied to the reversed flying direction
	 */
	private void spawnSparks(float x, float y, float dx, float dy, float unit) {
		// At most two sparks are spawned, fewer if the batch fills. Speed is 55 scaled by 0.8 to
		// 1.2, which gives 44 to 66.
		for (int i = 0; i < 2 && !particles.isFull(); i++) {
			float angle = RandomUtils.randomFloatUpTo((float) (Math.PI * 2)), speed = RandomUtils
					.randomRange(0.8f, 1.2f) * 55;
			// Unit scales the reversed flight direction. Launches pass 0, so sparks scatter only
			// randomly, while shots in flight pass 2, which pushes the sparks backward.
			float velX = FloatMath.cos(angle) * speed + (-dx * unit);
			float velY = FloatMath.sin(angle) * speed + (-dy * unit);
			// The spark heading is the velocity angle plus a quarter turn, spawned with the
			// velocity's full magnitude.
			float magnitude = (float) Math.sqrt(Math.pow(velX, 2)
					+ Math.pow(velY, 2)), direction = (float) (Geometry.angleOf(
					velX, velY, magnitude) + Math.PI * 0.5f), scale = RandomUtils
					.randomRange(1.2f, 1.5f);
			particles.spawn(x, y, FloatMath.cos(direction),
					FloatMath.sin(direction), magnitude, scale);
		}
	}

	/**
	 * Launches a bomb shell and shows a hit effect at its origin. If no shot
	 * slot is free, the reward is credited at once.
	 * 
	 * @param x
	 *            origin x-coordinate
	 * @param y
	 *            origin y-coordinate
	 * @param amount
	 *            amount credited when the shell arrives
	 */
	public final void launchBubble(float x, float y, int amount) {
		// When all 32 slots are busy, the reward is credited at once, including the same
		// onTrackEnd(4) that an arriving shell triggers. No reward is lost.
		if (activeShots.size() < 32) {
			RoamingFish fish = obtainShot();
			// displayMode selects the reward in update: 0 pays coins, 1 pays shells, 2
			// sets the level from frameIndex.
			fish.displayMode = 0;
			fish.coins = amount;
			fish.arm();
			LinearPath path = fish.path;
			path.setPoints(x, y, shellTargetX, shellTargetY);
			spawnSparks(x, y, path.getDirX(), path.getDirY(), 0.0f);
			activeShots.add(fish);
		} else {
			store.countUpCoins(amount);
			owner.onTrackEnd(4);
		}
		// create a hit effect at the origin
		if (activeHits.size() < 32) {
			FadeOutAnimation hitView;
			int index = freeHits.size();
			if (index > 0) {
				hitView = freeHits.remove(index - 1);
			} else {
				hitView = new FadeOutAnimation(owner);
			}
			hitView.restart(x, y, amount);
			activeHits.add(hitView);
		}
	}

	/**
	 * Launches a new dart. If no shot slot is free, the reward is credited at
	 * once.
	 * 
	 * @param amount
	 *            amount credited when the dart arrives
	 * @param x
	 *            origin x-axis coordinate
	 * @param y
	 *            origin y-axis coordinate
	 */
	public final void launchDart(int amount, float x, float y) {
		if (activeShots.size() < 32) {
			RoamingFish fish = obtainShot();
			fish.displayMode = 1;
			fish.shells = amount;
			LinearPath path = fish.path;
			path.setPoints(x, y, dartTargetX, dartTargetY);
			spawnSparks(x, y, path.getDirX(), path.getDirY(), 0);
			activeShots.add(fish);
		} else {
			store.countUpShells(amount);
		}
	}

	/**
	 * Launches a new shot as laser beam with the specified level, or will cause
	 * adapter to trigger its <code>setLevel(int)</code> method if cannot
	 * activate the laser shot. Levels outside 0 to 3 are ignored.
	 * 
	 * @param level
	 *            level of the beam
	 * @param x
	 *            origin x-axis coordinate
	 * @param y
	 *            origin y-axis coordinate
	 * @param dx
	 *            target x-axis coordinate
	 * @param dy
	 *            target y-axis coordinate
	 */
	public final void launchBeam(int level, float x, float y, float dx, float dy) {
		// An out-of-range level is dropped without calling setLevel.
		if (level >= 0 && level <= 3) {
			if (activeShots.size() < 32) {
				RoamingFish shot = obtainShot();
				shot.displayMode = 2;
				shot.frameIndex = level;
				LinearPath path = shot.path;
				path.setPoints(x, y, dx, dy);
				spawnSparks(x, y, path.getDirX(), path.getDirY(), 0);
				activeShots.add(shot);
			} else {
				adapter.setLevel(level);
			}
		}
	}

	public final void update(GameSession session) {
		particles.update(session);
		for (Iterator<RoamingFish> it = activeShots.iterator(); it.hasNext();) {
			RoamingFish shot = it.next();
			shot.update(session);
			// A finished shot pays out, returns to the free list and skips tick, so no sparks
			// spawn after arrival.
			if (shot.isDone()) {
				switch (shot.displayMode) {
				case 0:
					store.countUpCoins(shot.coins);
					owner.onTrackEnd(4);
					break;

				case 1:
					store.countUpShells(shot.shells);
					break;

				case 2:
					adapter.setLevel(shot.frameIndex);
					break;

				default:
					break;
				}
				it.remove();
				freeShots.add(shot);
				continue;
			}
			if (shot.tickInterval(session)) {
				spawnSparks(shot.x, shot.y, shot.path.getDirX(), shot.path
						.getDirY(), 2.0f);
			}
		}
		for (Iterator<FadeOutAnimation> it = activeHits.iterator(); it.hasNext();) {
			FadeOutAnimation hit = it.next();
			hit.update(session);
			if (hit.isDone()) {
				it.remove();
				freeHits.add(hit);
			}
		}
	}

	public final void draw(GL10 gl) {
		// Particles are drawn first so that shots and hits appear over them.
		particles.draw(gl);
		for (Iterator<RoamingFish> it = activeShots.iterator(); it.hasNext();) {
			it.next().draw(gl);
		}
		for (Iterator<FadeOutAnimation> it = activeHits.iterator(); it.hasNext();) {
			it.next().draw(gl);
		}
	}
}
