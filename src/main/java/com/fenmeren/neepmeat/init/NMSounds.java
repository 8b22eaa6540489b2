/*
 * Registers the mod's one sound event when the class loads, using the same id
 * neepmeat:reload_mechanical_hiss as both the registry key and the event's own id; init only
 * forces that loading.
 */
package com.fenmeren.neepmeat.init;

import com.fenmeren.neepmeat.NeepMeat;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class NMSounds
{
    public static final class_3414 RELOAD_MECHANICAL_HISS = register("reload_mechanical_hiss");

    private static class_3414 register(String path)
    {
        class_2960 id = new class_2960(NeepMeat.NAMESPACE, path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void init()
    {
    }
}
