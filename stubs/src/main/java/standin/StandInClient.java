package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/*
 * Stand-in for the Minecraft client with Fabric Loader. It loads the mod from fabric.mod.json
 * as Fabric does, then runs one typed command a line from standard input.
 */
public final class StandInClient {

    private static final String USAGE = "Commands: fps N | tick N | frame | key N | menu | set I VALUE | reset I | save | config | quit";

    public static void main(String[] args) throws Exception {
        JsonObject mod = readJson("fabric.mod.json");
        readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        class_310 client = setUp();

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each name is created with its no-argument constructor; the other entrypoint notations
        // that Fabric Loader accepts are not handled.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        List<ModMenuApi> menus = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
            menus.add((ModMenuApi) create(name));
        }
        System.out.println(USAGE);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        ConfigScreen screen = null;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // The limit of three keeps any spaces inside a set value.
            String[] words = line.trim().split("\\s+", 3);
            if (screen == null && List.of("set", "reset", "save").contains(words[0])) {
                System.out.println("No settings screen is open: type menu first");
                continue;
            }
            try {
                switch (words[0]) {
                    case "fps" -> {
                        client.currentFps = Integer.parseInt(words[1]);
                        System.out.println("Current FPS is " + client.currentFps);
                    }
                    case "tick" -> {
                        int ticks = Integer.parseInt(words[1]);
                        for (int i = 0; i < ticks; i++) {
                            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                        }
                        System.out.println("Ran " + ticks + " ticks; view distance " + client.field_1690.method_42503().method_41753());
                    }
                    case "frame" -> HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), 1.0f);
                    case "key" -> {
                        int code = Integer.parseInt(words[1]);
                        KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.press(code))
                                .forEach(binding -> System.out.println("Pressed " + binding));
                    }
                    case "menu" -> {
                        screen = (ConfigScreen) menus.get(0).getModConfigScreenFactory().create(null);
                        screen.list().forEach(System.out::println);
                    }
                    case "set" -> System.out.println(screen.set(Integer.parseInt(words[1]), words[2]));
                    case "reset" -> System.out.println(screen.reset(Integer.parseInt(words[1])));
                    case "save" -> {
                        // save returns the parent, which is null here, so a new menu is needed
                        // before the next set.
                        screen = (ConfigScreen) screen.save();
                        System.out.println("Saved; settings screen closed");
                    }
                    case "config" -> System.out.println(Files.readString(
                            FabricLoader.getInstance().getConfigDir().resolve(mod.get("id").getAsString() + ".json")));
                    default -> System.out.println(USAGE);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
        }
    }

    // The client's camera, loaded world, options with view distance 12 and text renderer.
    public static class_310 setUp() {
        class_310 client = class_310.method_1551();
        client.field_1773 = new class_757(new class_4184(new class_243(0, 64, 0)));
        client.field_1687 = new class_638();
        client.field_1690 = new class_315(12);
        client.field_1772 = new class_327();
        return client;
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(
                StandInClient.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
