/*
 * Superclass of AlmostPistolItem and Meatgun; it adds nothing to class_1792 itself.
 */
package com.fenmeren.meatweapons.item;

import net.minecraft.class_1792;

public class BaseGunItem extends class_1792
{
    public BaseGunItem(class_1792.class_1793 settings)
    {
        super(settings);
    }
}
