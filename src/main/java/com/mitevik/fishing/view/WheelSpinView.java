/*
 * Spins a pointer over a wheel: it speeds up to a cap, turns at constant speed, and after stopAt
 * slows to a halt, then reports the sector under the pointer to the listener. update integrates
 * angle from speed each step using the mean of old and new speed, and drawChildren turns the
 * pointer by minus that angle. reset makes it idle; startSpin begins speeding up.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.ItemSelectState;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * 转轮公共组件
 */
public final class WheelSpinView
        extends DrawableGroup
        implements ModelListener<GameSession> {

    /**
     * Upper bounds in degrees of six sectors, ascending; a stop angle below 103.7 is sector 0, one
     * from 225.5 to below 246.4 is sector 3.
     */
    private static final float[] SECTOR_ANGLES = { 103.7f, 140.7f, 225.5f, 246.4f, 347.3f, 360 };
    private static final float ACCELERATION = 0.3f;
    private static final float MAX_SPEED = 25;

    private static final int STATE_IDLE = 0;
    private static final int STATE_ACCELERATE = 1;
    private static final int STATE_TURNING = 2;
    private static final int STATE_DECELERATE = 3;
    private static final int STATE_STOPPED = 4;

    private TextureQuad wheelFrame;
    private TextureQuad pointerFrame;

    private ItemSelectState listener;

    private float angle;
    private float speed;
    /**
     * A new wheel starts accelerating from speed 1; reset sets speed 0 and idle instead.
     */
    private int state = STATE_ACCELERATE;

    public WheelSpinView(GameSession s, ItemSelectState listener) {

        this.wheelFrame = s.getFrame(654);

        this.pointerFrame = s.getFrame(655);
        this.pointerFrame.centerPivot();

        DrawableUtils.alignSame(pointerFrame, wheelFrame, 0.5f, 0.5f);

        this.listener = listener;

        this.speed = 1;

        this.growthX = wheelFrame.getGrowthX();
        this.growthY = wheelFrame.getGrowthY();
    }

    /**
     * 更新转动状态
     */
    @Override
    public final void update(GameSession s) {
        float acceleration;
        float targetSpeed;

        switch (state) {

        case STATE_IDLE:
            break;
        case STATE_ACCELERATE:

            // 加速转动
            targetSpeed = speed + ACCELERATION * s.getTimeScale();

            // 速度到达上限
            if (targetSpeed >= MAX_SPEED) {

                // 指针进入匀速转动
                targetSpeed = MAX_SPEED;
                state = STATE_TURNING;
            }

            // Angle grows by the mean of old and new speed: from speed 1 at time scale 1, speed
            // becomes 1.3 and angle gains 1.15.
            acceleration = (speed + targetSpeed) * s.getTimeScale() * 0.5f;
            angle += acceleration;
            speed = targetSpeed;
            break;
        case STATE_TURNING:

            // 匀速转动
            angle += speed * s.getTimeScale();
            break;
        case STATE_DECELERATE:

            // 减速
            targetSpeed = speed + -ACCELERATION * s.getTimeScale();

            // 速度到达0
            if (targetSpeed <= 0) {

                // 指针停止转动，更新状态
                targetSpeed = 0;
                state = STATE_STOPPED;

                // The pointer is drawn at -angle, and the sector is read where it rests, after the
                // last step added below. Java % keeps the sign, so a negative result gets 360
                // added: angle 100 gives 260. The result is below 360, so a sector always matches.
                float actualAngle = -(angle + speed * s.getTimeScale() * 0.5f) % 360f;

                if (actualAngle < 0f) {
                    actualAngle += 360f;
                }

                int slot = 0;
                for (int i = 0; i < SECTOR_ANGLES.length; i++) {

                    if (actualAngle < SECTOR_ANGLES[i]) {
                        slot = i;
                        break;
                    }
                }

                // 通知选中的扇区
                listener.selectItem(slot);
            }

            // On the stopping step target speed is 0, so angle gains half the old speed times the
            // time scale, the same amount added to the angle read above.
            acceleration = (speed + targetSpeed) * s.getTimeScale() * 0.5f;
            angle += acceleration;
            speed = targetSpeed;
            break;

        case STATE_STOPPED:

            // 转动停止
            break;
        }

        // Wraps at most once per update; angle only increases, so no lower wrap is needed.
        if (angle > 360f) {
            angle -= 360f;
        }
    }

    @Override
    protected final void drawChildren(GL10 gl) {
        // Negating the angle turns the pointer the opposite way, which is why the sector read
        // negates it too.
        pointerFrame.rotation = -angle;
        pointerFrame.draw(gl);

        wheelFrame.draw(gl);
    }

    public final boolean isIdle() {
        return state == STATE_IDLE;
    }

    public final boolean isTurning() {
        return state == STATE_TURNING;
    }

    public final void reset() {
        angle = 0;
        speed = 0;
        state = STATE_IDLE;
    }

    public final void startSpin() {
        state = STATE_ACCELERATE;
    }

    public final void stopAt() {
        // update now slows the wheel by ACCELERATION per time unit and, at zero speed, reads the
        // sector and calls selectItem once.
        state = STATE_DECELERATE;

        // 计算减速距离
        final float acceleration = -ACCELERATION;
        final float distance = speed * (speed / acceleration);

        // 获得减速停止后的实际角度
        float targetAngle = (angle + 0.5f * distance) % 360f;

        if (targetAngle < 0f) {
            targetAngle += 360f;
        }

        float bestRank = 0f;
        float bestSector;
        if (targetAngle < 1f) {
            bestSector = SECTOR_ANGLES[SECTOR_ANGLES.length - 1];
        }
        else {
            for (int i = 0; i < SECTOR_ANGLES.length; i++) {
                final float newRank = Math.abs(targetAngle - SECTOR_ANGLES[i]);

                if (StrictMath.min(bestRank, newRank) == newRank) {
                    bestSector = SECTOR_ANGLES[i];
                    bestRank = newRank;
                }
            }
        }
    }
}
