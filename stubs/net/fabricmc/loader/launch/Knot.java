// Stand-in for Fabric Loader's Knot: reads fabric.mod.json, runs the mod's "main" entrypoints, then starts the game.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.minecraft.ExampleScene;

public class Knot
{
    private static boolean initialized;

    public static void main(String[] args)
    {
        init();
        ExampleScene.play();
    }

    public static JsonObject modJson()
    {
        var stream = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json");
        return new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static synchronized void init()
    {
        if (initialized)
        {
            return;
        }
        initialized = true;
        try
        {
            // Entries are read only as class names built by their no-argument constructor; Fabric
            // Loader also accepts object entries naming an adapter.
            for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main"))
            {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
