/*
 * Shared base for a tutorial step: it keeps screen-space layout, a hand that glides in from off
 * the left edge, a state number the subclass drives, and the fade handshake with a HelpManager.
 * The usual order is moveHand until reachedTarget, then show on the manager with slideDone cleared
 * and slideIn each frame, and later hide with slideOut each frame until slideOutDone. Fish from
 * spawnFishes take this object as their track, so its visit steers them. Button presses pass
 * through onPressed to the earlier listener only when onTap agrees.
 */
package com.mitevik.help;

import android.view.MotionEvent;

import com.brarozo.fishing.FishVisitor;
import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.mitevik.adapter.HelpScreen;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.mitevik.fishing.view.FishView;

/**
 * 新手引导基类
 */
public abstract class BaseHelp implements ModelHost<GameSession>, ButtonGroup.Listener, FishVisitor {

    protected float startX;         // X坐标原点 0 左
    protected float centerX;        // X坐标中点 0.5 中
    protected float endX;           // X坐标 1 右
    protected float centerY;        // Y坐标中点 0.5 中
    protected float travelDistance; // 手移动的终点X坐标
    protected float targetX;         // 目标X坐标
    protected float targetY;         // 目标Y坐标
    protected float handX;          // 手的X坐标
    protected float handY;          // 手的Y坐标
    protected GameSession context;
    protected GameScreen gameScreen;
    protected float[] pathPoints;   // 教程鱼的相对位置
    protected int state;            // 引导状态值
    protected boolean reachedTarget;
    protected boolean done;         // 是否完成当前新手引导
    protected boolean slideDone;    // 是否结束滑动
    protected boolean slideOutDone; // 是否结束滑动隐藏
    protected HelpManager helpManager;
    protected float stepDuration;
    protected TextureQuad handFrame; // 引导手指图像
    protected ButtonGroup.Listener touchListener;
    protected ButtonGroup touchWidget;
    protected HelpScreen sceneLayer; // 引导屏幕
    /**
     * Public stage number that subclasses set just before gameScreen.showHelp(this); TapHelp uses
     * 0 and SwipeHelp uses 2.
     */
    public int phase;               // 引导阶段

    public BaseHelp(GameSession session, HelpScreen helpScreen, GameScreen gameScreen, HelpManager manager) {
        this.context = session;
        this.gameScreen = gameScreen;
        this.helpManager = manager;
        this.sceneLayer = helpScreen; // 引导屏幕
    }

    /**
     * 引导类型
     */
    public abstract int getType();

    /**
     * 处理触摸事件
     */
    public abstract int handleTouch(float x, float y, MotionEvent event);

    /**
     * 手向目标位置移动
     */
    public final void moveHand(float speed) {
        // Moves 10 px per unit of speed (speed 1.5 moves 15 px) and clamps at travelDistance so
        // the hand never overshoots; once reachedTarget is set, calls do nothing until
        // resetPosition clears it.
        if (!reachedTarget) {
            handX += 10.0F * speed;
            if (handX >= travelDistance) {
                handX = travelDistance;
                reachedTarget = true;
            }
        }
    }

    /**
     * 设置引导对象的目标点
     */
    public final void setTarget(float x, float y) {
        targetX = x;
        targetY = y;
    }

    public final void spawnFishes(float vx, float vy, float[] velocities, FishSpawner spawner, ArrayCache<Fish> fishes) {
        // Reads velocities as x,y pairs, so its length must be even or velocities[i + 1] runs past
        // the end. Each pair is both the fish's velocity and its offset from (vx, vy); pair (35,
        // 35) with vx 0, vy 300 puts the fish at (35, 335).
        for (int i = 0; i < velocities.length; i += 2) {
            Fish fish = spawner.spawnFish(0); // 创建鱼
            fish.velocity.values[0] = velocities[i];
            fish.velocity.values[1] = velocities[i + 1];
            fish.delay = 0.0F;
            fish.setPosition(velocities[i] + vx, velocities[i + 1] + vy);
            fish.setTrack(this);
            fishes.add(fish);
        }
    }

    /**
     * 准备教程鱼
     */
    public abstract void prepareFishes(FishSpawner spawner, ArrayCache<Fish> fishes);

    @Override
    public final void onPressed(Widget widget) {
        // touchListener is only set by setupTouch, so a subclass that skips setupTouch must never
        // return true from onTap.
        if (onTap(widget)) {
            touchListener.onPressed(widget);
        }
    }

    /**
     * -- 滑动进入
     */
    public final void slideIn(GameSession session) { // 为HelpManager对象更新
        // Advances the fade-in by the frame's time scale until the manager reports it finished.
        // slideDone then latches and later calls do nothing, so callers clear slideDone after
        // helpManager.show() to run it again.
        if (!slideDone) {
            helpManager.updateShow(session.getTimeScale());
            if (helpManager.isShowDone()) {
                slideDone = true;
            }
        }
    }

    /**
     * 处理鱼被触摸
     */
    public void onFishTouch(FishView view, Fish fish) {
    }

    /**
     * 是否与给定步骤匹配
     */
    public boolean matchesStep(int idx) {
        return false;
    }

    /**
     * 重置新手引导
     */
    public void reset() {
        done = false;
        state = 0;
    }

    /**
     * -- 滑动隐藏
     */
    public final void slideOut(GameSession session) {
        // Same latch as slideIn, for the fade-out; when it ends, deactivate stops the manager
        // drawing the arrow.
        if (!slideOutDone) {
            helpManager.updateHide(session.getTimeScale());
            if (helpManager.isHideDone()) {
                slideOutDone = true;
                helpManager.deactivate();
            }
        }
    }

    /**
     * 处理控件点击，返回是否继续传递事件
     */
    public abstract boolean onTap(Widget widget);

    /**
     * 初始化布局
     */
    protected final void initLayout() {
        // 屏幕坐标
        centerX = context.toPixelX(0.5F);
        centerY = context.toPixelY(0.5F);
        startX = context.toPixelX(0.0F);
        endX = context.toPixelX(1.0F);
        travelDistance = context.toPixelX(0.38200003F);
        // Three x,y offset pairs, relative to the hand, for the fish spawned by spawnFishes.
        pathPoints = new float[]{
                35F, 35F,
                -40F, 15F,
                5F, -45F
        };
        // Starts 100 px left of the screen's left edge, so the hand slides in from off-screen.
        handX = startX - 100.0F;
        handY = centerY;
    }

    public final boolean isDone() {
        return done;
    }

    public void onStepEnd() {
    }

    protected final void resetPosition() {
        // Reads centerY as it is now, so any shift a subclass made after initLayout applies here
        // but not to the first start.
        handX = startX - 100.0F;
        handY = centerY;
        reachedTarget = false;
    }

    /**
     * Order matters. The group is registered with the screen, its previous listener is kept, then
     * this object is installed so presses pass through onPressed. gameScreen must already be set by
     * the constructor.
     */
    protected final void setupTouch() {
        touchWidget = ButtonGroup.create();
        gameScreen.onButtonGroup(touchWidget);
        touchListener = touchWidget.getListener();
        touchWidget.setListener(this);
    }
}
