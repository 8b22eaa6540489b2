// Stand-in for Minecraft's MeleeAttackGoal: chases the target and hits it when in reach and off its 20-tick cooldown.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352
{
    protected final class_1314 field_6503;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle)
    {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264()
    {
        // Unlike Minecraft's MeleeAttackGoal, this stub needs no path to the target and has no
        // 20-tick wait between starts; a living target is enough.
        class_1309 target = field_6503.method_5968();
        return target != null && !target.method_29504();
    }

    @Override
    public boolean method_6266()
    {
        // Minecraft's goal also stops for a target in creative or spectator mode; this stub keeps
        // chasing it.
        return method_6264() && (!pauseWhenMobIdle || !field_6503.method_5942().method_6357());
    }

    @Override
    public void method_6269()
    {
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        field_6503.method_19540(true);
        cooldown = 0;
    }

    @Override
    public void method_6270()
    {
        field_6503.method_19540(false);
        field_6503.method_5942().method_6340();
    }

    @Override
    public boolean method_38846()
    {
        return true;
    }

    @Override
    public void method_6268()
    {
        class_1309 target = field_6503.method_5968();
        if (target == null)
        {
            return;
        }
        field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
        field_6503.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        method_6288(target, field_6503.method_5858(target));
    }

    protected void method_6288(class_1309 target, double squaredDistance)
    {
        if (squaredDistance <= method_6289(target) && cooldown <= 0)
        {
            method_28346();
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(target);
        }
    }

    protected void method_28346()
    {
        cooldown = 20;
    }

    protected int method_28348()
    {
        return cooldown;
    }

    protected double method_6289(class_1309 target)
    {
        return field_6503.method_17681() * 2.0F * field_6503.method_17681() * 2.0F + target.method_17681();
    }
}
