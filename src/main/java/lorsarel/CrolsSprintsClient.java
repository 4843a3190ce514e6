/*
 * Client entry point that registers the stamina HUD and the weight HUD through their register
 * calls, logging once between them.
 */
package lorsarel;

import lorsarel.client.StaminaHud;
import lorsarel.client.WeightHud;

import net.fabricmc.api.ClientModInitializer;

public class CrolsSprintsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        StaminaHud.register();
        CrolsSprints.LOGGER.info("Crols Sprint client initialized!");
        WeightHud.register();
    }
}
