// Stand-in for Minecraft's MobEntity: a target, goal and target selectors, navigation and move, look and sight
// controls, all run each tick while it lives.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309
{
    static final double MOVEMENT_SPEED = 0.25;

    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1335 moveControl = new class_1335(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibilityCache = new class_1413(this);
    @Nullable
    private class_1309 target;
    private boolean attacking;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world)
    {
        super(type, world);
        // Goals are set up in every world here; Minecraft sets them up only when the world is not
        // a client world.
        method_5959();
    }

    protected void method_5959()
    {
    }

    protected void method_5964(class_5819 random, class_1266 localDifficulty)
    {
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        if (!method_29504())
        {
            field_6185.tick();
            field_6201.tick();
            navigation.tick();
            moveControl.tick();
        }
    }

    @Nullable
    public class_1309 method_5968()
    {
        return target;
    }

    public void method_5980(@Nullable class_1309 target)
    {
        this.target = target;
    }

    public void method_19540(boolean attacking)
    {
        this.attacking = attacking;
    }

    public class_1408 method_5942()
    {
        return navigation;
    }

    public class_1335 method_5962()
    {
        return moveControl;
    }

    public class_1333 method_5988()
    {
        return lookControl;
    }

    public class_1413 method_5985()
    {
        return visibilityCache;
    }

    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange)
    {
        // Yaw jumps straight to face the entity, and the turn limits and pitch are ignored;
        // Minecraft turns by at most those limits.
        double dx = entity.method_23317() - method_23317();
        double dz = entity.method_23321() - method_23321();
        field_6031 = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }

    // Plain: a mob's attack deals the 3 points of a zombie's attack damage.
    public boolean method_6121(class_1297 target)
    {
        return target instanceof class_1309 living && living.method_5643(new class_1282("mob", this, this), 3.0F);
    }
}
