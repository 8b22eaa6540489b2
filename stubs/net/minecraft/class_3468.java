// Stand-in for Minecraft's Stats: the statistic the mod adds to.
package net.minecraft;

public class class_3468
{
    public static final class_2960 field_15380 = new class_2960("minecraft", "damage_blocked_by_shield");
}
