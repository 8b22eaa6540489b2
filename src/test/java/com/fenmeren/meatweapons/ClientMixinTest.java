/*
 * Client-side tests over a class_742 player installed as the client's player. They check the
 * third-person arm pose each mod item gets, with and without something in the other hand. They
 * check that using a meatgun lowers the value method_3118 reads. They check that cloning through a
 * screen handler in creative mode gives a meatgun copy a new UUID, while a pistol copy keeps the
 * one it had.
 */
package com.fenmeren.meatweapons;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmeren.meatlib.inventory.ImplementedInventory;
import com.fenmeren.meatweapons.item.meatgun.Meatgun;

import java.util.UUID;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_572;
import net.minecraft.class_742;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientMixinTest
{
    private final class_1937 world = new class_1937();
    private class_742 player;

    @BeforeAll
    static void start()
    {
        Knot.init();
    }

    @BeforeEach
    void join()
    {
        player = new class_742(world);
        // Code that reads the client's player, such as MeatgunClient.modifyFov, then sees this
        // player.
        class_310.method_1551().field_1724 = player;
    }

    private class_572.class_573 poseHolding(class_1792 item)
    {
        // Each call replaces only slot field_6173, so a stack put into field_6171 earlier stays
        // there.
        player.method_5673(class_1304.field_6173, new class_1799(item));
        return class_1007.method_4210(player, class_1268.field_5808);
    }

    @Test
    void thirdPersonArmPoses()
    {
        // With the other hand empty, the meatgun gets field_3408, which ArmPoseHelper maps from
        // TWO_HANDED.
        assertEquals(class_572.class_573.field_3408, poseHolding(MWItems.MEATGUN));
        player.method_5673(class_1304.field_6171, new class_1799(MWItems.KNIFE));
        // With a knife in the other hand, the meatgun drops to field_3410, the ONE_HANDED mapping.
        assertEquals(class_572.class_573.field_3410, poseHolding(MWItems.MEATGUN));
        // The pistol and drill are not WeakTwoHanded and both get field_3403, while the plain
        // knife gets field_3410.
        assertEquals(class_572.class_573.field_3403, poseHolding(MWItems.ALMOST_PISTOL));
        assertEquals(class_572.class_573.field_3403, poseHolding(MWItems.ASSAULT_DRILL));
        assertEquals(class_572.class_573.field_3410, poseHolding(MWItems.KNIFE));
    }

    @Test
    void aimingAMeatgunZooms()
    {
        player.method_5673(class_1304.field_6173, new class_1799(MWItems.MEATGUN));
        assertEquals(1.0F, player.method_3118());
        // Meatgun.method_7836 calls method_6019 for the hand, putting the player into the using
        // state that the zoom checks.
        MWItems.MEATGUN.method_7836(world, player, class_1268.field_5808);
        assertTrue(player.method_3118() < 1.0F);
    }

    private class_1799 cloneOf(class_1799 stack)
    {
        // Puts the stack in a one-slot inventory behind a handler and switches the player to
        // creative through field_7477. It then runs slot action field_7796 with button 2 on slot 0
        // and returns the stack the handler holds afterwards.
        ImplementedInventory inventory = ImplementedInventory.ofSize(1);
        inventory.method_5447(0, stack);
        class_1703 handler = new class_1703(inventory);
        player.method_31549().field_7477 = true;
        handler.method_7593(0, 2, class_1713.field_7796, player);
        return handler.method_34255();
    }

    @Test
    void creativeCloneOfAMeatgunGetsItsOwnIdentity()
    {
        UUID id = UUID.randomUUID();
        class_1799 original = new class_1799(MWItems.MEATGUN);
        original.method_7948().method_25927(Meatgun.UUID_KEY, id);
        class_1799 copy = cloneOf(original);
        assertTrue(copy.method_31574(MWItems.MEATGUN));
        // The copy must hold a UUID other than id, while the original keeps id untouched.
        assertNotEquals(id, copy.method_7969().method_25926(Meatgun.UUID_KEY));
        assertEquals(id, original.method_7969().method_25926(Meatgun.UUID_KEY));

        class_1799 pistol = new class_1799(MWItems.ALMOST_PISTOL);
        pistol.method_7948().method_25927(Meatgun.UUID_KEY, id);
        // A pistol stack carrying the same key keeps its UUID through the clone, so the new
        // identity applies only to meatguns.
        assertEquals(id, cloneOf(pistol).method_7969().method_25926(Meatgun.UUID_KEY));
    }
}
