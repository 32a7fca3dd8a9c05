package com.mitevik.fishing.fishes;

/**
 * Pooled fish for type 5, which FishSpawner keeps in a pool of its own; it swims as every other
 * pooled fish does.
 */
public final class FishFleePool extends FishBurstPool {
}
