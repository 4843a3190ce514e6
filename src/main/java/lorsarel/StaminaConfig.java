/*
 * Holds the tunable stamina, HUD and colour settings in mutable static fields and moves them to
 * and from a small key = value file. load reads the file line by line into the fields, or writes
 * the defaults when there is no file yet. save rebuilds the whole file from the current field
 * values, so both methods must use the same key names.
 */
package lorsarel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StaminaConfig {
    // === 核心参数 ===
    public static float maxStamina = 100.0f;
    public static float slowThreshold = 30.0f;
    public static float drainRate = 0.5f;
    public static float hungerPenaltyMultiplier = 2.0f;
    public static float walkRegenRate = 0.2f;
    public static float standRegenRate = 0.4f;
    public static float sneakRegenRate = 0.4f;

    // === HUD 显示参数 ===
    public static int hudX = 0;
    public static int hudY = 0;

    // === 体力条颜色配置 ===
    public static int colorHigh = 0xFFFFFF ; // 高体力：白色
    public static int colorMid = 0xFFFF00 ;  // 中体力：黄色
    public static int colorLow = 0xFF0000;   // 低体力：红色

    private static final Path CONFIG_PATH = Paths.get("config", "lorsarel.toml");

    public static void load() {
        try {
            // With no file, the fields keep their initializer values, which save then writes out.
            if (!Files.exists(CONFIG_PATH)) {
                save(); // 首次运行，生成默认配置文件
                return;
            }

            for (String line : Files.readAllLines(CONFIG_PATH)) {
                line = line.trim();
                // Comments, blank lines and the [section] headers are skipped because none contain
                // '='; sections are not tracked, so a key is read the same way wherever it
                // appears.
                if (line.startsWith("#") || !line.contains("=")) continue;
                // A limit of 2 splits only at the first '=', so parts always has two entries; a
                // later duplicate key overwrites an earlier one, and unknown keys fall through the
                // switch.
                String[] parts = line.split("=", 2);
                String key = parts[0].trim();
                String val = parts[1].trim();

                switch (key) {
                    // Only an upper cap applies: 250 becomes 200.
                    case "max_stamina" -> maxStamina = Math.min(Float.parseFloat(val), 200f);
                    case "slow_threshold" -> slowThreshold = Float.parseFloat(val);
                    case "drain_rate" -> drainRate = Float.parseFloat(val);
                    case "hunger_penalty_multiplier" -> hungerPenaltyMultiplier = Float.parseFloat(val);
                    case "walk_regen_rate" -> walkRegenRate = Float.parseFloat(val);
                    case "stand_regen_rate" -> standRegenRate = Float.parseFloat(val);
                    case "sneak_regen_rate" -> sneakRegenRate = Float.parseFloat(val);
                    case "hud_x" -> hudX = Integer.parseInt(val);
                    case "hud_y" -> hudY = Integer.parseInt(val);
                    
                    // 读取十六进制颜色，例如 FFD700
                    case "color_high" -> colorHigh = Integer.parseInt(val, 16);
                    // Hex is parsed without a 0x prefix, so FF0000 gives the same value as the
                    // initializer 0xFF0000.
                    case "color_mid" -> colorMid = Integer.parseInt(val, 16);
                    case "color_low" -> colorLow = Integer.parseInt(val, 16);
                }
            }
            CrolsSprints.LOGGER.info("Stamina config loaded.");
        } catch (Exception e) {
            // A malformed number stops the loop at that line; fields read before it keep their new
            // values and the rest keep their old ones.
            CrolsSprints.LOGGER.error("Failed to load config: " + e.getMessage());
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            // Floats print in Java's default form, so 100f appears as 100.0; colours print as
            // uppercase hex without leading zeros, so 0x00BFFF appears as BFFF, which load parses
            // back to the same value.
            String content = ("""
                # Crols Sprint 配置文件
                
                [stamina]
                max_stamina = %s
                slow_threshold = %s
                
                [drain]
                drain_rate = %s
                hunger_penalty_multiplier = %s
                
                [regen]
                walk_regen_rate = %s
                stand_regen_rate = %s
                sneak_regen_rate = %s
                
                [hud]
                hud_x = %s
                hud_y = %s
                color_high = %s
                color_mid = %s
                color_low = %s
                """).formatted(
                    maxStamina, slowThreshold,
                    drainRate, hungerPenaltyMultiplier,
                    walkRegenRate, standRegenRate, sneakRegenRate,
                    hudX, hudY,
                    Integer.toHexString(colorHigh).toUpperCase(),
                    Integer.toHexString(colorMid).toUpperCase(),
                    Integer.toHexString(colorLow).toUpperCase()
            );
            // The whole file is overwritten, including any lines a user added.
            Files.writeString(CONFIG_PATH, content);
        } catch (Exception e) {
            CrolsSprints.LOGGER.error("Failed to save config: " + e.getMessage());
        }
    }
}
