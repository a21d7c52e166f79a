// Stand-in for Fabric Loader starting the game.
package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.*;

import net.fabricmc.api.*;
import net.minecraft.*;

public class Launcher {
    private static boolean launched;

    public static void launch() throws Exception {
        // Static flag makes later calls, such as each test's setup, do nothing.
        if (launched) return;
        launched = true;
        JsonObject mod = read("fabric.mod.json");
        // Only the en_us language file is loaded.
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
            .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
