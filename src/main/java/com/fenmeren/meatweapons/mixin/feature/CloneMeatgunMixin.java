/*
 * Wraps each copyWithCount call inside internalOnSlotClick. For slot actions of type field_7796 on
 * a Meatgun stack, the copy made by the original call is passed, with the source stack, to
 * Meatgun.handleDuplication, whose result is used as the copy instead.
 */
package com.fenmeren.meatweapons.mixin.feature;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.fenmeren.meatweapons.item.meatgun.Meatgun;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1703.class)
public class CloneMeatgunMixin
{
    @WrapOperation(method = "internalOnSlotClick", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;copyWithCount(I)Lnet/minecraft/item/ItemStack;"))
    private class_1799 onCopyWithCount(class_1799 instance, int count, Operation<class_1799> original, @Local(argsOnly = true) class_1713 actionType)
    {
        if (actionType == class_1713.field_7796 && instance.method_7909() instanceof Meatgun meatgun)
        {
            // The original copy is still made first, so handleDuplication always receives a
            // finished copy to adjust or replace.
            return meatgun.handleDuplication(instance, original.call(instance, count));
        }
        // Any other action type or item keeps the original copy unchanged.
        return original.call(instance, count);
    }
}
