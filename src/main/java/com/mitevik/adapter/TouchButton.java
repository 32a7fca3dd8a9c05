package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;

import javax.microedition.khronos.opengles.GL10;

/**
 * Touch area with two regions: a strip near the top centre (1) and the bottom right corner (0)
 */
public final class TouchButton extends DrawableGroup {

	private static final float SWAP_WIDTH = 120f;	// Half width of the top strip
	private static final float SWAP_HEIGHT = 49f;
	private static final float SWAP_SPACING = 18f;
	private static final float CORNER_SIZE = 65f;	// Size of the corner region
	
	/**
	 * Background frame
	 */
	private TextureQuad background;
	
	/**
	 * Region pressed on touch down
	 */
	private int selected = -1;

	public TouchButton(GameSession root) {		
		// Initialize graphics
        background = root.getFrame(391);
        visible = false;
        growthX = background.getGrowthX();
        growthY = background.getGrowthY();
        alignPivot(0.5f, 0.5f);		// Horizontal Center, Vertical Center
	}

	@Override
	protected void drawChildren(GL10 gl) {
		background.draw(gl);
	}

	private int hitTest(float x, float y) {
		float lx = screenToLocalX(x), ly = screenToLocalY(y);

    	float swapX = lx - growthX / 2f, swapY = ly - SWAP_SPACING;	// Compute top strip coordinates
    	
		if (Math.abs(swapX) < SWAP_WIDTH && swapY > 0 && swapY < SWAP_HEIGHT) {
			return 1;
		} else {
			swapX = lx - growthX;
			swapY = ly - growthY;
			return swapX < 0 && swapX > -CORNER_SIZE && swapY < 0 && swapY > -CORNER_SIZE ? 0 : -1;
		}
	}

	public int onTouch(float x, float y, int event) {
		switch (event) {
		case MotionEvent.ACTION_DOWN:
			selected = hitTest(x, y);
			break;
		case MotionEvent.ACTION_UP:
			int b = hitTest(x, y);
	        if (selected == b && selected != -1) {
	        	return selected;
	        }
	        break;
		default:
			break;
		}
		return -1;
	}
}
