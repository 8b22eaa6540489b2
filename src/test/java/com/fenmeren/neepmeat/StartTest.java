/*
 * Checks, after Knot.init, that the mod's items, sound and both entity types sit in their
 * registries under the expected ids. It also checks that KNIFE_AND_PISTOL has spawn group
 * field_6302 and that class_1309 implements HookableEntity. A second test spawns two smudges and
 * checks that each rolled angle and size is in range and that the two differ.
 */
package com.fenmeren.neepmeat;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmeren.meatweapons.MWItems;
import com.fenmeren.meatweapons.interfaces.HookableEntity;
import com.fenmeren.neepmeat.entity.smudge.SmudgeEntity;
import com.fenmeren.neepmeat.init.NMEntities;
import com.fenmeren.neepmeat.init.NMSounds;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest
{
    @BeforeAll
    static void start()
    {
        Knot.init();
    }

    @Test
    void startRegistersTheModAndAppliesItsMixins()
    {
        assertSame(MWItems.KNIFE, class_7923.field_41178.method_10223(new class_2960("meatweapons", "knife")));
        assertSame(MWItems.ALMOST_PISTOL, class_7923.field_41178.method_10223(new class_2960("meatweapons", "almost_pistol")));
        assertSame(NMSounds.RELOAD_MECHANICAL_HISS, class_7923.field_41172.method_10223(new class_2960("neepmeat", "reload_mechanical_hiss")));
        assertSame(NMEntities.KNIFE_AND_PISTOL, class_7923.field_41177.method_10223(new class_2960("neepmeat", "knife_and_pistol")));
        assertSame(class_1311.field_6302, NMEntities.KNIFE_AND_PISTOL.method_5891());
        assertSame(NMEntities.SMUDGE, class_7923.field_41177.method_10223(new class_2960("neepmeat", "smudge")));
        // This is the mixin check named in the test: class_1309 must have gained the
        // HookableEntity interface.
        assertTrue(HookableEntity.class.isAssignableFrom(class_1309.class));
    }

    @Test
    void eachSpawnedSmudgeRollsItsOwnAngleAndSize()
    {
        class_1937 world = new class_1937();
        SmudgeEntity first = NMEntities.SMUDGE.method_5883(world);
        SmudgeEntity second = NMEntities.SMUDGE.method_5883(world);
        // Both smudges are added to the world before their angle and size are read.
        assertTrue(world.method_8649(first) && world.method_8649(second));
        for (SmudgeEntity smudge : new SmudgeEntity[] {first, second})
        {
            // The angle must lie in [0, 2π) and getSize(0) in [5, 15).
            assertTrue(smudge.getAngle() >= 0 && smudge.getAngle() < 2 * Math.PI);
            assertTrue(smudge.getSize(0) >= 5 && smudge.getSize(0) < 15);
        }
        // Differing values show each smudge rolls its own rather than sharing one; with random
        // doubles, a tie is possible but very unlikely.
        assertNotEquals(first.getAngle(), second.getAngle());
        assertNotEquals(first.getSize(0), second.getSize(0));
    }
}
