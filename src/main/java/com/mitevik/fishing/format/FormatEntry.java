package com.mitevik.fishing.format;

import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;

import java.util.Arrays;

/**
 * One formation of a fish tide: a list of fish, each with a type, a distance behind the front of
 * the formation and a height. The formation moves along the lanes of FishSpawnLayer; a fish is
 * spawned at the lane bound once the formation has moved its distance.
 */
public class FormatEntry {
    /**
     * 0 enters at the lower bound and moves right; any other value enters at the upper bound and
     * moves left.
     */
    public int mode;
    /**
     * Index of the next fish to spawn. spawnAt moves it on.
     */
    public int nextIndex;
    /**
     * Number of fish in the formation; spawning is done when nextIndex reaches it.
     */
    public int endIndex;

    protected int[] types;
    protected float[] distances;
    protected float[] heights;
    /**
     * How far the formation has moved. setOffset starts it below 0, so the formation enters
     * later.
     */
    protected float distance;
    /**
     * Screen height that formation height 0 stands for; FormatList.init sets it.
     */
    protected float originY;

    public FormatEntry(int capacity) {
        types = new int[capacity];
        distances = new float[capacity];
        heights = new float[capacity];
    }

    /**
     * Appends one fish of the given type, distance units behind the front, at height y.
     */
    protected final void add(int type, float distance, float y) {
        if (endIndex == types.length) {
            int capacity = types.length * 2 + 1;
            types = Arrays.copyOf(types, capacity);
            distances = Arrays.copyOf(distances, capacity);
            heights = Arrays.copyOf(heights, capacity);
        }
        types[endIndex] = type;
        distances[endIndex] = distance;
        heights[endIndex] = y;
        endIndex++;
    }

    public final void advance(float delta) {
        distance += delta;
    }

    /**
     * True once the formation has moved far enough for fish index to enter.
     */
    public final boolean canSpawnAt(int index) {
        return distances[index] <= distance;
    }

    /**
     * Spawns fish index at the bound, moved on into the lane by the distance the formation has
     * already gone past it, and moves nextIndex past it.
     */
    public final Fish spawnAt(FishSpawner spawner, int index, float bound, boolean rising) {
        Fish fish = spawner.spawnFish(types[index]);
        float lead = distance - distances[index];
        fish.setPosition(rising ? bound + lead : bound - lead, originY + heights[index]);
        nextIndex = index + 1;
        return fish;
    }
}
