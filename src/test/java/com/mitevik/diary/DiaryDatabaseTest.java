/*
 * Checks DiaryDatabase, which keeps one DiaryRecord per day, and the way DiaryDatabase.countEvent
 * files event kinds into a record's 13 count slots. The day helper builds a record for a date and
 * counts the given kinds into it. loadToday, loadPrevious and loadNext walk the saved rows in date
 * order, and each later call moves on from the row the last one returned. Records also round-trip
 * through encode and decode. An empty database still yields a record for today.
 */
package com.mitevik.diary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DiaryDatabaseTest {

    @Before
    public void theClockShowsTheRealDate() {
        // The game's packages read the time from Robolectric's clock, which starts at boot.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
    }

    private static DiaryRecord day(int y, int m, int d, int... kinds) {
        DiaryRecord record = new DiaryRecord();
        // The fourth argument to set is passed as 0 for every record built here.
        record.set(y, m, d, 0);
        for (int kind : kinds) {
            DiaryDatabase.countEvent(record, kind);
        }
        return record;
    }

    @Test
    public void daysAreKeptOneRowEachAndBrowsedInDateOrder() {
        DiaryDatabase db = new DiaryDatabase(RuntimeEnvironment.getApplication());
        db.saveRecord(day(2020, 1, 5, 0, 0, 2));
        db.saveRecord(day(2020, 1, 5, 11));      // same day again: the row is updated
        db.saveRecord(day(2019, 12, 31, 9));

        DiaryRecord today = db.loadToday();      // latest row on or before today
        // Packs year, month and day into one number, so a single assertion checks the whole date,
        // for example 2020*10000 + 1*100 + 5 = 20200105.
        assertEquals(20200105, today.year * 10000 + today.month * 100 + today.day);
        assertEquals(1, today.counts[9]);        // kind 11 counts in slot 9
        assertEquals(0, today.counts[0]);

        // Browsing moves from the row loadToday returned: back to 2019-12-31, then null once no
        // older row is left.
        DiaryRecord previous = db.loadPrevious();
        assertEquals(2019, previous.year);
        assertEquals(1, previous.counts[12]);    // kind 9 counts in slot 12
        assertNull(db.loadPrevious());
        // loadNext moves forward from the oldest row back to 2020-01-05 and returns null after the
        // newest row.
        assertEquals(5, db.loadNext().day);
        assertNull(db.loadNext());
    }

    @Test
    public void unknownKindsAreIgnoredAndRecordsRoundTrip() {
        // Kind -1 and kind 13 leave no count; kind 4 counts in slot 6.
        DiaryRecord record = day(2021, 3, 7, -1, 13, 4);
        DiaryRecord copy = new DiaryRecord();
        copy.decode(record.encode());
        assertEquals(7, copy.day);
        int[] expected = new int[13];
        expected[6] = 1;
        assertArrayEquals(expected, copy.counts);
    }

    @Test
    public void anEmptyDiaryShowsTodayWithNoCatches() {
        DiaryRecord today = new DiaryDatabase(RuntimeEnvironment.getApplication()).loadToday();
        // The date comes from the clock set in the Before method, so the day matches the one
        // Calendar reports.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), today.day);
        assertArrayEquals(new int[13], today.counts);
    }
}
