/*
 * Builds the mod's four items and registers each in registry field_41178 under the meatweapons
 * namespace. This happens in static field initializers, so it runs when the class first loads.
 * init is empty; calling it only forces that loading, which NeepMeat.onInitialize does.
 */
package com.fenmeren.meatweapons;

import com.fenmeren.meatweapons.item.AlmostPistolItem;
import com.fenmeren.meatweapons.item.AssaultDrillItem;
import com.fenmeren.meatweapons.item.meatgun.Meatgun;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class MWItems
{
    public static final String NAMESPACE = "meatweapons";

    public static final class_1792 ALMOST_PISTOL = register("almost_pistol", new AlmostPistolItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 KNIFE = register("knife", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MEATGUN = register("meatgun", new Meatgun(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 ASSAULT_DRILL = register("assault_drill", new AssaultDrillItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Returns the item it was given, typed as T, so each field keeps its item class.
     */
    private static <T extends class_1792> T register(String path, T item)
    {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(NAMESPACE, path), item);
    }

    public static void init()
    {
    }
}
