/*
 * Tests BulletDamageSource hits on a target player in a test world whose events list records
 * entity events and sounds. Each test builds a fresh world with the target at the origin and the
 * shooter 3 blocks along x. The tests check health, the invulnerability and regen counters,
 * knockback direction, sounds and HookableEntity following. Knot.init runs once before all the
 * tests in the class.
 */
package com.fenmeren.meatweapons;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmeren.meatweapons.entity.BulletDamageSource;
import com.fenmeren.meatweapons.interfaces.HookableEntity;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BulletDamageTest
{
    private static final class_3414 HURT = class_3414.method_47908(new class_2960("minecraft", "entity.generic.hurt"));
    private static final class_3414 DEATH = class_3414.method_47908(new class_2960("minecraft", "entity.generic.death"));

    private class_1937 world;
    private class_3222 target;
    private class_3222 shooter;

    @BeforeAll
    static void start()
    {
        Knot.init();
    }

    @BeforeEach
    void place()
    {
        // A new world per test keeps earlier events out of world.events, which some assertions
        // read by position.
        world = new class_1937();
        target = new class_3222(world);
        shooter = new class_3222(world);
        // With the shooter at +x, knockback should push the target toward -x, which the first test
        // checks on its velocity.
        shooter.method_5814(3, 0, 0);
    }

    private boolean sounded(class_3414 sound)
    {
        // Only sounds emitted for the target count, so anything played on the shooter is ignored.
        return world.events.stream().anyMatch(e -> e.entity() == target && e.what() instanceof class_1937.Sound s && s.sound().equals(sound));
    }

    @Test
    void bulletDamagesKnocksBackAndReports()
    {
        BulletDamageSource bullet = new BulletDamageSource(shooter, 0.5F, 5, 20);
        assertTrue(target.method_5643(bullet, 4));
        // The target starts at 20 health, so a 4-point bullet leaves 16.
        assertEquals(16, target.method_6032());
        assertEquals(10, target.field_6235);
        // field_6008 takes the bullet's regenTime of 20 here; the regen test shows it follows that
        // argument.
        assertEquals(20, target.field_6008);
        assertSame(shooter, target.method_6065());
        assertTrue(target.method_18798().field_1352 < 0);
        // Events must arrive in order: byte 2 first, then the damage event carrying this same
        // bullet instance.
        assertEquals(new class_1937.Event(target, (byte) 2), world.events.get(0));
        assertEquals(new class_1937.Event(target, bullet), world.events.get(1));
        assertTrue(sounded(HURT));
        // The criterion in field_1209 must have been triggered exactly once for the target.
        assertEquals(1, net.minecraft.class_174.field_1209.triggers.get(target));
    }

    @Test
    void bulletsInsideTheWindowDealOnlyTheExcess()
    {
        target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 20), 4);
        // Inside the window only the excess counts: 6 after the earlier 4 takes 2, so 16 becomes
        // 14.
        assertTrue(target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 20), 6));
        assertEquals(14, target.method_6032());
        // A 3-point hit does not exceed the earlier hits, so it is refused and health stays at 14.
        assertFalse(target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 20), 3));
        assertEquals(14, target.method_6032());

        // The window closes once the counter is no longer above 20 - 5.
        for (int i = 0; i < 5; i++)
        {
            target.method_5773();
        }
        // Once the window has closed, the full 3 lands, so 14 becomes 11.
        assertTrue(target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 20), 3));
        assertEquals(11, target.method_6032());
    }

    @Test
    void regenRestartsFromTheBulletsRegenTime()
    {
        target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 10), 4);
        // The counter now takes this bullet's regenTime of 10 instead of 20.
        assertEquals(10, target.field_6008);
        // A counter of 10 is not above 20 - 5, so no window is open and the full 3 lands: 16
        // becomes 13.
        target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 10), 3);
        assertEquals(13, target.method_6032());
    }

    @Test
    void noKnockbackWithoutASourceEntity()
    {
        // A null attacker still deals damage but gives no knockback along x and leaves no attacker
        // recorded.
        target.method_5643(new BulletDamageSource(null, 0.5F, 5, 20), 4);
        assertEquals(16, target.method_6032());
        assertEquals(0, target.method_18798().field_1352);
        assertNull(target.method_6065());
    }

    @Test
    void killingBulletPlaysTheDeathSoundAndDies()
    {
        // At 2 health a 4-point bullet is lethal.
        target.method_6033(2);
        target.method_5643(new BulletDamageSource(shooter, 0.5F, 5, 20), 4);
        assertTrue(target.method_29504());
        // A lethal hit plays the death sound and not the hurt sound, and byte 3 must be among the
        // events.
        assertTrue(sounded(DEATH));
        assertFalse(sounded(HURT));
        assertTrue(world.events.contains(new class_1937.Event(target, (byte) 3)));
    }

    @Test
    void hookedEntityFollowsItsParentWhileItsTicksLast()
    {
        HookableEntity hooked = (HookableEntity) target;
        // Hooked to the shooter at x=3 with offset z+1 for 2 ticks, one tick puts the target at
        // x=3, z=1.
        hooked.meatweapons$setHookParent(shooter, new class_243(0, 0, 1));
        hooked.meatweapons$setHookTicks(2);
        target.method_5773();
        assertEquals(3, target.method_23317(), 1e-9);
        assertEquals(1, target.method_23321(), 1e-9);

        // After the parent jumps to x=10, the next tick must leave the target short of x=5.
        shooter.method_5814(10, 0, 0);
        target.method_5773();
        assertTrue(target.method_23317() < 5);
    }

    @Test
    void hookParentWithoutTicksIsDropped()
    {
        ((HookableEntity) target).meatweapons$setHookParent(shooter, class_243.field_1353);
        // With no hook ticks set, the parent is dropped, so the tick leaves the target at x=0
        // rather than at the shooter's x=3.
        target.method_5773();
        assertEquals(0, target.method_23317());
    }
}
