/*
 * Base type for index sources; it holds an int array that starts as null.
 */
package com.app.game.drawable.frames;

public abstract class IndexedBase {
    protected int[] indices = null;
}
