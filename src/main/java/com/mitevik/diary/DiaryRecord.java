/*
 * Holds one day's 13 counters and turns them into the text that DiaryDatabase stores.
 */
package com.mitevik.diary;

import java.util.Arrays;

public final class DiaryRecord {
	public int year;
	public int month;
	public int day;
	public long timestamp;

	public int type;

	public int[] counts = new int[13];

	/**
	 * Produces year, month, day and then all 13 counts, 16 comma-separated fields; type and
	 * timestamp are not written.
	 */
	public final String encode() {
		StringBuffer sb = new StringBuffer();
		sb.append(year + ",");

		sb.append(month + "," + day);

		for (int i = 0; i < 13; ++i) {
			sb.append("," + counts[i]);
		}

		return sb.toString();
	}

	public final void set(int y, int m, int d, long time) {
		year = y;
		month = m;
		day = d;
		timestamp = time;

		Arrays.fill(counts, 0);
	}

	public final void decode(String record) {
		String[] data = record.split(",");
		year = Integer.parseInt(data[0]);
		month = Integer.parseInt(data[1]);
		day = Integer.parseInt(data[2]);

		// With fewer than 13 count fields, only those are read and the remaining counts keep their
		// old values.
		int count = Math.min(13, data.length - 3);

		for (int i = 0; i < count; ++i) {
			counts[i] = Integer.parseInt(data[i + 3]);
		}
	}
}
