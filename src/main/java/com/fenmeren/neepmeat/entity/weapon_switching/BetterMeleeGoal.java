/*
 * Adds an optional crit wait to the inherited melee goal: scheduleCrit sets a tick count, each
 * method_6268 call lowers it by one, and while it is above zero method_6288 holds the attack until
 * field_6503 is falling.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;

public class BetterMeleeGoal extends class_1366
{
    private int critTimer;

    public BetterMeleeGoal(class_1314 mob, double speed, boolean pauseWhenMobIdle)
    {
        super(mob, speed, pauseWhenMobIdle);
    }

    @Override
    public double method_6289(class_1309 attackTarget)
    {
        return super.method_6289(attackTarget);
    }

    @Override
    public boolean method_6266()
    {
        field_6503.method_5968();
        return super.method_6266();
    }

    /**
     * A later call replaces any pending count; e.g. 10 makes the next ten method_6268 calls
     * require falling, and 0 or less lifts the wait at once.
     */
    public void scheduleCrit(int ticks)
    {
        this.critTimer = ticks;
    }

    @Override
    public void method_6269()
    {
        super.method_6269();

    }

    @Override
    public void method_6268()
    {
        super.method_6268();

        // The count keeps dropping below zero, which the <= 0 test in method_6288 treats as no
        // pending crit.
        this.critTimer--;
    }

    @Override
    protected void method_6288(class_1309 target, double squaredDistance)
    {
        // Attack only when off cooldown, and either no crit is pending or the mob is falling
        if (squaredDistance <= this.method_6289(target) && this.method_28348() <= 0 && (this.critTimer <= 0 || field_6503.method_18798().field_1351 < 0))
        {
            this.method_28346();
            this.field_6503.method_6104(class_1268.field_5808);
            this.field_6503.method_6121(target);
        }
    }
}
