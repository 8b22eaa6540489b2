/*
 * A hostile mob that switches between a stored knife and pistol. The constructor stores both
 * stacks. method_5959 builds the melee and gun goals and registers the switch and targeting goals.
 * updateAttackType removes both attack goals and re-adds only the one for the current weapon mode
 * at priority 2. method_7105 fires whatever ShotProvider is in the main hand.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import com.fenmeren.meatweapons.MWItems;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Spawns empty-handed with a knife and a pistol stored; stabs in melee range and shoots beyond it.
 */
public class KnifeAndPistolEntity extends WeaponSwitchingHostileEntity
{
    // Assigned in method_5959, which the host calls from its constructor before field initializers run.
    private BetterMeleeGoal meleeGoal;
    private GunAttackGoal<KnifeAndPistolEntity> gunGoal;

    public KnifeAndPistolEntity(class_1299<? extends KnifeAndPistolEntity> entityType, class_1937 world)
    {
        super(entityType, world);
        storeStack(new class_1799(MWItems.KNIFE));
        storeStack(new class_1799(MWItems.ALMOST_PISTOL));
    }

    @Override
    protected void method_5959()
    {
        meleeGoal = new BetterMeleeGoal(this, 1.0, false);
        // The gun is passed as a method reference, so the main hand is read each time the goal
        // calls it, not now.
        gunGoal = new GunAttackGoal<>(this, this::heldGun, 1.0, 12);
        field_6201.method_6531(1, new SwitchWeaponGoal(this, 3));
        field_6185.method_6531(1, new class_1400<>(this, class_1657.class, true));
    }

    private ShotProvider heldGun()
    {
        // Gives null when the main hand is empty or holds a non-gun such as the knife, so callers
        // must check.
        return method_6047().method_7909() instanceof ShotProvider gun ? gun : null;
    }

    @Override
    public void updateAttackType()
    {
        // Removing both goals first keeps at most one attack goal registered; a mode other than
        // MELEE or RANGED leaves neither.
        field_6201.method_6280(meleeGoal);
        field_6201.method_6280(gunGoal);
        switch (getWeaponMode())
        {
            case MELEE -> field_6201.method_6531(2, meleeGoal);
            case RANGED -> field_6201.method_6531(2, gunGoal);
        }
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress)
    {
        ShotProvider gun = heldGun();
        if (gun != null)
        {
            // The mob passes itself both as the AccuracyAware that records the shot and as the
            // shooter.
            gun.fireBeam(method_37908(), this, this, target, method_6047());
        }
    }
}
