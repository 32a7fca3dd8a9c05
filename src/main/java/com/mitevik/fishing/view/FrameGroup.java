/*
 * Groups a frame with parts that are aligned to the group at construction. drawChildren draws the
 * frame, and update does nothing.
 */
package com.mitevik.fishing.view;

import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.model.BaseModel;
import com.app.fishing.game.model.ModelListener;

import javax.microedition.khronos.opengles.GL10;

public final class FrameGroup extends DrawableGroup implements ModelListener
{
	// sprite attributes
	private TextureQuad frame;
	private TextureQuad[] parts;
	
	public FrameGroup (TextureQuad pFrame, TextureQuad[] pParts)
	{
		this.frame = pFrame;
		this.parts = pParts;
		
		// Apply alignment
		for (int i = 0; i < pParts.length; i ++)
		{
			// pParts must be non-null. An empty array leaves nothing to align.
			DrawableUtils.alignSame(pParts[i], this, 1, 0);
		}
	}

	@Override
	public final void update(BaseModel pModel) { }

	@Override
	protected final void drawChildren(GL10 gl) { this.frame.draw(gl); }
}
