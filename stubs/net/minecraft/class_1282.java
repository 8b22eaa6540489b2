// Stand-in for Minecraft's DamageSource: a named cause, with the entity that dealt it and the one behind it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282
{
    private final String name;
    @Nullable
    private final class_1297 source;
    @Nullable
    private final class_1297 attacker;

    public class_1282(String name, @Nullable class_1297 source, @Nullable class_1297 attacker)
    {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
    }

    public String method_5525()
    {
        return name;
    }

    @Nullable
    public class_1297 method_5529()
    {
        return attacker;
    }

    @Override
    public String toString()
    {
        return attacker == null ? name : name + " from " + attacker;
    }
}
