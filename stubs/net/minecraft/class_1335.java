// Stand-in for Minecraft's MoveControl: strafing for the tick it is asked, relative to the mob's yaw.
package net.minecraft;

public class class_1335
{
    private final class_1308 mob;
    private float forward;
    private float sideways;

    public class_1335(class_1308 mob)
    {
        this.mob = mob;
    }

    public void method_6243(float forward, float sideways)
    {
        this.forward = forward;
        this.sideways = sideways;
    }

    void tick()
    {
        double yaw = Math.toRadians(mob.field_6031);
        double x = sideways * Math.cos(yaw) - forward * Math.sin(yaw);
        double z = forward * Math.cos(yaw) + sideways * Math.sin(yaw);
        // Moves the position directly, without velocity or collision.
        mob.method_5814(mob.method_23317() + x * class_1308.MOVEMENT_SPEED, mob.method_23318(), mob.method_23321() + z * class_1308.MOVEMENT_SPEED);
        forward = 0;
        sideways = 0;
    }
}
