package com.brarozo.fishing.target;

import com.mitevik.fishing.fishes.Fish;

import org.anddev.andengine.util.pool.c;

/**
 * Base class for something a fish steers towards. `update()` is called with the elapsed time.
 */
public abstract class Target extends c {
	/**
	 * Shared instance that is always finished and never changes a fish.
	 */
	public static final Target EMPTY = new EmptyTarget();

	/**
	 * Desired orientation to swim towards.
	 */
	public float angle, speed;

	/**
	 * Whether the target has been consumed.
	 */
	public boolean finished = true;

	/**
	 * Denotes whether the target is currently active on the fish's agenda.
	 */
	public int state = 0;

	/**
	 * Sets the {@code Target}'s state; 1 marks it as active.
	 * @param state The new state
	 */
	public final void setState(int state) {
		this.state = state;
	}
	
	public abstract void update(Fish fish, float timeElapsed);

	/**
	 * Subclasses may replace this with their own end conditions.
	 */
	public boolean isFinished() {
		return finished;
	}

	public final boolean isActive() {
		return state == 1;
	}
	
	@Override
	public void z() {
		// Handed out by a pool: back to inactive, and no longer marked finished.
		state = 0;
		finished = false;
	}
}
