/*
 * Passes the value returned by getFovMultiplier through MeatgunClient.modifyFov, so the player's
 * field-of-view multiplier becomes whatever that method returns for it.
 */
package com.fenmeren.meatweapons.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.fenmeren.meatweapons.client.network.MeatgunClient;

import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_742.class)
public class AbstractClientPlayerEntityMixin
{
    @ModifyReturnValue(method = "getFovMultiplier", at = @At("RETURN"))
    float modifyFovMultiplier(float prevValue)
    {
        return MeatgunClient.modifyFov(prevValue);
    }
}
