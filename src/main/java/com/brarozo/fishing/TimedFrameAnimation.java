package com.brarozo.fishing;

import com.brarozo.fishing.game.utils.RandomUtils;

import javax.microedition.khronos.opengles.GL10;

// A frame-based animation that shows and hides over short periods of time
public final class TimedFrameAnimation extends com.brarozo.fishing.game.drawable.BaseDrawable implements com.app.fishing.game.model.ModelHost<GameSession>
{
	// Initialize variables
	protected float maxHideTime;
	protected float maxShowTime;
	protected float minHideTime;
	protected float minShowTime;
	/**
	 * hideTimer counts down while visible and showTimer while hidden. The ranges stay 0 until
	 * setIdleRange and setActiveRange are called.
	 */
	protected float hideTimer;
	protected float showTimer;
	
	/**
	 * 0 is visible and cycling frames, 1 is hidden.
	 */
	protected int state = 0;
	protected int frameCount;
	public int frameIndex;
	
	public SteppedValue cycle;
	public com.app.game.drawable.frame.TextureQuad[] frames;
	
	private com.brarozo.fishing.effect.GlowEffect listener;
	private int listenerId;

	// Constructor
	public TimedFrameAnimation(com.brarozo.fishing.effect.GlowEffect listener, int listenerId, com.app.game.drawable.frame.TextureQuad[] frames)
	{
		// Initialize variables
		this.frames = frames;
		frameCount = frames.length;
		frameIndex = 0;
		// Size comes from the first frame, so frames must not be empty.
		growthX = frames[0].getGrowthX();
		growthY = frames[0].getGrowthY();
		
		// Create clock
		cycle = new SteppedValue(this.frameCount - 1, 1);
		
		// Save listener
		this.listener = listener;
		this.listenerId = listenerId;
	}
	
	// Start animation into hide state
	public final void startShow()
	{
		// The lower bound is 0 rather than minShowTime, so the first reappearance can come sooner
		// than later ones.
		showTimer = RandomUtils.randomRange(0, maxShowTime);
		state = 1;
	}

	// Update animation
	@Override
	public final void update(GameSession session)
	{
		// Get current state
		switch (state)
		{
			case 0: // Visible, cycling frames
				
				// Update timer
				hideTimer -= session.getTimeScale(); 
				cycle.update(session.getTimeScale());
				frameIndex = cycle.getPosition();       
					
				// onStage fires before the switch to hidden.
				if (hideTimer < 0)
				{
					// Notify listener
					listener.onStage(listenerId);
					
					// Switch to the hidden state
					showTimer = RandomUtils.randomRange(minShowTime, maxShowTime);
					state = 1;
				}
				
				break;
				
			case 1: // Hidden
				
				// Update timer
				showTimer -= session.getTimeScale(); 
					
				// onTrigger fires after the state is already back to visible.
				if (showTimer < 0)
				{
					// Switch back to the visible state
					hideTimer = RandomUtils.randomRange(minHideTime, maxHideTime);
					state = 0;
					
					// Notify listener
					listener.onTrigger(listenerId);
				}
				
				break;
		}
	}

	// Draw animation
	@Override
	public final void draw(GL10 gl)
	{		
		// Get current frame
		int index = frameIndex;

		// Check current state
		if (state != 1)
		{
			// Push matrix onto the stack
			gl.glPushMatrix();
			
			// Apply transformations
			gl.glTranslatef(x, y, 0);
				
			if (rotation != 0)
			{
				gl.glRotatef(rotation, 0, 0, 1);
			}
				
			if (scaleX != 1 || scaleY != 1)
			{
				gl.glScalef(scaleX, scaleY, 1);
			}
				
			// This offset is applied after rotation and scale, so it is in scaled, rotated units.
			gl.glTranslatef(translateX, translateY, 0);
			
			// Draw frame
			frames[index].draw(gl);
			
			// Pop matrix off the stack
	        gl.glPopMatrix();
		}
	}

	// Set idle range
	public final void setIdleRange() 
	{
		// The frames stay visible for 40 to 50 time units.
		this.minHideTime = 40;
		this.maxHideTime = 50;
	}

	// Set active range
	public final void setActiveRange() 
	{
		// The frames stay hidden for 50 to 60 time units.
		this.minShowTime = 50;
		this.maxShowTime = 60;
	}
}
