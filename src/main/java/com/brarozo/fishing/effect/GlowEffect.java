/*
 * Shows five frame animations at fixed spots around a GameSession. Each update re-applies their
 * placement and starts them showing, refresh passes the session to each animation's update, and
 * draw renders them in construction order. Stage 3 moves the centered animation to a random nearby
 * spot, and trigger 3 may fire session event 0.
 */
package com.brarozo.fishing.effect;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.TimedFrameAnimation;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

public final class GlowEffect extends BaseEffect {

	private TimedFrameAnimation anchoredAnimation;
	private TimedFrameAnimation attachedAnimation;
	private TimedFrameAnimation positionedAnimation;
	private TimedFrameAnimation placedAnimation;
	private TimedFrameAnimation alignedAnimation;

	public GlowEffect(GameSession session) {
		super(session);
		anchoredAnimation = createAnimation(session, 1, 450, 20);
		attachedAnimation = createAnimation(session, 2, 516, 22);
		positionedAnimation = createAnimation(session, 3, 471, 25);
		placedAnimation = createAnimation(session, 4, 426, 22);
		alignedAnimation = createAnimation(session, 5, 496, 20);
		configureAnimations();
	}

	/**
	 * Builds frames from consecutive texture indices, so startIndex 450 with frameCount 20 uses
	 * textures 450 to 469. The listenerId is handed to the animation together with this effect,
	 * and playback speed is set to 0.4.
	 */
	private TimedFrameAnimation createAnimation(GameSession game, int listenerId,
			int startIndex, int frameCount) {
		TextureQuad[] frames = new TextureQuad[frameCount];
		for (int i = 0; i < frameCount; i++) {
			frames[i] = new TextureQuad(game.getTexture(startIndex + i));
		}
		TimedFrameAnimation animation = new TimedFrameAnimation(this, listenerId,
				frames);
		animation.setIdleRange();
		animation.setActiveRange();
		animation.cycle.setSpeed(0.4f);
		return animation;
	}

	private void configureAnimations() {
		owner.placeTopLeft(anchoredAnimation);
		owner.placeTopRight(attachedAnimation);
		owner.placeAt(positionedAnimation, 0.5f, 0.5f, 0.5f);
		owner.placeAtOrigin(placedAnimation);
		owner.placeBottomRight(alignedAnimation);
	}

	public final void onStage(int stageId) {
		switch (stageId) {
		// The random offset lasts only until the next update, because update calls
		// configureAnimations and puts this animation back at the center.
		case 3:
			owner.placeAt(positionedAnimation, 0.5f, RandomUtils.randomSpread(0.5f, 0.3f),
					RandomUtils.randomSpread(0.5f, 0.3f));
			break;
		}
	}

	@Override
	public final void update(GameSession game) {
		configureAnimations();
		anchoredAnimation.startShow();
		attachedAnimation.startShow();
		positionedAnimation.startShow();
		placedAnimation.startShow();
		alignedAnimation.startShow();
	}

	@Override
	public final void draw(GL10 gl) {
		anchoredAnimation.draw(gl);
		attachedAnimation.draw(gl);
		positionedAnimation.draw(gl);
		placedAnimation.draw(gl);
		alignedAnimation.draw(gl);
	}

	public final void onTrigger(int id) {
		switch (id) {
		case 3:
			// About 15% of trigger-3 calls fire event 0.
			if (RandomUtils.chance(0.15f)) {
				owner.fireEvent(0);
			}
			break;
		}
	}

	@Override
	public final void refresh(GameSession session) {
		anchoredAnimation.update(session);
		attachedAnimation.update(session);
		positionedAnimation.update(session);
		placedAnimation.update(session);
		alignedAnimation.update(session);
	}
}
