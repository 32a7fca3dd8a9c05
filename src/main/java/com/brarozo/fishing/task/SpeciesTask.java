/*
 * An objective tied to one species index from 0 to 3: onIndex counts matching indices and marks
 * the group dirty, and the caption is the goal followed by a label that ShopState builds from the
 * species and goal.
 */
package com.brarozo.fishing.task;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.shop.ui.ShopText;
import com.example.fishing.store.ShopState;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class SpeciesTask extends Task {
	private int species;
	private String label;
	
	public SpeciesTask(GameSession session) {
		super(session);
		this.type = 2;
		captionLabel = session.createEmptyLabel(1);
	}
	
	public SpeciesTask(GameSession session, int species) {
		this(session);
		// goal starts at 0, so this sets it to 1 before the label is built from it.
		goal++;
		
		this.species = species;
		label = ShopState.getUpgradeLabel(species, goal);
	}
	
	@Override
	public final void layout() {
		captionLabel.setText(ShopText.getString(17) + Integer.toString(goal) + " " + label);
		DrawableUtils.alignPoint(captionLabel, 0.0f, 0.5f, 0.0f, 0.0f);
		
		growthX = captionLabel.getGrowthX();
		growthY = captionLabel.getGrowthY();
		originY = growthY * 0.5f;
	}

	@Override
	public final void load(GameSession session, ArrayList<String> data) {
		super.load(session, data);

		species = Integer.parseInt(data.remove(0));
		if (species < 0 || species > 3) species = 0;
		// The label is rebuilt from the loaded goal, since super.load has already read it.
		label = ShopState.getUpgradeLabel(species, goal);
	}

	@Override
	public final void save(ArrayList<String> data) {
		super.save(data);

		data.add(Integer.toString(species));
	}
	
	@Override
	protected final void drawChildren(GL10 gl) {
		captionLabel.draw(gl);
	}
	
	@Override
	public final void onIndex(int index) {
		if (index == species) {
			count++;
			group.markDirty();
		}
	}
}
