/*
 * Tutorial step that points at a target and waits for a press on widget 0, with no hand travel and
 * no fish. The first update places the arrow, hand and label and starts the fade-in, which runs
 * from state 2 to state 4. The first press on widget 0 starts the fade-out (3), which ends at 16
 * with done set.
 */
package com.mitevik.help;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.adapter.HelpScreen;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.fishing.game.font.FontStyle;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.app.fishing.game.model.BaseModel;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.game.utils.Geometry;
import com.brarozo.fishing.shop.ui.ShopText;

import javax.microedition.khronos.opengles.GL10;

/**
 * 点击提示的新手引导
 */
public final class TapHelp extends BaseHelp {

    private ScaledTextFrame label;

    public TapHelp(GameSession session, HelpScreen helpScreen, GameScreen gameScreen, HelpManager manager) {
        super(session, helpScreen, gameScreen, manager);
        // Must run before any press arrives, since onTap can return true and onPressed then calls
        // touchListener.
        setupTouch();
        initLayout();
        // 手指
        handFrame = session.getFrame(628);
        handFrame.setTranslate(-2.0F, -20.0F);
        // Flipped on both axes and turned -90 degrees.
        handFrame.setScale(-1.0F, -1.0F);
        handFrame.rotation = -90.0F;
        FontStyle fontStyle = new FontStyle();
        // The label's text is drawn at half scale.
        fontStyle.setScale(0.5F);
        label = session.createLabel(ShopText.getString(22), fontStyle);
        label.setPivot(0.0F, 0.5F);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int handleTouch(float x, float y, MotionEvent event) {
        touchWidget.onTouchEvent(x, y, event);
        // Every touch goes to the widget group, and the result is 3 whatever the group did.
        return 3;
    }

    /**
     * No fish are spawned or steered in this step.
     */
    @Override
    public void visit(Fish fish, GameSession session) {
    }

    @Override
    public void prepareFishes(FishSpawner spawner, ArrayCache<Fish> fishes) {
    }

    @Override
    public void update(GameSession session) {
        switch (state) {
            case 0:
                phase = 0;
                gameScreen.showHelp(this);
                // The arrow sits 15 px past the target on Y. The hand is 92 px from the target at
                // 70 degrees plus that 15 px, ending near (targetX + 31.5, targetY + 101.5), and
                // the label is offset (+10, +23) from the hand.
                helpManager.moveArrowTo(targetX, 15.0F + targetY);
                handFrame.setPosition(targetX + Geometry.cosDeg(70.0F) * 92.0F, targetY + Geometry.sinDeg(70.0F) * 92.0F + 15.0F);
                label.setPosition(10.0F + handFrame.x, 23.0F + handFrame.y);
                helpManager.show();
                slideDone = false;
                stepDuration = 15.0F;
                state = 2;
            break;

            case 2:
                slideIn(session);
                if (slideDone) {
                    state = 4;
                }
            break;

            case 3: {
                slideOut(session);
                if (slideOutDone) {
                    state = 16;
                    done = true;
                }
            } break;

            default:
                return;
        }
    }

    @Override
    public void draw(GL10 gl) {
        helpManager.draw(gl);
        switch (state) {
            case 2:
            case 3: {
                float alpha = helpManager.getArrowProgress();
                handFrame.alpha = alpha;
                label.alpha = alpha;
                handFrame.draw(gl);
                label.draw(gl);
            }
            break;

            case 4:
                handFrame.alpha = 1f;
                label.alpha = 1f;
                handFrame.draw(gl);
                label.draw(gl);
                break;
        }
    }

    @Override
    public boolean onTap(Widget widget) {
        switch (widget.getIndex()) {
            default:
                return false;

            case 0:
                // Later presses on widget 0, once fade-out has begun or the step is done, are
                // still forwarded but start nothing new.
                if (isDone() || state == 3) {
                    return true;
                }
                // The first press hides the arrow and starts the fade-out, and is also forwarded.
                helpManager.hide();
                state = 3;
                return true;

        }
    }
}
