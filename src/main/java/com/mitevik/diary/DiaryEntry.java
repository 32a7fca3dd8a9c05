/*
 * Draws one diary counter cell: a label frame, a shared DiaryStamp and a number sprite, positioned
 * relative to each other by the stamp.
 */
package com.mitevik.diary;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;

import javax.microedition.khronos.opengles.GL10;

public final class DiaryEntry extends DrawableGroup {
	public TextureQuad frame;

	public NumberSprite animation;

	public DiaryStamp owner;

	public DiaryEntry(GameSession context, int textureFrameId, int stripId, DiaryStamp stamp) {

		frame = context.getFrame(textureFrameId);
		animation = new NumberSprite(context.getTexture(stripId), 0, 15);
        owner = stamp;

        // The cell's height comes from the number sprite; DiaryView uses it to space cells.
        growthY = animation.getGrowthY();
		
		// attach aligns frame and animation around the stamp, so it must run after both are set.
		owner.attach(this);
	}
	
	public DiaryEntry(GameSession context, TextureQuad texture, DiaryStamp stamp) {

		frame = texture;
		animation = new NumberSprite(context.getTexture(170), 0, 15);

        owner = stamp;
        growthY = animation.getGrowthY();
        owner.attach(this);
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		frame.draw(gl);
		owner.draw(gl);
		animation.draw(gl);
	}
}
