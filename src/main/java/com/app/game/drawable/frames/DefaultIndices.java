/*
 * One shared instance, created at class load, serves as FrameStrip's default index source.
 */
package com.app.game.drawable.frames;

public final class DefaultIndices extends IndexedBase {
    public static DefaultIndices DEFAULT;

    static {
        DefaultIndices.DEFAULT = new DefaultIndices();
    }
}
