/*
 * Writes config text to the shared file and reloads it, then checks the parsing rules through
 * StaminaConfig's static fields. Those fields keep their values between tests.
 */
package lorsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StaminaConfigTest {
    private static final Path FILE = Path.of("config", "lorsarel.toml");

    private static void load(String content) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, content);
        StaminaConfig.load();
    }

    @Test
    void readsKnownKeysCapsMaxAndReadsHexWithoutPrefix() throws Exception {
        // The value 250 is capped to 200, the commented line and the unknown key are skipped, and
        // FF00 is read as hex without a prefix.
        load("[stamina]\nmax_stamina = 250\n# max_stamina = 50\nunknown = 1\ncolor_mid = FF00\n");
        assertEquals(200f, StaminaConfig.maxStamina);
        assertEquals(0xFF00, StaminaConfig.colorMid);
    }

    @Test
    void badValueStopsTheRead() throws Exception {
        // The unparsable value "fast" ends the read, so 9 is never applied. Both regen rates keep
        // their earlier values of 0.2 and 0.4.
        load("drain_rate = 1.5\nwalk_regen_rate = fast\nstand_regen_rate = 9\n");
        assertEquals(1.5f, StaminaConfig.drainRate);
        assertEquals(0.2f, StaminaConfig.walkRegenRate);
        assertEquals(0.4f, StaminaConfig.standRegenRate);
    }

    @Test
    void savedColourWithLeadingZerosReadsBack() throws Exception {
        StaminaConfig.colorLow = 0x00BFFF;
        StaminaConfig.save();
        StaminaConfig.colorLow = 0;
        StaminaConfig.load();
        assertEquals(0x00BFFF, StaminaConfig.colorLow);
    }
}
