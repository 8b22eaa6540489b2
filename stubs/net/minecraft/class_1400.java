// Stand-in for Minecraft's ActiveTargetGoal: targets the nearest living entity of a class within 32 blocks,
// leaving out creative players, until it dies or leaves that range.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352
{
    private static final double RANGE = 32;

    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility)
    {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
    }

    private boolean canTarget(class_1297 entity)
    {
        return targetClass.isInstance(entity) && entity != mob && !((class_1309) entity).method_29504()
                && !(entity instanceof class_1657 player && player.method_7337()) && mob.method_24516(entity, RANGE)
                && (!checkVisibility || mob.method_5985().method_6369(entity));
    }

    @Override
    public boolean method_6264()
    {
        // Minecraft's goal starts by default only when a random one-in-ten check passes; this stub
        // may start on any tick.
        return mob.method_37908().entities.stream().anyMatch(this::canTarget);
    }

    @Override
    public boolean method_6266()
    {
        return mob.method_5968() != null && canTarget(mob.method_5968());
    }

    @Override
    public void method_6269()
    {
        mob.method_5980((class_1309) mob.method_37908().entities.stream().filter(this::canTarget)
                .min(Comparator.comparingDouble(mob::method_5858)).orElseThrow());
    }

    @Override
    public void method_6270()
    {
        mob.method_5980(null);
    }
}
