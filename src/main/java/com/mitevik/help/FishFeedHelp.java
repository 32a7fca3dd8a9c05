/*
 * Tutorial step that asks the player to touch a fish. States run 0 (spawn in prepareFishes), 1
 * (hand glides in carrying the fish), 2 (arrow, hand and hint fade in), 3 (wait for a fish touch),
 * 4 (12-tick countdown), 5 (second hint for 110 ticks), 6 (fade-out) and 16 (done). update,
 * onFishTouch and handleTouch all move the state, and draw picks what to show from it.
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
import com.mitevik.fishing.view.FishView;

import javax.microedition.khronos.opengles.GL10;

/**
 * 触摸教程鱼的新手引导
 */
public final class FishFeedHelp extends BaseHelp {

    private ScaledTextFrame hintFrame;

    private int feedTimer;
    private boolean introShown;

    public FishFeedHelp(GameSession session, HelpScreen helpScreen, GameScreen gameScreen, HelpManager manager) {
        super(session, helpScreen, gameScreen, manager);

        initLayout();
        // Applied after initLayout, so the first hand start keeps the unshifted centre, while
        // resetPosition places the hand 60 px further along Y.
        centerY += 60.0F;
        introShown = false;
        handFrame = session.getFrame(628); // 手指
        handFrame.setTranslate(-2.0F, -20.0F);
        hintFrame = context.createEmptyLabel(2);
        hintFrame.setPivot(0.0F, 0.7F);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int handleTouch(float x, float y, MotionEvent event) {
        switch (state) {
            // In state 5, a touch with feedTimer under 60 jumps to fade-out and returns 0. With 60
            // or more left it falls through and returns 3, as states 3, 4 and 6 do; other states
            // return 0.
            case 5:
                if (feedTimer < 60) {
                    state = 6;
                    return 0;
                }
            case 3:
            case 4:
            case 6:
                return 3;

            default:
                return 0;
        }
    }

    @Override
    public void visit(Fish fish, GameSession session) {
        fish.updateMove(session);
        // Position is overwritten after updateMove: the fish sits at the hand plus its velocity
        // pair, so the spawn offsets keep it attached to the moving hand.
        fish.x = handX + fish.velocity.values[0];
        fish.y = handY + fish.velocity.values[1];
        // Fish are retired from fade-out on (states 6 and 16), once done, or when the bonus
        // adapter stops showing the scene layer.
        if (state >= 6 || isDone() || context.getBonusAdapter().isShowing(sceneLayer) == false) {
            fish.resetAll();
            fish.markFinished();
            fish.planRun(0.04F);
        }
    }

    @Override
    public void prepareFishes(FishSpawner spawner, ArrayCache<Fish> fishes) {
        // The state 0 guard means the fish are spawned once per reset, however often this is
        // called.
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
                    helpManager.moveArrowTo(handX, handY);
                    // The hand sits 92 px from the arrow point at -25 degrees, about (83.4, -38.9)
                    // px away.
                    handFrame.setPosition(handX + Geometry.cosDeg(-25.0F) * 92.0F, handY + Geometry.sinDeg(-25.0F) * 92.0F);
                    hintFrame.setText(ShopText.getString(20));
                    hintFrame.setPosition(10.0F + handFrame.getAbsoluteX(1.0F), handFrame.getAbsoluteY(0.5F));
                    helpManager.show();
                    slideDone = false;
                    stepDuration = 15.0F;
                    state = 2;
                }
            break;

            case 2:
                slideIn(session);
                if (slideDone) {
                    state = 3;
                }
            break;

            case 4:
                // The int cast truncates, so each call removes at least 1 even when the time scale
                // is below 1; 12 - 0.5 = 11.5 becomes 11.
                feedTimer = (int) (feedTimer - session.getTimeScale()); // 倒计时
                if (feedTimer <= 0) {
                    hintFrame.setStyle(ShopText.getFont(11));
                    hintFrame.setText(ShopText.getString(21));
                    hintFrame.setPivot(0.0F, 1.0F);
                    hintFrame.setPosition(handX + Geometry.cosDeg(-50.0F) * 92.0F, handY + Geometry.sinDeg(-50.0F) * 92.0F);
                    context.advanceTutorial();
                    state = 5;
                    feedTimer = 110;
                }
            break;

            case 5:
                feedTimer = (int) (feedTimer - session.getTimeScale());
                if (feedTimer <= 0) {
                    state = 6;
                }
            break;

            case 6:
                slideOut(session);
                if (slideOutDone) {
                    state = 16;
                    done = true;
                }
            break;

            default:
                return;
        }
    }

    @Override
    public void onFishTouch(FishView view, Fish fish) {
        // A touch during the wait hides the arrow and starts the 12-tick countdown; touches in
        // other states skip this.
        if (state == 3) {
            helpManager.hide();
            feedTimer = 12;
            state = 4;
        }
        // Only the first fish touched since reset gets startEscape; each later touch goes to the
        // play screen's steerFish and the fish is reset.
        if (introShown == false) {
            fish.startEscape();
            introShown = true;
        } else {
            context.getBonusAdapter().getPlayScreen().steerFish(fish, view);
            fish.resetAll();
            fish.resetLife();
        }
    }

    @Override
    public void draw(GL10 gl) {
        helpManager.draw(gl);
        switch (state) {
            case 2: {
                // While fading in, the hand and hint share the arrow's alpha so all three appear
                // together.
                float alpha = helpManager.getArrowProgress();
                handFrame.alpha = alpha;
                hintFrame.alpha = alpha;
                handFrame.draw(gl);
                hintFrame.draw(gl);
            } break;

            case 3:
                handFrame.alpha = 1F;
                hintFrame.alpha = 1F;
                handFrame.draw(gl);
                hintFrame.draw(gl);
                break;

            case 5:
                hintFrame.updateText(gl);
                hintFrame.draw(gl);
                break;

            case 6:
                float alpha = helpManager.getArrowProgress();
                hintFrame.alpha = alpha;
                hintFrame.draw(gl);
                break;
        }
    }

    @Override
    public void reset() {
        state = 0;
        introShown = false;
        // The second hint's font and pivot give way to the first hint's again.
        hintFrame.setStyle(ShopText.getFont(2));
        hintFrame.setPivot(0.0F, 0.7F);
        helpManager.activate();
        resetPosition();
    }

    @Override
    public boolean onTap(Widget widget) {
        // Always false, so presses are never forwarded; touchListener is never set here because
        // setupTouch is not called.
        return false;
    }
}
