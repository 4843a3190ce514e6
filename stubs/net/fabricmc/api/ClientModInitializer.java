// Stand-in for the mod loader's client entrypoint (key "client"); not the loader's code.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
