/*
 * Plays a one-shot swipe demonstration. start() puts the layer at a start point, turns the target
 * into a unit direction and a distance, and sets state 0; each update then moves the state from 0
 * to 1 to 3 and finally to hidden. In state 1 the layer slides toward the target until it has
 * covered the distance, and in state 3 it holds still for HOLD_DURATION time units. drawChildren
 * picks the frames to draw from the same state, and isActive is true until the hold runs out.
 */
package com.mitevik.fishing.help.ui;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.ModelListener;
import com.brarozo.fishing.game.utils.Geometry;

import javax.microedition.khronos.opengles.GL10;

public final class SwipeHintLayer extends DrawableGroup implements
		ModelListener<GameSession> {
	/** State in which the hint is neither updated nor drawn. */
	private static final int STATE_HIDDEN = 4;
	private static final float HOLD_DURATION = 8.0f;
	private static final int SLIDE_SPEED = 9;
	private TextureQuad moveFrame, startFrame, tipFrame;
	private int state;
	private float dirX, dirY;
	private float travelDistance, travelled;
	private float remainTime = HOLD_DURATION;
	private float startX, startY;

	public SwipeHintLayer(GameSession session) {
		startFrame = session.getFrame(630);
		startFrame.setTranslate(-49, -76);
		moveFrame = session.getFrame(632);
		moveFrame.setTranslate(-49, -76);
		tipFrame = session.getFrame(644);
		tipFrame.centerPivot();
		tipFrame.setPosition(-30, 10);
		// Starting hidden means nothing is updated or drawn until start() is called.
		state = STATE_HIDDEN;
	}

	public final void start(float startX, float startY, float targetX,
			float targetY) {
		alpha = 1;
		this.startX = startX;
		x = startX;
		this.startY = startY;
		y = startY;
		float distance = Geometry.distance(startX, startY, targetX, targetY);
		float angle = (float) Geometry.angleOf(targetX - startX, targetY
				- startY, distance);
		travelDistance = distance;
		travelled = 0;
		// sin² + cos² = 1, so (dirX, dirY) is a unit vector and scaling it by travelled gives the
		// offset from the start point.
		dirX = -FloatMath.sin(angle);
		dirY = FloatMath.cos(angle);
		remainTime = HOLD_DURATION;
		// State 0 shows the start pose for exactly one update before the slide begins.
		state = 0;

	}

	@Override
	public final void update(GameSession model) {
		switch (state) {
		case STATE_HIDDEN:
			break;

		case 0:
			state = 1;
			break;

		case 1:
			// With a distance of 30 and a time scale of 1, travelled goes 9, 18, 27 and then 36;
			// that last value is past 30, so the position is clamped to the full distance and the
			// hint moves on to the hold state.
			travelled += SLIDE_SPEED * model.getTimeScale();
			if (travelled > travelDistance) {
				state = 3;
				x = startX + dirX * travelDistance;
				y = startY + dirY * travelDistance;
			} else {
				x = startX + dirX * travelled;
				y = startY + dirY * travelled;
			}
			break;

		case 3:
			// With a time scale of 1, remainTime goes 8, 7, … 0 and then -1, so the hold lasts
			// nine updates.
			remainTime -= model.getTimeScale();
			if (remainTime < 0) {
				state = STATE_HIDDEN;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		switch (state) {

		case STATE_HIDDEN:
			break;

		case 0:
			tipFrame.draw(gl);
			startFrame.draw(gl);
			break;

		// While sliding, moveFrame is drawn between the tip and the start frame.
		case 1:
			tipFrame.draw(gl);
			moveFrame.draw(gl);
			startFrame.draw(gl);
			break;

		case 3:
			tipFrame.draw(gl);
			startFrame.draw(gl);
			break;

		default:
			break;
		}
	}

	public final boolean isActive() {
		return state != STATE_HIDDEN;
	}
}
