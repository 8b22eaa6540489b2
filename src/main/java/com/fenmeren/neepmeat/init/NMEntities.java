/*
 * Builds the two neepmeat entity types and registers them in registry field_41177 when the class
 * first loads; the empty init only triggers that loading.
 */
package com.fenmeren.neepmeat.init;

import com.fenmeren.neepmeat.NeepMeat;
import com.fenmeren.neepmeat.entity.smudge.SmudgeEntity;
import com.fenmeren.neepmeat.entity.weapon_switching.KnifeAndPistolEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class NMEntities
{
    public static final class_1299<KnifeAndPistolEntity> KNIFE_AND_PISTOL = register("knife_and_pistol",
            class_1299.class_1300.method_5903(KnifeAndPistolEntity::new, class_1311.field_6302).method_17687(0.6F, 1.95F));
    public static final class_1299<SmudgeEntity> SMUDGE = register("smudge",
            class_1299.class_1300.<SmudgeEntity>method_5903(SmudgeEntity::new, class_1311.field_17715).method_17687(1.0F, 0.1F));

    private static <T extends class_1297> class_1299<T> register(String path, class_1299.class_1300<T> builder)
    {
        // One path string names both the registry id and the builder's method_5905 call, so
        // "smudge" becomes neepmeat:smudge in both places.
        return class_2378.method_10230(class_7923.field_41177, new class_2960(NeepMeat.NAMESPACE, path), builder.method_5905(path));
    }

    public static void init()
    {
    }
}
