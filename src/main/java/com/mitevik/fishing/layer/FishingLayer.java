/*
 * Turns touch input into cannon shots and resolves what those shots catch. onTouchDown records
 * qualifying touch points in lineTracker. reel flushes these points and then either aims the
 * launcher at the first one or fires one pooled FishView per point while the budget covers the
 * cost. updateItems, called from updateWith or collect, steps the active shots, steers nearby
 * fish, records the fish each waiting shot hits and drops finished shots. collect additionally
 * tests the launcher line against every fish when the launcher is ready.
 */
package com.mitevik.fishing.layer;

import android.util.FloatMath;
import android.view.MotionEvent;

import com.brarozo.fishing.CannonController;
import com.brarozo.fishing.GameSession;
import com.mitevik.app.HelpOverlay;
import com.mitevik.adapter.FishHitArea;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.game.utils.PointBuffer;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.app.fishing.game.view.ViewObject;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.brarozo.vyjqhrbc.game2d.geometry.Shape;
import com.mitevik.help.BaseHelp;
import com.mitevik.fishing.view.CollidingFishView;
import com.mitevik.fishing.view.FishSpriteSet;
import com.mitevik.fishing.view.FishView;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public final class FishingLayer extends ViewObject {
	private FishHitArea line;

	private ArrayCache<FishView> activeItems;

	private org.anddev.andengine.util.pool.b<FishView> netPool;
	private FishSpriteSet netFrames;

	private EffectLayer ballEffect;

	private PointBuffer lineTracker;

	private CannonController cannon;
	private float hitY;
	private GameScreen listener;
	private GjkDetector collider;
	private float maxLength;
	private float maxRange;

	public FishingLayer(GameSession session, GameScreen listener) {
		super(session);
		this.listener = listener;
		lineTracker = new PointBuffer();
		// Only touch-downs with y greater than 45 plus toPixelY(0) are tracked.
		hitY = 45.0f + session.toPixelY(0);
		maxLength = GameSession.toUnitX(1.f);
		maxRange = GameSession.getUnitYScaled();
		cannon = new CannonController(session, this.listener);
		session.placeAt(cannon, 0, .5f, 0);
		line = new FishHitArea();
		collider = session.collider;
		netFrames = new FishSpriteSet(session);
		ballEffect = new EffectLayer();
		// The pool builds new FishViews on demand, and they all share netFrames and ballEffect.
		netPool = new org.anddev.andengine.util.pool.b<FishView>(16) {
			@Override
			protected final FishView a() {
				return new FishView(netFrames, ballEffect);
			}
		};
		activeItems = new ArrayCache<FishView>(new FishView[32]);
	}

	private void updateItems(GameSession session, ArrayCache<Fish> fishes) {
		for (Iterator<FishView> it = activeItems.iterator(); it.hasNext();) {
			FishView item = it.next();
			item.update(session);
			// Only items that report they are waiting steer fish and test for catches.
			if (item.isWaiting()) {
				if (item.isVisible()) {
					for (Iterator<Fish> fit = fishes.iterator(); fit.hasNext();) {
						Fish fish = fit.next();
						// randomly picks fish within 1.5 radii of the item
						if (fish.canSpawn() && RandomUtils.chance(.3f)) {
							if (Collisions
									.isWithinRadius(fish.x, fish.y, item.x,
											item.y, item.radius * 1.5f)) {
								listener.steerFish(fish, item);
							}
						}
					}
				}
				// The recorded fish are gathered between resetFishPool and collectFish, so each
				// waiting item hands over its own batch.
				listener.resetFishPool();
				int stackCount = 0;
				for (Iterator<Fish> fit = fishes.iterator(); fit.hasNext();) {
					Fish fish = fit.next();
					// Dead fish are removed from the shared list here, so later items in the same
					// pass no longer see them.
					if (!fish.isAlive()) {
						fit.remove();
						continue;
					}
					// The cheap collidesWith check gates the more costly GJK test.
					if (fish.collidesWith(item)) {
						if (item.testCollision(collider, fish)) {
							listener.recordFish(fish);
							stackCount++;
						}
					}
				}
				listener.collectFish(item);
				// The item only starts fading if it caught at least one fish.
				if (stackCount > 0) {
					item.startFade();
				}
			}
			if (item.isFinished()) {
				item.f_();
				it.remove();
			}
		}
	}

	public final int reel(int available, HelpOverlay gameAdapter) {
		int index = 0;
		lineTracker.flush();
		// The output holds x,y pairs, so the count is in floats and limit >= 2 means at least one
		// point.
		int limit = lineTracker.getOutputCount();
		if (limit >= 2) {
			float[] output = lineTracker.getOutputPoints();
			if (cannon.isLauncherDone()) {
				// aim at the first tracked point, clipped to the allowed range
				float targetX = output[0];
				float targetY = output[1];
				float dx = targetX - cannon.x;
				// dy is measured from 20 beyond cannon.y.
				float dy = targetY - cannon.y - 20;
				float magnitude = (float) Math.sqrt(Math.pow(dx, 2)
						+ Math.pow(dy, 2));
				float angle = (float) Geometry.angleOf(dx, dy, magnitude);
				float cos = Math.abs(FloatMath.cos(angle));
				float sin = Math.abs(FloatMath.sin(angle));
				// The touch distance is discarded: magnitude·cos is held to maxRange and
				// magnitude·sin to half of maxLength. For example, with maxRange 100, maxLength
				// 120, cos 0.8 and sin 0.6, magnitude becomes 125; the sin part is then 75, which
				// exceeds 60, so magnitude drops to 100.
				if (cos > sin) {
					magnitude = maxRange / cos;
					if (magnitude * sin > maxLength * 0.5f) {
						magnitude = maxLength * 0.5f / sin;
					}
					line.setBounds(cannon.x, cannon.y, angle, magnitude);
				} else {
					magnitude = maxLength * 0.5f / sin;
					if (magnitude * cos > maxRange) {
						magnitude = maxRange / cos;
					}
					line.setBounds(cannon.x, cannon.y, angle, magnitude);
				}

				// Aiming the launcher spends nothing, so 0 is returned.
				cannon.aimLauncher((float) Math.toDegrees(angle), magnitude);
				owner.onLaserFired();
				return 0;
			}
			if (cannon.isIdle()) {
				// fire one shot per tracked point while enough remains to pay
				// for it
				int cost = cannon.getDisplayIndex();
				int remaining = available;
				// For example, with available 10, cost 3 and limit 8 (four points), shots go out
				// at indexes 0, 2 and 4 while remaining falls from 10 to 7, 4 and 1. At index 6
				// the remaining 1 is less than the cost 3, so the loop stops, and the method
				// returns 9.
				for (; index < limit && remaining >= cost; index += 2, remaining -= cost) {
					FishView shot = netPool.e();
					shot.fadeSpeed = 0.07f;
					cannon.fireAtDirection(output[index], output[index + 1], shot, cost);
					activeItems.add(shot);
				}
				// Points left unpaid trigger onReset and aim the cannon at the last point.
				if (index < limit) {
					gameAdapter.onReset();
					cannon.aimAt(output[limit - 2], output[limit - 1]);
				}
				return available - remaining;
			}
		}
		return 0;
	}

	public final void resetPath() {
		lineTracker.flush();
	}

	public final void onTouchDown(float x, float y, int action) {
		// Only the initial press counts; moves and releases are ignored.
		if (y > hitY && action == MotionEvent.ACTION_DOWN) {
			lineTracker.addPoint(x, y);
		}
	}

	public final void setMode(int level) {
		cannon.setIndex(level);
	}

	/**
	 * Help shots are fired at every tracked point with no cost check, and each one is a new
	 * CollidingFishView rather than one taken from the pool.
	 */
	public final void spawnHelpItems(BaseHelp help) {
		lineTracker.flush();
		int limit = lineTracker.getOutputCount();
		float[] output = lineTracker.getOutputPoints();
		for (int i = 0; i < limit; i += 2) {
			FishView shot = new CollidingFishView(netFrames, ballEffect, help);
			shot.fadeSpeed = 0.07f;
			cannon.fireAt(output[i], output[i + 1], shot);
			activeItems.add(shot);
		}
	}

	public final void update(GameSession session) {
		cannon.update(session);
		ballEffect.update(session);
	}

	public final void updateWith(GameSession session, ArrayCache<Fish> fishes) {
		updateItems(session, fishes);
	}

	public final void draw(GL10 gl) {
		for (Iterator<FishView> it = activeItems.iterator(); it.hasNext();) {
			it.next().draw(gl);
		}
		ballEffect.draw(gl);
		cannon.draw(gl);
	}

	public final int getCount() {
		return cannon.getIndex();
	}

	public final void collect(GameSession session, ArrayCache<Fish> fishes) {
		// Fish caught by the line are removed from the list before updateItems runs, so shots
		// cannot also catch them.
		if (cannon.isLauncherReady()) {
			for (Iterator<Fish> it = fishes.iterator(); it.hasNext();) {
				Fish fish = it.next();
				if (line.hitTest(fish)) {
					Shape s = fish.getTransform();
					if (collider.intersects(s, line)) {
						listener.dropFish(fish);
						it.remove();
					}
				}
			}
		}
		updateItems(session, fishes);
	}

	public final int getSelectedIndex() {
		return cannon.getSelectedIndex();
	}

	public final void selectPrevious() {
		cannon.selectPrevious();
	}

	public final void selectNext() {
		cannon.selectNext();
	}

	public final void beginReload() {
		cannon.beginReload();
	}

	public final void reloadSlots() {
		cannon.reloadSlots(owner.getStoreState());

	}
}
