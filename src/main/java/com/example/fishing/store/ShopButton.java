/*
 * Image button for a shop gun slot. It applies the usual translate, rotate and scale, then lets a
 * StoreItemRenderer draw its frame and badge around the button's own content. applyGunSlot copies
 * a slot's unlocked and visible flags onto the button, and the visible flag chooses between
 * drawing child drawables and drawing the single content image.
 */
package com.example.fishing.store;

import com.brarozo.fishing.StoreItemRenderer;
import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.ImageButton;

import javax.microedition.khronos.opengles.GL10;

public final class ShopButton extends ImageButton {
    protected StoreItemRenderer renderer;
    protected BaseDrawable content;
    protected boolean enabled;
    protected boolean visibleFlag;
    protected boolean selectedFlag;

    public ShopButton(TextureQuad frame, StoreItemRenderer renderer, int type) {
        this(frame, renderer, type, (byte) 0);
    }

    /**
     * Content starts as the inherited normal image, and enabled and visibleFlag both start true.
     */
    private ShopButton(TextureQuad frame, StoreItemRenderer renderer, int type, byte flags) {
        super(frame, type);
        this.renderer = renderer;
        this.enabled = true;
        this.visibleFlag = true;
        this.content = this.normalImage;
    }

    /**
     * Unlike the other constructors, this one leaves enabled false until applyGunSlot sets it.
     */
    public ShopButton(TextureQuad frame, TextureQuad pressedFrame, StoreItemRenderer renderer, int type) {
        super(frame, type);
        this.renderer = renderer;
        this.content = pressedFrame;
        this.visibleFlag = true;
    }

    public final void applyGunSlot(GunSlot slot) {
        this.enabled = slot.unlocked;
        this.visibleFlag = slot.visible;
    }

    @Override
    public final void draw(GL10 gl) {
        gl.glPushMatrix();
        gl.glTranslatef(this.x, this.y, this.z);
        if (this.rotation != 0.0f) {
            gl.glRotatef(this.rotation, 0.0f, 0.0f, 1.0f);
        }
        if (!(this.scaleX == 1.0f && this.scaleY == 1.0f)) {
            gl.glScalef(this.scaleX, this.scaleY, 1.0f);
        }
        this.renderer.drawFrame(this, gl);
        // The inner push limits the translateX and translateY offset to the content, so the badge
        // drawn after the pop sits in the button's own transform.
        gl.glPushMatrix();
        gl.glTranslatef(this.translateX, this.translateY, 0.0f);
        if (this.visibleFlag) {
            this.drawChildren(gl);
        } else {
            this.content.draw(gl);
        }
        gl.glPopMatrix();
        this.renderer.drawBadge(this, gl);
        gl.glPopMatrix();
    }

    public final void setSelected(boolean selected) {
        this.selectedFlag = selected;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isSelected() {
        return this.selectedFlag;
    }

    public final boolean isVisible() {
        return this.visibleFlag;
    }
}
