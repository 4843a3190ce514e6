// Stand-in for Mod Menu's entrypoint type (key "modmenu"); not Mod Menu's code.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
