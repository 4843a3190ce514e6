/*
 * Runs the mod end to end. Launcher.start loads the mod through the mixin-transforming class
 * loader and calls its entrypoints once per process. play joins the commands with newlines, feeds
 * them to the game console and returns everything it printed. Each console run makes a new player,
 * so the tests assert on the printed speed lines and HUD draw calls. The config file and the mod's
 * loaded classes carry over from one play to the next.
 */
package lorsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs as a user runs them: the stand-in loader starts the mod and the game console plays. */
class GameJobsTest {
    /**
     * This path is relative to the working directory, and ConfigScreenJobTest reuses it.
     */
    static final Path CONFIG = Path.of("config", "lorsarel.toml");

    /**
     * The console prints a speed line after every command, even a failed one, so the last line of
     * the result always belongs to the last command.
     */
    static String play(String... commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run(new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(out, true));
        return out.toString();
    }

    @BeforeAll
    static void startWithoutConfig() throws Exception {
        // Deleting the file first leaves start nothing to read, so the file that
        // modStartWritesDefaultConfig reads is the one start wrote. Later start calls return the
        // same loader early and do not run the entrypoints again.
        Files.deleteIfExists(CONFIG);
        Launcher.start();
    }

    @Test
    void modStartWritesDefaultConfig() throws Exception {
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("max_stamina = 100.0"), config);
        assertTrue(config.contains("color_mid = FFFF00"), config);
    }

    @Test
    void clientStartRegistersStaminaThenWeightHud() throws Exception {
        String frame = play("wear chest field_8523", "sprint 5", "hud");
        // The stamina text ends in /100 and the weight text ends in %. The event calls its
        // callbacks in the order they were registered, so the order of the two texts in the frame
        // shows which callback was registered first.
        assertTrue(frame.indexOf("/100\"") >= 0 && frame.indexOf("/100\"") < frame.indexOf("%\""), frame);
    }

    @Test
    void sprintSpendsStaminaThenLocksSprintAndSlows() throws Exception {
        String out = play("sprint 220");
        // At 0.5 stamina a tick, 220 sprinting ticks run past the 200 ticks that empty 100
        // stamina. The sprint is then locked and the speed base drops to the low ramp value.
        assertTrue(out.endsWith("speed base 0.0501, sprinting false\n"), out);
    }

    @Test
    void clientSidePlayerTickLeavesStaminaAlone() throws Exception {
        // The classes must come from the game loader, where the mixins were applied. The test's
        // own references resolve to untransformed class-path copies, which is why this test uses
        // reflection.
        ClassLoader game = Launcher.start();
        Class<?> world = game.loadClass("net.minecraft.class_1937");
        Class<?> playerType = game.loadClass("net.minecraft.class_1657");
        Object player = playerType.getConstructor(world).newInstance(world.getConstructor(boolean.class).newInstance(true));
        playerType.getField("sprinting").setBoolean(player, true);
        for (int i = 0; i < 10; i++) playerType.getMethod("tick").invoke(player);
        Object manager = game.loadClass("lorsarel.StaminaRegistry").getMethod("getManager", playerType).invoke(null, player);
        assertEquals(100f, manager.getClass().getMethod("getStamina").invoke(manager));
    }

    @Test
    void weightScalesTheSpeedThatStaminaSets() throws Exception {
        String out = play("wear chest field_8523", "wear legs field_8396", "hold main field_8802", "stand 1", "sprint 220");
        // One standing tick prints 0.1 scaled by 0.85, which is 0.0850. After the sprint runs out,
        // the locked speed of about 0.0501 is scaled the same way, giving about 0.0426.
        assertTrue(out.contains("speed base 0.0850, sprinting false\n"), out);
        assertTrue(out.endsWith("speed base 0.0426, sprinting false\n"), out);
    }

    @Test
    void staminaHudDrawsTextBarInBlendedColour() throws Exception {
        String frame = play("sprint 30", "hud");
        // Thirty sprinting ticks take 15 of the 100 stamina, which is 0.5 a tick for this player.
        assertTrue(frame.contains("text \"85/100\" 408,345 #FFFFFFB2"), frame);
        assertTrue(frame.contains("fill 452,347 516,351 #FFFFFFB2"), frame);
    }

    @Test
    void statusBoxShowsLockThenExhaustionThenLowStamina() throws Exception {
        String out = play("sprint 220", "hud", "stand 160", "hud");
        // Per the test name, # is the lock marker and >> is the exhaustion marker. Sprinting 220
        // ticks empties and locks stamina. Then 160 standing ticks end the lock but leave the
        // player exhausted.
        assertTrue(out.indexOf("text \"#\"") >= 0 && out.indexOf("text \"#\"") < out.indexOf("text \">>\""), out);
        // A fresh player sprinting 150 ticks spends 75 and keeps 25 of 100. That is below the 30
        // percent mark, so the low-stamina marker X is drawn.
        assertTrue(play("sprint 150", "hud").contains("text \"X\""));
    }

    @Test
    void hiddenHudDrawsNothing() throws Exception {
        // The second hidehud flips the flag back, so it ends where it began.
        assertTrue(play("sprint 5", "hidehud", "hud", "hidehud").contains("(nothing drawn)"));
    }

    @Test
    void weightHudDrawsPercentAndOneSegmentAPiece() throws Exception {
        String frame = play("wear chest field_8523", "hold main field_8802", "hold off class_1819", "hud");
        // The three items add up to 40 percent and each gets one fill at increasing x. The last
        // fill uses 5C3317, the colour that WeightManagerTest expects for class_1819.
        assertTrue(frame.contains("text \"40%\""), frame);
        assertTrue(frame.contains("fill 112,347 127,351 #FFC0C0C0\nfill 127,347 134,351 #FF0080AA\nfill 134,347 141,351 #FF5C3317\n"), frame);
    }

    @Test
    void weightHudOnlyWithArmourOrWeapon() throws Exception {
        // Held in the main hand, field_8267 counts as neither armour nor a weapon, so no weight
        // text is drawn.
        assertFalse(play("hold main field_8267", "stand 1", "hud").contains("%\""));
        String offHandSword = play("hold off field_8091", "stand 1", "hud");
        // The off hand adds weight only for a shield, so field_8091 there shows 0% and draws no
        // fill.
        assertTrue(offHandSword.contains("text \"0%\""), offHandSword);
        assertFalse(offHandSword.contains("351 #FF4A2C0A"), offHandSword);
    }
}
