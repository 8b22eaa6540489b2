/*
 * Client-side effect that sends a stream of spiralling particles from a source entity toward a
 * destination entity. The buffer supplies both entity ids; on every even world tick, tick spawns
 * one inner Particle at the source's mid-height. Each particle asks for the destination's current
 * position on every tick, so it follows a moving target. A particle dies once the destination is
 * gone. render draws nothing, because the particle manager draws the particles. The static sprite
 * provider must be set before any instance ticks.
 */
package com.fenmeren.meatweapons.particle;

import com.fenmeren.meatlib.client.AnimationTicks;
import com.fenmeren.meatlib.graphics.GraphicsEffect;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.minecraft.class_1058;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3940;
import net.minecraft.class_3999;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class BoneStealerGraphicsEffect implements GraphicsEffect
{
    /**
     * tick draws a sprite from this provider for every particle, so it must be assigned first.
     */
    public static FabricSpriteProvider PROVIDER = null;

    private final class_1937 world;
    private final int maxAge;
    @Nullable private final class_1297 sourceEntity;
    @Nullable private final class_1297 destEntity;
    private int age = 0;
    private class_243 fallbackSource;
    private final class_5819 random;
    private final float phaseOffset;

    public BoneStealerGraphicsEffect(class_1937 world, class_243 start, class_243 end, class_243 extra, float scale, int maxAge, class_2540 buf)
    {
        // Two entity ids are read in order, source then destination, so the sender must write them
        // in that order.
        this.sourceEntity = world.method_8469(buf.method_10816());
        this.destEntity = world.method_8469(buf.method_10816());
        this.fallbackSource = start;
        this.world = world;
        // With no destination entity maxAge becomes 0, and isRemoved turns true after the first
        // tick.
        this.maxAge = destEntity != null ? maxAge : 0;
        // Seeded from the world time, so the radius, frequency and lifetime draws repeat for
        // effects created at the same time value.
        this.random = class_5819.method_43049(world.method_8510());
        // One random angle in [0, 2π) per effect, shared by all its particles through the inner
        // class.
        this.phaseOffset = world.method_8409().method_43057() * 6.2831855F;
    }

    @Override
    public void render(class_4184 camera, class_4587 matrices, class_4597 consumers, float tickDelta)
    {
    }

    /**
     * Corners at ±1 are scaled by 0.1 and then moved to (rx, ry, rz), so the white square is 0.2
     * wide and lies in the XY plane with no camera-facing rotation.
     */
    public void billboard(class_4588 vertexConsumer, class_4184 camera, float rx, float ry, float rz)
    {
        Vector3f[] vector3fs = new Vector3f[]{new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F)};
        float size = 0.1f;
        for(int index = 0; index < 4; ++index)
        {
            Vector3f vector3f = vector3fs[index];
            vector3f.mul(size);
            vector3f.add(rx, ry, rz);
        }

        float red = 1.0F;
        float green = 1.0F;
        float blue = 1.0F;
        float alpha = 1.0F;
        vertexConsumer.method_22912(vector3fs[0].x(), vector3fs[0].y(), vector3fs[0].z()).method_22915(red, green, blue, alpha).method_1344();
        vertexConsumer.method_22912(vector3fs[1].x(), vector3fs[1].y(), vector3fs[1].z()).method_22915(red, green, blue, alpha).method_1344();
        vertexConsumer.method_22912(vector3fs[2].x(), vector3fs[2].y(), vector3fs[2].z()).method_22915(red, green, blue, alpha).method_1344();
        vertexConsumer.method_22912(vector3fs[3].x(), vector3fs[3].y(), vector3fs[3].z()).method_22915(red, green, blue, alpha).method_1344();
    }

    @Override
    public void tick()
    {
        var client = class_310.method_1551();

        // Spawning only on even world time gives about one particle every other tick.
        if (world.method_8510() % 2 == 0)
        {
            // Entity position plus half its height gives its vertical middle; without a source
            // entity the constructor's start vector is used.
            class_243 start = sourceEntity != null
                    ? sourceEntity.method_19538().method_1031(0, sourceEntity.method_17682() / 2, 0)
                    : fallbackSource;

            // The end supplier is evaluated again on every particle tick and returns null once
            // there is no destination, which makes the particle remove itself.
            class_310.method_1551().field_1713.method_3058(new Particle(client.field_1687, start,
                    () -> destEntity != null
                            ? destEntity.method_19538().method_1031(0, destEntity.method_17682() / 2, 0)
                            : null,
                    (float) random.method_43385(0.25, 0), (float) random.method_43385(1.2, 0.2), (int) random.method_43385(20, 15), PROVIDER.method_18139(random)));
        }

        age++;
    }

    @Override
    public boolean isRemoved()
    {
        // age is 0 at creation and rises by one per tick, so the effect lasts maxAge + 1 ticks.
        return age > maxAge;
    }

    @Override
    public class_1937 getWorld()
    {
        return world;
    }



    /**
     * Non-static so it can read the enclosing effect's phaseOffset; it places itself on a spiral
     * around the start-to-end ray instead of moving by velocity.
     */
    private class Particle extends class_3940
    {
        private final class_243 start;
        private final Supplier<class_243> end;
        private final float radius;
        private final float freq;
        private final class_1058 sprite;

        protected Particle(class_638 clientWorld, class_243 start, Supplier<class_243> end, float radius, float freq, int maxAge, class_1058 sprite)
        {
            super(clientWorld, start.field_1352, start.field_1351, start.field_1350);
            this.start = start;
            this.end = end;
            this.radius = radius;
            this.freq = freq;
            this.sprite = sprite;
            this.field_3847 = maxAge;
            // Size is 0.2 × (0.5 + 0.5·rand), which gives a value between 0.1 and 0.2.
            this.field_17867 = 0.1f * (this.field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;
        }


        @Override
        public void method_3070()
        {
            // Progress along the path, 0 at spawn and 1 at the end of life.
            float t = (float) this.field_3866 / field_3847;
            float w = 6.2831855F * freq;

            class_243 currentEnd = end.get();
            if (currentEnd != null)
            {
                Vector3f ray = currentEnd.method_1020(start).method_46409();
                // The radius envelope is triangular and peaks at t = 0.5, where r = radius × 4;
                // radius 0.25 gives 1.0 at the middle and 0 at both ends.
                float r = radius * (t >= 0.5 ? 1 - t : t) * 8f;
                // Progress, render time and the per-effect offset together set the angle, so the
                // spiral also turns over time.
                float phase = t * w + (float) AnimationTicks.getRenderTime() / 8f + phaseOffset;
                float x1 = r * class_3532.method_15374(phase);
                float z1 = r * class_3532.method_15362(phase);
                // In the local frame the spiral axis is +Y and y runs from 0 to the ray length.
                float y1 = (float) ray.length() * t;

                // Turning by yaw + π/2 about X and then by the atan2 angle about Y rotates local
                // +Y onto the normalised ray, which lays the spiral along the path.
                float pitch = (float) Math.atan2(ray.x, ray.z);
                float yaw = (float) Math.asin(-ray.y / ray.length());
                Quaternionf q = class_7833.field_40716.rotation(pitch).mul(class_7833.field_40714.rotation(yaw + (float) Math.PI / 2));

                Vector3f v = new Vector3f(x1, y1, z1);
                v.rotate(q);
                v.add((float) start.field_1352, (float) start.field_1351, (float) start.field_1350);

                // The old spin angle is saved before super.method_3070 ages the particle and
                // records its previous position. The position is then overwritten, so rendering
                // interpolates between successive spiral points.
                this.field_3857 = this.field_3839;
                super.method_3070();

                this.field_3839 = t * 6.2831855F + phaseOffset;

                this.field_3874 = v.x;
                this.field_3854 = v.y;
                this.field_3871 = v.z;
            }
            else
            {
                // The destination has vanished, so the particle is marked dead instead of being
                // moved.
                this.method_3085();
            }
        }

        /**
         * The UV bounds come from the sprite picked at spawn.
         */
        @Override
        protected float method_18133()
        {
            return sprite.method_4594();
        }

        @Override
        protected float method_18134()
        {
            return sprite.method_4577();
        }

        @Override
        protected float method_18135()
        {
            return sprite.method_4593();
        }

        @Override
        protected float method_18136()
        {
            return sprite.method_4575();
        }

        @Override
        public class_3999 method_18122()
        {
            return class_3999.field_17829;
        }
    }
}
