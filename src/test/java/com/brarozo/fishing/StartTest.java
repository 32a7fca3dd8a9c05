/*
 * Starts the game on its loading screen (type 3), then steps frames, at most 500, until the menu
 * (type 1) takes over. It then checks that images 3 and 11 to 14 of the game's texture set are on
 * GL, and that the back key on the menu finishes the activity.
 */
package com.brarozo.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeviceDriver.SCREEN)
public class StartTest {

    @Test
    public void theLoadingScreenUploadsTheMenuImagesThenHandsOverToTheMenu() {
        DeviceDriver device = new DeviceDriver();
        device.start();
        assertEquals(3, device.screenType());

        int frames = 0;
        // The 500-frame cap stops the loop if the loading screen never hands over, and the next
        // assertion then fails.
        while (device.screenType() == 3 && frames++ < 500) {
            device.frame();
        }
        assertEquals(1, device.screenType());
        // The menu's own images (ButtonFlagTable type 1) and the always-on description.png are on GL.
        for (int image : new int[] { 3, 11, 12, 13, 14 }) {
            assertTrue("image " + image, device.activity.game.getTextures().getImages()[image].isLoaded());
        }

        device.perform("back");
        assertTrue(device.activity.isFinishing());
    }
}
