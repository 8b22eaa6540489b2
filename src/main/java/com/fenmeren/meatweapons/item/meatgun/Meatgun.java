package com.fenmeren.meatweapons.item.meatgun;

import com.fenmeren.meatweapons.item.BaseGunItem;
import com.fenmeren.meatweapons.item.WeakTwoHanded;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * A gun aimed while use is held. Each meatgun stack keeps its identity as a UUID in its NBT.
 */
public class Meatgun extends BaseGunItem implements WeakTwoHanded
{
    public static final String UUID_KEY = "uuid";

    public Meatgun(class_1792.class_1793 settings)
    {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        // Use continues while held, which MeatgunClient checks to zoom. The stack itself is
        // returned unchanged.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    /**
     * A duplicated meatgun gets an identity of its own; the original is left as it was.
     */
    public class_1799 handleDuplication(class_1799 original, class_1799 copy)
    {
        // Any UUID copied into the copy is overwritten and the original is not touched. The tests
        // reach this through a creative clone.
        copy.method_7948().method_25927(UUID_KEY, UUID.randomUUID());
        return copy;
    }
}
