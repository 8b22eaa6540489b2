// Stand-in for Minecraft's Entity: a position, a velocity, a data tracker and NBT. Each tick it moves by its
// velocity, falls under gravity onto the ground at y = 0 and slows by friction.
package net.minecraft;

public abstract class class_1297
{
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_2945 field_6011 = new class_2945();
    protected final class_5819 field_5974 = class_5819.method_43047();
    public int field_6008;
    public float field_6031;
    protected float field_6017;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround = true;

    public class_1297(class_1299<?> type, class_1937 world)
    {
        this.type = type;
        this.world = world;
        this.method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    /**
     * Only the subclass's own data is written; Minecraft's also writes position, motion, rotation
     * and the entity's other shared state.
     */
    public class_2487 method_5647(class_2487 nbt)
    {
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt)
    {
        method_5749(nbt);
    }

    public class_1937 method_37908()
    {
        return world;
    }

    public class_1937 method_5770()
    {
        return world;
    }

    public void method_5773()
    {
        // Every entity moves and falls here onto fixed ground at y = 0, with no blocks; in
        // Minecraft this base tick moves nothing.
        double dy = velocity.field_1351;
        pos = pos.method_1019(velocity);
        onGround = pos.field_1351 <= 0;
        if (onGround)
        {
            pos = new class_243(pos.field_1352, 0, pos.field_1350);
        }
        // No landed block state or position is passed, while Minecraft hands over the block the
        // entity lands on.
        method_5623(dy, onGround, null, null);
        velocity = onGround
                ? new class_243(velocity.field_1352 * 0.546, 0, velocity.field_1350 * 0.546)
                : new class_243(velocity.field_1352 * 0.91, (velocity.field_1351 - 0.08) * 0.98, velocity.field_1350 * 0.91);
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 landedState, class_2338 landedPosition)
    {
        field_6017 = onGround ? 0 : field_6017 - (float) Math.min(heightDifference, 0);
    }

    public boolean method_24828()
    {
        return onGround;
    }

    public class_243 method_19538()
    {
        return pos;
    }

    public double method_23317()
    {
        return pos.field_1352;
    }

    public double method_23318()
    {
        return pos.field_1351;
    }

    public double method_23321()
    {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z)
    {
        pos = new class_243(x, y, z);
        onGround = y <= 0;
    }

    public class_243 method_33571()
    {
        return pos.method_1031(0, method_17682() * 0.85, 0);
    }

    public float method_17681()
    {
        return type.method_17685();
    }

    public float method_17682()
    {
        return type.method_17686();
    }

    public class_243 method_18798()
    {
        return velocity;
    }

    public void method_18799(class_243 velocity)
    {
        this.velocity = velocity;
    }

    public void method_5762(double x, double y, double z)
    {
        velocity = velocity.method_1031(x, y, z);
    }

    public double method_5649(double x, double y, double z)
    {
        return pos.method_1020(new class_243(x, y, z)).method_1027();
    }

    public double method_5858(class_1297 other)
    {
        return method_5649(other.method_23317(), other.method_23318(), other.method_23321());
    }

    public boolean method_24516(class_1297 other, double radius)
    {
        return method_5858(other) < radius * radius;
    }

    public void method_5783(class_3414 sound, float volume, float pitch)
    {
        world.playSound(this, sound, volume, pitch);
    }

    @Override
    public String toString()
    {
        return type.toString();
    }
}
