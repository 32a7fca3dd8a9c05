/*
 * Image button with a locked state. While locked, it draws only the locked texture and fails every
 * hit test, so it cannot be pressed. When unlocked, it draws and hits as ImageButton does. The
 * constructor passes the pressed texture first and the normal texture second to ImageButton.
 */
package com.brarozo.fishing;

import javax.microedition.khronos.opengles.GL10;

import com.brarozo.fishing.game.drawable.BaseDrawable;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.ui.ImageButton;

public final class LockableButton extends ImageButton {
	private BaseDrawable lockedDrawable;

	public LockableButton(Texture normalFrame, Texture pressedFrame, Texture lockedFrame) {
		super(pressedFrame, normalFrame, 0);

		lockedDrawable = new TextureQuad(lockedFrame);
	}

	@Override
	protected void drawChildren(GL10 gl) {
		if (locked) {
			lockedDrawable.draw(gl);
		} else {
			super.drawChildren(gl);
		}
	}

	@Override
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public boolean hitTest(float x, float y) {
		return locked ? false: super.hitTest(x, y);
	}

	@Override
	public boolean isLocked() {
		return locked;
	}
}
