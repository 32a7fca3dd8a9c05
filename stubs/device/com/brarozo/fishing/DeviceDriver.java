/*
 * Stand-in for the device: the start of the program here. Robolectric hosts LKFActivity; this
 * driver plays the GL thread's part with a GL10 stand-in (onSurfaceCreated, onSurfaceChanged at
 * 800x480 landscape, then onDrawFrame frame after frame, idling the main looper 25 ms between
 * frames so the activity's handler messages are delivered) and passes a plain-text script of
 * device input through the activity's own onTouch / onKeyDown. After each line it prints the
 * current screen's class and type, the coins and the shells.
 *
 * Run: mvn -q test -Dtest=DeviceDriver -Dscript=FILE  (no script: runs until the menu is current)
 *
 * Script lines (pixels, y down):
 *   frames N                 draw N frames
 *   tap X Y                  touch down and up
 *   drag X1 Y1 X2 Y2         touch down, move in steps, up
 *   back                     the back key
 *   away MINUTES             the activity is stopped, the clock moves on, it starts again
 *   restart                  the activity is destroyed and a new one is started
 *   # ...                    a comment
 */
package com.brarozo.fishing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.fishing.store.Wallet;
import com.mitevik.fishing.game.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class DeviceDriver {

	public static final String SCREEN = "w800dp-h480dp-land-mdpi";
	static final int WIDTH = 800;
	static final int HEIGHT = 480;
	static final long FRAME_MILLIS = 25;
	static final int DRAG_STEPS = 8;

	private final GL10 gl = GlStandIn.create();
	private ActivityController<LKFActivity> controller;
	public LKFActivity activity;

	@Test
	public void run() throws IOException {
		String script = System.getProperty("script");
		List<String> lines = script == null || script.isEmpty() ? Collections.<String>emptyList()
				: Files.readAllLines(Paths.get(script));
		start();
		System.out.println(describe("start"));
		if (lines.isEmpty()) {
			while (screenType() != 1) {
				frame();
			}
			System.out.println(describe("menu"));
		}
		for (String line : lines) {
			if (perform(line)) {
				System.out.println(describe(line.trim()));
			}
		}
	}

	/** Creates the activity as the launcher does, and gives it its GL surface. */
	public void start() {
		// The device's media player plays any file it is given, ready at once and longer than any
		// run: a looping player that completes schedules more events on every loop.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		// The game reads the time from System.currentTimeMillis(), which Robolectric answers from
		// the main looper's clock (robolectric.properties instruments the game's packages). The
		// device's clock starts at the real time and then moves only with the frames and "away".
		long realNow = Instant.now().toEpochMilli();
		if (SystemClock.uptimeMillis() < realNow) {
			SystemClock.setCurrentTimeMillis(realNow);
		}
		controller = Robolectric.buildActivity(LKFActivity.class).create().start().resume().visible();
		activity = controller.get();
		activity.onWindowFocusChanged(true);
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** Draws one frame, then lets the main looper's clock move on by one frame. */
	public void frame() {
		long begin = System.nanoTime();
		boolean loading = screenType() == 3;
		activity.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
		// The loading screen's images are decoded on the game's own thread while frames are drawn;
		// those frames take their 25 ms of real time too, as on a device, so the loader keeps up.
		long left = FRAME_MILLIS - (System.nanoTime() - begin) / 1000000L;
		if (loading && left > 0) {
			try {
				Thread.sleep(left);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/** Runs one script line; returns false for blank lines and comments. */
	public boolean perform(String line) {
		String[] word = line.trim().split("\\s+");
		switch (word[0]) {
		case "":
		case "#":
			return false;
		case "frames":
			frames(Integer.parseInt(word[1]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, number(word[1]), number(word[2]));
			frame();
			touch(MotionEvent.ACTION_UP, number(word[1]), number(word[2]));
			frame();
			break;
		case "drag":
			float x1 = number(word[1]), y1 = number(word[2]), x2 = number(word[3]), y2 = number(word[4]);
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			frame();
			for (int i = 1; i <= DRAG_STEPS; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / DRAG_STEPS, y1 + (y2 - y1) * i / DRAG_STEPS);
				frame();
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			frame();
			break;
		case "back":
			// Down and up through the activity's window, as a device sends them: a back key the
			// game leaves to Activity.onKeyDown is tracked there and acted on at the key-up.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			shadowOf(Looper.getMainLooper()).idle();
			if (!activity.isFinishing()) {
				frame();
			}
			break;
		case "away":
			controller.pause().stop();
			SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + Long.parseLong(word[1]) * 60000L);
			controller.restart().resume();
			activity.onWindowFocusChanged(true);
			frame();
			break;
		case "restart":
			controller.pause().stop().destroy();
			start();
			frame();
			break;
		default:
			throw new IllegalArgumentException("unknown script line: " + line);
		}
		return true;
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.onTouch(activity.glView, event);
		event.recycle();
	}

	public GameScreen<GameSession> screen() {
		return activity.game.getHost().getCurrentState();
	}

	public int screenType() {
		GameScreen<GameSession> screen = screen();
		return screen == null ? -1 : screen.type;
	}

	public Wallet wallet() {
		return activity.game.getCoinWallet();
	}

	public String describe(String line) {
		if (activity.isFinishing()) {
			return String.format("%-28s activity finished", line);
		}
		GameScreen<GameSession> screen = screen();
		return String.format("%-28s screen=%s type=%d coins=%d shells=%d", line,
				screen == null ? "none" : screen.getClass().getSimpleName(), screenType(),
				wallet().getCoins(), wallet().getShells());
	}

	private static float number(String word) {
		return Float.parseFloat(word);
	}
}
