/*
 * Simulates one vertical bounce as a small state machine. startFall drops from 0 toward -depth,
 * step integrates each frame and holds in the landed state at -depth, and startRebound launches
 * back up until the position returns to 0 and the state goes idle. Callers poll isLanded and
 * isIdle to know when to call the next start method.
 */
package com.game.anima.commons;

import android.util.FloatMath;

public final class BounceMotion {
	/*
	 * state: 0 = idle, 1 = falling, 2 = landed, 3 = rising
	 */
	protected float velocity, position, depth, damping;
	public int state;
	protected float leaveVel;
	
	public BounceMotion(float height) {
		state = 0;
		damping = 0.6f;
		depth = height;
		leaveVel = 2.0f;
	}
	public final float getPosition() {
		return position;
	}
	public final void startFall() {
		velocity = -leaveVel;
		position = 0.0f;
		state = 1;
	}
	public final void startRebound() {
		position = -depth;
		float leaveVel2 = leaveVel*leaveVel;
		// Same speed as the landing speed set in step, so the rise mirrors the fall.
		velocity = FloatMath.sqrt(leaveVel2 + 2*depth*damping);
		state = 3;
	}
	public final void step(float dt) {
		float velocityOld;
		float positionNew = position;
		switch(state) {
		case 1:
			velocityOld = velocity;
			// damping acts as a constant acceleration; position uses the average of the old and
			// new velocity, so each step is exact for constant acceleration.
			velocity -= damping*dt;
			positionNew += 0.5f*(velocityOld + velocity)*dt;
			if(positionNew <= -depth) {
				positionNew = -depth;
				// The landing speed follows v² = leaveVel² + 2·depth·damping; with depth 1,
				// damping 0.6 and leaveVel 2 it is sqrt(5.2) ≈ 2.28.
				velocity = FloatMath.sqrt(leaveVel*leaveVel + 2*depth*damping);
				state = 2;
			}
			break;
		case 3:
			velocityOld = velocity;
			velocity -= damping*dt;
			positionNew += 0.5f*(velocityOld + velocity)*dt;
			// Slowing from 2.28 back to leaveVel and climbing back to 0 happen together; whichever
			// test trips first snaps the position to 0.
			if(velocity <= leaveVel || positionNew >= 0.0f) {
				state = 0;
				positionNew = 0.0f;
			}
			break;
		}
		position = positionNew;
	}
	public final boolean isLanded() {
		return state == 2;
	}
	public final boolean isIdle() {
		return state == 0;
	}
}
