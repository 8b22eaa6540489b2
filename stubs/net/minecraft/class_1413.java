// Stand-in for Minecraft's MobVisibilityCache: the stand-in world has no blocks, so sight reaches 128 blocks.
package net.minecraft;

public class class_1413
{
    private final class_1308 mob;

    public class_1413(class_1308 mob)
    {
        this.mob = mob;
    }

    public boolean method_6369(class_1297 entity)
    {
        return entity.method_37908() == mob.method_37908() && mob.method_24516(entity, 128);
    }
}
