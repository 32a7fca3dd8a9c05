/*
 * Runs a chain of fishing goal groups. The constructor restores the saved index and group from
 * preferences, or builds a new group from the index. The advance and trigger methods pass game
 * events to the tasks of the matching type. completeCurrentTask moves to the next group once all
 * tasks are done and saves the index and group. The scene draws either the active group with its
 * counter panel, or a done label and badge once the index reaches 990. setTaskGroup must set the
 * tasks array and taskCount before any dispatch loop runs.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.game.Prefs;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.shop.ui.ShopText;
import com.brarozo.fishing.task.ActionTask;
import com.brarozo.fishing.task.FishCountTask;
import com.brarozo.fishing.task.QuotaTask;
import com.brarozo.fishing.task.SpeciesTask;
import com.brarozo.fishing.task.Task;
import com.brarozo.fishing.task.TaskGroup;
import com.brarozo.vyjqhrbc.task.ui.TaskCountWidget;
import com.mitevik.fishing.view.ScorePopup;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class TaskScene extends GameState<GameSession> {

    private ImageButton taskButton;
    private ScaledTextFrame doneText;
    private TextureQuad background;
    private TextureQuad doneBadge;
    /**
     * Position in the whole chain, saved under "TASK_INDEX"; createTask derives both the template
     * and the level from it.
     */
    private int taskIndex;
    /**
     * Once set, completeCurrentTask returns false at once and draw shows the done text and badge
     * instead of the group.
     */
    private boolean finished;
    /**
     * Cached tasks.length that bounds every dispatch loop; it stays 0 when the stored index was
     * already 990 or more.
     */
    private int taskCount;
    private TaskGroup currentTask;
    private TaskCountWidget taskPanel;
    private Task[] tasks;

    public TaskScene(GameSession p_owner, GameState.StateListener<GameSession> p_listener) {
        super(p_owner, 11, p_listener);
        this.doneText = p_owner.createEmptyLabel(3);
        this.doneBadge = p_owner.createCenteredFrame(610);
        // The index must be read before the group is built, because createTask depends on it.
        this.taskIndex = Prefs.getInt(p_owner.getContext(), "TASK_INDEX", 0);
        // A negative stored index restarts at 0, and 990 or more is clamped and treated as
        // finished. The finished branch installs an empty group without calling setTaskGroup, so
        // taskCount stays 0 and the advance loops never touch the unset tasks array.
        if (this.taskIndex < 0) {
            this.taskIndex = 0;
        } else if (this.taskIndex >= 990) {
            this.finished = true;
            this.taskIndex = 990;
            this.currentTask = new TaskGroup(p_owner, 0, true, new Task[0]);
        }
        if (!this.finished) {
            // A saved group is one comma-joined string of the values TaskGroup.save wrote;
            // splitting it rebuilds the list TaskGroup.load expects.
            String taskData = Prefs.getString(this.session.getContext(), "$SAVED_TASK");
            if (taskData != null && taskData.length() != 0) {
                try {
                    String[] segments = taskData.split(",");
                    ArrayList<String> list = new ArrayList<String>(segments.length);
                    for (int idx = 0; idx < segments.length; idx++) {
                        list.add(segments[idx]);
                    }
                    TaskGroup group = new TaskGroup(session);
                    group.load(session, list);
                    this.setTaskGroup(group);
                } catch (Exception err) {
                    err.printStackTrace();
                    this.setTaskGroup(this.createTask());
                }
            } else {
                this.setTaskGroup(this.createTask());
            }
        }
        this.background = p_owner.createCenteredFrame(609);
        this.taskButton = new ImageButton(p_owner.getTexture(607), p_owner.getTexture(608), 0);
        this.taskButton.setMargins(7.0f);
        this.initWidgets(new ImageButton[] { this.taskButton });
        this.taskPanel = new TaskCountWidget(p_owner);
        GameSession.getUnitX();
        GameSession.getUnitY();
        this.session.addLayer(this.background);
        // The position is in the background's local space, the same space onTouch converts touches
        // into.
        this.taskButton.setPosition(190.0f, 19.0f);
    }

    /**
     * Every change of group must go through here so the dispatch loops see the new tasks array and
     * length.
     */
    private void setTaskGroup(final TaskGroup p_group) {
        this.currentTask = p_group;
        this.tasks = this.currentTask.getTasks();
        this.taskCount = this.tasks.length;
    }

    /**
     * The template is picked by taskIndex % 11, and n = taskIndex / 11 + 1 is capped at 20 and
     * scales the targets. For example, index 25 gives template 3 with n = 3: a FishCountTask of
     * 120, a SpeciesTask, and a group value of 300. Index 219 gives n = 20, and any later index
     * stays at 20. The index is never negative here, so one of the eleven cases always assigns the
     * group.
     */
    private TaskGroup createTask() {
        TaskGroup group = null;
        FishCountTask fishA, fishB, fishC, fishD, fishE, fishF;
        SpeciesTask spA, spB, spC;
        ActionTask actA;
        QuotaTask quotaA;
        final int n = Math.min(this.taskIndex / 11 + 1, 20);
        switch (this.taskIndex % 11) {
            case 0: {
                fishA = new FishCountTask(session, n * 60, 4);
                group = new TaskGroup(session, 1, false, new Task[] { fishA });
                break;
            }
            case 1: {
                fishB = new FishCountTask(session, n * 30, 0);
                group = new TaskGroup(session, n * 100, true, new Task[] { fishB });
                break;
            }
            case 2: {
                spA = new SpeciesTask(session, 2);
                fishC = new FishCountTask(session, n * 3, 7);
                group = new TaskGroup(session, n, false, new Task[] { spA, fishC });
                break;
            }
            case 3: {
                fishD = new FishCountTask(session, n * 40, 2);
                spB = new SpeciesTask(session, 1);
                group = new TaskGroup(session, n * 100, true, new Task[] { fishD, spB });
                break;
            }
            case 4: {
                spC = new SpeciesTask(session, 0);
                fishE = new FishCountTask(session, n * 1, 9);
                group = new TaskGroup(session, n * 1, false, new Task[] { spC, fishE });
                break;
            }
            case 5: {
                actA = new ActionTask(session, (byte) 0);
                fishF = new FishCountTask(session, n * 1, 11);
                group = new TaskGroup(session, n, false, new Task[] { actA, fishF });
                break;
            }
            case 6: {
                FishCountTask fishG = new FishCountTask(session, n * 5, 5);
                FishCountTask fishH = new FishCountTask(session, n * 10, 6);
                group = new TaskGroup(session, n * 200, true, new Task[] { fishG, fishH });
                break;
            }
            case 7: {
                FishCountTask fishI = new FishCountTask(session, n * 50, 1);
                quotaA = new QuotaTask(session, n * 300);
                group = new TaskGroup(session, n * 1, false, new Task[] { fishI, quotaA });
                break;
            }
            case 8: {
                FishCountTask fishJ = new FishCountTask(session, n * 30, 3);
                FishCountTask fishK = new FishCountTask(session, n * 30, 8);
                group = new TaskGroup(session, n, false, new Task[] { fishJ, fishK });
                break;
            }
            case 9: {
                FishCountTask fishL2 = new FishCountTask(session, n * 2, 9);
                FishCountTask fishM = new FishCountTask(session, n * 2, 11);
                group = new TaskGroup(session, n * 500 - 1, true, new Task[] { fishL2, fishM });
                break;
            }
            case 10: {
                FishCountTask fishN = new FishCountTask(session, n * 10, 12);
                FishCountTask fishP = new FishCountTask(session, n * 5, 10);
                group = new TaskGroup(session, n, false, new Task[] { fishN, fishP });
                break;
            }
        }
        return group;
    }

    /**
     * Only type-1 tasks receive the value, through addCount; tasks of other types are skipped.
     */
    public final void advanceTypeOne(final int p_value) {
        int i = 0;
        while (i < this.taskCount) {
            if (this.tasks[i].getType() == 1) {
                this.tasks[i].addCount(p_value);
            }
            ++i;
        }
    }

    @Override
    public final void onPressed(final Widget p_target) {
        // Any widget press restarts play through the bonus adapter; taskButton is the only widget
        // registered.
        this.session.getBonusAdapter().restartPlay();
    }

    @Override
    public final boolean onTouch(final float x, final float y, final MotionEvent p_event) {
        // Touch points are converted to background-local coordinates before the base class
        // hit-tests the widgets.
        final float localX = this.background.screenToLocalX(x);
        final float localY = this.background.screenToLocalY(y);
        return super.onTouch(localX, localY, p_event);
    }

    /**
     * Returns true only when the current group has just been completed. Nothing happens when the
     * chain is finished or the group does not report isDirty, so repeated calls without new
     * progress return false.
     */
    public final boolean completeCurrentTask(final ScorePopup p_popup) {
        if (this.finished || !this.currentTask.isDirty()) {
            return false;
        }
        this.currentTask.markDirty();
        final boolean allDone = this.currentTask.allDone();
        if (allDone) {
            // The completed group is activated and handed to the popup before the index moves on,
            // so the popup gets that group, not the next one.
            this.currentTask.activate(this.session);
            p_popup.setOnFinished(this.currentTask);
            synchronized (this) {
                ++this.taskIndex;
                // Going from 989 to 990 ends the chain. currentTask keeps the completed group and
                // is still saved below, but on the next load the 990 branch in the constructor
                // ignores that save.
                if (this.taskIndex >= 990) {
                    this.taskIndex = 990;
                    this.finished = true;
                } else {
                    this.currentTask = this.createTask();
                    this.setTaskGroup(this.currentTask);
                }
                // Persist the current task state and index
                // Java monitors are reentrant, so this inner block on the same object never waits.
                synchronized (this) {
                    if (this.currentTask != null) {
                        final ArrayList<String> saveData = new ArrayList<String>();
                        this.currentTask.save(saveData);
                        // The values are joined with commas to match the split in the constructor.
                        // An empty list stores null, which the constructor treats as no save.
                        final int size = saveData.size();
                        if (size > 0) {
                            final StringBuffer buf = new StringBuffer();
                            buf.append(saveData.get(0));
                            int j = 1;
                            while (j < size) {
                                buf.append(",");
                                buf.append(saveData.get(j));
                                ++j;
                            }
                            Prefs.putString(
                                    this.session.getContext(), "$SAVED_TASK", buf.toString());
                        } else {
                            Prefs.putString(
                                    this.session.getContext(), "$SAVED_TASK", null);
                        }
                        // The index is written after the group so both reflect the same step.
                        Prefs.putInt(this.session.getContext(), "TASK_INDEX", this.taskIndex);
                    }
                }
            }
        }
        return allDone;
    }

    /**
     * Only type-0 tasks get the value, through onEvent.
     */
    public final void advanceTypeZero(final int p_value) {
        int i = 0;
        while (i < this.taskCount) {
            if (this.tasks[i].getType() == 0) {
                this.tasks[i].onEvent(p_value);
            }
            ++i;
        }
    }

    /**
     * Only type-2 tasks get the value, through onIndex.
     */
    public final void advanceTypeTwo(final int p_value) {
        int i = 0;
        while (i < this.taskCount) {
            if (this.tasks[i].getType() == 2) {
                this.tasks[i].onIndex(p_value);
            }
            ++i;
        }
    }

    @Override
    public final void draw(final GL10 p_gl) {
        // Any nested state is drawn first, so it sits under this scene's panel.
        if (this.currentState != null) {
            this.currentState.draw(p_gl);
        }
        this.background.applyTransform(p_gl);
        this.background.drawBody(p_gl);
        this.taskButton.draw(p_gl);
        // Only one of the two sets is drawn: the done text and badge, or the group and its
        // counter.
        if (this.finished) {
            this.doneText.draw(p_gl);
            this.doneBadge.draw(p_gl);
        } else {
            this.currentTask.draw(p_gl);
            this.taskPanel.draw(p_gl);
        }
        // Pops the matrix so the background transform applied above does not carry into later
        // drawing.
        p_gl.glPopMatrix();
        this.incrementFrame();
    }

    @Override
    public final void refresh() {
        super.refresh();
        this.session.refreshLayout();
        // The group is laid out before alignment so its size is known when it is anchored top-left
        // at (159, 188).
        this.currentTask.layoutTasks();
        DrawableUtils.alignPoint(this.currentTask, 0.0f, 1.0f, 159.0f, 188.0f);
        // The panel is refreshed from the group before it is anchored by its right-middle point at
        // (473, 92).
        this.taskPanel.refresh(this.currentTask);
        DrawableUtils.alignPoint(this.taskPanel, 1.0f, 0.5f, 473.0f, 92.0f);
        // In the finished state the done text takes the same top-left anchor the group would use.
        if (this.finished) {
            this.doneText.setText(ShopText.getString(14));
            this.doneText.setPivot(0.0f, 1.0f);
            this.doneText.setPosition(159.0f, 188.0f);
            this.doneBadge.setPosition(375.0f, 36.0f);
        }
    }

    /**
     * Only type-5 tasks are notified, through onTrigger, which takes no value.
     */
    public final void triggerTypeFive() {
        int i = 0;
        while (i < this.taskCount) {
            if (this.tasks[i].getType() == 5) {
                this.tasks[i].onTrigger();
            }
            ++i;
        }
    }

    public final void checkTypeSix() {
        int i = 0;
        while (i < this.taskCount) {
            if (this.tasks[i].getType() == 6) {
                // type-6 tasks are not updated here
            }
            ++i;
        }
    }
}
