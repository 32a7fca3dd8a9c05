package com.mitevik.fishing.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the game activity: the game model posts to {@link #messageHandler} from any thread, and
 * each message is delivered on the main thread to {@link #handleMessage(android.os.Message)}.
 */
public abstract class AbstractLuckyFishingActivity extends Activity implements Handler.Callback {

	protected final Handler messageHandler = new Handler(Looper.getMainLooper(), this);

	/** Length of the last frame in ms, and the time the last frame ended. */
	protected long frameTime;
	protected long lastFrameTime;
}
