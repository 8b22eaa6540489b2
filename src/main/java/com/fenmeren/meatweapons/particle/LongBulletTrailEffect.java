/*
 * Bullet trail drawn as two nested beam cylinders from a point just ahead of start to end, with a
 * halo at the beam's base. Both cylinders fade as the lifetime runs out while the halo widens.
 * Each tick also emits a hit particle at the end point. Lifetime and removal come from
 * BeamGraphicsEffect.tick.
 */
package com.fenmeren.meatweapons.particle;

import com.fenmeren.meatweapons.client.FullBeamRenderer;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class LongBulletTrailEffect extends BeamGraphicsEffect
{
    public static final class_2960 TRAIL_TEXTURE = new class_2960("meatweapons", "textures/misc/long_bullet_trail.png");
    public static final class_1921 TRAIL_LAYER = class_1921.method_23580(TRAIL_TEXTURE);

    private final class_5819 random;

    public LongBulletTrailEffect(class_1937 world, class_243 start, class_243 end, class_243 col, float scale, int maxTime, class_2540 buf)
    {
        super(world, start, end, col, scale, maxTime, buf);

        this.random = class_5819.method_43047();
    }

    @Override
    public void tick()
    {
        super.tick();
        double spread = 0.1f;
        // The hit particle gets a random velocity on each axis, drawn with spread 0.1.
        world.method_8406(MWParticles.LONG_BOI_HIT, end.field_1352, end.field_1351, end.field_1350, random.method_43385(0, spread), random.method_43385(0, spread), random.method_43385(0, spread));
    }

    @Override
    public void render(class_4184 camera, class_4587 matrices, class_4597 consumers, float tickDelta)
    {
        matrices.method_22903();
        // Remaining-life fraction; with maxTime 10, time 3 and tickDelta 0.5 it is (10 − 3 + 2 −
        // 0.5) / 10 = 0.85, clamped at 0.
        float x = Math.max(0, (maxTime - time + 2 - tickDelta) / maxTime);
        class_243 camPos = camera.method_19326();

        // Shift the start of the beam forward along its direction.
        float radius = this.scale;
        // With scale 0.2 the beam begins 1.7 units along its direction from start.
        float offset = 1.5f + radius;

        class_243 direction = end.method_1020(start).method_1029();
        class_243 shiftedStart = start.method_1019(direction.method_1021(offset));
        class_243 shiftedRay = end.method_1020(shiftedStart);

        float l = (float) shiftedRay.method_1033();
        // Same rotation scheme as a Y-then-X turn that maps local +Y onto the beam direction, so
        // the cylinder length runs along +Y.
        float pitch = (float) Math.atan2(direction.method_10216(), direction.method_10215());
        float yaw = (float) Math.asin(-direction.method_10214() / direction.method_1033());

        matrices.method_22904(shiftedStart.field_1352 - camPos.field_1352, shiftedStart.field_1351 - camPos.field_1351, shiftedStart.field_1350 - camPos.field_1350);
        matrices.method_22907(class_7833.field_40716.rotation(pitch));
        matrices.method_22907(class_7833.field_40714.rotation(yaw + (float) Math.PI / 2));
        // The inner push keeps the halo's translate and scale out of the beam transforms.
        matrices.method_22903();

        matrices.method_46416(0, 0.5f, 0);
        // s = 1 − x² and the halo alpha f = x²; at x = 0.5 the halo is scaled 1.75 in X and Z with
        // alpha 0.25.
        float s = 1f - x * x;
        float f = 1f - s;
        matrices.method_22905(1f + s, 1.0f, 1f + s);
        drawHalo(matrices, consumers, f);

        matrices.method_22909();

        var consumer = consumers.getBuffer(class_1921.method_23593());
        // The outer cylinder uses full alpha x; the inner one has 0.7 radius and 0.7 alpha. When
        // maxTime ≤ 0, x is replaced by 1.
        FullBeamRenderer.renderFullBeam(matrices, radius, l, 6, 1f, 1f, 1f, maxTime > 0 ? x : 1f, consumer);
        FullBeamRenderer.renderFullBeam(matrices, radius * 0.7f, l, 6, 1f, 1f, 1f,0.7f * (maxTime > 0 ? x : 1f), consumer);

        matrices.method_22909();
    }

    /**
     * Draws a 4 × 4 textured quad in the local XZ plane, square to the beam axis, with an up
     * normal and the given alpha.
     */
    private void drawHalo(class_4587 matrices, class_4597 consumers, float alpha)
    {
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f m = entry.method_23761();
        class_2960 texture = new class_2960("meatweapons", "textures/misc/halo_1.png");
        var buffer = consumers.getBuffer(class_1921.method_42600(texture));

        Matrix3f n = new Matrix3f();
        float half = 2;
        int overlay = class_4608.field_21444;
        // Full brightness
        int light = 15728880;
        
        buffer.method_22918(m, -half, 0, -half).method_22915(1f, 1f, 1f, alpha).method_22913(0, 0).method_22922(overlay).method_22916(light).method_23763(n, 0f, 1f, 0f).method_1344();
        buffer.method_22918(m, -half, 0, half).method_22915(1f, 1f, 1f, alpha).method_22913(0, 1).method_22922(overlay).method_22916(light).method_23763(n, 0f, 1f, 0f).method_1344();
        buffer.method_22918(m,  half, 0, half).method_22915(1f, 1f, 1f, alpha).method_22913(1, 1).method_22922(overlay).method_22916(light).method_23763(n, 0f, 1f, 0f).method_1344();
        buffer.method_22918(m,  half, 0,  -half).method_22915(1f, 1f, 1f, alpha).method_22913(1, 0).method_22922(overlay).method_22916(light).method_23763(n, 0f, 1f, 0f).method_1344();
    }
}
