/*
 * Base for beam-shaped graphics effects that hold a world, start and end points, a colour vector,
 * a scale and a lifetime in ticks, leaving render to subclasses. tick advances a tick counter and
 * clears the alive flag once the counter passes maxTime, and isRemoved reports that flag.
 */
package com.fenmeren.meatweapons.particle;

import com.fenmeren.meatlib.graphics.GraphicsEffect;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;

public abstract class BeamGraphicsEffect implements GraphicsEffect
{
    protected class_1937 world;
    protected long time;
    public boolean alive = true;
    protected class_243 start;
    protected class_243 end;
    protected class_243 col;
    protected int maxTime;
    protected float scale;

    public BeamGraphicsEffect(class_1937 world, class_243 start, class_243 end, class_243 col, float scale, int maxTime, class_2540 buf)
    {
        this.world = world;
        this.start = start;
        this.end = end;
        this.col = col;
        this.scale = scale;
        this.maxTime = maxTime;
    }

    public class_1937 getWorld()
    {
        return world;
    }

    @Override
    public void tick()
    {
        if (!alive) return;
        // A maxTime of zero or less never expires here; with maxTime 10 the check first sees time
        // 11 on the twelfth call, and removal happens then.
        if (maxTime > 0 && time > maxTime) remove();
        time++;
    }

    @Override
    public boolean isRemoved()
    {
        return !alive;
    }

    @Override
    public void remove()
    {
        alive = false;
    }

    @FunctionalInterface
    public interface Factory
    {
        BeamGraphicsEffect create(class_1937 world, class_243 start, class_243 end, class_243 col, float scale, int maxTime);
    }
}
