/*
 * Replaces the arm pose that getArmPose picks for the item held in the given hand. WeakTwoHanded
 * items choose their own pose through ArmPoseHelper, and BaseGunItem and AssaultDrillItem items
 * get field_3403. Any other item sets no return value, so the original method decides.
 */
package com.fenmeren.meatweapons.mixin.client;

import com.fenmeren.meatweapons.client.renderer.ArmPoseHelper;
import com.fenmeren.meatweapons.item.AssaultDrillItem;
import com.fenmeren.meatweapons.item.BaseGunItem;
import com.fenmeren.meatweapons.item.WeakTwoHanded;

import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_572;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1007.class)
public class PlayerEntityRendererMixin
{
    @Inject(method = "getArmPose", at = @At("HEAD"), cancellable = true)
    private static void getArmPose(class_742 player, class_1268 hand, CallbackInfoReturnable<class_572.class_573> cir)
    {
        class_1792 item = player.method_5998(hand).method_7909();
        // WeakTwoHanded is checked first, so an item that is also a gun or drill gets its own pose
        // rather than the fixed one.
        if (item instanceof WeakTwoHanded twoHandedItem)
        {
            cir.setReturnValue(ArmPoseHelper.getPose(twoHandedItem.getThirdPersonArmPose(player, player.method_5998(hand), hand)));
        }
        else if (item instanceof BaseGunItem || item instanceof AssaultDrillItem)
        {
            cir.setReturnValue(class_572.class_573.field_3403);
        }
    }
}
