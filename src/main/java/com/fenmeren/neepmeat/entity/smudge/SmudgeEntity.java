/*
 * Gives each instance a random rotation and size, rolled once in the constructor from its own
 * random source and afterwards only read back through getters, plus a constant colour value with
 * all 32 bits set.
 */
package com.fenmeren.neepmeat.entity.smudge;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_5819;

public class SmudgeEntity extends class_1297
{
    protected float angle;
    protected float scale = 1;
    private final class_5819 random = class_5819.method_43047();

    public SmudgeEntity(class_1299<?> type, class_1937 world)
    {
        super(type, world);

        // Field initializers run before this body, so random already exists here; the roll v is
        // scaled by 2π, e.g. v = 0.25 gives π/2.
        this.angle = random.method_43057() * (float) Math.PI * 2;
        // Size is 5 + 10v, e.g. v = 0.5 gives 10, replacing the field default of 1.
        this.scale = 5 + random.method_43057() * 10;

    }

    @Override
    protected void method_5693() {

    }

    @Override
    protected void method_5749(class_2487 nbt) {

    }

    @Override
    protected void method_5652(class_2487 nbt) {

    }

    public int getCol()
    {
        return 0xff_ffffff;
    }

    public float getAngle()
    {
        return this.angle;
    }

    public float getSize(float tickDelta)
    {
        return this.scale;
    }
}
