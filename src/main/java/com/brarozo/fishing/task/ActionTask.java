/*
 * An objective that counts triggered actions: onTrigger adds one and marks the group dirty, and
 * the caption shows the goal between two shop strings.
 */
package com.brarozo.fishing.task;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.shop.ui.ShopText;

import javax.microedition.khronos.opengles.GL10;

public final class ActionTask extends Task {
	public ActionTask(GameSession session) {
		super(session);
		type = 5;
		captionLabel = session.createEmptyLabel(1);
	}
	
	public ActionTask(GameSession session, byte action) {
		this(session);
		// goal starts at 0, so this gives a goal of 1.
		goal++;
	}
	
	@Override
	public final void layout() {
		captionLabel.setText(ShopText.getString(17) + Integer.toString(goal) + ShopText.getString(19));
		DrawableUtils.alignPoint(captionLabel, 0.0f, 0.5f, 0.0f, 0.0f);
		
		growthX = captionLabel.getGrowthX();
		growthY = captionLabel.getGrowthY();
		originY = growthY * 0.5f;
	}
	
	@Override
	protected final void drawChildren(GL10 gl) {
		captionLabel.draw(gl);
	}

	@Override
	public final void onTrigger() {
		count++;
		// Tells the owning group its layout is out of date; setGroup must have run first.
		group.markDirty();
	}
}
