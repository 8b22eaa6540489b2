// Stand-in for Minecraft's AbstractClientPlayerEntity: the client's player, with its field-of-view multiplier.
package net.minecraft;

public class class_742 extends class_1657
{
    public class_742(class_1937 world)
    {
        super(world);
    }

    // Plain: no speed or flying effects in the stand-in.
    public float method_3118()
    {
        return 1.0F;
    }
}
