/*
 * Wraps one app-private SharedPreferences file in static getters and putters for int, boolean and
 * string values. Each call looks the file up again through the given Context. Every put makes a
 * single-value edit and commits it with apply, so later reads in the same process see the value at
 * once while the disk write happens in the background.
 */
package com.mitevik.fishing.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's settings and small saved values, kept in one private SharedPreferences file.
 */
public class Prefs {

	/**
	 * Tests open this same name directly, so renaming it would separate their stored values from
	 * what the game reads.
	 */
	private static final String FILE = "game_prefs";

	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return get(context).getInt(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		get(context).edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return get(context).getBoolean(key, defaultValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		get(context).edit().putBoolean(key, value).apply();
	}

	/** Returns null when the key was never stored. */
	public static String getString(Context context, String key) {
		return get(context).getString(key, null);
	}

	public static void putString(Context context, String key, String value) {
		get(context).edit().putString(key, value).apply();
	}
}
