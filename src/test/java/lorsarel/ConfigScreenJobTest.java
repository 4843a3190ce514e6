/*
 * Starting from a deleted config file, this test sets and saves the mid colour on the config
 * screen. It then checks the screen text before the change, the saved file, a HUD frame and the
 * reopened screen.
 */
package lorsarel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The config screen in a process of its own, as it changes the colours. */
class ConfigScreenJobTest {
    @Test
    void savedColourReachesFileAndHud() throws Exception {
        Files.deleteIfExists(GameJobsTest.CONFIG);
        String out = GameJobsTest.play("config", "set Mid Colors 00FF00", "save", "sprint 100", "hud", "config");
        assertTrue(out.contains("  Mid Colors = FFFF00 (default FFFF00): [Color When stamina is medium lvl]"), out);
        // The file stores the colour as hex with no leading zeros, so 0x00FF00 is written as FF00.
        assertTrue(Files.readString(GameJobsTest.CONFIG).contains("color_mid = FF00\n"));
        assertTrue(out.contains("text \"50/100\" 408,345 #FF00FF00"), out);
        assertTrue(out.contains("  Mid Colors = 00FF00 (default FFFF00)"), out);
    }
}
