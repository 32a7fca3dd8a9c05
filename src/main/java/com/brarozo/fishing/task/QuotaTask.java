/*
 * An objective to reach a total amount: addCount adds the given amount at once, for example 3 plus
 * 4 gives 7, and the caption shows the goal between two shop strings.
 */
package com.brarozo.fishing.task;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.shop.ui.ShopText;

import javax.microedition.khronos.opengles.GL10;

public final class QuotaTask extends Task {
	public QuotaTask(GameSession session) {
		super(session);
		this.type = 1;
		captionLabel = session.createEmptyLabel(1);
	}
	
	public QuotaTask(GameSession session, int goal) {
		this(session);
		this.goal = goal;
	}
	
	@Override
	public final void layout() {
		captionLabel.setText(ShopText.getString(17) + Integer.toString(goal) + ShopText.getString(18));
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
	public final void addCount(int count) {
		// Negative amounts lower the count; the group is marked dirty either way.
		this.count += count;
		group.markDirty();
	}
}
