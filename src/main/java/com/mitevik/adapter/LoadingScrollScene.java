/*
 * Loading-screen state that slides a middle image over a back and front frame while the session's
 * sprite-sheet images are decoded in the loader callback and uploaded in draw. reset loads the
 * screen's own textures, picks which sheet images to load from the flag table and queues image 0.
 * prepareBitmap decodes the pending image and raises textureReady. draw then uploads it and either
 * queues the next flagged image or, when none is left, cancels the loader, frees the loading
 * textures and reports the state change. The volatile fields carry this hand-off.
 */
package com.mitevik.adapter;

import android.graphics.Bitmap;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.LoadingTextures;
import com.mitevik.game.AsyncLoader;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.TextureImage;

import java.io.IOException;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Scrolling background for the loading screen
 */
public final class LoadingScrollScene extends GameState<GameSession> implements AsyncLoader.Callback {

	/**
	 * Animation speed
	 */
    private static final float SCROLL_SPEED = 2f;

	/**
	 * Images
	 */
    private static final int FRAME_BACK = 1;
    private static final int FRAME_MIDDLE = 2;
    private static final int FRAME_FRONT = 0;

	/**
	 * Number of texture frames
	 */
	private static final int COUNT = 44;
	
	// Loading engine
	private LoadingTextures textureLoader;
	private AsyncLoader loader = new AsyncLoader(this);
	
	// Drawables
	private TextureQuad backFrame;
	private TextureQuad middleFrame;
	private TextureQuad frontFrame;
	
	// Animation
	private float startOffset;
	private float maxOffset;
	private float scrollOffset;
	
	private int currentIndex;

	// Bitmaps are decoded asynchronously and uploaded on the GL thread
	private volatile TextureImage pendingTexture;
	private volatile Bitmap loadedBitmap;
	private volatile boolean textureReady;
	
	/**
	 * One entry per sheet image; after image 0, only entries equal to 1 are loaded.
	 */
	private int[] flags = new int[COUNT];

	public LoadingScrollScene(GameSession root, GameState.StateListener<GameSession> parent) {
		super(root, 3, parent);

		textureLoader = new LoadingTextures(root.getResources());
		textureLoader.prepare();			// Begin preparing the loader
		
		// Initialize graphics
        backFrame = new TextureQuad(loadFrame(FRAME_BACK));
        backFrame.centerPivot();
        middleFrame = new TextureQuad(loadFrame(FRAME_MIDDLE));
        middleFrame.alignPivot(0.5f, 0f);		// Alignment: Center (x), Top (y)
        frontFrame = new TextureQuad(loadFrame(FRAME_FRONT));
        frontFrame.centerPivot();
        
        // Calculate initial entrance offsets
        startOffset = -backFrame.getGrowthX() * 0.4f;
        maxOffset = -startOffset;
        
	    float[] position = model.toPoint(0.5f, 0.2f);
        backFrame.setPosition(position[0], position[1]);
        middleFrame.setPosition(position[0], position[1]);

		// Position front
        GameSession.fitToScreen(frontFrame);
        model.placeMiddle(frontFrame);

        DrawableUtils.alignDrawableOffset(middleFrame, 0.5f, 0f, backFrame, 0.5f, 0.5f, 0f, -5f);
	}

	/**
	 * Load texture by index
	 * @param index Frame to load
	 * @return Loaded texture
	 */
	private Texture loadFrame(int index) {
		return textureLoader.getTexture(index);
	}

	@Override
	public void update(GameSession stateRoot) {
        // The advance scales with the session time scale and stops at maxOffset instead of
        // wrapping.
        scrollOffset += SCROLL_SPEED * stateRoot.getTimeScale();
        if (scrollOffset > maxOffset) {
        	scrollOffset = maxOffset;
        }
	}

	@Override
	public void draw(GL10 gl) {
		frontFrame.draw(gl);
		// Only the middle frame is shifted; the push and pop keep the translation off the back
		// frame drawn next.
		gl.glPushMatrix();
		gl.glTranslatef(scrollOffset, 0f, 0f);
		middleFrame.draw(gl);
		gl.glPopMatrix();
		backFrame.draw(gl);
		
		SpriteSheetBase textures = model.getTextures();
        TextureImage[] bodyFrames = textures.getImages();
		
        if (textureReady) {
	        TextureImage buffered = pendingTexture;
	        if (buffered != null) {
				// The upload runs here with the GL handle, and the bitmap is recycled once
				// uploaded, before the next decode replaces it.
				textures.uploadTexture(gl, buffered, loadedBitmap);
				Bitmap bitmap = loadedBitmap;
				if (bitmap != null) {
					bitmap.recycle();
				}
	        	// Continue with the next flagged frame
	        	for (int i = currentIndex + 1; i < COUNT; i++) {
	        		// The search starts after currentIndex, so each flagged image is queued once
	        		// and in index order.
	        		if (flags[i] == 1) {
	        			pendingTexture = bodyFrames[i];
	        			// textureReady and the bitmap are cleared before requestNext, so draw
	        			// waits for the next decode instead of uploading the same image again.
	        			textureReady = false;
	        			currentIndex = i;
	        			loadedBitmap = null;
	        			loader.requestNext();
	        			return;
	        		}
	        	}
	        }

	        // Reached when nothing was pending or no flagged image remains after currentIndex.
	        loader.cancel();
			textureLoader.release(gl);	// Unload loading screen textures
			listener.onStateChanged(this);
        }
	}

	public void reset(GL10 gl) {
		model.setFrameRate(10);
		try {
			textureLoader.load(gl);
			textureLoader.upload(gl);
			
        	// Flags are cleared first so an earlier selection does not carry over; with no current
        	// state only image 0 loads.
        	Arrays.fill(flags, 0);
        	if (currentState != null) {
        		ButtonFlagTable.fillFlags(currentState.type, flags);
        	}
			
	        // Image 0 is queued whatever its flag says.
	        pendingTexture = model.getTextures().getImages()[0];
	        textureReady = false;
	        currentIndex = 0;
	        loader.reset();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// ready and the scroll start are set even when loading threw.
		ready = true;
        scrollOffset = startOffset;
	}

	@Override
	public void prepareBitmap() {	// Decode next bitmap
		// Skips decoding while a decoded bitmap still waits for draw to upload it.
		if (!textureReady) {
			TextureImage buffered = pendingTexture;
	    	if (buffered != null) {
				try {
		        	loadedBitmap = LoadingTextures.decodeBitmap(model.getContext().getAssets(), buffered);
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
	    	// Raised even when decoding failed or nothing was pending, so draw still moves on.
	    	textureReady = true;
		}
	}
}
