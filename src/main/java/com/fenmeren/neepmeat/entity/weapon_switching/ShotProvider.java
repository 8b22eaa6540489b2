/*
 * Describes a gun: fireBeam fires one shot given an AccuracyAware, while maxShots and shotCooldown
 * set the magazine size and the ticks between shots for GunAttackGoal.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public interface ShotProvider
{
    void fireBeam(class_1937 world, AccuracyAware accuracyAware, class_1309 shooter, class_1309 target, class_1799 stack);

    int shotCooldown();

    int maxShots();
}
