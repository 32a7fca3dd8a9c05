/*
 * A type-9 round drawn over the play screen, where one of four slots is picked. update advances
 * the phase field, onTouch accepts a pick and draw renders by phase. Phase 0 shows one random slot
 * until introTimer runs out. Phase 1 shows all slots until selectTimer runs out. Phase 2 runs the
 * pair animation and records which slot the random one maps to. Phase 3 waits for a touch. Phase 4
 * fades the slots. Phase 5 counts down and picks the result frame. Phase 6 plays the result and
 * then awards coins. A new round is set up only when requestRestart precedes onResume.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.SeaweedPairAnimation;
import com.brarozo.fishing.TweenAnimation;
import com.mitevik.fishing.anima.ParallelAnimation;
import com.mitevik.fishing.anima.SequentialAnimation;
import com.game.anima.commons.TargetMotion;
import com.game.anima.commons.ValueAnimation;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.app.fishing.game.widget.ButtonGroup;
import com.mitevik.fishing.view.PulseRingView;
import com.mitevik.fishing.view.SlotRing;

import javax.microedition.khronos.opengles.GL10;

public final class GunSelectState extends GameState<GameSession> implements ButtonGroup.Listener {

    private TextureQuad bgFrame;
    private TextureQuad highlightFrame;
    private TextureQuad titleFrame;
    private TextureQuad footerFrame;
    private TextureQuad resultFrame;
    private PulseRingView titleView;
    private TextureQuad dimFrame;
    private SlotRing answerView;
    private SeaweedPairAnimation answerController;
    private TargetMotion clickAnimation;
    private ParallelAnimation scaleAnimation;
    private SequentialAnimation animationSequence;
    private float introTimer;
    private float selectTimer;
    private int randomIndex;
    private int correctIndex;
    private int chosenIndex;
    private int countdown;
    private boolean restartRequested;

    public GunSelectState(GameSession session, GameState.StateListener<GameSession> listener) {
        super(session, 9, listener);

        bgFrame = session.getFrame(558);
        highlightFrame = session.getFrame(553);
        titleFrame = session.getFrame(410);
        footerFrame = session.getFrame(627);
        titleView = new PulseRingView(session);
        dimFrame = session.getFrame(93);
        answerView = new SlotRing(session);
        answerController = new SeaweedPairAnimation(answerView);
        clickAnimation = new TargetMotion();
        scaleAnimation = new ParallelAnimation(dimFrame);
        // The AnimatedPoint step runs in parallel with clickAnimation, which onTouch aims at the
        // touched slot.
        scaleAnimation.addStep(new AnimatedPoint(0.7f, 1.0f, 10.0f));
        scaleAnimation.addStep(clickAnimation);
        // The result sequence runs a tween configured from 127 to 327, two AnimatedPoint steps and
        // a ValueAnimation. Phase 5 retargets it at the result frame.
        animationSequence = new SequentialAnimation(session.getFrame(98));
        final TweenAnimation motionPath = new TweenAnimation();
        motionPath.configure(127.0f, 327.0f);
        animationSequence.addStep(motionPath);
        animationSequence.addStep(new AnimatedPoint(1.0f, 1.4f, 2.0f));
        animationSequence.addStep(new AnimatedPoint(1.4f, 1.0f, 2.0f));
        animationSequence.addStep(new ValueAnimation(8.0f));

        GameSession.getUnitX();
        GameSession.getUnitY();
        highlightFrame.setPosition(13.0f, -27.0f);
        titleView.setPosition(448.0f, -31.0f);
        DrawableUtils.alignSame(titleFrame, bgFrame, 0.0f, 1.0f);
        footerFrame.setPosition(114.0f, 346.0f);
        answerView.setCenter();
        // Touches are converted into bgFrame's local space before slots are hit-tested.
        this.session.placeMiddleRaised(bgFrame);
    }

    /**
     * Left empty, so presses are not forwarded to the bonus adapter as SceneAdapter does.
     */
    @Override
    public final void onPressed(Widget ref) {
    }

    @Override
    public final void update(GameSession session) {
        titleView.update(session);
        switch ( phase ) {
            case 0: {
                // Timers fall by the time scale on each update. At scale 1, the intro's 40 units
                // last 40 updates.
                introTimer -= session.getTimeScale();
                if ( introTimer <= 0.0f ) {
                    phase = 1;
                }
            } break;
            case 1: {
                selectTimer -= session.getTimeScale();
                if ( selectTimer <= 0.0f ) {
                    answerController.reset();
                    // correctIndex is the slot that the pair animation maps the shown random slot
                    // to.
                    correctIndex = answerController.mapPair(randomIndex);
                    phase = 2;
                }
            } break;
            case 2: {
                answerController.update(session.getTimeScale());
                if ( answerController.isFinished() ) {
                    phase = 3;
                }
            } break;
            case 4: {
                scaleAnimation.update(session.getTimeScale());
                float t = scaleAnimation.getProgress();
                answerView.setAlpha(1.0f - t);
                if ( scaleAnimation.isFinished() ) {
                    phase = 5;
                }
            } break;
            case 5: {
                // countdown is an int, so each step truncates. From 6 at scale 0.5 it goes to 5,
                // and at scale 1.5 it goes to 4.
                countdown = (int) (countdown - session.getTimeScale());
                if ( countdown <= 0 ) {
                    // A pick matching correctIndex shows frame 596, and any other pick shows frame
                    // 595.
                    if ( chosenIndex == correctIndex ) {
                        resultFrame = this.session.getFrame(596);
                    }
                    else {
                        resultFrame = this.session.getFrame(595);
                    }
                    resultFrame.resetTransform();
                    resultFrame.x = 237.5f;
                    animationSequence.setTarget(resultFrame);
                    animationSequence.reset();
                    this.session.onTrackStart(13);
                    phase = 6;
                }
            } break;
            case 6: {
                animationSequence.update(session.getTimeScale());
                if ( animationSequence.isFinished() ) {
                    // Leaving phase 6 here makes the award run once. The correct slot gives 600
                    // and a wrong one gives 200, each applied to coins, the coin wallet and play
                    // time.
                    phase = 7;
                    if ( chosenIndex == correctIndex ) {
                        this.session.onCoins(600);
                        this.session.getCoinWallet().addCoinsCountingUp(600);
                        this.session.getUpgradeState().addPlayTime(600);
                    }
                    else {
                        this.session.onCoins(200);
                        this.session.getCoinWallet().addCoinsCountingUp(200);
                        this.session.getUpgradeState().addPlayTime(200);
                    }
                    this.session.getBonusAdapter().restartPlay();
                }
            } break;
        }
    }

    @Override
    public final boolean onTouch(float x, float y, MotionEvent event) {
        // Picks are taken only in phase 3, and a touch that hits no slot (-1) is ignored.
        if ( phase == 3 ) {
            x = bgFrame.screenToLocalX(x);
            y = bgFrame.screenToLocalY(y);
            int slot = answerView.findSlot(x, y);
            if ( slot != -1 ) {
                chosenIndex = slot;
                answerView.positionAt(clickAnimation, slot);
                scaleAnimation.reset();
                // Phase 5 waits 6 units after the fade before the result is shown.
                countdown = 6;
                phase = 4;
            }
        }
        // Returns true in every phase, so no touch passes through to other handlers.
        return true;
    }

    public final void requestRestart() {
        restartRequested = true;
    }

    @Override
    public final void draw(GL10 gl) {
        // The play screen is drawn first. The rest is drawn after bgFrame's transform, up to the
        // glPopMatrix at the end.
        drawCurrent(gl);
        bgFrame.applyTransform(gl);
        bgFrame.drawBody(gl);
        footerFrame.draw(gl);
        titleView.draw(gl);
        titleFrame.draw(gl);
        // The highlight appears once the pick is being resolved, from phase 5 on.
        if ( phase >= 5 ) {
            highlightFrame.draw(gl);
        }
        switch ( phase ) {
            case 0: {
                answerView.drawSelected(gl, randomIndex);
            } break;
            case 1: {
                answerView.drawAll(gl);
            } break;
            case 2:
            case 3: {
                answerController.draw(gl);
            } break;
            case 4: {
                // During the fade the chosen slot is left out and the dim frame animated by
                // scaleAnimation is drawn.
                answerView.drawExcept(gl, chosenIndex);
                dimFrame.draw(gl);
            } break;
            case 5: {
                answerView.drawToggle(gl, chosenIndex == correctIndex);
            } break;
            case 6:
            case 7: {
                answerView.drawToggle(gl, chosenIndex == correctIndex);
                resultFrame.draw(gl);
            } break;
        }
        gl.glPopMatrix();
        incrementFrame();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets up a new round: slots restored, intro 40 units, selection 6 units and a new random
        // slot from RandomUtils.randomInt(4).
        if ( restartRequested ) {
            restartRequested = false;
            answerView.restore();
            introTimer = 40.0f;
            selectTimer = 6.0f;
            randomIndex = RandomUtils.randomInt(4);
            phase = 0;
        }
    }
}
