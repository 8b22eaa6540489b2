package com.fenmeren.meatweapons.item;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * An item held with both hands when the other hand is empty, and with one hand otherwise.
 */
public interface WeakTwoHanded
{
    default ArmPose getThirdPersonArmPose(class_1657 player, class_1799 stack, class_1268 hand)
    {
        // field_5808 maps to field_5810, and every other hand maps to field_5808.
        class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        // Only emptiness counts. Any item in the other hand, even a knife, gives ONE_HANDED.
        return player.method_5998(otherHand).method_7960() ? ArmPose.TWO_HANDED : ArmPose.ONE_HANDED;
    }

    enum ArmPose
    {
        ONE_HANDED,
        TWO_HANDED
    }
}
