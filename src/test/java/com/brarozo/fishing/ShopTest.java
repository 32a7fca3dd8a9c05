/*
 * Drives the game from a fresh start into the shop (screen type 6) by tapping screen points, then
 * checks the Wallet and ShopState the game exposes. Each test first calls openShop, which marks
 * help as seen and waits through the loading screen to the menu. Purchases go through the billing
 * helper b, whose static flag decides whether a purchase flow ends paid. The After method clears
 * that flag after every test. One test calls ShopState directly to reach each cap without tapping,
 * and another reaches the rewarded-ad listener held by UnityAds.
 */
package com.brarozo.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.vending.billing.util.b;
import com.example.fishing.store.ShopState;
import com.example.fishing.store.Wallet;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The shop, in-app purchases and the rewarded ad, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class ShopTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own driver and game.
     */
    private final DeviceDriver device = new DeviceDriver();

    /**
     * The paid flag in b is static, so it outlives the test instance; resetting it keeps a paid
     * setting from reaching a later test.
     */
    @After
    public void unpaid() {
        b.setPaidForTest(false);
    }

    /** Help already seen, start, menu, then the menu's Shop button. */
    private void openShop() {
        // commit writes synchronously, so the flag is stored before the game starts; without it
        // the menu's Shop button opens the tutorial (type 12) instead, as TutorialTest shows.
        prefs().edit().putBoolean("HELP_SHOWED", true).commit();
        device.start();
        // Steps frame by frame through the loading screen until the menu (type 1) is up.
        while (device.screenType() != 1) {
            device.frame();
        }
        device.frames(100); // the buttons swell in
        // The menu's Shop button; screen type 6 is the shop.
        device.perform("tap 624 286");
        assertEquals(6, device.screenType());
    }

    /**
     * The same preferences file the game uses, in mode 0.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game_prefs", 0);
    }

    @Test
    public void gunsToolsAndTheCoinLimitAreBoughtAtTheirPricesAndAnUnaffordableBuyChargesNothing() {
        openShop();
        Wallet wallet = device.wallet();
        ShopState store = device.activity.game.getStoreState();
        // A new game starts with 500 coins.
        assertEquals(500, wallet.getCoins());

        // Tab 0, gun slot 0: power 1 -> 2 costs 300 coins; speed 1 -> 2 (300) is then refused.
        device.perform("tap 165 113");
        // 500 - 300 leaves 200, which is less than the 300 the speed step costs, so that buy is
        // refused with no charge.
        device.perform("tap 524 233");
        assertEquals(200, wallet.getCoins());
        assertEquals(2, store.getGunSlots()[0].powerLevel);
        device.perform("tap 524 333");
        assertEquals(200, wallet.getCoins());
        assertEquals(1, store.getGunSlots()[0].speedLevel);

        // Locked slot 7: unlock for 2400 coins.
        wallet.addCoins(2400);
        device.perform("tap 254 277");
        device.perform("tap 525 338");
        assertEquals(200, wallet.getCoins());
        assertTrue(store.getGunSlots()[7].unlocked);

        // Tab 1: the coin limit 200 -> 225 for 10 shells, then a bait for 8 shells.
        device.perform("tap 338 26");
        device.perform("tap 258 306");
        // The 10 shells a new game starts with pay for the raise exactly, leaving 0.
        device.perform("tap 525 338");
        assertEquals(0, wallet.getShells());
        assertEquals(1, store.getProgression().getLevel());
        assertEquals(225, wallet.getCoinLimit());
        wallet.addShells(8);
        // 8 shells added and 8 spent leave 0 again.
        device.perform("tap 258 170");
        device.perform("tap 525 338");
        assertEquals(0, wallet.getShells());
        assertEquals(4, store.getItem(1).count);

        // Back to play: the previous-gun button from gun 0 wraps to the new eighth gun, which
        // the pause menu then saves as the preferred gun.
        device.perform("tap 681 66");
        assertEquals(0, device.screenType());
        // The previous-gun button, tapped from gun 0.
        device.perform("tap 308 456");
        device.frames(40);
        device.perform("back");
        // The default -1 makes the assertion fail if the key was never written.
        assertEquals(7, prefs().getInt("PREFFER_GUN", -1));
    }

    @Test
    public void aProductPressCreditsNothingUntilTheStoreAnswersPaidThenCoinsOrShellsAreSaved() {
        openShop();
        device.perform("tap 343 374"); // currency bar -> coin panel
        // The purchase result is posted to the main looper, and while unpaid it is a cancel with
        // no purchase, so nothing is credited.
        device.perform("tap 257 115"); // coins_1, unpaid
        assertEquals(500, device.wallet().getCoins());
        assertEquals(10, device.wallet().getShells());

        // From here each purchase flow ends paid: 500 + 2000 = 2500 coins and 10 + 100 = 110
        // shells.
        b.setPaidForTest(true);
        device.perform("tap 257 115"); // coins_1: +2000 coins
        device.perform("tap 544 115"); // shells_1: +100 shells
        assertEquals(2500, device.wallet().getCoins());
        assertEquals(110, device.wallet().getShells());

        // The panel's back button, then the back key, lead out of the shop.
        device.perform("tap 681 66");
        assertEquals(6, device.screenType());
        device.perform("tap 343 374");
        // The first back closes the coin panel, the second leaves the shop for the sea (type 0).
        device.perform("back");
        device.perform("back");
        assertEquals(0, device.screenType());

        // The counts read back after a restart show that the credits were saved.
        device.perform("restart");
        assertEquals(2500, device.wallet().getCoins());
        assertEquals(110, device.wallet().getShells());
    }

    @Test
    public void theCoinPanelsFreeCoinsButtonPlaysTheRewardedAdForAHundredCoins() throws Exception {
        openShop();
        device.perform("tap 343 374");
        device.perform("tap 544 387"); // message 12
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        assertEquals("Bonus Coins", shadowOf(confirm).getTitle());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper after the click, which is where the reward is
        // paid: 500 + 100 = 600.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, device.wallet().getCoins());

        // A video skipped or broken off earns nothing.
        Field ads = UnityAds.class.getDeclaredField("listener");
        ads.setAccessible(true);
        IUnityAdsListener network = (IUnityAdsListener) ads.get(null);
        network.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        network.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        assertEquals(600, device.wallet().getCoins());

        device.perform("restart");
        assertEquals(600, device.wallet().getCoins());
    }

    /**
     * A return of 2 means a buy went through, and 1 means it was refused.
     */
    @Test
    public void buysStopAtTheirCapsWithoutCharging() {
        openShop();
        ShopState store = device.activity.game.getStoreState();
        Wallet wallet = device.wallet();
        wallet.addShells(1000);
        wallet.addCoins(1000000);
        // Twelve raises lift the coin limit from 200 to 500, the cap.
        for (int i = 0; i < 12; i++) {
            assertEquals(2, store.upgradeProgression(wallet));
        }
        // With the count set to 998, a single buy is allowed before the cap.
        store.getItem(0).count = 998;
        assertEquals(2, store.buyItem(0, wallet));
        // Nineteen steps raise gun 0's power from level 1 to 20.
        for (int i = 1; i < 20; i++) {
            assertEquals(2, store.upgradePower(0, wallet));
        }
        // Balances before the refused buys; they must not change.
        int shells = wallet.getShells(), coins = wallet.getCoins();
        assertEquals(1, store.upgradeProgression(wallet));
        assertEquals(1, store.buyItem(0, wallet));
        assertEquals(1, store.upgradePower(0, wallet));
        assertEquals(1, store.unlockGun(0, wallet));
        assertEquals(shells, wallet.getShells());
        assertEquals(coins, wallet.getCoins());
        assertEquals(500, store.getProgression().currentCost());
        // The wallet shows the new coin limit only after a frame.
        device.frame();
        assertEquals(500, wallet.getCoinLimit());
    }
}
