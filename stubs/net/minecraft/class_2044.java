// Stand-in for Minecraft's EntityHurtPlayerCriterion: counts its triggers per player.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2044
{
    public final Map<class_3222, Integer> triggers = new HashMap<>();

    public void method_22467(class_3222 player, class_1282 source, float dealt, float taken, boolean blocked)
    {
        triggers.merge(player, 1, Integer::sum);
    }
}
