/*
 * Builds two serializer-backed type objects from their codecs, plus a codec that reads and writes
 * objects tagged with a "type" field, and registers both types under the "neepmeat" namespace when
 * init runs. Each register overload picks its registry from the parameter type.
 */
package com.fenmeren.neepmeat.init;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.fenmeren.neepmeat.api.processing.DrillHarvesting;
import com.fenmeren.neepmeat.meatgun.ModuleLootCondition;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5335;
import net.minecraft.class_5339;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_5699;
import net.minecraft.class_7923;

public class NMLootConditions
{
    public static final class_5342 MEATGUN_MODULE = new class_5342(new ModuleLootCondition.CodecSerialiser<>(ModuleLootCondition.CODEC));

    // Wraps a JSON serializer as a Codec over JSON objects.
    public static <T> Codec<T> jsonSerializerCodec(class_5335<T> s)
    {
        // Decoding casts each element to JsonObject, so any other element kind throws; encoding
        // writes into a fresh empty object. Both directions pass null as the third argument.
        return class_5699.field_40721.xmap(
                j -> s.method_517((JsonObject) j, null),
                t -> {
                    JsonObject o = new JsonObject();
                    s.method_516(o, t, null);
                    return o;
                }
        );
    }

    /**
     * The "type" key is resolved in the same registry that register(id, class_5342) writes to, and
     * that type's serializer handles the rest of the object.
     */
    public static final Codec<class_5341> LOOT_CONDITION_CODEC = class_7923.field_41135.method_39673().dispatch("type", class_5341::method_29325, type -> jsonSerializerCodec(type.method_29312()));

    public static final class_5339 DRILL_HARVEST = new class_5339(new ModuleLootCondition.CodecSerialiser<>(DrillHarvesting.DrillHarvestingLootFunction.CODEC));

    /**
     * Must run before anything looks these ids up in the registries.
     */
    public static void init()
    {
        register(new class_2960("neepmeat", "meatgun_module"), MEATGUN_MODULE);
        register(new class_2960("neepmeat", "drill_harvest"), DRILL_HARVEST);
    }

    public static void register(class_2960 id, class_5342 type)
    {
        class_2378.method_10230(class_7923.field_41135, id, type);
    }

    public static void register(class_2960 id, class_5339 type)
    {
        class_2378.method_10230(class_7923.field_41134, id, type);
    }
}
