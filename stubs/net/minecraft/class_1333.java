// Stand-in for Minecraft's LookControl: turns the mob to face an entity.
package net.minecraft;

public class class_1333
{
    private final class_1308 mob;

    public class_1333(class_1308 mob)
    {
        this.mob = mob;
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange)
    {
        mob.method_5951(entity, maxYawChange, maxPitchChange);
    }
}
