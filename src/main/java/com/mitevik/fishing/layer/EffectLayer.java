/*
 * Keeps pulse effects running until each one reports it is done. update steps every pending effect
 * with the session and moves finished ones from pendingEffects to doneEffects. draw renders only
 * the pending ones.
 */
package com.mitevik.fishing.layer;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.fishing.game.model.ModelHost;
import com.mitevik.fishing.view.PulseView;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public final class EffectLayer implements ModelHost<GameSession> {
	private ArrayCache<PulseView> pendingEffects;
	private ArrayCache<PulseView> doneEffects;

	public EffectLayer() {
		pendingEffects = new ArrayCache<PulseView>(new PulseView[32]);
		doneEffects = new ArrayCache<PulseView>(new PulseView[32]);
	}

	@Override
	public final void update(GameSession source) {
		for (Iterator<PulseView> it = pendingEffects.iterator(); it.hasNext();) {
			PulseView effect = it.next();
			if (effect.updateAndCheckDone(source)) {
				// Removing through the iterator keeps the loop valid while the list shrinks.
				it.remove();
				doneEffects.add(effect);
			}
		}
	}

	@Override
	public final void draw(GL10 gl) {
		for (Iterator<PulseView> it = pendingEffects.iterator(); it.hasNext();) {
			it.next().draw(gl);
		}
	}
}
