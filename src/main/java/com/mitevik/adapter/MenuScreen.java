/*
 * Menu state drawn over the current game screen: a dim mask, the title, and a play, exit and sound
 * button panel tilted by 7 degrees about a pivot tied to the title. draw applies the tilt with a
 * GL translate and rotate. onTouch applies the inverse transform to touch points, so hits line up
 * with the tilted buttons before the base class dispatches them. The sound toggle writes straight
 * to the model's sound setting, and onResume copies that setting back onto the toggle.
 */
package com.mitevik.adapter;

import android.util.FloatMath;
import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.game.GameScreen;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.ColorQuad;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.ToggleButton;
import com.brarozo.fishing.game.ui.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Menu state with a tilted button panel and a sound toggle
 */
public final class MenuScreen extends GameState<GameSession> implements ToggleButton.OnToggleListener {

	/**
	 * Tilt in degrees; draw rotates by it and the touch matrix undoes it.
	 */
	private static final float MAX_ROTATION = 7f;
	
	/**
	 * Game title
	 */
	private TextureQuad titleFrame;
    private float rotationAngle;
    private float centerX, centerY;	// Pivot coordinates of rotation
	private ColorQuad backdrop;
	
	/**
	 * Game menu buttons
	 */
	private ImageButton playButton;
	private ImageButton exitButton;
	private ToggleButton soundButton;
	
	private float rotationMatrix[];
	private float localTouch[];
	
	public MenuScreen(GameSession root, GameState.StateListener<GameSession> parent) {
		super(root, 2, parent);
		rotationAngle = MAX_ROTATION;
        centerX = 181;	// Rotation pivot
        centerY = 37;

		// Initialize graphics
        titleFrame = root.getFrame(409);
        
        root.placeAt(titleFrame, 0.5f, 0.5f, 0.5f);
        
        // These replace the pivot set above; they need the title already placed, so they must
        // follow placeAt.
        centerX = 131 + titleFrame.getAbsoluteX(0);
        centerY = 66 + titleFrame.getAbsoluteY(0);
        
        backdrop = new ColorQuad(GameSession.getUnitX(), GameSession.getUnitY(), 0x33000000);	// Dark mask
        backdrop.centerPivot();
        
		playButton = new ImageButton(root.getTexture(121), root.getTexture(120), 3);
		exitButton = new ImageButton(root.getTexture(383), root.getTexture(382), 2);
		soundButton = new ToggleButton(root.getTexture(387), root.getTexture(388), model.isSoundEnabled(), this);

        // Align the first button to the second and the sound button to the first
        DrawableUtils.alignDrawable(playButton, 0f, 0f, exitButton, 0f, 1f);
        DrawableUtils.alignDrawable(soundButton, 0f, 0f, playButton, 1f, 0f);
		initWidgets(new ImageButton[] { playButton, exitButton, soundButton });

        // The matrix rotates by -7 degrees, inverting glRotatef in draw: a touch 100 units right
        // of the pivot maps to about (99.25, -12.19).
        float angle = (float) Math.toRadians(-rotationAngle);
        float angleCos = FloatMath.cos(angle);
        float angleSin = FloatMath.sin(angle);
        rotationMatrix = new float[] {angleCos, -angleSin, angleSin, angleCos};
        localTouch = new float[4];
	}

	@Override
	public void onPressed(Widget button) {
		switch (button.getIndex()) {
		// Widget index 1 is swallowed; every other index goes to the base handler.
		case 1:	// Ignored
			break;
		default:
			super.onPressed(button);
			break;
		}
	}
	
	@Override
	public void onToggle(boolean pressed) {	// Sound button was pushed
		model.setSoundEnabled(pressed);
	}
	
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// The pivot is subtracted before rotating, matching the translate that precedes the rotate
		// in draw.
		localTouch[0] = x - centerX;
		localTouch[1] = y - centerY;
		
		// Rotate the touch point into the tilted panel's frame
		localTouch[2] = localTouch[0] * rotationMatrix[0] + localTouch[1] * rotationMatrix[1];
		localTouch[3] = localTouch[0] * rotationMatrix[2] + localTouch[1] * rotationMatrix[3];

		return super.onTouch(localTouch[2], localTouch[3], event);
	}

	@Override
	public void draw(GL10 gl) {
		GameScreen<GameSession> background = currentState;
		if (background != null) {	// Draw scene in the background
			background.draw(gl);
		}
		backdrop.draw(gl);
		titleFrame.draw(gl);	// Game title
		// The push and pop confine the translate and rotate to the widgets.
		gl.glPushMatrix();
		gl.glTranslatef(centerX, centerY, 0f);
		gl.glRotatef(rotationAngle, 0, 0, 1);
		drawWidget(gl);
		gl.glPopMatrix();
		
		// ready fires the listener once and is then cleared, so later frames do not repeat it.
		if (ready) {
			ready = false;
			listener.onStateChanged(this);
		}
		incrementFrame();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resyncs the toggle with the model so it shows the current sound setting when the menu
		// returns.
		soundButton.setToggled(model.isSoundEnabled());
	}
}
