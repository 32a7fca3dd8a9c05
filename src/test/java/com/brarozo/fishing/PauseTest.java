/*
 * Robolectric tests that drive the whole game through DeviceDriver commands (frames, taps, back,
 * away, restart) and then inspect its state: screen types, wallet and shop, preferences, the sound
 * player, wake locks, the GL wrapper's layout, toasts and dialogs. Each test begins at the menu
 * through startAtMenu, which can store HELP_SHOWED before start so that Play skips the help.
 * Private members are read with Fields.field, so renaming those fields breaks the tests. Screen
 * types used are 0 play, 1 menu, 2 pause, 6 shop and 10 diary.
 */
package com.brarozo.fishing;

import static com.brarozo.fishing.Fields.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.fishing.store.ShopState;
import com.example.fishing.store.Wallet;
import com.mitevik.adapter.ProgressTimer;
import com.mitevik.app.R;
import com.mitevik.fishing.game.AudioBase;
import com.mitevik.fishing.game.AudioPlayer;
import com.mitevik.fishing.game.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;


/**
 * The pause menu, the back key, sound, saved progress, the idle refill, the activity's
 * messages and "more games", each run from the start through the device driver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class PauseTest {

    /** Frames the menu needs for its boat intro before its buttons answer. */
    private static final String MENU_READY = "frames 150";
    /**
     * With help seen, the menu's Play button opens the play screen, type 0, directly.
     */
    private static final String PLAY = "tap 242 302";
    /**
     * A tap in open water fires a shot; besides costing coins, it is what collects pending coins.
     */
    private static final String SHOOT = "tap 400 150";
    /** Pause menu buttons (touch rotated with the panel). */
    private static final String RESUME = "tap 395 218";
    /**
     * Leaves play for the menu, type 1.
     */
    private static final String EXIT = "tap 410 310";
    /**
     * The sound toggle on the pause panel, in contrast to MENU_SOUND on the menu.
     */
    private static final String PAUSE_SOUND = "tap 524 202";
    private static final String MENU_SOUND = "tap 616 80";

    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver.
     */
    private final DeviceDriver device = new DeviceDriver();

    /** Starts at the ready menu; with the help seen, Play goes straight to the play screen. */
    private void startAtMenu(boolean helpSeen) {
        // Without this pref, Play shows the help first; tests that never press Play pass false.
        if (helpSeen) {
            Prefs.putBoolean(RuntimeEnvironment.getApplication(), "HELP_SHOWED", true);
        }
        device.start();
        device.perform(MENU_READY);
        // The menu only answers taps after the MENU_READY frames have run.
        assertEquals(1, device.screenType());
    }

    /**
     * Runs the commands in the order given, one perform each.
     */
    private void perform(String... lines) {
        for (String line : lines) {
            device.perform(line);
        }
    }

    @Test
    public void backOnPlayPausesResumeReturnsAndExitGoesToTheMenu() {
        startAtMenu(true);
        perform(PLAY);
        assertEquals(0, device.screenType());
        // Back on play opens the pause menu, type 2.
        perform("back");
        assertEquals(2, device.screenType());
        perform("back");
        assertEquals("back is swallowed on the pause menu", 2, device.screenType());
        // Resume must both return to play and clear the paused flag.
        perform(RESUME);
        assertEquals(0, device.screenType());
        assertFalse(device.screen().isPaused());
        perform("back", EXIT);
        assertEquals(1, device.screenType());
    }

    @Test
    public void coinsUpgradesToolsAndProgressSurviveARestart() {
        startAtMenu(true);
        // A shot and 20 frames give the coins and the laser charge non-starting values before the
        // purchases.
        perform(PLAY, SHOOT, "frames 20");
        Wallet wallet = device.wallet();
        ShopState store = device.activity.game.getStoreState();
        // The first upgrade of gun slot 0 brings it to power 2, which is checked again after the
        // restart.
        assertEquals(2, store.upgradePower(0, wallet));
        int[] tools = new int[3];
        store.getItemCounts(tools);
        assertEquals(2, store.buyItem(1, wallet));
        // buyItem returned the new count, so the expected array is bumped by one in slot 1 and can
        // then be compared whole.
        tools[1]++;
        int coins = wallet.getCoins(), shells = wallet.getShells();
        long charge = device.activity.game.getUpgradeState().getElapsedTime();
        // Coins under 499 show the shot and purchases were charged; a charge above 0 means the
        // later equality is not trivially true.
        assertTrue(coins < 499 && charge > 0);
        perform("back", "restart");

        // Fetched again so the checks read the restarted game's objects.
        wallet = device.wallet();
        store = device.activity.game.getStoreState();
        ProgressTimer progress = device.activity.game.getUpgradeState();
        assertEquals(coins, wallet.getCoins());
        assertEquals(shells, wallet.getShells());
        assertEquals(2, store.getGunSlots()[0].powerLevel);
        int[] loaded = new int[3];
        store.getItemCounts(loaded);
        assertArrayEquals(tools, loaded);
        assertEquals(charge, progress.getElapsedTime());
    }

    @Test
    public void aStartAfterTimeAwayShowsPendingCoinsThatATapCollects() {
        startAtMenu(true);
        perform(PLAY);
        // 400 of the starting coins are spent, leaving 100.
        device.wallet().spendCoins(400);
        perform("back");
        // Three hours away out of the twelve that fill the 200-coin limit: 50 coins.
        perform("away 180");
        // The refill waits as pending coins and is not added to the balance yet.
        assertEquals(50, device.wallet().getPendingCoins());
        assertEquals(100, device.wallet().getCoins());

        // Resuming and letting frames run still leave it pending.
        perform(RESUME, "frames 5");
        assertEquals(50, device.wallet().getPendingCoins());
        perform(SHOOT, "frames 5");
        // Only the shot collects it: 100 + 50 gives 150.
        assertEquals(0, device.wallet().getPendingCoins());
        assertEquals(150, device.wallet().getCoins());
    }

    @Test
    public void timeAwayFromThePlayFieldIsNotOneStepOfTheGame() throws Exception {
        startAtMenu(true);
        perform(PLAY, "frames 100");
        // The play screen's spawner; its scene and phase are compared before and after the time
        // away.
        Object director = field(device.screen(), "spawner");
        Object scene = field(director, "currentScene");
        long played = device.activity.game.getTotalTime();
        perform("away 5");
        assertSame("the fish scene goes on", scene, field(director, "currentScene"));
        assertEquals(0, field(director, "phase"));
        // Five minutes away moves the game clock by at most one frame, FRAME_MILLIS, so the pause
        // is never fed to the game as one long step.
        assertTrue(device.activity.game.getTotalTime() - played <= DeviceDriver.FRAME_MILLIS);
    }

    @Test
    public void soundTogglesSwitchThePrefAndThePlayer() throws Exception {
        // Earlier tests in this sandbox leave their activity's sound manager behind; a new process has none.
        AudioManager.releaseAll();
        startAtMenu(true);
        AudioPlayer sound = sound();
        // With sound on, the game holds an AudioManager as its player.
        assertTrue(sound instanceof AudioManager);

        perform(MENU_SOUND);
        assertFalse(device.activity.game.isSoundEnabled());
        // Turning sound off on the menu swaps in the shared silent player.
        assertSame(AudioBase.getSilentPlayer(), sound());
        perform("away 0", PLAY, "back", PAUSE_SOUND);
        assertTrue(device.activity.game.isSoundEnabled());
        // Turning sound back on from the pause menu restores the same AudioManager rather than
        // making a new one.
        assertSame(sound, sound());

        perform(RESUME, SHOOT);
        // The shot is checked on the player's own SoundPool, through its Robolectric shadow.
        SoundPool effects = (SoundPool) field(sound, "soundPool");
        assertTrue(shadowOf(effects).wasResourcePlayed(R.raw.shot));
        perform("restart");
        assertTrue(sound() instanceof AudioManager);
        assertNotSame("onDestroy released the old player", sound, sound());
    }

    /**
     * The private soundHandle field holds either an AudioManager or the silent player.
     */
    private AudioPlayer sound() throws Exception {
        return (AudioPlayer) field(device.activity.game, "soundHandle");
    }

    @Test
    public void backFollowsTheTableOnEachScreen() {
        startAtMenu(true);
        // The diary button, type 10.
        perform("tap 486 352");
        assertEquals(10, device.screenType());
        perform("back");
        assertEquals("diary back goes to the menu", 1, device.screenType());
        // After the menu is ready again, this tap opens the shop, type 6.
        perform(MENU_READY, "tap 624 286");
        assertEquals(6, device.screenType());
        perform("back");
        assertEquals("shop back goes to play", 0, device.screenType());
        // From play, back pauses and EXIT goes to the menu; back on the ready menu then finishes
        // the activity.
        perform("back", EXIT, MENU_READY, "back");
        assertTrue("back on the menu leaves", device.activity.isFinishing());
    }

    @Test
    public void startHoldsAWakeLockAndStoresTheDeviceIdOnce() {
        startAtMenu(false);
        // ShadowPowerManager keeps the most recently created wake lock; start must leave one held.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        assertTrue(first.isHeld());
        String id = Prefs.getString(device.activity, "IMEI");
        // The IMEI pref is written at start and must be non-empty.
        assertTrue(id != null && !id.isEmpty());
        assertEquals(0x1706, device.activity.glView.getSystemUiVisibility());

        // Time away releases the first lock, and a new one is made and held on return; the stored
        // id is left as it was, so it is written only once.
        perform("away 1");
        assertFalse(first.isHeld());
        assertNotEquals(first, ShadowPowerManager.getLatestWakeLock());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(id, Prefs.getString(device.activity, "IMEI"));
    }

    @Test
    public void handlerMessagesMoveTheViewSwitchRenderingAndShowAdsAndToasts() {
        startAtMenu(false);
        LinearLayout wrap = device.activity.findViewById(R.id.glview_wrap);
        int[] rules = ((RelativeLayout.LayoutParams) wrap.getLayoutParams()).getRules();
        assertEquals("the menu sends 16", RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(Gravity.RIGHT, wrap.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Message 18 moves the wrapper to the top and centres it; the bottom rule is cleared
        // rather than left in place beside the top one.
        send(18);
        rules = ((RelativeLayout.LayoutParams) wrap.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(Gravity.CENTER, wrap.getGravity());

        send(11);
        // Message 11 switches GL rendering to on-demand.
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, device.activity.glView.getRenderMode());

        // Message 13 shows a toast with the offerwall amount, 0 here.
        send(13);
        assertEquals("Congratulations! You earned 0 coin from offerwall.", ShadowToast.getTextOfLatestToast());

        // Message 12 opens a dialog; clicking its positive button and idling the main looper
        // leaves the wallet at 600.
        send(12);
        AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, device.wallet().getCoins());
    }

    /**
     * Idling the main looper makes the handler run the message before the asserts read its
     * effects.
     */
    private void send(int what) {
        device.activity.game.sendMessage(what);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreGamesKeepsTheMenuAndBackLeaves() {
        startAtMenu(false);
        // More games keeps the menu showing and the activity running; a single back then finishes
        // it.
        perform("tap 700 168");
        assertEquals(1, device.screenType());
        assertFalse(device.activity.isFinishing());
        perform("back");
        assertTrue(device.activity.isFinishing());
    }
}
