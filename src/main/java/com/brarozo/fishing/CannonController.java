/*
 * Shows the selected gun view and swaps it for another with a bounce-out, jump-in animation, or
 * puts it away while a launcher view plays its own cycle. reloadSlots binds the views to the
 * store's unlocked guns. The select methods only set targetIndex. update, run each frame as a
 * model listener, drives the state machine that moves current and next. drawChildren draws the gun
 * in states 0, 1, 2 and 4 and the launcher in states 3, 5 and 6. The aim and fire methods turn the
 * current view toward a point, measured from 20 units above the controller.
 */
package com.brarozo.fishing;

import com.mitevik.adapter.GameScreen;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.fishing.game.model.ModelListener;
import com.brarozo.fishing.game.utils.Geometry;
import com.example.fishing.store.GunSlot;
import com.example.fishing.store.ShopState;
import com.mitevik.fishing.view.FishView;
import com.mitevik.fishing.view.FishingLineView;
import com.mitevik.fishing.view.ItemDropView;

import javax.microedition.khronos.opengles.GL10;

public final class CannonController extends DrawableGroup implements ModelListener<GameSession> {
    private GameSession game;
    private ItemDropView[] slots;
    private int currentIndex;
    private int targetIndex;
    private int slotCount;
    private int state;
    private ItemDropView current;
    private ItemDropView next;
    private FishingLineView launcher;

    public CannonController(GameSession game, GameScreen screen) {
        this.currentIndex = 0;
        this.targetIndex = 0;
        this.slotCount = 6;
        this.state = 0;
        this.game = game;
        // Nine views are built up front and reloadSlots fills them in order, so at most nine guns
        // can be unlocked.
        this.slots = new ItemDropView[9];
        for (int i = 0; i < 9; i++) {
            this.slots[i] = new ItemDropView();
        }
        // reloadSlots binds the unlocked guns of the store to the views and sets slotCount to
        // their number.
        this.slotCount = 9;
        this.targetIndex = 0;
        this.currentIndex = 0;
        this.current = this.slots[0];
        this.next = this.slots[1];
        reloadSlots(game.getStoreState());
        this.launcher = new FishingLineView(game, screen);
        this.state = 0;
    }

    public final int getDisplayIndex() {
        return this.currentIndex + 1;
    }

    public final void aimAt(float tx, float ty) {
        float dx = tx - this.x;
        // The origin is 20 units above y, the same start point that the fire methods give the fish
        // path.
        float dy = (ty - this.y) - 20.0f;
        double r = Math.sqrt(Math.pow(dx, 2.0d) + Math.pow(dy, 2.0d));
        float angle = (float) Geometry.angleOf(dx, dy, (float) r);
        // The view is turned both through setRotation and through its rotation field; the swap
        // states copy that field to the incoming view so the angle carries over.
        this.current.setRotation((float) Math.toDegrees(angle));
        this.current.rotation = (float) Math.toDegrees(angle);
    }

    public final void fireAt(float tx, float ty, FishView fish) {
        float dx = tx - this.x;
        float dy = (ty - this.y) - 20.0f;
        double r = Math.sqrt(Math.pow(dx, 2.0d) + Math.pow(dy, 2.0d));
        float angle = (float) Geometry.angleOf(dx, dy, (float) r);
        this.current.setRotation((float) Math.toDegrees(angle));
        this.current.rotation = (float) Math.toDegrees(angle);
        // Hits grow with the slot and match getDisplayIndex: slot index 2 gives 3 hits.
        int hits = this.currentIndex + 1;
        fish.startPath(this.x, this.y + 20.0f, tx, ty);
        fish.hits = hits;
        this.current.applyTo(fish);
        this.game.onEffectStart(8);
    }

    /**
     * Same as fireAt, except the hit count comes from the caller instead of from the slot.
     */
    public final void fireAtDirection(float tx, float ty, FishView fish, int hits) {
        float dx = tx - this.x;
        float dy = (ty - this.y) - 20.0f;
        double r = Math.sqrt(Math.pow(dx, 2.0d) + Math.pow(dy, 2.0d));
        float angle = (float) Geometry.angleOf(dx, dy, (float) r);
        this.current.setRotation((float) Math.toDegrees(angle));
        this.current.rotation = (float) Math.toDegrees(angle);
        fish.startPath(this.x, this.y + 20.0f, tx, ty);
        fish.hits = hits;
        this.current.applyTo(fish);
        this.game.onEffectStart(8);
    }

    public final void reloadSlots(ShopState store) {
        int count = 0;
        // Binding and index wrapping happen under the lock on this object.
        synchronized (this) {
            GunSlot[] gunSlots = store.getGunSlots();
            for (GunSlot slot : gunSlots) {
                if (slot.unlocked) {
                    this.slots[count].bind(this.game, slot);
                    count++;
                }
            }
            // At least one gun must be unlocked: with none, slotCount is 0 and the % below throws
            // ArithmeticException.
            this.slotCount = count;
            // Indices are wrapped into the new range, so currentIndex 7 with 5 guns becomes 2.
            this.currentIndex %= this.slotCount;
            if (this.currentIndex < 0) {
                this.currentIndex += this.slotCount;
            }
            this.targetIndex %= this.slotCount;
            if (this.targetIndex < 0) {
                this.targetIndex += this.slotCount;
            }
            this.current = this.slots[this.currentIndex];
            this.next = this.slots[this.targetIndex];
        }
    }

    public final void setIndex(int index) {
        int wrapped = index % this.slotCount;
        if (wrapped < 0) {
            wrapped += this.slotCount;
        }
        // Setting target equal to current means update starts no swap. For example, -1 with six
        // guns wraps to 5.
        this.targetIndex = wrapped;
        this.currentIndex = wrapped;
        this.current = this.slots[this.currentIndex];
        this.next = this.slots[0];
    }

    @Override
    public final void update(GameSession session) {
        switch (this.state) {
            case 0:
                this.current.update(session);
                // A pending selection starts the swap: the target view becomes next and the
                // current view bounces out.
                if (this.targetIndex != this.currentIndex) {
                    this.currentIndex = this.targetIndex;
                    this.next = this.slots[this.currentIndex];
                    if (this.next != this.current) {
                        this.current.bounce();
                        this.state = 1;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                this.current.update(session);
                // At the peak of the bounce the incoming view takes the outgoing view's angle and
                // jumps in.
                if (this.current.isPeak()) {
                    this.next.rotation = this.current.rotation;
                    this.next.jump();
                    this.current = this.next;
                    this.state = 2;
                    this.game.onTrackStart(3);
                    return;
                }
                return;
            case 2:
                this.current.update(session);
                // State 2 ends only when the new view has landed, its bounce state back at 0.
                if (this.current.state == 0) {
                    this.state = 0;
                    return;
                }
                return;
            case 3:
                this.launcher.update(session);
                // The launcher stays in state 3 until it reports waiting; state 5 then waits for
                // isDone.
                if (this.launcher.isWaiting()) {
                    this.state = 5;
                    return;
                }
                return;
            case 4:
                this.current.update(session);
                // State 4 is the gun going away after beginReload. At its peak the launcher jumps
                // in with its rotation cleared.
                if (this.current.isPeak()) {
                    this.launcher.clearRotation();
                    this.launcher.jump();
                    this.state = 3;
                    this.game.onTrackStart(5);
                    return;
                }
                return;
            case 5:
                this.launcher.update(session);
                if (this.launcher.isDone()) {
                    this.launcher.bounce();
                    this.state = 6;
                    return;
                }
                return;
            case 6:
                this.launcher.update(session);
                // At the launcher's peak the gun comes back at the launcher's angle and lands
                // through state 2.
                if (this.launcher.isPeak()) {
                    this.current.rotation = this.launcher.rotation;
                    this.current.jump();
                    this.state = 2;
                    this.game.onTrackStart(3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // com.brarozo.fishing.game.drawable.container.DrawableGroup
    protected final void drawChildren(GL10 gl) {
        switch (this.state) {
            case 0:
            case 1:
            case 2:
            case 4:
                this.current.draw(gl);
                return;
            case 3:
            case 5:
            case 6:
                this.launcher.draw(gl);
                return;
            default:
                return;
        }
    }

    public final int getIndex() {
        return this.currentIndex;
    }

    public final void aimLauncher(float tx, float ty) {
        this.launcher.trigger(tx, ty);
        this.game.onTrackStart(6);
    }

    public final int getSelectedIndex() {
        return this.currentIndex;
    }

    public final void selectPrevious() {
        if (this.state == 0) {
            // Adding slotCount before % keeps the result non-negative, so index 0 with six guns
            // gives 5. The call is ignored unless idle, so a running swap is never retargeted.
            this.targetIndex = (this.currentIndex - 1 + this.slotCount) % this.slotCount;
        }
    }

    public final void selectNext() {
        if (this.state == 0) {
            this.targetIndex = (this.currentIndex + 1) % this.slotCount;
        }
    }

    public final boolean isIdle() {
        return this.state == 0;
    }

    public final boolean isLauncherReady() {
        return this.launcher.isFlashing();
    }

    public final boolean isLauncherDone() {
        // This is the same check that moves update from state 3 to state 5.
        return this.launcher.isWaiting();
    }

    /**
     * Only gun states 0 to 2 can start the launcher; launcher states ignore the call. A swap still
     * under way ends at once, so the gun of the current index is the one put away and brought back.
     */
    public final void beginReload() {
        switch (this.state) {
            case 0:
            case 1:
            case 2:
                this.current = this.slots[this.currentIndex];
                this.current.bounce();
                this.state = 4;
                return;
            default:
                return;
        }
    }
}
