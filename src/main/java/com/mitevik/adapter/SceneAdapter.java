/*
 * Base for screens with an optional ButtonGroup. Touches go to the group, and presses are
 * forwarded to the session's bonus adapter as this screen's type and the widget index. phase is 0
 * after construction and becomes 1 on onStart.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.mitevik.fishing.game.GameScreen;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public abstract class SceneAdapter extends GameScreen<GameSession> implements ButtonGroup.Listener {
    
    protected ButtonGroup widget;
    
    public SceneAdapter(GameSession session, int type) {
        super(session, type);
        phase = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        phase = 1;
    }

    @Override
    public void onPressed(Widget event) {
        // Subclasses that override this, such as the gun selection screen, stop the forwarding.
        session.getBonusAdapter().onEvent(type, event.getIndex());
    }
    
    protected final void drawWidget(GL10 gl) {
        if ( widget != null ) {
            widget.draw(gl);
        }
    }
    
    protected final void initWidgets(Widget[] widgets) {
        // The group reports presses back to this screen's onPressed.
        widget = new ButtonGroup(widgets, this);
    }

    @Override
    public boolean onTouch(float x, float y, MotionEvent event) {
        // Without a group the touch is reported as not handled.
        return widget != null ? widget.onTouchEvent(x, y, event) : false;
    }
}
