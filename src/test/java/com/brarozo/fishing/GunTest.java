package com.brarozo.fishing;

import static com.brarozo.fishing.Fields.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.mitevik.adapter.ProgressTimer;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.game.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Random;

/**
 * The play screen's gun switch, laser and tools (bomb, bait, shock), run from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class GunTest {

    private static final String NEXT_GUN = "tap 492 456", PREVIOUS_GUN = "tap 308 456";
    /** Tool slots at the top: bomb, bait, shock. */
    private static final int BOMB = 0, SHOCK = 2;
    private static final int[] SLOT_X = { 320, 400, 480 };

    private DeviceDriver device;

    @Before
    public void helpAlreadySeen() {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "HELP_SHOWED", true);
        device = new DeviceDriver();
    }

    private void startAndPlay() {
        // The same effect timers (set when the surface is made) and the same fish every run, so a
        // shot's line stays clear of the bonus fish.
        RandomUtils.Random = new Random(1);
        device.start();
        device.perform("frames 200");
        RandomUtils.Random = new Random(1);
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
    }

    @After
    public void freeRandom() {
        RandomUtils.Random = null;
    }

    /** Coins spent on shots so far; a shot costs the gun's number. */
    private long spent() {
        return device.activity.game.getUpgradeState().getElapsedTime();
    }

    private int[] items() {
        int[] counts = new int[3];
        device.activity.game.getStoreState().getItemCounts(counts);
        return counts;
    }

    private ArrayCache<Fish> liveFish() throws Exception {
        return (ArrayCache<Fish>) field(device.screen(), "activeFishes");
    }

    /**
     * True when no fish of the kinds that start a bonus round (9 and 11) swims within 200 of the
     * line from the cannon through x, y: a bonus round would take the next touches.
     */
    private boolean clearOfBonusFish(float x, float y) throws Exception {
        float dy = y + 240, length = (float) Math.hypot(x, dy);
        ArrayCache<Fish> fishes = liveFish();
        for (int i = 0; i < fishes.size(); i++) {
            Fish fish = fishes.get(i);
            int kind = fish.getConfig().typeId;
            float fy = fish.y + 240;
            if ((kind == 9 || kind == 11) && (fish.x * x + fy * dy) / length > -200
                    && Math.abs(fish.x * dy - fy * x) / length < 200) {
                return false;
            }
        }
        return true;
    }

    /**
     * A live fish in the open water (not under the HUD or the tool bar), waiting for one; with
     * clear, one whose line from the cannon is clear of bonus fish.
     */
    private Fish fishInView(boolean clear) throws Exception {
        for (int frame = 0; frame < 1000; frame++) {
            ArrayCache<Fish> fishes = liveFish();
            for (int i = 0; i < fishes.size(); i++) {
                Fish fish = fishes.get(i);
                if (fish.isAlive() && fish.targetId == -1 && Math.abs(fish.x) < 250 && fish.y > -120
                        && fish.y < 100 && !(clear && !clearOfBonusFish(fish.x, fish.y))) {
                    return fish;
                }
            }
            device.frame();
        }
        return null;
    }

    private String at(Fish fish) {
        return ahead(fish, 0);
    }

    /** Where the fish will be in that many frames if it keeps its course (one frame passes). */
    private String ahead(Fish fish, int frames) {
        float x = fish.x, y = fish.y;
        device.frame();
        return Math.round(fish.x + (fish.x - x) * frames + 400) + " " + Math.round(240 - fish.y - (fish.y - y) * frames);
    }

    /** A shot whose line is clear of bonus fish (see fishInView). Returns the coins it cost. */
    private long fire() throws Exception {
        for (int frame = 0; frame < 1000; frame++) {
            for (int x = -250; x <= 250; x += 250) {
                if (clearOfBonusFish(x, 40)) {
                    long before = spent();
                    device.perform("tap " + (x + 400) + " 200");
                    return spent() - before;
                }
            }
            device.frame();
        }
        return -1;
    }

    /** Polls until the fish is caught (escaping); false if it is still free after that many frames. */
    private boolean caughtWithin(Fish fish, int frames) {
        for (int i = 0; i < frames && fish.isAlive(); i++) {
            device.frame();
        }
        return !fish.isAlive();
    }

    @Test
    public void theGunButtonsSwitchAmongTheUnlockedGunsAndTheNextStartKeepsTheChosenOne() throws Exception {
        startAndPlay();
        assertEquals("gun 1 costs 1", 1, fire());

        device.perform(NEXT_GUN);
        device.perform("frames 40");
        assertEquals("gun 2 costs 2", 2, fire());

        // Back past the first gun wraps to the last unlocked one, the seventh.
        device.perform(PREVIOUS_GUN);
        device.perform("frames 40");
        device.perform(PREVIOUS_GUN);
        device.perform("frames 40");
        assertEquals("gun 7 costs 7", 7, fire());

        device.perform("back");
        assertEquals(6, Prefs.getInt(device.activity, "PREFFER_GUN", 0));
        device.perform("restart");
        device.perform("frames 200");
        device.perform("tap 242 302");
        assertEquals("the next start keeps gun 7", 7, fire());
    }

    @Test
    public void coinsSpentOnShotsReadyTheLaserWhoseFreeBeamCatchesTheFishOnItsLine() throws Exception {
        startAndPlay();
        ProgressTimer charge = device.activity.game.getUpgradeState();
        // As if 2999 coins had gone on shots; the next shot fills the charge of 3000.
        charge.addCounter(2999);
        fire();
        device.perform("frames 120");

        // A bonus fish on the beam's line would start a bonus round.
        Fish fish = fishInView(true);
        assertNotNull(fish);
        long before = spent();
        device.perform("tap " + at(fish));
        assertTrue("the beam catches the fish it is aimed at", caughtWithin(fish, 10));
        assertEquals("the beam is free", before, spent());

        // The gun comes back and shots cost again.
        device.perform("frames 300");
        assertEquals(1, fire());
    }

    @Test
    public void draggingABombOntoFishUsesOneBombAndCatchesThem() throws Exception {
        startAndPlay();
        Fish fish = fishInView(false);
        assertNotNull(fish);
        // The bomb goes off some 40 frames after the drag starts.
        device.perform("drag " + SLOT_X[BOMB] + " 40 " + ahead(fish, 40));
        assertEquals(2, items()[BOMB]);
        assertTrue(caughtWithin(fish, 60));
    }

    @Test
    public void theShockHoldsTheFishItHitsUntilItsTimerRunsOut() throws Exception {
        startAndPlay();
        Fish fish = fishInView(false);
        assertNotNull(fish);
        device.perform("drag " + SLOT_X[SHOCK] + " 40 " + ahead(fish, 20));
        assertEquals(2, items()[SHOCK]);
        int held = 0;
        for (int i = 0; i < 400; i++) {
            device.frame();
            if (fish.targetId == 2) {
                held++;
            }
        }
        assertTrue("held for " + held + " frames", held > 20);
        assertTrue(fish.targetId != 2);
    }

    @Test
    public void catchingAFishThatCarriesAnItemGivesOneFree() throws Exception {
        startAndPlay();
        Fish fish = fishInView(true);
        assertNotNull(fish);
        // As a fish of the fish tide that carries a shock.
        fish.attachIndex = SHOCK;
        device.perform("drag " + SLOT_X[BOMB] + " 40 " + ahead(fish, 40));
        assertTrue(caughtWithin(fish, 60));
        device.perform("frames 200");
        assertEquals(2, items()[BOMB]);
        assertEquals(4, items()[SHOCK]);
    }
}
