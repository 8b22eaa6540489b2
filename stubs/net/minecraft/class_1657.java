// Stand-in for Minecraft's PlayerEntity: a living entity with abilities and statistics.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1657 extends class_1309
{
    private final class_1656 abilities = new class_1656();
    public final Map<class_2960, Integer> stats = new HashMap<>();

    protected class_1657(class_1937 world)
    {
        super(class_1299.field_6097, world);
    }

    public class_1656 method_31549()
    {
        return abilities;
    }

    public boolean method_7337()
    {
        return abilities.field_7477;
    }

    public void method_7339(class_2960 stat, int amount)
    {
        // This stub counts statistics for any player; in Minecraft only server players keep them.
        stats.merge(stat, amount, Integer::sum);
    }
}
