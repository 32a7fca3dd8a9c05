/*
 * A type-8 wheel screen drawn over the play screen. It has a start button and a lockable stop
 * button at the same spot. In phase 1 update drives the wheel, and the stop button is unlocked
 * only while the wheel turns. selectItem sets the prize frame and score and moves to phase 2.
 * There the item animation runs, and when it finishes, play is restarted through the bonus adapter
 * and the score goes to coins, the wallet and play time. onResume resets the wheel only after
 * requestRestart.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.LockableButton;
import com.brarozo.fishing.TweenAnimation;
import com.mitevik.fishing.anima.SequentialAnimation;
import com.game.anima.commons.ValueAnimation;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.mitevik.fishing.view.WheelSpinView;

import javax.microedition.khronos.opengles.GL10;

public final class ItemSelectState extends GameState<GameSession> implements ButtonGroup.Listener {
    
    private TextureQuad backgroundFrame;
    private TextureQuad headerFrame;
    private TextureQuad titleFrame;
    private TextureQuad footerFrame;
    private TextureQuad itemFrame;
    private WheelSpinView wheel;
    private ImageButton startButton;
    private LockableButton stopButton;
    private SequentialAnimation itemAnimation;
    private TweenAnimation motionPath;
    private int score;

    /**
     * Score by item index. Index 3 gives 400 and frame 91.
     */
    private static final int[] SCORE_VALUES = {100, 300, 180, 400, 150, 500};

    public ItemSelectState(GameSession session, GameState.StateListener<GameSession> listener) {
        super(session, 8, listener);

        titleFrame = session.getFrame(549);
        // The start button is built with index 1, which matches case 1 in onPressed.
        startButton = new ImageButton(session.getTexture(597), session.getTexture(598), 1);
        stopButton = new LockableButton(session.getTexture(600), session.getTexture(601), session.getTexture(602));
        initWidgets(new ImageButton[] {
            startButton, stopButton
        });
        backgroundFrame = session.getFrame(558);
        headerFrame = session.getFrame(202);
        footerFrame = session.getFrame(413);
        wheel = new WheelSpinView(session, this);
        itemFrame = session.getFrame(87);
        // The item rises along the tween, then plays two AnimatedPoint steps and a final
        // ValueAnimation.
        itemAnimation = new SequentialAnimation(itemFrame);
        motionPath = new TweenAnimation();
        itemAnimation.addStep(motionPath);
        itemAnimation.addStep(new AnimatedPoint(1.0f, 1.4f, 2.0f));
        itemAnimation.addStep(new AnimatedPoint(1.4f, 1.0f, 2.0f));
        itemAnimation.addStep(new ValueAnimation(8.0f));

        GameSession.getUnitX();
        GameSession.getUnitY();
        this.session.placeMiddleRaised(backgroundFrame);
        footerFrame.setPosition(213.0f, 347.0f);
        headerFrame.setPosition(186.0f, 85.0f);
        titleFrame.setPosition(-3.0f, 16.0f);
        startButton.setPosition(188.0f, 26.0f);
        // Both buttons share one spot, and draw shows only one of them depending on whether the
        // wheel is idle.
        stopButton.setPosition(188.0f, 26.0f);
        wheel.setPosition(309.0f, 24.0f);
    }

    /**
     * Sets the frame and score for index and places the frame at wheel point (0.5, 0.7). It then
     * animates it 100 units from there, e.g. from y 200 to 300.
     */
    public final void selectItem(int index) {
        // The score comes from SCORE_VALUES before the switch, so only indexes 0 to 5 are
        // accepted. Index 5 takes frame 92 through the default branch.
        score = SCORE_VALUES[index];
        switch ( index ) {
            case 0: {
                itemFrame = session.getFrame(87);
            } break;
            case 1: {
                itemFrame = session.getFrame(90);
            } break;
            case 2: {
                itemFrame = session.getFrame(89);
            } break;
            case 3: {
                itemFrame = session.getFrame(91);
            } break;
            case 4: {
                itemFrame = session.getFrame(88);
            } break;
            default: {
                itemFrame = session.getFrame(92);
            } break;
        }
        itemFrame.resetTransform();
        float startX = wheel.getAbsoluteX(0.5f);
        float startY = wheel.getAbsoluteY(0.7f);
        itemFrame.setPosition(startX, startY);
        itemAnimation.setTarget(itemFrame);
        motionPath.configure(startY, 100.0f + startY);
        itemAnimation.reset();
        itemAnimation.bindTarget(itemFrame);
        phase = 2;
    }

    @Override
    public final void onPressed(Widget ref) {
        // Index 0 only acts while the wheel turns at full speed. Index 1 only acts while it is
        // idle, and it hides the start button.
        switch ( ref.getIndex() ) {
            case 0: {
                if ( wheel.isTurning() ) {
                    wheel.stopAt();
                }
            } break;
            case 1: {
                if ( wheel.isIdle() ) {
                    wheel.startSpin();
                    startButton.visible = false;
                }
            } break;
        }
    }

    @Override
    public final void update(GameSession session) {
        if ( phase == 1 ) {
            wheel.update(session);
        }
        else {
            // Any phase other than 1 advances the item animation.
            itemAnimation.update(session.getTimeScale());
            if ( itemAnimation.isFinished() ) {
                this.session.getBonusAdapter().restartPlay();
                this.session.onCoins(score);
                this.session.getCoinWallet().addCoinsCountingUp(score);
                this.session.getUpgradeState().addPlayTime(score);
            }
        }
        // The stop button is unlocked only while the wheel turns at full speed.
        if ( wheel.isTurning() ) {
            stopButton.setLocked(false);
        }
        else {
            stopButton.setLocked(true);
        }
    }

    @Override
    public final boolean onTouch(float x, float y, MotionEvent event) {
        // Touches go to the button group in the background frame's local space.
        x = backgroundFrame.screenToLocalX(x);
        y = backgroundFrame.screenToLocalY(y);
        return super.onTouch(x, y, event);
    }

    /**
     * Set by requestRestart and consumed by the next onResume.
     */
    private boolean pendingStart;

    public final void requestRestart() {
        pendingStart = true;
    }

    @Override
    public final void draw(GL10 gl) {
        drawCurrent(gl);
        backgroundFrame.applyTransform(gl);
        backgroundFrame.drawBody(gl);
        footerFrame.draw(gl);
        headerFrame.draw(gl);
        titleFrame.draw(gl);
        wheel.draw(gl);
        if ( wheel.isIdle() ) {
            startButton.draw(gl);
        }
        else {
            stopButton.draw(gl);
        }
        // The prize is drawn only after selectItem has moved to phase 2.
        if ( phase == 2 ) {
            itemFrame.draw(gl);
        }
        gl.glPopMatrix();
        incrementFrame();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending start resets the wheel, returns to phase 1, locks the stop button and shows the
        // start button again.
        if ( pendingStart ) {
            pendingStart = false;
            wheel.reset();
            phase = 1;
            stopButton.setLocked(true);
            startButton.visible = true;
        }
    }
}
