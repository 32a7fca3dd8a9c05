package com.mitevik.fishing.game;

import android.app.Activity;
import android.util.Log;

/**
 * Uncaught-exception handler: logs a report under its title, then hands the exception on to the
 * handler that was installed before it.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

	private final String title;
	private final String source;
	private final Thread.UncaughtExceptionHandler previous;

	private CrashReporter(String title, String source, Thread.UncaughtExceptionHandler previous) {
		this.title = title;
		this.source = source;
		this.previous = previous;
	}

	/** Installs the reporter; installing again replaces the earlier reporter instead of chaining. */
	public static void install(Activity activity, String title) {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		if (previous instanceof CrashReporter)
			previous = ((CrashReporter) previous).previous;
		Thread.setDefaultUncaughtExceptionHandler(
				new CrashReporter(title, activity.getClass().getName(), previous));
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(title, source + " crashed in thread " + thread.getName(), ex);
		if (previous != null)
			previous.uncaughtException(thread, ex);
	}
}
