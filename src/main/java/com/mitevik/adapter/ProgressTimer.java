/*
 * Tracks two kinds of progress and saves them. Play time maps to a level through a table of step
 * sizes and, past the table, fixed prestige steps. A separate counter fills toward a target;
 * reaching it sets a completed flag and moves the target to the next entry of a target table.
 * Changes mark the state dirty, and the progress getters call updateSegment lazily. Only elapsed
 * time, play time, counter and target are written and read; the level and segment bounds are
 * derived.
 */
package com.mitevik.adapter;

import com.game.archive.Savable;
import com.app.fishing.game.listeners.TimestampHolder;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProgressTimer extends TimestampHolder implements Savable {

    private static final int[] targets;
    private static final int maxTarget;

    private static final long[] levelSteps = {
            500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500L
    };
    private static final long totalSteps;

    static {
        // Each completion moves target to the next larger entry, and 3750 is the cap.
        targets = new int[]{3000, 3150, 3300, 3450, 3600, 3750};
        maxTarget = targets[targets.length - 1];

        // totalSteps comes to 22500, the play time where table levels end and prestige steps
        // begin.
        int sum = 0;
        for (long s : levelSteps) {
            sum = (int) (sum + s);
        }
        totalSteps = sum;
    }

    private static final long PRESTIGE_STEP = 5000;
    private boolean completed;
    private long elapsedTime;
    private long playTime;
    private long segmentStart;
    private int counter;
    private long segmentEnd;
    private int level;
    private int target;
    private boolean dirty;

    public ProgressTimer() {
        index = 2;
        segmentEnd = 0;
        level = 1;
        // target starts at 0, so clampTarget sets it to the smallest entry, 3000.
        clampTarget();
    }

    /**
     * Field order must match writeTo.
     */
    private void readState(InputStream inputStream) throws IOException {
        elapsedTime = BinaryIo.readLong(inputStream);
        playTime = BinaryIo.readLong(inputStream);
        counter = BinaryIo.readInt(inputStream);
        target = BinaryIo.readInt(inputStream);
    }

    /**
     * Moves target to the smallest entry strictly greater than it, or to maxTarget if there is
     * none. For example, 3000 becomes 3150 and 3700 becomes 3750.
     */
    private void clampTarget() {
        if (target < maxTarget) {
            int snapped = maxTarget;
            for (int i = targets.length - 1; i >= 0; i--) {
                if (targets[i] <= target) {
                    break;
                }
                snapped = targets[i];
            }
            target = snapped;
        } else {
            target = maxTarget;
        }
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Adds to both the lifetime total and the counter that drives completion.
     */
    public final void addCounter(int i) {
        elapsedTime += i;
        counter += i;
        refreshTimestamp();
    }

    @Override
    public final void readVersioned(InputStream inputStream) throws IOException {
        readState(inputStream);
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        BinaryIo.writeLong(elapsedTime, outputStream);
        BinaryIo.writeLong(playTime, outputStream);
        BinaryIo.writeInt(counter, outputStream);
        BinaryIo.writeInt(target, outputStream);
    }

    public final int getLevel() {
        return level;
    }

    public final void addPlayTime(int delta) {
        playTime += delta;
        refreshTimestamp();
    }

    @Override
    public final void readLegacy(InputStream inputStream) throws IOException {
        readState(inputStream);
    }

    public final float getSegmentProgress() {
        if (dirty) {
            updateSegment();
        }
        // Fraction through the current level; play time 1200 lies in segment 500 to 1500, giving
        // 0.7.
        return (float) (playTime - segmentStart) / (segmentEnd - segmentStart);
    }

    public final float getCounterProgress() {
        if (dirty) {
            updateSegment();
        }
        return (float) counter / target;
    }

    @Override
    public final void reset() {
        if (playTime < 0) {
            playTime = 0;
        }
        if (elapsedTime < 0) {
            elapsedTime = 0;
        }
        level = 1;
        completed = false;
        if (target <= 0) {
            target = targets[0];
        }
        // Unlike clampTarget, this snaps to the smallest entry equal to or above target, so an
        // existing entry is kept: 3150 stays and 3200 becomes 3300.
        if (target <= maxTarget) {
            int snapped = targets[0];
            for (int i = targets.length - 1; i >= 0; i--) {
                if (targets[i] < target) {
                    break;
                }
                snapped = targets[i];
            }
            target = snapped;
        } else {
            target = maxTarget;
        }
        updateSegment();
        refreshTimestamp();
    }

    @Override
    public final void refreshTimestamp() {
        super.refreshTimestamp();
        dirty = true;
    }

    public final void clearCompleted() {
        completed = false;
    }

    public final boolean isCompleted() {
        return completed;
    }

    public final void updateSegment() {
        // The segment is recomputed only once play time reaches its end; segmentEnd starts at 0,
        // so the first call always computes it.
        if (playTime >= segmentEnd) {
            if (playTime < totalSteps) {
                // Step sizes are subtracted until the rest is smaller than the next step. For
                // example, 1200 passes the 500 step and leaves 700 below the 1000 step, giving
                // segment 500 to 1500 and level 2.
                int stepIdx = 0;
                long advance = playTime;
                while (stepIdx < levelSteps.length && advance >= levelSteps[stepIdx]) {
                    advance -= levelSteps[stepIdx];
                    stepIdx++;
                }
                segmentStart = playTime - advance;
                segmentEnd = segmentStart + levelSteps[stepIdx];
                level = stepIdx + 1;
            } else {
                // Past the table each level spans 5000; play time 30000 gives cycle 1, segment
                // 27500 to 32500 and level 11.
                long cycle = (playTime - totalSteps) / PRESTIGE_STEP;
                segmentStart = totalSteps + cycle * PRESTIGE_STEP;
                segmentEnd = segmentStart + PRESTIGE_STEP;
                level = (int) (cycle + levelSteps.length + 1);
            }
        }
        if (level >= 9999) {
            level = 9999;
        }
        // Overflow carries into the next round: counter 3100 against target 3000 leaves 100, and
        // the target becomes 3150.
        if (counter >= target) {
            completed = true;
            counter = counter % target;
            clampTarget();
        }
        dirty = false;
    }
}
