package com.brarozo.fishing.game.ui;

import com.brarozo.fishing.game.textures.Texture;
import javax.microedition.khronos.opengles.GL10;

/**
 * Toggle button widget. Each tap flips the toggled state; the pressed image is shown while toggled and the normal
 * image otherwise. Whenever the state flips, the specified {@link OnToggleListener} instance is notified with the new
 * state.
 */
public final class ToggleButton extends ImageButton {
	private boolean toggled;
	private OnToggleListener listener;

	public ToggleButton(final Texture texture, final Texture pressedTexture, final boolean toggled, final OnToggleListener listener) {
		// The index is always 1.
		super(texture, pressedTexture, 1);
		this.toggled = toggled;
		this.listener = listener;
	}

	/**
	 * Only the toggled flag picks the face; pressed and locked states are never drawn.
	 */
	@Override
	protected final void drawChildren(final GL10 gl) {
		if (visible) {
			if (toggled) {
				pressedImage.draw(gl);
			} else {
				normalImage.draw(gl);
			}
		}
	}

	/**
	 * Does not notify the listener.
	 */
	public final void setToggled(final boolean toggled) {
		this.toggled = toggled;
	}

	@Override
	public final void onTap() {
		super.onTap();
		toggled = !toggled;
		// listener must not be null. The flag is flipped before the call, so the listener receives
		// the new state.
		listener.onToggle(toggled);
	}

	/**
	 * Listener interface for the {@link ToggleButton} widget.
	 */
	public interface OnToggleListener {

		/**
		 * Called whenever the button is toggled. The method passes the new state, after the state changes.
		 * 
		 * @param toggled
		 *            The new state of the button.
		 */
		public void onToggle(boolean toggled);
	}
}
