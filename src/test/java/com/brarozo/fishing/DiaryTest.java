/*
 * Robolectric tests of the diary screen (screen type 10), driven through DeviceDriver frames and
 * taps. One test seeds yesterday's row through DiaryDatabase and catches fish on the play screen.
 * It then restarts and checks the page's date label and 13 counters while stepping between days,
 * and leaves by both the on-screen back button and the back key. The other test taps share and
 * reads the written PNG back from external storage. Private screen state is read through
 * Fields.field.
 */
package com.brarozo.fishing;

import static com.brarozo.fishing.Fields.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.app.game.drawable.frames.NumberSprite;
import com.mitevik.diary.DiaryDatabase;
import com.mitevik.diary.DiaryRecord;
import com.mitevik.fishing.fishes.FishSpawner;
import com.mitevik.fishing.game.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class DiaryTest {

    /**
     * Calendar.add on DAY_OF_YEAR rolls into earlier months and years, so daysAgo(1) on the first
     * of a month lands on the previous month's last day.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return day;
    }

    /**
     * Calendar months count from 0, hence the +1; the fields are joined with no zero padding, so
     * month index 2 with day 9 reads as "3/9" after the year.
     */
    private static String label(Calendar day) {
        return day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);
    }

    /** The diary page's date label and its 13 counters as shown. */
    private static String page(DeviceDriver device) throws Exception {
        Object screen = device.screen();
        // The label holds a text object whose own text field is the shown string; a renamed
        // private field makes this throw NoSuchFieldException.
        StringBuilder page = new StringBuilder((String) field(field(field(screen, "label"), "text"), "text"));
        for (Object cell : (Object[]) field(field(screen, "diaryView"), "cells")) {
            page.append(' ').append(((NumberSprite) field(cell, "animation")).value);
        }
        return page.toString();
    }

    @Test
    public void catchesAreCountedInTodaysRowAndTheDiaryStepsBetweenDays() throws Exception {
        // With help marked as seen, the Play tap goes straight to the play screen, as the assert
        // on type 0 expects.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "HELP_SHOWED", true);
        // A row for yesterday, written as the game writes rows: one kind 9 catch (slot 12).
        Calendar yesterday = daysAgo(1);
        DiaryRecord row = new DiaryRecord();
        // The month is stored 1-based, the same way label prints it, so the seeded row matches
        // yesterday's page.
        row.set(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH), 0);
        DiaryDatabase.countEvent(row, 9);
        // Saved before the activity starts, so the row is already in the database when the diary
        // first opens.
        new DiaryDatabase(RuntimeEnvironment.getApplication()).saveRecord(row);

        DeviceDriver device = new DeviceDriver();
        device.start();
        device.perform("frames 100");
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
        // Fish caught on the play screen: 3 of kind 4 (slot 6), 2 of kind 0 (slot 0).
        FishSpawner fishes = new FishSpawner(device.activity.game);
        for (int kind : new int[] { 4, 4, 4, 0, 0 }) {
            device.activity.game.getHost().getPlayScreen().dropFish(fishes.spawnFish(kind));
        }

        // The page is checked after a restart, so it shows the counts as they were stored.
        device.perform("restart");
        device.perform("frames 100");
        device.perform("tap 486 352");
        assertEquals(10, device.screenType());
        // Slot 0 holds the two kind-0 catches and slot 6 the three kind-4 catches; the other
        // eleven counters stay 0.
        String today = label(daysAgo(0)) + " 2 0 0 0 0 0 3 0 0 0 0 0 0";
        assertEquals(today, page(device));

        device.perform("tap 46 50");   // previous day
        // Yesterday shows only the seeded kind-9 catch, in slot 12, the last of the 13.
        assertEquals(label(yesterday) + " 0 0 0 0 0 0 0 0 0 0 0 0 1", page(device));
        device.perform("tap 214 50");  // next day
        assertEquals(today, page(device));

        // Both ways out are tried: the on-screen button here, then the back key after reopening;
        // each leads to the menu, type 1.
        device.perform("tap 766 30");  // the back button
        assertEquals(1, device.screenType());
        device.perform("frames 100");
        device.perform("tap 486 352");
        assertEquals(10, device.screenType());
        device.perform("back");
        assertEquals(1, device.screenType());
    }

    @Test
    public void shareSavesTheDiaryPageAsPng() throws Exception {
        DeviceDriver device = new DeviceDriver();
        device.start();
        device.perform("frames 100");
        device.perform("tap 486 352");
        assertEquals(10, device.screenType());
        File file = new File(Environment.getExternalStorageDirectory(), "examplestudio/share_diary.png");
        // Checked absent first, so a successful read afterwards proves the share tap wrote it.
        assertTrue(!file.exists());

        // The share tap leaves the diary on screen; the file is then read back and must be 800 by
        // 480.
        device.perform("tap 400 420");
        assertEquals(10, device.screenType());
        BufferedImage image = ImageIO.read(file);
        assertEquals(800, image.getWidth());
        assertEquals(480, image.getHeight());
        assertEquals(0xFF808080, image.getRGB(0, 479));  // the GL stand-in's grey
    }
}
