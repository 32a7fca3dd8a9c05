/*
 * Draws a gun item as head and tail frames that play a short hop while the bounce is idle, then
 * hold still; bind loads the frames and stats of a gun slot, and applyTo hands those stats to a
 * fish view.
 */
package com.mitevik.fishing.view;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.app.game.drawable.frame.TextureQuad;
import com.example.fishing.store.GunSlot;

import javax.microedition.khronos.opengles.GL10;

public final class ItemDropView
        extends BounceAnimation {

    public static final int FRAME_COUNT;

    private static final int STATE_JUMPING = 0;
    private static final int STATE_FALLING = 1;

    /**
     * Lift per hop frame for head and tail; both tables need FRAME_COUNT entries, which is taken
     * from headLifts.
     */
    public static float[] headLifts = { 6, 9, 11, 7.5f, 3, 0 };
    public static float[] tailLifts = { 2, 3, 4, 2, 1f, 0 };

    private TextureQuad headFrame;
    private TextureQuad tailFrame;

    private GunSlot item;

    private int phase = STATE_JUMPING;

    private int frameIndex;
    private float frameTime;
    private int slot;

    private int itemIndex;

    private float value;

    static {
        FRAME_COUNT = headLifts.length;
    }

    public ItemDropView() {
        super(10, 1.5f);
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
        this.phase = STATE_JUMPING;
        this.frameIndex = 0;
        this.frameTime = 0;
    }

    public final void bind(GameSession s, GunSlot item) {

        final int index = item.index;

        // Each gun has two frames, even for tail and odd for head: index 2 uses frames 4 and 5.
        tailFrame = s.getGunFrame(index << 1);
        final float w = tailFrame.getGrowthX() * 0.5f;
        // Both frames are shifted by the tail's half width, and three quarters of that vertically,
        // so they share one anchor.
        tailFrame.setTranslate(-w, -w * 0.75f);

        headFrame = s.getGunFrame((index << 1) + 1);
        headFrame.setTranslate(-w, -w * 0.75f);

        itemIndex = index;
        value = item.powerValue;
        slot = index;
        this.item = item;
    }

    public final void applyTo(FishView fish) {

        float size = value;
        int iTexture = slot;

        float speedScale = item.speedValue * item.tierTable.speedMultipliers[item.speedLevel];
        float powerScale = item.baseValue * item.tierTable.multipliers[item.powerLevel];

        // Fish setup gets size from powerValue, variant from the slot index, speed from speedValue
        // times its level multiplier and depth offset from baseValue times the power multiplier.
        fish.setup(size, iTexture, speedScale, powerScale);
    }

    @Override
    public final void draw(GL10 gl) {

        gl.glPushMatrix();

        if (isIdle()) {
            gl.glTranslatef(x, y, z);
        } else {
            gl.glTranslatef(x, y + translateY, z);
        }

        gl.glPushMatrix();
        gl.glTranslatef(0, 20, 0);
        gl.glRotatef(rotation, 0, 0, 1);

        if (phase == STATE_JUMPING) {
            // At frame 2 the head is drawn 15 units down and, after moving back 11, the tail 4
            // units down.
            gl.glTranslatef(0, -headLifts[frameIndex] - tailLifts[frameIndex], 0);

            headFrame.draw(gl);

            gl.glTranslatef(0, headLifts[frameIndex], 0);

            tailFrame.draw(gl);
        } else {

            headFrame.draw(gl);

            tailFrame.draw(gl);
        }

        gl.glPopMatrix();

        gl.glPopMatrix();
    }

    @Override
    protected final void onIdle(GameSession s) {
        switch (phase) {
        case STATE_JUMPING:

            // Update animation time
            float targetTime = frameTime + s.getTimeScale();

            // With time scale 1 frames 1 to 5 play, and the update that reaches 6 switches to
            // falling without advancing, so frameIndex stays at 5 and the lift tables are never
            // overrun.
            if (targetTime >= FRAME_COUNT) {
                phase = STATE_FALLING;
                return;
            }

            frameIndex = (int) FloatMath.floor(targetTime);
            frameTime = targetTime;
            break;
        }
    }

    @Override
    public final void jump() {
        super.jump();

        this.phase = STATE_FALLING;
        this.frameIndex = 0;
        this.frameTime = 0;
    }
}
