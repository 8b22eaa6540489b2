/*
 * A separate item class that adds nothing to class_1792's behavior.
 */
package com.fenmeren.meatweapons.item;

import net.minecraft.class_1792;

public class AssaultDrillItem extends class_1792
{
    public AssaultDrillItem(class_1792.class_1793 settings)
    {
        super(settings);
    }
}
