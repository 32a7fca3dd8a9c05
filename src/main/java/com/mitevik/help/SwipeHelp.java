/*
 * Tutorial step that shows a swipe from a target point back toward the hand. Spawned fish ride on
 * the hand as it slides in (states 0 and 1). The arrow and label then fade in (2), the swipe hint
 * replays while the step waits (4), and onStepEnd starts the fade-out (3), which ends at 16. A
 * finger held down pauses the replays, and only widgets 0 and 1 are forwarded to the group's
 * earlier listener.
 */
package com.mitevik.help;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.adapter.HelpScreen;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.app.fishing.game.model.BaseModel;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.shop.ui.ShopText;

import javax.microedition.khronos.opengles.GL10;

/**
 * 滑动提示
 */
public final class SwipeHelp extends BaseHelp {

    private ScaledTextFrame hintFrame;
    /**
     * Never changed here, so matchesStep is true only for step 0.
     */
    private int expectedStep = 0;
    private float swipeTimer;
    private boolean pressed;

    public SwipeHelp(GameSession session, HelpScreen helpScreen, GameScreen gameScreen, HelpManager manager) {
        super(session, helpScreen, gameScreen, manager);

        setupTouch();
        initLayout();
        // Shifted after initLayout, so it affects resetPosition but not the first hand start.
        centerY -= 40F;
        // Starting at the 40-unit threshold makes the first replay begin as soon as the hint layer
        // is idle.
        swipeTimer = 40F;  // 滑动提示计时
        pressed = false;   // 是否按下
        // 手指
        handFrame = session.getFrame(628);
        handFrame.setTranslate(-2F, -20F);
        // Mirrored on X and turned -90 degrees.
        handFrame.setScale(-1F, 1F);
        handFrame.rotation = -90F;
        hintFrame = context.createTextLabel(2, ShopText.getString(23));
        hintFrame.setPivot(0F, 0.5F);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int handleTouch(float x, float y, MotionEvent event) {
        // While a finger is down, the swipe hint is not replayed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                break;
        }
        // When the widget group does not take the touch, state 4 returns 2; every other case
        // returns 0.
        if (!touchWidget.onTouchEvent(x, y, event)) {
            switch (state) {
                case 4:
                    return 2;
            }
        }
        return 0;
    }

    @Override
    public void visit(Fish fish, GameSession session) {
        fish.updateMove(session);
        fish.x = handX + fish.velocity.values[0];
        fish.y = handY + fish.velocity.values[1];
        // Fish are retired as soon as fade-out starts (state 3), once done, or when the scene
        // layer is not shown.
        if (state == 3 || isDone() || !done && !context.getBonusAdapter().isShowing(sceneLayer)) {
            fish.resetAll();
            fish.markFinished();
            fish.planRun(0.04F);
        }
    }

    @Override
    public void prepareFishes(FishSpawner spawner, ArrayCache<Fish> fishes) {
        // 参数 X，Y，教程鱼的相对位置，创建鱼，鱼缓冲区
        if (state == 0) {
            spawnFishes(handX, handY, pathPoints, spawner, fishes);
            state = 1;
        }
    }

    @Override
    public void update(GameSession session) {
        switch (state) {
            case 1:
                moveHand(session.getTimeScale());
                if (reachedTarget) {
                    phase = 2;
                    gameScreen.showHelp(this);
                    // The arrow sits 15 px before the target on Y. The hand is 92 px further along
                    // -90 degrees, landing at (targetX, targetY - 107), and the label is offset
                    // (+33, -35) from the hand.
                    helpManager.moveArrowTo(targetX, targetY - 15F);
                    handFrame.setPosition(targetX + Geometry.cosDeg(-90F) * 92F, targetY + Geometry.sinDeg(-90F) * 92F - 15F);
                    hintFrame.setPosition(33F + handFrame.x, handFrame.y - 35F);
                    helpManager.show();
                    slideDone = false;
                    stepDuration = 15F;
                    state = 2;
                }
            break;

            case 2:
                slideIn(session);
                if (slideDone) {
                    // Skips 3, which is the fade-out; the state 4 block after the switch then runs
                    // in the same call.
                    state = 4;
                }
            break;

            case 3:
                slideOut(session);
                if (slideOutDone) {
                    state = 16;
                    done = true;
                }
            break;
        }
        if (state == 4) {
            helpManager.updateHint(session);
            // Time is counted only while no finger is down and the last swipe hint has ended.
            // Every 40 units the hint restarts, running from the target to the hand, both offset
            // by (+30, -10).
            if (!pressed && helpManager.isHintDone()) { // 滑动提示，是否结束
                swipeTimer += session.getTimeScale();
                if (swipeTimer >= 40F) {
                    helpManager.setHintBounds(targetX + 30F, targetY - 10F, handX + 30F, handY - 10F); // 滑动区间
                    swipeTimer = 0.0F;
                }
            }
        }
    }

    @Override
    public boolean matchesStep(int idx) {
        return idx == expectedStep;
    }

    @Override
    public void draw(GL10 gl) {
        helpManager.draw(gl);
        switch (state) {
            default:
                return;

            case 2:
            case 3: {  // 滑动半透明
                float alpha = helpManager.getArrowProgress();
                handFrame.alpha = alpha;
                hintFrame.alpha = alpha;
                handFrame.draw(gl);
                hintFrame.draw(gl);
            }
            break;

            case 4:    // 滑动完全不透明
                handFrame.alpha = 1F;
                hintFrame.alpha = 1F;
                handFrame.draw(gl);
                hintFrame.draw(gl);
                break;
        }
    }

    @Override
    public void reset() {
        state = 0;
        // Re-enables arrow drawing and restores the replay timer, so the first swipe hint is
        // immediate again.
        helpManager.activate();
        swipeTimer = 40F;
        pressed = false;
        resetPosition();
    }

    @Override
    public boolean onTap(Widget widget) {
        // Widgets 0 and 1 are forwarded to the group's earlier listener; any other press is
        // swallowed.
        switch (widget.getIndex()) {
            default:
                return false;

            case 0:
            case 1:
                return true;
        }
    }

    @Override
    public void onStepEnd() {
        // Ends the step only from the waiting state; calls in other states are ignored.
        if (state == 4) {
            helpManager.hide();
            state = 3;
        }
    }
}
