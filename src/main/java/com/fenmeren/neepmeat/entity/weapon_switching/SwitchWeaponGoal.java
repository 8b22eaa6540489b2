/*
 * Chooses what the entity holds each time method_6264 is evaluated: with no target the held item
 * is stored, a target within meleeRange swaps to the stored melee weapon, and a farther one swaps
 * to the stored ranged weapon, all through switchWeapon.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import java.util.EnumSet;

import net.minecraft.class_1352;

public class SwitchWeaponGoal extends class_1352
{
    protected final WeaponSwitchingHostileEntity entity;
    protected float meleeRange;

    public SwitchWeaponGoal(WeaponSwitchingHostileEntity entity, float meleeRange)
    {
        this.entity = entity;
        this.meleeRange = meleeRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    // Switches weapons as a side effect; the goal itself never runs
    @Override
    public boolean method_6264()
    {
        boolean hasTarget = entity.method_5968() != null;
        WeaponSwitchingHostileEntity.WeaponType currentMode = entity.getWeaponMode();
        // Evaluated only when a target exists, so method_24516 is never passed null.
        boolean inMeleeRange = hasTarget && entity.method_24516(entity.method_5968(), meleeRange);

        if (!hasTarget)
        {
            entity.switchWeapon(WeaponSwitchingHostileEntity.WeaponType.NONE);
        }
        else
        {
            // Each swap also needs that mode not already active and its weapon in storage, so
            // repeated checks in the same range do nothing; e.g. moving out of range swaps only if
            // the preferred ranged weapon is stored.
            if (inMeleeRange && currentMode != WeaponSwitchingHostileEntity.WeaponType.MELEE && entity.hasMeleeStored())
            {
                entity.switchWeapon(WeaponSwitchingHostileEntity.WeaponType.MELEE);
            }
            else if (!inMeleeRange && (currentMode != WeaponSwitchingHostileEntity.WeaponType.RANGED) && entity.hasRangedStored())
            {
                entity.switchWeapon(WeaponSwitchingHostileEntity.WeaponType.RANGED);
            }
        }

        return false;
    }

    @Override
    public void method_6268()
    {

    }

    public boolean method_38846()
    {
        return true;
    }

    public boolean method_6266()
    {
        return false;
    }
}
