/*
 * Common entry point that Fabric calls at startup: it logs once and then loads the stamina
 * settings from disk into the static fields of StaminaConfig.
 */
package lorsarel;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrolsSprints implements ModInitializer {
    public static final String MOD_ID = "crols-sprints";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Crols Sprint mod loaded!");
        StaminaConfig.load();
    }
}
