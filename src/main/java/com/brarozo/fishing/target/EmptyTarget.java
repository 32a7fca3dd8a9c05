/*
 * A target that never touches the fish, stays inactive with state 0 and always reports finished;
 * Target.EMPTY holds one shared instance.
 */
package com.brarozo.fishing.target;

import com.mitevik.fishing.fishes.Fish;

public final class EmptyTarget extends Target {
	public EmptyTarget() {
		state = 0;
	}
	
	@Override
	public final void update(Fish fish, float timeElapsed) {
		
	}

	@Override
	public final boolean isFinished() {
		return true;
	}
	
	@Override
	public final void f_() {
		
	}
}
