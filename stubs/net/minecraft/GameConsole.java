// Stand-in for the game itself, single-player: a console that plays the host's part from typed
// commands. A tick is player.tick() then one HUD frame, and `hud` draws one more and prints it;
// after each command it prints the player's movement-speed base and sprint flag. Not the game's code.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.ColorEntry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.Launcher;

public final class GameConsole {
    private static final List<String> SLOTS = List.of("head", "chest", "legs", "feet");

    public static void run(BufferedReader in, PrintStream out) throws IOException {
        // The player is in the server's world and is also the client's player.
        class_1657 player = new class_1657(new class_1937(false));
        class_310 client = class_310.method_1551();
        client.field_1724 = player;
        ClothConfigScreen screen = null;
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                // A blank line splits into one empty word and falls through to the unknown-command
                // error. A missing or bad number is reported the same way, and the speed line
                // still prints afterwards.
                switch (words[0]) {
                    case "sprint", "walk", "stand", "sneak", "climb" -> {
                        int ticks = Integer.parseInt(words[1]);
                        player.sprinting = words[0].equals("sprint");
                        player.sneaking = words[0].equals("sneak");
                        player.climbing = words[0].equals("climb");
                        player.method_18800(player.sprinting ? 0.28 : words[0].equals("walk") ? 0.2 : 0, player.climbing ? 0.2 : 0, 0);
                        for (int i = 0; i < ticks; i++) {
                            player.tick();
                            // This draws one HUD frame per tick, whereas the game renders frames
                            // on its own schedule apart from ticks.
                            drawFrame();
                        }
                    }
                    case "food" -> player.hunger.foodLevel = Integer.parseInt(words[1]);
                    case "health" -> player.health = Float.parseFloat(words[1]);
                    case "wear" -> {
                        int slot = SLOTS.indexOf(words[1]);
                        if (slot < 0) throw new IllegalArgumentException("slots are " + SLOTS);
                        player.armor.put(class_1304.values()[slot], item(words[2]));
                    }
                    case "hold" -> {
                        switch (words[1]) {
                            case "main" -> player.mainHand = item(words[2]);
                            case "off" -> player.offHand = item(words[2]);
                            default -> throw new IllegalArgumentException("hands are main and off");
                        }
                    }
                    case "hud" -> {
                        // The game draws frames between ticks too: this one shows the state now.
                        List<String> calls = drawFrame().calls;
                        out.println(calls.isEmpty() ? "(nothing drawn)" : String.join("\n", calls));
                    }
                    case "hidehud" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                    case "config" -> {
                        screen = (ClothConfigScreen) ((ModMenuApi) Launcher.getEntrypoints("modmenu").get(0))
                                .getModConfigScreenFactory().create(null);
                        out.println(screen.title);
                        for (ConfigCategory category : screen.categories.values()) {
                            out.println("[" + category.name + "]");
                            for (ColorEntry entry : category.entries) {
                                out.printf("  %s = %06X (default %06X): %s%n", entry.name, entry.value, entry.defaultValue,
                                        Arrays.toString(entry.tooltip));
                            }
                        }
                    }
                    case "set" -> {
                        // Every word between the command and the last word makes up the entry
                        // name, and the last word is read as hex. For example, "set Mid Colors
                        // 00FF00" gives the name Mid Colors and the value 0x00FF00.
                        String name = String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1));
                        int value = Integer.parseInt(words[words.length - 1], 16);
                        openScreen(screen).categories.values().stream().flatMap(c -> c.entries.stream())
                                .filter(e -> e.name.toString().equals(name)).findFirst()
                                .orElseThrow(() -> new IllegalArgumentException("no entry named " + name)).value = value;
                    }
                    // Only the screen from the most recent config command is changed and saved, so
                    // a set with no config before it fails here.
                    case "save" -> openScreen(screen).save();
                    case "quit" -> {
                        return;
                    }
                    default -> throw new IllegalArgumentException("unknown command");
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                out.println("cannot do \"" + line + "\": " + e);
            }
            out.printf("speed base %.4f, sprinting %s%n", player.method_5996(class_5134.field_23719).method_6201(), player.sprinting);
        }
    }

    private static class_332 drawFrame() {
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, 1.0f);
        return frame;
    }

    private static ClothConfigScreen openScreen(ClothConfigScreen screen) {
        if (screen == null) throw new IllegalStateException("no screen is open: type config first");
        return screen;
    }

    /** "empty", a class_1802 field name, or the class name of a new item of that kind. */
    private static class_1799 item(String name) throws ReflectiveOperationException {
        if (name.equals("empty")) return class_1799.field_8037;
        if (name.startsWith("field_")) return new class_1799((class_1792) class_1802.class.getField(name).get(null));
        return new class_1799((class_1792) Class.forName("net.minecraft." + name).getConstructor().newInstance());
    }
}
