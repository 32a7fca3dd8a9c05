/*
 * Main menu scene. A boat run from PathFrameAdapter plays first, then the menu background slides
 * in, then five buttons sway in place. update runs a state machine on the inherited state field: 0
 * counts down a timer, 1 runs the boat until isFinished, 2 slides the background while the
 * backdrop crossfades, and 3 sways the buttons. draw picks what to render from the same state.
 * Four ambient frame animations update in every state and are restarted at random. restart rewinds
 * to state 0 with a six-second wait.
 */
package com.mitevik.adapter;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.anima.SlideAnimation;
import com.mitevik.fishing.anima.SwayAnimation;
import com.mitevik.fishing.game.SaveVersions;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.ToggleButton;
import com.brarozo.fishing.game.ui.ToggleButton.OnToggleListener;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.app.fishing.game.view.frames.TimedAnimation;
import com.app.fishing.game.widget.ButtonGroup.Listener;

import javax.microedition.khronos.opengles.GL10;

public final class MenuScreenAdapter extends SceneAdapter implements
		Listener, OnToggleListener {
	private TextureQuad background;
	private PathFrameAdapter boatAdapter;
	private ImageButton playButton;
	private ImageButton diaryButton;
	private ImageButton shopButton;
	private ImageButton moreButton;
	private ToggleButton soundToggle;
	/**
	 * Seconds accumulated toward the 15-second window in which one ambient animation may be
	 * restarted.
	 */
	private float elapsed;
	/**
	 * Countdown before the boat run starts; restart sets it to 6. With deltas of 1/60 s that is
	 * 360 updates.
	 */
	private float timer;
	private SlideAnimation animator;
	private SwayAnimation playTween;
	private SwayAnimation diaryTween;
	private SwayAnimation moreTween;
	private SwayAnimation soundTween;
	private SwayAnimation shopTween;
	private TimedAnimation<GameSession> frameA;
	private TimedAnimation<GameSession> frameB;
	private TimedAnimation<GameSession> frameC;
	private TimedAnimation<GameSession> frameD;
	/**
	 * Counts update calls. Because of the pre-increment and the > 100 test, track 10 plays on
	 * every 101st call.
	 */
	private int tickCounter;

	public MenuScreenAdapter(GameSession session) {
		super(session, 1);

		this.background = session.getFrame(365);
		this.animator = new SlideAnimation(this.background);
		this.boatAdapter = new PathFrameAdapter(session);

		// The second argument is the button index; these values, 4, 10, 11 and 7, are what the
		// inherited onPressed receives.
		this.playButton = createButton(28, 4);
		this.diaryButton = createButton(21, 10);
		this.shopButton = createButton(29, 11);
		this.shopButton.setMargins(5.0F);
		this.moreButton = createButton(25, 7);
		this.soundToggle = new ToggleButton(session.getTexture(27),
				session.getTexture(26), this.session.isSoundEnabled(), this);

		this.playTween = new SwayAnimation(this.playButton);
		this.diaryTween = new SwayAnimation(this.diaryButton);
		this.moreTween = new SwayAnimation(this.moreButton);
		this.soundTween = new SwayAnimation(this.soundToggle);
		this.shopTween = new SwayAnimation(this.shopButton);

		this.frameA = createFrame(session, 414, 12);
		this.frameB = createFrame(session, 414, 12);
		this.frameC = createFrame(session, 366, 16);
		this.frameD = createFrame(session, 366, 16);
		// Only frameD is enlarged, so the two animations built from frames 366 onward differ in
		// size.
		this.frameD.setScaleUniform(1.25F);

		initWidgets(new ImageButton[] { this.playButton, this.diaryButton,
				this.moreButton, this.soundToggle, this.shopButton });

		updateLayout(SaveVersions.scale);
	}

	private ImageButton createButton(int textureId, int index) {
		return new ImageButton(this.session.getTexture(textureId), index);
	}

	/**
	 * Builds an animation over frameCount consecutive frames starting at firstFrame, pivoted at
	 * bottom centre, with a half-speed timer and timer value 1. This is the same setup
	 * PathFrameAdapter gives its bubbles.
	 */
	private static TimedAnimation<GameSession> createFrame(
			GameSession session, int firstFrame, int frameCount) {
		TimedAnimation animation = new TimedAnimation(session
				.createFrameRange(firstFrame, frameCount), 0.5F);
		animation.alignPivot(0.5F, 0.0F);
		animation.getTimer().setSpeed(0.5F);
		animation.setTimerValue(1);
		return animation;
	}

	/**
	 * Maps a point given in the boat scene's own coordinates to the screen, using boatAdapter's
	 * origin and its scaledX/scaledY.
	 */
	private void positionSprite(BaseDrawable drawable, float x, float y) {
		drawable.setPosition(this.boatAdapter.x
				+ this.boatAdapter.scaledX(x), this.boatAdapter.y
				+ this.boatAdapter.scaledY(y));
	}

	public final void updateLayout(float scale) {
		// The no-argument call rewinds the boat run, and the second call takes the new scale. Both
		// run before positionSprite reads boatAdapter's position and scale below.
		this.boatAdapter.update();
		this.boatAdapter.update(this.session, scale);

		this.playButton.centerPivot();
		this.diaryButton.centerPivot();
		this.moreButton.centerPivot();
		this.soundToggle.centerPivot();
		this.shopButton.centerPivot();

		this.playTween.centerPivot();
		this.diaryTween.centerPivot();
		this.moreTween.centerPivot();
		this.soundTween.centerPivot();
		this.shopTween.centerPivot();

		// Set directly in screen units, not mapped through positionSprite.
		this.animator.setPosition(100.0F, 290.0F);

		// Positions are set on the sway animations that wrap each button, not on the buttons
		// themselves.
		positionSprite(this.playTween, 242.5F, 178.5F);
		positionSprite(this.diaryTween, 485.0F, 126.0F);
		positionSprite(this.shopTween, 624.0F, 196.0F);
		positionSprite(this.moreTween, 699.5F, 312.0F);
		positionSprite(this.soundTween, 616.0F, 398.0F);
	}

	@Override
	public final void onPressed(Widget widget) {
		this.session.onTrackStart(1);

		// index 1 only plays the click sound
		if (widget.getIndex() != 1) {
			super.onPressed(widget);
		}
	}

	@Override
	public final void update(GameSession session) {
		switch (this.state) {
		case 0:
			// Once the countdown drops below zero, the boat run begins on the next update.
			this.timer -= session.getFrameDelta();
			if (this.timer < 0.0F)
				this.state = 1;
			break;
		case 1:
			this.boatAdapter.update(session);
			if (this.boatAdapter.isFinished())
				this.state = 2;
			break;
		case 2:
			// From state 2 onward the backdrop layers keep crossfading, but the boat no longer
			// moves.
			this.boatAdapter.updateCrossfade(session);
			this.animator.update(session);
			if (this.animator.isDone())
				this.state = 3;
			break;
		case 3:
			this.boatAdapter.updateCrossfade(session);

			this.playTween.update(session);
			this.diaryTween.update(session);
			this.moreTween.update(session);
			this.soundTween.update(session);
			this.shopTween.update(session);
		}

		if (++this.tickCounter > 100) {
			this.session.onTrackStart(10);
			this.tickCounter = 0;
		}

		this.frameC.update(session);
		this.frameD.update(session);
		this.frameA.update(session);
		this.frameB.update(session);
		this.elapsed += session.getFrameDelta();

		// Each time elapsed passes 15, the code below takes 15 away, so it passes 30 only after
		// one very large delta. It then restarts at 3, which skips that window.
		if (this.elapsed > 30.0F) {
			this.elapsed = 3.0F;
		}

		// periodically restart one of the ambient animations at random
		if (this.elapsed > 15.0F) {
			// About a 30% chance per window. A choice of 0 keeps frameA. Rounding a value in 1..2
			// gives a timer value of 1 or 2.
			if (RandomUtils.randomUnit() > 0.7D) {
				int choice = RandomUtils.randomInt(4);
				int timerValue = Math.round(RandomUtils.randomRange(1.0F, 2.0F));
				TimedAnimation<GameSession> frame = this.frameA;
				switch (choice) {
				case 1:
					frame = this.frameB;
					break;
				case 2:
					frame = this.frameC;
					break;
				case 3:
					frame = this.frameD;
				}

				frame.setTimerValue(timerValue);
			}

			// Subtracting instead of zeroing keeps the remainder, so windows stay 15 seconds apart
			// despite uneven deltas.
			this.elapsed -= 15.0F;
		}
	}

	@Override
	public final void onToggle(boolean enabled) {
		this.session.setSoundEnabled(enabled);
	}

	@Override
	public final void draw(GL10 gl) {
		// Drawn in every state; in state 1 it is the only thing drawn.
		this.boatAdapter.draw(gl);

		switch (this.state) {
		case 3:
			this.boatAdapter.applyTransform(gl);
			this.background.draw(gl);
			// Each applyTransform here is followed by a glPopMatrix, so the frames and buttons
			// after it draw in the untransformed space.
			gl.glPopMatrix();

			this.frameA.draw(gl);
			this.frameB.draw(gl);

			this.playButton.draw(gl);
			this.diaryButton.draw(gl);
			this.moreButton.draw(gl);
			this.soundToggle.draw(gl);

			// The shop button is drawn only while visible.
			if (this.shopButton.visible) {
				this.shopButton.draw(gl);
			}

			this.frameC.draw(gl);
			this.frameD.draw(gl);

			break;
		// The background is visible while it slides, but the buttons appear only in state 3.
		case 2:
			this.boatAdapter.applyTransform(gl);
			this.background.draw(gl);
			gl.glPopMatrix();

			this.frameA.draw(gl);
			this.frameB.draw(gl);
			this.frameC.draw(gl);
			this.frameD.draw(gl);

			break;
		case 0:
			this.frameA.draw(gl);
			this.frameB.draw(gl);
			this.frameC.draw(gl);
			this.frameD.draw(gl);
		}
	}

	@Override
	public final void restart() {
		// Re-reads the session's sound setting so the toggle matches any change made since the
		// menu was last shown.
		this.soundToggle.setToggled(this.session.isSoundEnabled());
		this.boatAdapter.update();
		this.animator.start();
		this.timer = 6.0F;
		this.state = 0;
		// The five sway animations start with staggered arguments 0 to 8 in steps of 2.
		this.playTween.start(0.0F);
		this.diaryTween.start(2.0F);
		this.shopTween.start(4.0F);
		this.moreTween.start(6.0F);
		this.soundTween.start(8.0F);
	}

	@Override
	public final void onPause() {
	}
}
