/*
 * Holds a set of tasks shown as a vertical list with a shared frame beside each, pays out on
 * activate and is saved as one flat string list. Tasks call markDirty when progress changes;
 * layoutTasks stacks them, allDone checks every task, and load rebuilds tasks from type tags until
 * the list is empty.
 */
package com.brarozo.fishing.task;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class TaskGroup extends DrawableGroup {
	private boolean dirty, looping;
	private int index, slot;
	private TextureQuad frame;
	private Task[] tasks;
	
	public TaskGroup(GameSession session) {
		frame = session.getFrame(625);
		frame.centerPivot();
		dirty = true;
	}
	
	public TaskGroup(GameSession session, int id, boolean looping, Task[] tasks) {
		this(session);
		this.looping = looping;
		// id is stored as index when looping and as slot otherwise; activate reads only the one
		// that matches.
		if (looping) index = id; else slot = id;
		
		this.tasks = tasks;
		for (int i = 0; i < this.tasks.length; i++) {
			this.tasks[i].setGroup(this);
		}
		
		dirty = true;
	}
	
	public final int getIndex() {
		return index;
	}
	
	public final void activate(GameSession session) {
		if (looping) {
			// Looping groups pass index to both calls; other groups credit shells by slot.
			session.onCoins(index);
			session.getCoinWallet().creditCoins(index);
		} else {
			session.getCoinWallet().creditShells(slot);
		}
	}

	public final void load(GameSession session, ArrayList<String> data) {
		index = Integer.parseInt(data.remove(0));
		slot = Integer.parseInt(data.remove(0));
		looping = Boolean.parseBoolean(data.remove(0));
		
		ArrayList<Task> tasks = new ArrayList<Task>();
		Task task;
		
		// Every remaining entry is read as a task, so the group's data must end the list, e.g. 3,
		// 0, true, 0, 2, 5, 4 gives a looping group with a FishCountTask of count 2, goal 5, index
		// 4.
		while (data.size() > 0) {
			switch (Integer.parseInt(data.remove(0))) {
			case 0:
				task = new FishCountTask(session);
				task.load(session, data);
				break;
			case 1:
				task = new QuotaTask(session);
				task.load(session, data);
				break;
			case 2:
				task = new SpeciesTask(session);
				task.load(session, data);
				break;
			case 5:
				task = new ActionTask(session);
				task.load(session, data);
				break;
			default: task = null;
			}
			
			tasks.add(task);
		}
		
		Task[] output = new Task[tasks.size()];
		tasks.toArray(output);
		for (int i = 0; i < output.length; i++) {
			output[i].setGroup(this);
		}
		
		this.tasks = output;
	}
	
	public final void save(ArrayList<String> data) {
		data.add(Integer.toString(index));
		data.add(Integer.toString(slot));
		data.add(Boolean.toString(looping));
		
		for (int i = 0, count = tasks.length; i < count; i++) {
			data.add(Integer.toString(tasks[i].getType()));
			tasks[i].save(data);
		}
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		for (int i = 0, count = tasks.length; i < count; i++) {
			// The single frame quad is moved to 6 units left of each task and drawn just before
			// it.
			DrawableUtils.alignPoint(frame, 1.0f, 0.5f, tasks[i].x - 6.0f, tasks[i].y);
			frame.draw(gl);
			tasks[i].draw(gl);
		}
	}
	
	public final int getSlot() {
		return slot;
	}
	public final Task[] getTasks() {
		return tasks;
	}

	public final boolean isLooping() {
		return looping;
	}
	
	public final boolean isDirty() {
		return dirty;
	}
	
	public final boolean allDone() {
		int done = 0;
		int count = tasks.length;
		
		for (int i = 0; i < count; i++) {
			if (tasks[i].isComplete()) done++;
		}
		
		// With no tasks, done and count are both 0, so this returns true.
		return done == count;
	}

	public final void markDirty() {
		dirty = true;
	}

	public final void layoutTasks() {
		int count = tasks.length;
		float y = 0;
		
		for (int i = 0; i < count; i++) {
			tasks[i].updateLabel();
			tasks[i].layout();
			tasks[i].setPosition(0.0f, y);
			// Each task sits 35 units below the previous one, so three tasks end at y -105 with
			// originY -122.5.
			y -= 35.0f;
		}
		
		this.growthY = y;
		this.originY = growthY - 17.5f;
	}
}
