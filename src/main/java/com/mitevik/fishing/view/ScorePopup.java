/*
 * Shows a score badge that slides in with a bounce, stays while lifeTime counts down, then slides
 * out and stops drawing. show fills the label and text and starts the bounce; update steps the
 * state by the session's time scale; drawChildren lays the text out once per show and draws the
 * parts, shifted by the bounce while sliding.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.game.anima.commons.BounceMotion;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.app.fishing.game.model.ModelListener;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.task.TaskGroup;

import javax.microedition.khronos.opengles.GL10;

public final class ScorePopup extends DrawableGroup
        implements ModelListener<GameSession> {

    /**
     * Order matters: drawChildren draws every state below STATE_FINISHED.
     */
    private static final int STATE_SHOW = 0;
    private static final int STATE_LIVE = 1;
    private static final int STATE_HIDE = 2;
    private static final int STATE_FINISHED = 3;

    private TextureQuad background;
    private ScaledTextFrame text;
    private TextureQuad label;

    private BounceMotion timer;

    private boolean onRight;

    private float lifeTime;

    private int state;

    private TaskGroup onFinished;
    private boolean needsLayout;

    private int leftScore;
    private int rightScore;

    public ScorePopup(GameSession s) {

        this.background = s.getFrame(626);

        this.text = s.createEmptyLabel(1);
        this.text.setPivot(0f, 0.5f);

        this.label = s.getFrame(555);

        this.timer = new BounceMotion(80);

        // The popup takes the background frame's size as its own.
        growthX = background.getGrowthX();
        growthY = background.getGrowthY();
    }

    public final int getLeftScore() {
        return leftScore;
    }

    @Override
    public final void update(GameSession s) {
        switch (state) {
        case STATE_SHOW:

            timer.step(s.getTimeScale());
            if (timer.isIdle()) {
                state = STATE_LIVE;
            }
            break;
        case STATE_LIVE:

            // update never leaves LIVE; isExpired turns true once lifeTime drops below 0, and
            // startFadeOut or finish must be called to move on.
            lifeTime -= s.getTimeScale();
            break;
        case STATE_HIDE:

            timer.step(s.getTimeScale());
            if (timer.isLanded()) {
                state = STATE_FINISHED;
            }

            break;
        }
    }

    public final void show(GameSession s, int score, boolean onRight) {

        // onRight true stores the score in leftScore with texture 554; false stores it in
        // rightScore with texture 555.
        if (onRight) {
            leftScore = score;

            Texture frameTexture = s.getTexture(554);
            label.setTexture(frameTexture);
            label.centerPivot();
        }
        else {
            rightScore = score;

            Texture frameTexture = s.getTexture(555);
            label.setTexture(frameTexture);
            label.centerPivot();
        }

        this.onRight = onRight;
        this.text.setText("+" + score);
        this.needsLayout = true;
        this.state = STATE_SHOW;
        // 30 time-scale units of display once the bounce settles; with time scale 1 isExpired is
        // true after 31 live updates.
        this.lifeTime = 30f;

        timer.startRebound();
    }

    public final void setOnFinished(TaskGroup task) {
        this.onFinished = task;
    }

    @Override
    protected final void drawChildren(GL10 gl) {
        if (state < STATE_FINISHED) {

            // Layout waits until draw because updateText takes the GL handle; the flag limits it
            // to once per show.
            if (needsLayout) {
                text.updateText(gl);

                label.setPosition(268, 57);

                // The text's pivot is at its left middle, so it starts at the label's right edge,
                // centred on the label vertically.
                text.setPosition(
                        label.getAbsoluteX(1),
                        label.getAbsoluteY(0.5f));

                needsLayout = false;
            }

            if (state == STATE_LIVE) {
                background.draw(gl);

                label.draw(gl);

                text.draw(gl);

            }
            else {
                gl.glPushMatrix();

                // Only LIVE draws without the bounce; showing and hiding shift every part by minus
                // the motion's position in y.
                gl.glTranslatef(0, -timer.getPosition(), 0);

                background.draw(gl);

                label.draw(gl);

                text.draw(gl);

                gl.glPopMatrix();
            }

        }
    }

    public final float getLabelX() {
        return x + label.x;
    }

    public final float getLabelY() {
        return y + label.y;
    }

    public final int getRightScore() {
        return rightScore;
    }

    public final TaskGroup getOnFinished() {
        return onFinished;
    }

    public final void finish() {
        this.state = STATE_FINISHED;
    }

    public final boolean isExpired() {
        return lifeTime < 0;
    }

    public final void startFadeOut() {
        state = STATE_HIDE;
        timer.startFall();

        // Zeroing lifeTime keeps isExpired false for the rest of the popup.
        this.lifeTime = 0;
    }

    public final boolean isOnRight() {
        return onRight;
    }

    public final boolean isFinished() {
        return state == STATE_FINISHED;
    }
}
