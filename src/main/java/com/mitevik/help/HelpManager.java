/*
 * Owns the pointer arrow sprite, the swipe hint layer and two tweens that fade and scale that one
 * arrow. Tutorial steps call show and then updateShow each frame to fade it in, and hide and then
 * updateHide to fade it out. running gates only the arrow's drawing: show and activate set it,
 * deactivate clears it, and hide leaves it alone, so BaseHelp.slideOut calls deactivate after the
 * fade-out ends.
 */
package com.mitevik.help;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.Drawable;
import com.mitevik.fishing.help.ui.HintSprite;
import com.mitevik.fishing.help.ui.SwipeHintLayer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 新手引导管理器
 */
public final class HelpManager implements Drawable {
    private GameSession context;
    private HintSprite arrowView;
    private SwipeHintLayer hintView;
    private HelpTween fadeInTween;
    private HelpTween fadeOutTween;
    private boolean running;

    public HelpManager(GameSession session) {
        this.context = session;
        this.arrowView = new HintSprite(session);
        arrowView.setPosition(100, 100);

        this.hintView = new SwipeHintLayer(session);
        hintView.setPosition(100, 100);

        this.fadeInTween = new HelpTween(0F, 1F, arrowView); // 渐入动画
        // Both tweens write to the same sprite, so whichever one was applied last sets its alpha
        // and scale.
        this.fadeOutTween = new HelpTween(1F, 0F, arrowView);// 渐隐动画
        resetArrow();
    }

    public final void show() { // 渐入开始
        running = true;
        // Applying progress 0 at once sets the arrow to alpha 0 and scale 1.75 before the first
        // update.
        fadeInTween.reset();
        fadeInTween.applyProgress(0.0F);
    }

    public final void updateShow(float delta) { // 渐入持续
        fadeInTween.update(delta);
    }

    public final void setArrowPosition(float x, float y) {
        arrowView.placeAt(context, x, y);
    }

    public final void setHintBounds(float fromX, float fromY, float toX, float toY) {
        hintView.start(fromX, fromY, toX, toY);
    }

    public final void updateHint(GameSession session) {
        hintView.update(session);
    }

    @Override
    public final void draw(GL10 gl) {
        if (running) {
            arrowView.draw(gl);
        }
        // The swipe hint layer is drawn whether or not running is set.
        hintView.draw(gl);
    }

    public final void hide() { // 渐隐开始
        fadeOutTween.reset();
        fadeOutTween.applyProgress(0.0F);
    }

    public final void updateHide(float delta) { // 渐隐持续
        fadeOutTween.update(delta);
    }

    public final void moveArrowTo(float x, float y) {
        arrowView.setPosition(x, y);
    }

    public final float getArrowProgress() { // 引导指针图像透明度
        return arrowView.getAlpha();
    }

    public final void deactivate() {
        running = false;
    }

    public final boolean isShowDone() {
        return fadeInTween.isFinished(); // 渐入动画是否结束
    }

    public final boolean isHideDone() {
        return fadeOutTween.isFinished(); // 渐隐动画是否结束
    }

    public final boolean isHintDone() {
        return !hintView.isActive(); // 滑动提示，是否结束
    }

    public final void resetArrow() {
        // Keeps the arrow invisible until the first show.
        arrowView.setAlpha(0.0F);
    }

    public final void activate() {
        running = true;
    }
}
