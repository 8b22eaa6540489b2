/*
 * Takes over damage handling for hits from a BulletDamageSource, and lets another entity drag this
 * one along for a set number of ticks. onDamage answers bullet hits itself and routes the work
 * through sendStatus, knockback, playSounds and updateStats in that order. It reads and writes
 * field_6253 and field_6008, which the original damage logic also uses. The hook state
 * (hookParent, initialOffset, hookTicks) is written through the two HookableEntity setters, then
 * read and expired by onTick at the start of each tick.
 */
package com.fenmeren.meatweapons.mixin;

import com.fenmeren.meatweapons.entity.BulletDamageSource;
import com.fenmeren.meatweapons.interfaces.HookableEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 implements HookableEntity
{
    public LivingEntityMixin(class_1299<?> type, class_1937 world)
    {
        super(type, world);
    }

    @Unique @Nullable
    private class_1297 hookParent;
    @Unique
    private int hookTicks;
    @Unique
    private class_243 initialOffset = class_243.field_1353;

    @Shadow
    protected int field_6238;
    @Shadow
    protected class_1657 field_6258;
    @Shadow
    @Nullable
    private class_1309 field_6274;
    @Shadow
    protected float field_6253;
    @Shadow
    public int field_6254;
    @Shadow
    public int field_6235;
    @Shadow
    public float field_6283;
    @Shadow
    private long field_6226;
    @Shadow
    @Nullable
    private class_1282 field_6276;

    @Shadow
    public abstract void method_6015(@Nullable class_1309 attacker);

    @Shadow
    public abstract boolean method_6061(class_1282 source);

    @Shadow
    public abstract void method_6056(float amount);

    @Shadow
    public abstract class_1799 method_5998(class_1268 hand);

    @Shadow
    protected abstract void method_6074(class_1282 source, float amount);

    @Shadow
    public abstract boolean method_29504();

    @Shadow
    protected abstract boolean method_6095(class_1282 source);

    @Shadow
    @Nullable
    protected abstract class_3414 method_6002();

    @Shadow
    public abstract void method_6078(class_1282 damageSource);

    @Shadow
    protected abstract float method_6107();

    @Shadow
    public abstract float method_6017();

    @Shadow
    protected abstract void method_6013(class_1282 source);

    @Shadow
    protected abstract void method_5623(double heightDifference, boolean onGround, class_2680 landedState, class_2338 landedPosition);

    @Shadow
    public abstract void method_5673(class_1304 slot, class_1799 stack);

    @Shadow
    protected abstract void method_5693();

    @Shadow
    protected abstract class_243 method_47921();

    @Inject(method = "damage(Lnet/minecraft/entity/damage/DamageSource;F)Z", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir)
    {
        // Only bullet hits are taken over; every path in this branch sets a return value and so
        // cancels the original method, while any other source reaches it unchanged.
        if (source instanceof BulletDamageSource bulletSource)
        {
            class_1309 thisEntity = (class_1309) (Object) this;

            boolean shielded = false;
            float shieldedDamage = 0;

            // A positive hit for which method_6061 returns true counts as shielded in full: the
            // whole amount goes to method_6056 and to shieldedDamage, yet the damage step below
            // still uses the full amount.
            if (amount > 0.0F && this.method_6061(source))
            {
                this.method_6056(amount);
                shieldedDamage = amount;
                shielded = true;
            }

            // With a cooldown of 10 the window is field_6008 above 10; a hit inside it only deals
            // what it exceeds the stored amount by, e.g. stored 4 and a new 6 applies 2 and stores
            // 6.
            if (this.field_6008 > 20 - bulletSource.getInvulnerableCooldown()) // max is 20, not 10
            {
                if (amount <= this.field_6253)
                {
                    // A hit no larger than the stored amount is dropped here, before attacker
                    // tracking, sounds, knockback or stats, though any call to method_6056 above
                    // has already happened.
                    cir.setReturnValue(false);
                    return;
                }

                this.method_6074(source, amount - this.field_6253);
                this.field_6253 = amount;
            }
            else
            {
                // Default cooldown
                this.method_6074(source, amount);
                this.field_6253 = amount;
                this.field_6254 = 10;
                this.field_6235 = this.field_6254;
                // field_6008 restarts at the source's regen time rather than a fixed value, and
                // the window check above compares against it on the next hit.
                this.field_6008 = bulletSource.getRegenTime();
            }

            class_1297 sourceEntity = bulletSource.method_5529();

            if (sourceEntity instanceof class_1309 livingAttacker)
            {
                this.method_6015(livingAttacker);

                if (livingAttacker instanceof class_1657 player)
                {
                    this.field_6238 = 100;
                    this.field_6258 = player;
                }
            }

            // field_6276 and the world time are recorded only for positive amounts, so a
            // zero-damage hit leaves the previous record in place.
            if (amount > 0.0F)
            {
                this.field_6276 = source;
                this.field_6226 = this.method_37908().method_8510();
            }

            // Do sounds and particles
            sendStatus(thisEntity, shielded);

            this.method_37908().method_48760(thisEntity, source);

            // Knockback needs a position to push away from, so a bullet without a source entity
            // causes none.
            if (sourceEntity != null)
            {
                knockback(thisEntity, bulletSource, sourceEntity);
            }

            playSounds(thisEntity, bulletSource);
            updateStats(thisEntity, source, amount, shieldedDamage, shielded);

            cir.setReturnValue(true);
        }
    }

    @Unique
    protected void sendStatus(class_1309 thisEntity, boolean shielded)
    {
        if (shielded) thisEntity.method_5770().method_8421(thisEntity, (byte) 29);
        thisEntity.method_5770().method_8421(thisEntity, (byte) 2);
    }

    // Update player stats
    @Unique
    protected void updateStats(class_1309 thisEntity, class_1282 source, float amount, float shieldedDamage, boolean shielded)
    {
        if (thisEntity instanceof class_3222 player)
        {
            class_174.field_1209.method_22467(player, source, amount, amount, shielded);
            // The upper bound keeps shieldedDamage * 10 at or below Float.MAX_VALUE before
            // rounding; e.g. 1.25 shielded adds Math.round(12.5) = 13 to the statistic.
            if (shieldedDamage > 0.0F && shieldedDamage < 3.4028235E37F)
            {
                player.method_7339(class_3468.field_15380, Math.round(shieldedDamage * 10.0F));
            }
        }

        if (this.field_6274 instanceof class_3222 player)
        {
            class_174.field_1199.method_9097(player, thisEntity, source, amount, amount, shielded);
        }
    }

    @Unique
    protected void knockback(class_1309 thisEntity, BulletDamageSource bulletSource, class_1297 attacker)
    {
        double dx = attacker.method_23317() - thisEntity.method_23317();
        double dz;

        // If the attacker is within 0.01 horizontally (squared distance under 1.0E-4), a random
        // direction with each component in (-0.01, 0.01) is drawn and redrawn until it is long
        // enough itself, so method_6005 never gets a zero direction.
        for (dz = attacker.method_23321() - thisEntity.method_23321(); dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D)
        {
            dx = (Math.random() - Math.random()) * 0.01D;
        }
        thisEntity.method_6005(bulletSource.getPunch(), dx, dz);
    }

    @Unique
    protected void playSounds(class_1309 thisEntity, BulletDamageSource source)
    {
        boolean usedTotem = false;

        if (this.method_29504())
        {
            usedTotem = this.method_6095(source);
        }

        BulletDamageSource.playHitDeathSounds(thisEntity, this::method_6013, this.method_6002(),
                method_6107(), usedTotem, source);

        // method_29504 is read again after the sounds rather than reused, so method_6078 runs only
        // if it is still true then and method_6095 did not return true.
        if (this.method_29504() && !usedTotem)
        {
            this.method_6078(source);
        }
    }

    // Anchor self to hook parent
    @Inject(method = "tick", at = @At(value = "HEAD"))
    private void onTick(CallbackInfo ci)
    {
        // The count stops at 0 and the parent is dropped on the tick it reaches 0, before any
        // move: setHookTicks(1) gives no movement, 3 moves the entity on two ticks, and a parent
        // set with no ticks left is cleared on the next tick.
        this.hookTicks = Math.max(0, hookTicks - 1);

        if (this.hookTicks == 0)
        {
            this.hookParent = null;
        }

        if (hookParent != null)
        {
            // The target is the parent's current position plus the offset given when hooked, and
            // method_5762 gets the full difference, so each tick aims to place the entity exactly
            // on the target.
            class_243 target = hookParent.method_19538().method_1019(initialOffset);
            class_243 pos = this.method_19538();
            this.method_5762(target.field_1352 - pos.field_1352, target.field_1351 - pos.field_1351, target.field_1350 - pos.field_1350);
        }
    }

    @Override
    public void meatweapons$setHookParent(@Nullable class_1297 entity, class_243 initialOffset)
    {
        // Parent and offset only lead to movement when hookTicks is above 1 as well, which the
        // other setter provides; the two setters can be called in either order, since onTick reads
        // both on its next run.
        this.hookParent = entity;
        this.initialOffset = initialOffset;
    }

    @Override
    public void meatweapons$setHookTicks(int ticks)
    {
        this.hookTicks = ticks;
    }
}
