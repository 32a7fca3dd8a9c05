/*
 * An objective tied to one fish index: onEvent counts only matching indices. layout lines up the
 * caption, that index's frame picture and a value label from left to right, and save and load
 * append the index after the base count and goal.
 */
package com.brarozo.fishing.task;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.shop.ui.ShopText;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class FishCountTask extends Task {
	private TextureQuad frame;
	private int index;
	
	/**
	 * This constructor leaves frame null, so layout and drawing need the three-argument
	 * constructor or load first.
	 */
	public FishCountTask(GameSession session) {
		super(session);
		this.type = 0;
		captionLabel = session.createEmptyLabel(1);
		value = session.createEmptyLabel(1);
	}
	
	public FishCountTask(GameSession session, int goal, int index) {
		this(session);
		frame = createFrame(session, index);
		this.index = index;
		this.goal = goal;
	}
	
	@Override
	public final void layout() {
		captionLabel.setText(ShopText.getString(16) + Integer.toString(goal));
		DrawableUtils.alignPoint(captionLabel, 0.0f, 0.5f, 0.0f, 0.0f);
		// Each item starts 4 units right of the previous one's right edge.
		DrawableUtils.alignPoint(frame, 0.0f, 0.5f, captionLabel.getAbsoluteX(1.0f) + 4.0f, 0.0f);
		DrawableUtils.alignPoint(value, 0.0f, 0.5f, frame.getAbsoluteX(1.0f) + 4.0f, 0.0f);
		
		growthY = Math.max(captionLabel.getGrowthY(), frame.getGrowthY());
		growthX = value.getAbsoluteX(1.0f);
		originY = growthY * 0.5f;
	}

	@Override
	public final void load(GameSession session, ArrayList<String> data) {
		super.load(session, data);

		index = Integer.parseInt(data.remove(0));
		// Out-of-range indices fall back to 0 before the frame is rebuilt.
		if (index < 0 || index > 13) index = 0;
		frame = createFrame(session, index);
	}
	
	@Override
	public final void save(ArrayList<String> data) {
		super.save(data);
		data.add(Integer.toString(index));
	}
	
	@Override
	protected final void drawChildren(GL10 gl) {
		captionLabel.draw(gl);
		frame.draw(gl);
		value.draw(gl);
	}
	
	@Override
	public final void onEvent(int index) {
		if (index == this.index) {
			count++;
			group.markDirty();
		}
	}
}
