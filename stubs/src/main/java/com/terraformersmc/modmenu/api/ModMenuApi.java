package com.terraformersmc.modmenu.api;

// Stand-in for ModMenu's entrypoint interface.
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
