/*
 * Checks the task shown by the HUD's task button (screen type 11) against fish dropped straight
 * onto the play screen. catchFish spawns fish of a kind with a FishSpawner and hands each one to
 * dropFish. It then runs two frames so the play screen can count the catches. The test completes
 * the first task and checks the reward and the saved TASK_INDEX. After a restart the second task
 * pays out.
 */
package com.brarozo.fishing;

import static org.junit.Assert.assertEquals;

import com.mitevik.fishing.fishes.FishSpawner;
import com.mitevik.fishing.game.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class TaskTest {

    /** Fish of this kind caught on the play screen, as the net catches them. */
    private static void catchFish(DeviceDriver device, int kind, int count) {
        // A FishSpawner built from the running game makes fish of the requested kind without
        // waiting for the sea to spawn them.
        FishSpawner fishes = new FishSpawner(device.activity.game);
        for (int i = 0; i < count; i++) {
            device.activity.game.getHost().getPlayScreen().dropFish(fishes.spawnFish(kind));
        }
        device.perform("frames 2");
    }

    /**
     * Waits 100 frames for the menu, then taps Play; this reaches the sea only once help has been
     * marked as seen.
     */
    private static DeviceDriver play() {
        DeviceDriver device = new DeviceDriver();
        device.start();
        device.perform("frames 100");
        device.perform("tap 242 302");
        assertEquals(0, device.screenType());
        return device;
    }

    @Test
    public void catchingTheTaskFishPaysTheRewardAndTheNextTaskSurvivesARestart() {
        // Set before play, so the menu's Play goes straight to the sea rather than into the
        // tutorial.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "HELP_SHOWED", true);
        DeviceDriver device = play();
        device.perform("tap 756 442");   // the HUD's task button
        assertEquals(11, device.screenType());
        device.perform("tap 394 324");   // close
        assertEquals(0, device.screenType());

        // The first task: catch 60 of kind 4 for 1 shell.
        catchFish(device, 4, 59);
        assertEquals(10, device.wallet().getShells());
        catchFish(device, 4, 1);
        assertEquals(11, device.wallet().getShells());
        assertEquals(1, Prefs.getInt(RuntimeEnvironment.getApplication(), "TASK_INDEX", 0));
        device.perform("tap 756 442");
        assertEquals(11, device.screenType());
        device.perform("back");
        assertEquals(0, device.screenType());

        // After a restart the second task is current: catch 30 of kind 0 for 100 coins.
        device.perform("restart");
        device.perform("frames 100");
        device.perform("tap 242 302");
        assertEquals(11, device.wallet().getShells());
        catchFish(device, 0, 29);
        assertEquals(500, device.wallet().getCoins());
        catchFish(device, 0, 1);
        assertEquals(600, device.wallet().getCoins());
    }
}
