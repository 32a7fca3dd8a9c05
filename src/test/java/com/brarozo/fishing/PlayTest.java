package com.brarozo.fishing;

import static com.brarozo.fishing.Fields.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.textures.TextureImage;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.example.fishing.store.Wallet;
import com.mitevik.adapter.ProgressTimer;
import com.mitevik.fishing.fishes.Fish;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class PlayTest {

    private final DeviceDriver device = new DeviceDriver();

    /**
     * With help already seen, Play on the menu (index 4) opens the sea (type 0). The first gun's
     * power has been upgraded to level 20, so its nets keep more of the fish they touch.
     */
    private Wallet play() {
        RuntimeEnvironment.getApplication().getSharedPreferences("game_prefs", 0).edit()
                .putBoolean("HELP_SHOWED", true).putInt("UPGRADE_GUN", 0).putInt("UPGRADE_LEVEL", 20)
                .commit();
        // The same effect timers (set when the surface is made), fish and catch rolls every run,
        // so no catch starts a bonus round.
        RandomUtils.Random = new Random(1);
        device.start();
        device.frames(120);
        RandomUtils.Random = new Random(1);
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
        return device.wallet();
    }

    @After
    public void freeRandom() {
        RandomUtils.Random = null;
    }

    @SuppressWarnings("unchecked")
    private ArrayCache<Fish> fishes() throws Exception {
        return (ArrayCache<Fish>) field(device.screen(), "fishCache");
    }

    /**
     * The fish on the sea easiest to catch, not yet aimed at: the smallest catch radius first.
     * Fish caught by earlier nets while it looks are noted too.
     */
    private Fish target(List<Fish> aimed, Map<Fish, Integer> caught) throws Exception {
        Fish best = null;
        for (int frame = 0; best == null && frame < 200; frame++) {
            device.frame();
            escaping(caught);
            ArrayCache<Fish> fishes = fishes();
            for (int i = 0; i < fishes.size(); i++) {
                Fish fish = fishes.get(i);
                float px = fish.x + 400, py = 240 - fish.y;
                if (fish.isAlive() && !aimed.contains(fish) && px > 80 && px < 720 && py > 60 && py < 360
                        && (best == null || fish.getRadius() < best.getRadius())) {
                    best = fish;
                }
            }
        }
        aimed.add(best);
        return best;
    }

    /**
     * Taps where the fish will be when the net opens: the net flies about 10 units a frame from
     * the cannon's muzzle (0, -220), then takes 12 frames to open.
     */
    private void shootAt(Fish fish) {
        float x0 = fish.x, y0 = fish.y;
        device.frame();
        float x = fish.x, y = fish.y;
        for (int i = 0; i < 3; i++) {
            float frames = (float) Math.hypot(x, y + 220) / 10 + 12;
            x = fish.x + (fish.x - x0) * frames;
            y = fish.y + (fish.y - y0) * frames;
        }
        device.perform("tap " + (int) (x + 400) + " " + (int) (240 - y));
    }

    /** Notes each caught fish, escaping until it is gone, with its value; returns how many. */
    private int escaping(Map<Fish, Integer> caught) throws Exception {
        int count = 0;
        ArrayCache<Fish> fishes = fishes();
        for (int i = 0; i < fishes.size(); i++) {
            // The mermaid (9) and the tiger shark (11) pay through their bonus rounds instead.
            int kind = fishes.get(i).getConfig().typeId;
            if (fishes.get(i).isActive() && kind != 9 && kind != 11) {
                caught.put(fishes.get(i), fishes.get(i).getConfig().lives);
                count++;
            }
        }
        return count;
    }

    @Test
    public void aShotCostsTheGunsPriceAndEachCaughtFishPaysItsValue() throws Exception {
        Wallet wallet = play();
        ArrayCache<?> nets = (ArrayCache<?>) field(field(device.screen(), "weaponLayer"), "activeItems");
        int paid = 0;
        for (int volley = 0; volley < 4 && paid == 0; volley++) {
            // Four shots at four fish; each costs the first gun's price, 1 coin.
            int coins = wallet.getCoins();
            List<Fish> aimed = new ArrayList<Fish>();
            // The nets open and fade; each fish one caught escapes, and pays when it is gone.
            Map<Fish, Integer> caught = new IdentityHashMap<Fish, Integer>();
            long spent = device.activity.game.getUpgradeState().getElapsedTime();
            for (int shot = 1; shot <= 4; shot++) {
                shootAt(target(aimed, caught));
                assertEquals(spent + shot, device.activity.game.getUpgradeState().getElapsedTime());
                escaping(caught);
            }
            for (int frame = 0; frame < 200 && (escaping(caught) > 0 || nets.size() > 0 || frame < 10); frame++) {
                device.frame();
            }
            for (int value : caught.values()) {
                paid += value;
            }
            assertEquals(coins - 4 + paid, wallet.getCoins());
        }
        assertTrue(paid > 0);
        // Each catch's coin flies to the counter, which then shows the coins in the wallet.
        for (int frame = 0; frame < 200 && wallet.getShownCoins() < wallet.getCoins(); frame++) {
            device.frame();
        }
        assertEquals(wallet.getCoins(), wallet.getShownCoins());
    }

    @Test
    public void aShotTheCoinsCannotPayIsRefusedAndTheEmptyShotTipShows() {
        Wallet wallet = play();
        wallet.spendCoins(wallet.getCoins() - 1);
        // Below 50 coins the low-coins tip shows first; after two seconds a tap puts it away.
        device.frames(100);
        device.perform("tap 400 200");
        device.perform("tap 400 200");
        assertEquals(0, wallet.getCoins());

        device.perform("tap 400 200");
        assertEquals(0, wallet.getCoins());
        // The empty-shot tip shows, and takes the touches while it is up.
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 400, 200, 0);
        assertTrue(device.activity.game.getHelpOverlay().onTouch(move));
    }

    @Test
    public void belowTheLimitOneCoinComesBackEveryTenSeconds() {
        Wallet wallet = play();
        wallet.spendCoins(wallet.getCoins() - 150);
        // 420 frames of 25 ms: ten and a half seconds on the device's clock.
        device.frames(420);
        assertEquals(151, wallet.getCoins());
        assertEquals(151, wallet.getShownCoins());
    }

    @Test
    public void aLevelUpGivesThreeShellsShownWhenTheRewardPanelIsDone() {
        Wallet wallet = play();
        ProgressTimer progress = device.activity.game.getUpgradeState();
        progress.addPlayTime(500);
        device.frame();
        assertEquals(2, progress.getLevel());
        assertEquals(13, wallet.getShells());
        assertEquals(10, wallet.getShownShells());
        device.frames(100);
        assertEquals(13, wallet.getShownShells());
    }

    /** Whether every image of the scene's background is on GL. */
    private static boolean loaded(BaseFish scene, boolean expected) {
        for (TextureImage image : scene.getTextures().getImages()) {
            if (image.isLoaded() != expected) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theWipeToTheNextSceneDrawsBothFromLoadedImagesAndThenReleasesTheOld() throws Exception {
        play();
        Object director = field(device.screen(), "spawner");
        BaseFish first = (BaseFish) field(director, "currentScene");
        // The scene plays four minutes, its fish leave, then the wipe reveals the next scene.
        int wipe = 0;
        for (int frame = 0; frame < 14000 && field(director, "currentScene") == first; frame++) {
            device.frame();
            if ((Integer) field(director, "phase") == 1) {
                wipe++;
                assertTrue(loaded(first, true) && loaded((BaseFish) field(director, "nextScene"), true));
            }
        }
        assertTrue(wipe > 100);
        device.frame();
        assertTrue(loaded(first, false));
        assertTrue(loaded((BaseFish) field(director, "currentScene"), true));
    }
}
