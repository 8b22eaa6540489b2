package com.fenmeren.meatweapons.item;

import com.fenmeren.meatweapons.entity.BulletDamageSource;
import com.fenmeren.neepmeat.entity.weapon_switching.AccuracyAware;
import com.fenmeren.neepmeat.entity.weapon_switching.ShotProvider;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5819;

/**
 * A small gun whose shot also serves mobs that hold it.
 */
public class AlmostPistolItem extends BaseGunItem implements ShotProvider
{
    private static final float DAMAGE = 3;
    private static final double SPREAD = 0.02;

    public AlmostPistolItem(class_1792.class_1793 settings)
    {
        super(settings);
    }

    /**
     * Aims from the shooter's eyes at the middle of the target; the spread grows with the distance. The shot hits
     * when it lands within the target's size.
     */
    @Override
    public void fireBeam(class_1937 world, AccuracyAware accuracyAware, class_1309 shooter, class_1309 target, class_1799 stack)
    {
        // The aim point is the target's position raised by half its height.
        class_243 aim = target.method_19538().method_1031(0, target.method_17682() / 2, 0);
        // Spread is SPREAD times the distance from the eyes, so at 10 blocks it is 0.2. At
        // distance 0 every shot hits.
        double spread = SPREAD * Math.sqrt(aim.method_1020(shooter.method_33571()).method_1027());
        class_5819 random = shooter.method_6051();
        // There is one Gaussian draw per axis, checked against half the width, half the height,
        // then half the width. The && short-circuits, so a miss uses fewer draws.
        boolean hit = Math.abs(random.method_43059() * spread) <= target.method_17681() / 2
                && Math.abs(random.method_43059() * spread) <= target.method_17682() / 2
                && Math.abs(random.method_43059() * spread) <= target.method_17681() / 2;
        if (hit)
        {
            // Each hit deals 3 damage with punch 0.1, cooldown 5 and regen 20.
            target.method_5643(new BulletDamageSource(shooter, 0.1F, 5, 20), DAMAGE);
        }
        // Every shot is reported, whether it hits or misses.
        accuracyAware.addShot(hit);
    }

    @Override
    public int shotCooldown()
    {
        // The tests see shots 8 ticks apart and a reload after 6 of them.
        return 8;
    }

    @Override
    public int maxShots()
    {
        return 6;
    }
}
