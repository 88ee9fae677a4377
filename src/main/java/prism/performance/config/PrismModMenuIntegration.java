/*
 * Hands Mod Menu a factory that builds the settings screen, passing its parent screen through.
 */
package prism.performance.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * ModMenu integration — provides the config screen access.
 */
public class PrismModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return PrismConfigScreen::build;
    }
}
