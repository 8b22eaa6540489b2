/*
 * Maps the two WeakTwoHanded.ArmPose values onto game arm-pose constants; the exhaustive switch
 * stops compiling if ArmPose gains a value.
 */
package com.fenmeren.meatweapons.client.renderer;

import com.fenmeren.meatweapons.item.WeakTwoHanded;

import net.minecraft.class_572;

public class ArmPoseHelper
{
    public static class_572.class_573 getPose(WeakTwoHanded.ArmPose pose)
    {
        return switch (pose)
        {
            case ONE_HANDED -> class_572.class_573.field_3410;
            case TWO_HANDED -> class_572.class_573.field_3408;
        };
    }
}
