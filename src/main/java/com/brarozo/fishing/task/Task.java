/*
 * Base for the objectives in a TaskGroup: it keeps a count and goal, a right-pivoted progress
 * label, and draws subclass children under its own transform. Each subclass overrides one of the
 * no-op progress hooks and marks its group dirty; TaskGroup writes type, then save adds count and
 * goal, and load reads them back in that order.
 */
package com.brarozo.fishing.task;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class Task extends DrawableGroup {
	/**
	 * type picks the subclass when TaskGroup.load reads it back: 0, 1, 2 and 5 are FishCountTask,
	 * QuotaTask, SpeciesTask and ActionTask.
	 */
	protected int type, count, goal;
	protected ScaledTextFrame progressLabel, captionLabel, value;
	protected TaskGroup group;
	protected boolean dirty;
	
	public Task(GameSession session) {
		progressLabel = session.createEmptyLabel(9);
		progressLabel.setPivot(1.0f, 0.5f);
		dirty = true;
	}
	
	public void onEvent(int index) {}
	public void onIndex(int index) {}
	public void addCount(int count) {}
	public void onTrigger() {}
	
	/**
	 * A goal of 0 counts as complete at once.
	 */
	public final boolean isComplete() {
		return count >= goal;
	}
	
	public final int getType() {
		return type;
	}
	
	public void load(GameSession session, ArrayList<String> data) {
		// Reads from the front of the list, so fields must come in save order; bad numbers throw
		// NumberFormatException, and negatives clamp to 0.
		count = Integer.parseInt(data.remove(0));
		goal = Integer.parseInt(data.remove(0));
		
		if (count < 0) {
			count = 0;
		}
		if (goal < 0) {
			goal = 0;
		}
	}
	
	public void save(ArrayList<String> data) {
		data.add(Integer.toString(count));
		data.add(Integer.toString(goal));
	}
	
	public abstract void layout();
	
	public final void updateLabel() {
		// Count is capped at the goal, e.g. count 7 with goal 5 shows 5 / 5.
		progressLabel.setText(count > goal ? Integer.toString(goal) + " / " + Integer.toString(goal) :
			Integer.toString(count) + " / " + Integer.toString(goal));
		progressLabel.setPosition(314.0f, 0);
	}
	
	@Override
	public final void draw(GL10 gl) {
		// Transforms apply in order: position, rotation, scale, then inner offset. The progress
		// label is drawn last, over the children, and the matrix is restored afterwards.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		if (rotation != 0) gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
		if (scaleX != 1.0f || scaleY != 1.0f) gl.glScalef(scaleX, scaleY, 1.0f);
		gl.glTranslatef(translateX, translateY, 0.0f);
		
		drawChildren(gl);
		progressLabel.draw(gl);
		
		gl.glPopMatrix();
	}
	
	public final void setGroup(TaskGroup group) {
		this.group = group;
	}
	
	/**
	 * Indices 0 to 12 map to fixed frame ids; any other index returns null.
	 */
	public static TextureQuad createFrame(GameSession session, int index) {
		int frameId;
		
		switch (index) {
		case 0: frameId = 622; break;
		case 1: frameId = 617; break;
		case 2: frameId = 618; break;
		case 3: frameId = 612; break;
		case 4: frameId = 615; break;
		case 5: frameId = 614; break;
		case 6: frameId = 620; break;
		case 7: frameId = 621; break;
		case 8: frameId = 623; break;
		case 9: frameId = 173; break;
		case 10: frameId = 613; break;
		case 11: frameId = 616; break;
		case 12: frameId = 624; break;
		default: return null;
		}
		
		return session.getFrame(frameId);
	}
}
