/*
 * Multiplies a field-of-view value by AIM_ZOOM while the client's player is using (method_6115) a
 * stack whose item is a Meatgun, so 70 becomes 56. With no player, or in any other state, the
 * value passes through unchanged.
 */
package com.fenmeren.meatweapons.client.network;

import com.fenmeren.meatweapons.item.meatgun.Meatgun;

import net.minecraft.class_1657;
import net.minecraft.class_310;

public class MeatgunClient
{
    private static final float AIM_ZOOM = 0.8F;

    /**
     * Zooms in while the client's player is aiming a meatgun.
     */
    public static float modifyFov(float prevValue)
    {
        class_1657 player = class_310.method_1551().field_1724;
        if (player != null && player.method_6115() && player.method_6030().method_7909() instanceof Meatgun)
        {
            return prevValue * AIM_ZOOM;
        }
        return prevValue;
    }
}
