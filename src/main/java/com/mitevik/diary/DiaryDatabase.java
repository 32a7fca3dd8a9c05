/*
 * Stores one comma-encoded DiaryRecord per day in the SQLite table record, keyed by an integer
 * date of year*10000 + month*100 + day. loadToday, loadNext and loadPrevious decode into the
 * single cachedRecord and return that same object, and loadNext and loadPrevious step from the
 * date it currently holds, so they rely on an earlier load. saveRecord updates the day's row when
 * one exists and inserts it otherwise. Each query writes its date key into the static queryArgs
 * array just before use.
 */
package com.mitevik.diary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;

public final class DiaryDatabase extends SQLiteOpenHelper {
	private static final int VERSION = 1;

	private static final String DATABASE_NAME = "fishrecord.db";

	/**
	 * Index of the date key inside queryArgs, not a cursor column.
	 */
	private static final int DATABASE_COLUMN_DATE = 0;

	/**
	 * Each successful load overwrites this object, so a record returned earlier changes under the
	 * caller.
	 */
	private DiaryRecord cachedRecord;
	private static final String[] queryArgs = new String[1];

	public DiaryDatabase(Context context) {
		super(context, DATABASE_NAME, null, VERSION);

		cachedRecord = new DiaryRecord();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table record(date INTEGER,record text not null);");
		db.execSQL("CREATE INDEX IF NOT EXISTS record_id ON record(date);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Date key in the form yyyymmdd
	private static final String dateKey(int y, int m, int d) {
		// Month and day each take two digits, so keys compare in calendar order and equal the
		// integer date saveRecord inserts.
		return Integer.toString(y * 100 * 100 + m * 100 + d);
	}

	// Maps an event type to its counter slot in the record
	public static void countEvent(DiaryRecord record, int type) {
		// Event types and counter slots differ in order; e.g. type 2 increments counts[5] and type
		// 10 counts[4]. Unknown types change nothing.
		switch (type) {
		case 0:
			++record.counts[0];
			break;
		case 1:
			++record.counts[1];
			break;
		case 2:
			++record.counts[5];
			break;
		case 3:
			++record.counts[2];
			break;
		case 4:
			++record.counts[6];
			break;
		case 5:
			++record.counts[3];
			break;
		case 6:
			++record.counts[10];
			break;
		case 7:
			++record.counts[11];
			break;
		case 8:
			++record.counts[8];
			break;
		case 9:
			++record.counts[12];
			break;
		case 10:
			++record.counts[4];
			break;
		case 11:
			++record.counts[9];
			break;
		case 12:
			++record.counts[7];
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the newest stored record dated today or earlier, which may be an earlier day; with
	 * no such row, cachedRecord is reset to today with zero counts and timestamp 0.
	 */
	public final DiaryRecord loadToday() {
		final long time = System.currentTimeMillis();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		final int year = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so one is added for the key.
		final int month = calendar.get(Calendar.MONTH) + 1;
		final int day = calendar.get(Calendar.DAY_OF_MONTH);

		final SQLiteDatabase db = getWritableDatabase();

		queryArgs[DATABASE_COLUMN_DATE] = dateKey(year, month, day);

		final String[] columns = { "record" };
		final String whereClause = "date<=?";
		final String orderClause = "date desc";
		final String limitClause = "0,1";

		Cursor cursor = db.query("record", columns, whereClause, queryArgs, null, null, orderClause, limitClause);

		final DiaryRecord record;
		if (cursor.moveToFirst()) {
			cachedRecord.decode(cursor.getString(0));
			cursor.close();

			record = cachedRecord;
		} else {
			cachedRecord.set(year, month, day, 0);
			cursor.close();

			record = cachedRecord;
		}

		return record;
	}

	/**
	 * Builds a new DiaryRecord rather than using cachedRecord: it holds today's stored counts, or
	 * zero counts when today has no row, with its timestamp set to the start of the following day.
	 */
	public final DiaryRecord loadTomorrow() {
		final long time = System.currentTimeMillis();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH);
		final int day = calendar.get(Calendar.DAY_OF_MONTH);

		// clear drops the time of day so the date set next is midnight; the month is still
		// zero-based here, as Calendar.set expects.
		calendar.clear();
		calendar.set(year, month, day);
		calendar.add(Calendar.DAY_OF_YEAR, 1);

		final long nexttime = calendar.getTimeInMillis();

		final DiaryRecord record = new DiaryRecord();
		final int m = month + 1;

		final SQLiteDatabase db = getWritableDatabase();


		boolean get = false;

		queryArgs[DATABASE_COLUMN_DATE] = dateKey(year, m, day);

		final String[] columns = { "record" };
		final String whereClause = "date=?";
		final Cursor cursor = db.query("record", columns, whereClause, queryArgs, null, null, null);

		if (cursor.moveToFirst()) {
			get = true;
			record.decode(cursor.getString(0));
		}

		if (!get) {
			record.year = year;
			record.month = m;
			record.day = day;
		}

		record.timestamp = nexttime;
		cursor.close();

		return record;
	}

	/**
	 * Moves to the first stored day after cachedRecord's date; returns null when there is none and
	 * leaves cachedRecord unchanged.
	 */
	public final DiaryRecord loadNext() {
		DiaryRecord record = null;

		final int year = cachedRecord.year;
		final int month = cachedRecord.month;
		final int day = cachedRecord.day;

		final SQLiteDatabase db = getWritableDatabase();

		queryArgs[DATABASE_COLUMN_DATE] = dateKey(year, month, day);

		final String[] columns = { "record" };
		final String whereClause = "date>?";
		final String orderClause = "date asc";
		final String limitClause = "0,1";

		Cursor cursor = db.query("record", columns, whereClause, queryArgs, null, null, orderClause, limitClause);

		if (cursor.moveToFirst()) {
			cachedRecord.decode(cursor.getString(0));

			record = cachedRecord;
		}

		cursor.close();

		return record;
	}

	/**
	 * Same as loadNext, but for the closest earlier day.
	 */
	public final DiaryRecord loadPrevious() {
		DiaryRecord record = null;

		final int year = cachedRecord.year;
		final int month = cachedRecord.month;
		final int day = cachedRecord.day;

		final SQLiteDatabase db = getWritableDatabase();

		queryArgs[DATABASE_COLUMN_DATE] = dateKey(year, month, day);

		final String[] columns = { "record" };
		final String whereClause = "date<?";
		final String orderClause = "date desc";
		final String limitClause = "0,1";

		Cursor cursor = db.query("record", columns, whereClause, queryArgs, null, null, orderClause, limitClause);

		if (cursor.moveToFirst()) {
			cachedRecord.decode(cursor.getString(0));

			record = cachedRecord;
		}

		cursor.close();

		return record;
	}

	/**
	 * The cursor is closed before writing; the inserted date is the same number dateKey builds as
	 * text.
	 */
	public final void saveRecord(DiaryRecord record) {
		final int year = record.year;
		final int month = record.month;
		final int day = record.day;

		final SQLiteDatabase db = getWritableDatabase();
		queryArgs[DATABASE_COLUMN_DATE] = dateKey(year, month, day);

		final Cursor cursor = db.query("record", new String[] { "record" },
				"date=?", queryArgs, null, null, null);

		if (cursor.moveToFirst()) {
			cursor.close();

			ContentValues values = new ContentValues();
			values.put("record", record.encode());

			db.update("record", values, "date=?", queryArgs);
		} else {
			cursor.close();

			ContentValues values = new ContentValues();

			values.put("date", year * 100 * 100 + month * 100 + day);

			values.put("record", record.encode());

			db.insert("record", null, values);
		}
	}
}
