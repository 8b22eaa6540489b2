// Stand-in for Minecraft's EntityNavigation: walks the mob in a straight line to an entity until within a block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1408
{
    private final class_1308 mob;
    @Nullable
    private class_1297 target;
    private double speed;

    public class_1408(class_1308 mob)
    {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed)
    {
        this.target = entity;
        this.speed = speed;
        // This stub always returns true; Minecraft returns false when no path to the entity can be
        // found.
        return true;
    }

    public void method_6340()
    {
        target = null;
    }

    public boolean method_6357()
    {
        return target == null;
    }

    void tick()
    {
        if (target == null)
        {
            return;
        }
        class_243 gap = target.method_19538().method_1020(mob.method_19538());
        double distance = Math.sqrt(gap.field_1352 * gap.field_1352 + gap.field_1350 * gap.field_1350);
        if (distance <= 1)
        {
            target = null;
            return;
        }
        double step = Math.min(class_1308.MOVEMENT_SPEED * speed, distance - 1) / distance;
        mob.method_5951(target, 30, 30);
        mob.method_5814(mob.method_23317() + gap.field_1352 * step, mob.method_23318(), mob.method_23321() + gap.field_1350 * step);
    }
}
