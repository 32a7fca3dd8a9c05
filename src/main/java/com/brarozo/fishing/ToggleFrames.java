/*
 * Holds a normal and a pressed frame (frames 115 and 116) and draws the one matching the
 * ScoreBox's pressed state. Both size getters read the normal frame, which ScoreBox uses for its
 * own width and height.
 */
package com.brarozo.fishing;

import com.app.game.drawable.frame.TextureQuad;

import javax.microedition.khronos.opengles.GL10;

public final class ToggleFrames
{
    private TextureQuad normalFrame;
    private TextureQuad pressedFrame;

    // Constructor
    public ToggleFrames(GameSession session)
    {
        normalFrame = session.getFrame(115);
        pressedFrame = session.getFrame(116);
    }

    public final float getHeight()
    {
        return normalFrame.getGrowthY();
    }

    public final void draw(ScoreBox box, GL10 gl)
    {
        if (box.isPressed())
        {
            pressedFrame.draw(gl);
        }
        else
        {
            normalFrame.draw(gl);
        }
    }

    public final float getWidth()
    {
        return normalFrame.getGrowthX();
    }

}
