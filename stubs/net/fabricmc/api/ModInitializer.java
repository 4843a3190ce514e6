// Stand-in for the mod loader's common entrypoint (key "main"); not the loader's code.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
