package com.brarozo.fishing;

import static com.brarozo.fishing.Fields.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.mitevik.adapter.GameScreen;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishSpawner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Random;

/** The wheel (type 8, caught tiger shark) and the sea-maiden pick (type 9, caught mermaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class BonusRoundTest {

    private final DeviceDriver device = new DeviceDriver();

    @Before
    public void startInPlay() {
        RuntimeEnvironment.getApplication().getSharedPreferences("game_prefs", 0).edit()
                .putBoolean("HELP_SHOWED", true).commit();
        device.start();
        device.frames(120);
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
        // Steady 50 ms steps from here on, whatever the frames really take, so taps land alike.
        device.activity.game.setFrameRate(2000);
    }

    @After
    public void freeDealer() {
        RandomUtils.Random = null;
    }

    @Test
    public void aCaughtTigerSharkSpinsTheWheelAndPaysTheSectorItStopsOn() throws Exception {
        catchFish(11);
        assertEquals(8, device.screenType());
        int coins = device.wallet().getCoins();

        device.perform("back");
        assertEquals(8, device.screenType());
        device.perform("tap 334 384"); // start (index 1)
        device.frames(100); // up to full speed; the stop button unlocks
        device.perform("tap 334 384"); // stop (index 0) in the same place
        waitForPlay();

        // With steady steps the wheel always stops in sector 4, which pays 150.
        assertEquals(coins + 150, device.wallet().getCoins());
    }

    @Test
    public void aCaughtMermaidShufflesTheSlotsAndPaysTheRightPick600AndAWrongOne200() throws Exception {
        // A fixed dealer: slot 0 is marked, and the shuffle's swaps (0,2), (2,1), (1,2) ... end
        // with the marked item in slot 1.
        RandomUtils.Random = new Random() {
            @Override public int nextInt(int bound) { return bound == 3 ? 1 : 0; }
            @Override public float nextFloat() { return 0.75f; }
        };
        catchFish(9);
        assertEquals(9, device.screenType());
        int coins = device.wallet().getCoins();
        device.perform("back");
        assertEquals(9, device.screenType());
        // Its images are on GL: sm_bonus (37), and bonus_shark_1 (7) for the covers and the result.
        assertTrue(device.activity.game.getTextures().getImages()[37].isLoaded());
        assertTrue(device.activity.game.getTextures().getImages()[7].isLoaded());
        device.frames(100); // the marked item, then the shuffle
        device.perform("tap 420 168"); // slot 1
        waitForPlay();
        assertEquals(coins + 600, device.wallet().getCoins());

        catchFish(9);
        assertEquals(9, device.screenType());
        device.frames(100);
        device.perform("tap 236 168"); // slot 0, where the item was first shown
        waitForPlay();
        assertEquals(coins + 800, device.wallet().getCoins());
    }

    /** A net's catch of one fish of this kind: the play screen's dropFish, then its frames settle it. */
    @SuppressWarnings("unchecked")
    private void catchFish(int kind) throws Exception {
        GameScreen play = device.activity.game.getHost().getPlayScreen();
        Fish fish = ((FishSpawner) field(play, "fishFactory")).spawnFish(kind);
        ((ArrayCache<Fish>) field(play, "fishCache")).add(fish);
        play.dropFish(fish);
        for (int n = 0; n < 100 && device.screenType() == 0; n++) {
            device.frame();
        }
    }

    private void waitForPlay() {
        for (int n = 0; n < 400 && device.screenType() != 0; n++) {
            device.frame();
        }
        assertEquals(0, device.screenType());
    }
}
