/*
 * Sends touch events to a fixed set of widgets. Each event hit-tests every widget and presses or
 * cancels it. A tap fires only when ACTION_UP lands on the same index that ACTION_DOWN hit; then
 * the button's onTap runs before the listener's onPressed, and all widgets are released.
 */
package com.app.fishing.game.widget;

import android.view.MotionEvent;

import com.brarozo.fishing.game.ui.Widget;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class ButtonGroup {

	protected int selectedIndex;
	protected Widget[] buttons;

	protected Listener listener;

	public interface Listener {
		void onPressed(Widget button);
	}

	/**
	 * Through create, this gives a group whose buttons and listener stay null until copyFrom or
	 * setListener fills them.
	 */
	private ButtonGroup() {
	}

	public ButtonGroup(List<Widget> buttonList, Listener listener) {
		// The list is copied into a new array, so later changes to the list do not reach the
		// group.
		this.buttons = new Widget[buttonList.size()];
		buttonList.toArray(this.buttons);

		this.listener = listener;
	}

	public ButtonGroup(Widget[] buttons, Listener listener) {
		this.buttons = buttons;

		this.listener = listener;
	}

	/**
	 * Presses every widget under the point and cancels the press on the rest. It returns the
	 * lowest index hit, or -1 if none. Overlapping buttons can all look pressed, but only the
	 * first one counts.
	 */
	private int findButtonAt(float x_pos, float y_pos) {
		int hit = -1;
		int size = buttons.length;

		for (int i = 0; i < size; ++i) {
			Widget button = buttons[i];
			if (button.hitTest(x_pos, y_pos)) {
				if (hit == -1)
					hit = i;
				button.press();
			} else {
				button.cancelPress();
			}
		}
		return hit;
	}

	public static ButtonGroup create() {
		return new ButtonGroup();
	}

	private void resetAll() {
		final int size = buttons.length;
		for (int i = 0; i < size; ++i) {
			buttons[i].release();
		}
	}

	public final void setListener(Listener listener) {
		this.listener = listener;
	}

	public final void copyFrom(ButtonGroup other) {
		// Shares the other group's array rather than copying it.
		buttons = other.buttons;
		selectedIndex = other.selectedIndex;
		listener = other.listener;
	}

	public final void draw(GL10 gl) {
		for (int i = 0; i < buttons.length; ++i) {
			buttons[i].draw(gl);
		}
	}

	public final boolean onTouchEvent(float x_pos, float y_pos, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			selectedIndex = findButtonAt(x_pos, y_pos);
			// A down that hits nothing returns false, so the event is reported unhandled.
			if (selectedIndex == -1) {
				return false;
			}
		}
			break;

		case MotionEvent.ACTION_UP:
		// Cancel resets the buttons like up, but only up fires a tap.
		case MotionEvent.ACTION_CANCEL: {
			int sel = findButtonAt(x_pos, y_pos);
			// A tap needs the same index as the down. For example, a down on button 2 and an up on
			// button 1 only releases everything.
			if (sel == selectedIndex && sel != -1 && ev.getAction() == MotionEvent.ACTION_UP) {
				// perform OnTap here;
				buttons[sel].onTap();
				listener.onPressed(buttons[sel]);

				resetAll();
				return true;
			} else {
				resetAll();
				return false;
			}
		}

		case MotionEvent.ACTION_MOVE: {
			int index = findButtonAt(x_pos, y_pos);

			// A move keeps press states in step with the finger. It returns true only while both
			// the current point and the original down are on some button.
			if (index == -1
					|| selectedIndex == -1) {
				return false;
			}
		}
			break;
		default:
			return false;
		}
		return true;
	}

	public final Listener getListener() {
		return listener;
	}

}
