/*
 * Walks the tutorial (screen type 12) that stands in front of play until help has been seen, and
 * checks the two coin tips of the help overlay. The tests step frames and tap screen points
 * through DeviceDriver. tipShown reports whether the overlay takes a touch-down. A restart after
 * the tutorial checks that Play then goes straight to the sea. The last test sets HELP_SHOWED
 * first so that Play reaches the sea at once.
 */
package com.brarozo.fishing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.fishing.store.Wallet;
import com.mitevik.fishing.game.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class TutorialTest {

    private final DeviceDriver device = new DeviceDriver();

    private void toMenu() {
        device.start();
        device.perform("frames 100");
    }

    @Test
    public void firstPlayWalksTheTutorialIntoPlayAndARestartedGamePlaysAtOnce() {
        toMenu();
        device.perform("tap 242 302");
        // With no HELP_SHOWED, the menu's Play opens the tutorial, and the back key does not leave
        // it.
        assertEquals(12, device.screenType());
        device.perform("back");
        assertEquals(12, device.screenType());

        // Page 0: the tutorial fish follow the hand in; a tap on one catches it.
        device.perform("frames 100");
        device.perform("tap 311 225");
        // Page 1: the arrow points at the previous-gun button.
        device.perform("frames 170");
        device.perform("tap 308 456");
        // Page 2: a bomb dragged from the tool bar onto the fish; it takes no stock.
        device.perform("frames 130");
        int[] stock = new int[3], after = new int[3];
        // Fills the array with the three tool counts, so the counts from before and after the drag
        // can be compared slot by slot.
        device.activity.game.getStore().getItemCounts(stock);
        device.perform("drag 320 40 330 250");
        device.perform("frames 100");
        assertEquals(0, device.screenType());
        device.activity.game.getStore().getItemCounts(after);
        assertArrayEquals(stock, after);

        // After the restart, Play reaches the sea (type 0) directly, so finishing the tutorial was
        // saved.
        device.perform("restart");
        device.perform("frames 100");
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
    }

    @Test
    public void shopBeforeTheTutorialEntersIt() {
        toMenu();
        device.perform("tap 624 286");
        assertEquals(12, device.screenType());
    }

    /** Whether the tip overlay takes a touch, as the play screen asks it first. */
    private boolean tipShown() {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 240, 0);
        return device.activity.game.getHelpOverlay().onTouch(down);
    }

    @Test
    public void coinsUnderFiftyShowTheTipOnceAndAnUnpaidShotShowsTheOther() {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "HELP_SHOWED", true);
        toMenu();
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
        Wallet wallet = device.wallet();
        // Spending all but 50 leaves exactly 50, which is not under fifty, so no tip shows yet.
        wallet.spendCoins(wallet.getShownCoins() - 50);
        device.perform("frames 1");
        assertFalse(tipShown());

        // The shot costs a coin, taking the count to 49, and the low-coins tip appears.
        device.perform("tap 400 200");
        assertTrue(wallet.getShownCoins() < 50);
        assertTrue(tipShown());
        // A release before its delay leaves it up; one after hides it.
        device.perform("tap 350 150");
        assertTrue(tipShown());
        device.perform("frames 80");
        device.perform("tap 350 150");
        assertFalse(tipShown());
        // Another shot after the tip was put away does not bring it back, since it shows only
        // once.
        device.perform("tap 450 150");
        device.perform("frames 5");
        assertFalse(tipShown());

        // With no coins left, the next shot cannot be paid, and the empty-shot tip takes touches.
        wallet.spendCoins(wallet.getShownCoins());
        device.perform("tap 450 150");
        assertTrue(tipShown());
    }
}
