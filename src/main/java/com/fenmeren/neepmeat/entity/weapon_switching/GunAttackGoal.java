/*
 * Runs a ranged attack loop for a WeaponSwitchingHostileEntity. Each method_6268 call tracks how
 * long the target has been seen, either calls method_6340 or moves toward it through method_6335
 * depending on range and sight, and strafes while in combat. It then cycles a magazine: reload,
 * aim up to 20 ticks, fire, wait out shotCooldown. The goal needs shotProvider to yield a gun,
 * whose maxShots and shotCooldown size the magazine and the gap between shots. Aim is published as
 * timeAiming/20 and reset to 0 in method_6270.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import com.fenmeren.neepmeat.init.NMSounds;

import java.util.EnumSet;
import java.util.function.Supplier;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_3532;

public class GunAttackGoal<T extends WeaponSwitchingHostileEntity> extends class_1352
{
    private final T actor;
    private final Supplier<ShotProvider> shotProvider;
    private final double speed;
    private int attackInterval;
    private final float squaredRange;
    /**
     * Starts at -1 so, with shotsRemaining at 0, the first method_6268 call reloads; afterwards it
     * counts down once per call at the end of method_6268.
     */
    private int cooldown = -1;
    /**
     * Signed run length: +n after n straight ticks seeing the target, -n after n straight ticks
     * without; it returns to 0 when the state flips, so seeing for 25 ticks then losing sight
     * gives -1.
     */
    private int targetSeeingTicker;
    private boolean movingToLeft;
    private boolean backward;
    /**
     * -1 while out of range or not yet seen for 20 ticks; otherwise counts up and wraps to 0 at
     * 20, when strafe directions may flip.
     */
    private int combatTicks = -1;

    private boolean aiming;
    private int timeAiming = 0;
    private int shotsRemaining = 0;

    public GunAttackGoal(T actor, Supplier<ShotProvider> shotProvider, double speed, float range)
    {
        this.actor = actor;
        this.shotProvider = shotProvider;
        this.speed = speed;
        // Stored squared to compare with dist directly, e.g. range 16 gives 256.
        this.squaredRange = range * range;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    public boolean method_6264()
    {
        if (this.actor.method_5968() == null)
        {
            return false;
        }
        else
        {
            return this.isHoldingItem();
        }
    }

    protected boolean isHoldingItem()
    {
        return shotProvider.get() != null;
    }

    public boolean method_6266()
    {
        return (this.method_6264() || !this.actor.method_5942().method_6357()) && this.isHoldingItem();
    }

    public void method_6269()
    {
        super.method_6269();
        this.actor.method_19540(true);
    }

    public void method_6270()
    {
        super.method_6270();
        this.actor.method_19540(false);
        this.targetSeeingTicker = 0;
        this.cooldown = -1;
        aiming = false;
        timeAiming = 0;

        actor.setAimProgress(0);
    }

    public boolean method_38846()
    {
        return true;
    }

    public void method_6268()
    {
        class_1309 livingEntity = this.actor.method_5968();
        if (livingEntity == null) {
            return;
        }

        double dist = this.actor.method_5649(livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321());
        boolean canSee = this.actor.method_5985().method_6369(livingEntity);
        boolean seen = this.targetSeeingTicker > 0;
        if (canSee != seen) {
            this.targetSeeingTicker = 0;
        }

        if (canSee) {
            ++this.targetSeeingTicker;
        } else {
            --this.targetSeeingTicker;
        }

        // Combat needs the target within range and seen for at least 20 straight ticks; otherwise
        // the actor heads toward it and combat resets.
        if (dist <= this.squaredRange && this.targetSeeingTicker >= 20) {
            this.actor.method_5942().method_6340();
            ++this.combatTicks;
        } else {
            this.actor.method_5942().method_6335(livingEntity, this.speed);
            this.combatTicks = -1;
        }

        if (this.combatTicks >= 20) {
            // Each flag flips only when its own roll from method_6051 is under 0.3.
            if (this.actor.method_6051().method_43057() < 0.3D) {
                this.movingToLeft = !this.movingToLeft;
            }

            if (this.actor.method_6051().method_43057() < 0.3D) {
                this.backward = !this.backward;
            }

            this.combatTicks = 0;
        }

        if (this.combatTicks > -1)
        {
            // With range 16, dist above 192 stops backing away and dist below 64 (inside 8 blocks)
            // starts it; in between the previous choice stays.
            if (dist > this.squaredRange * 0.75F)
            {
                this.backward = false;
            }
            else if (dist < this.squaredRange * 0.25F)
            {
                this.backward = true;
            }

            // Sideways input is ±0.5 scaled to 0.05 while aiming and 0.25 otherwise, so strafing
            // slows while lining up a shot.
            float s = movingToLeft ? 0.5F : -0.5F;
            if (aiming)
            {
                s *= 0.1F;
            }
            else
            {
                s *= 0.5F;
            }
            this.actor.method_5962().method_6243(this.backward ? -0.5F : 0.5F, s);
            this.actor.method_5951(livingEntity, 30.0F, 30.0F);
        }
        else
        {
            this.actor.method_5988().method_6226(livingEntity, 30.0F, 30.0F);
        }

        ShotProvider gun = this.shotProvider.get();

        // Reload once the magazine is empty
        if (this.cooldown <= 0 && shotsRemaining <= 0)
        {
            this.cooldown = 60;
            shotsRemaining = gun.maxShots();

            aiming = false;
            timeAiming = 0;
            actor.method_5783(NMSounds.RELOAD_MECHANICAL_HISS, 1f, 1f);
        }

        if (!canSee && aiming)
        {
            // Losing sight caps aim at half, so a target that reappears needs at least ten more
            // ticks before a shot.
            timeAiming = Math.min(timeAiming, 10);
        }

        // Aim builds only after the cooldown ends, stepping by one through method_15340 with
        // bounds 0 and 20.
        if (aiming && this.cooldown <= 0)
        {
            timeAiming = class_3532.method_15340(timeAiming + 1, 0, 20);

            // More than 60 unseen ticks drops the aim entirely.
            if (!canSee && targetSeeingTicker < -60)
            {
                aiming = false;
                timeAiming = 0;
            }
            else if (canSee && timeAiming >= 20 && shotsRemaining > 0)
            {
                actor.method_7105(livingEntity, 1);

                this.cooldown = gun.shotCooldown();
                shotsRemaining--;
            }
        }

        // The decrement runs every call, including right after a reload or shot; e.g. after a
        // reload aiming turns on 60 calls later and the first shot comes about 20 calls after
        // that.
        if (--this.cooldown <= 0 && targetSeeingTicker >= -60)
        {
            aiming = true;
        }

        actor.setAimProgress(timeAiming / 20f);
    }
}
