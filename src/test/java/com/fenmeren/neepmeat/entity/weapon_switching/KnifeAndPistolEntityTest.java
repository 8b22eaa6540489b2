/*
 * Drives a KnifeAndPistolEntity against a player in a test world. It covers weapon choice by
 * range, stabbing and shooting, storage rules, magazine and reload timing, the MovingAverage
 * accuracy record, BetterMeleeGoal's scheduled crits and saving the internal inventory. Each test
 * gets a fresh world with the player at the origin. place sets the mob's x and then spawns it, so
 * x is its distance to the player.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmeren.meatweapons.MWItems;
import com.fenmeren.meatweapons.entity.BulletDamageSource;
import com.fenmeren.neepmeat.entity.weapon_switching.WeaponSwitchingHostileEntity.WeaponType;
import com.fenmeren.neepmeat.init.NMEntities;
import com.fenmeren.neepmeat.init.NMSounds;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KnifeAndPistolEntityTest
{
    private class_1937 world;
    private class_3222 player;
    private KnifeAndPistolEntity mob;

    @BeforeAll
    static void start()
    {
        Knot.init();
    }

    @BeforeEach
    void summon()
    {
        world = new class_1937();
        player = new class_3222(world);
        world.method_8649(player);
        // The mob is created but not spawned, so tests can set its position, or subclass it,
        // before it enters the world.
        mob = NMEntities.KNIFE_AND_PISTOL.method_5883(world);
    }

    private void place(double distance)
    {
        mob.method_5814(distance, 0, 0);
        world.method_8649(mob);
    }

    @Test
    void mobSummonedAwayFromAPlayerShootsItWithThePistol()
    {
        place(16);
        // A fresh mob holds nothing in hand and has both weapons stored, as its constructor put
        // them.
        assertTrue(mob.method_6047().method_7960() && mob.hasMeleeStored() && mob.hasRangedStored());
        // Ticks until the player first takes damage, with 20 health meaning untouched, or until
        // 600 ticks pass.
        for (int i = 0; i < 600 && player.method_6032() == 20; i++)
        {
            world.tick();
        }
        // At 16 blocks it draws the pistol. The hit is a BulletDamageSource credited to the mob,
        // and a reload hiss must have been emitted.
        assertTrue(mob.method_6047().method_31574(MWItems.ALMOST_PISTOL));
        assertTrue(player.method_6032() < 20);
        assertInstanceOf(BulletDamageSource.class, player.method_6081());
        assertSame(mob, player.method_6081().method_5529());
        assertTrue(world.events.contains(new class_1937.Event(mob, new class_1937.Sound(NMSounds.RELOAD_MECHANICAL_HISS, 1, 1))));
    }

    @Test
    void mobStabsAPlayerInMeleeRange()
    {
        place(2);
        for (int i = 0; i < 100 && player.method_6032() == 20; i++)
        {
            world.tick();
        }
        // At 2 blocks it draws the knife and leaves the pistol stored; the damage source's
        // method_5525 is "mob", not a bullet.
        assertTrue(mob.method_6047().method_31574(MWItems.KNIFE));
        assertTrue(mob.hasRangedStored());
        assertEquals("mob", player.method_6081().method_5525());
    }

    @Test
    void switchWeaponGoalPicksTheWeaponForTheRange()
    {
        place(16);
        // A separate goal instance is driven by hand, so each method_6264 call re-checks the range
        // once.
        SwitchWeaponGoal goal = new SwitchWeaponGoal(mob, 3);

        mob.method_5980(player);
        // method_6264 returns false here, yet the mode still becomes RANGED, so the switch happens
        // as a side effect of the check.
        assertFalse(goal.method_6264());
        assertEquals(WeaponType.RANGED, mob.getWeaponMode());

        mob.method_5814(2, 0, 0);
        goal.method_6264();
        assertEquals(WeaponType.MELEE, mob.getWeaponMode());
        // Drawing the knife puts the pistol back into storage: the ranged weapon is stored and the
        // melee one is not.
        assertTrue(mob.hasRangedStored() && !mob.hasMeleeStored());

        mob.method_5980(null);
        goal.method_6264();
        // With no target, both weapons are put away and the mode becomes NONE.
        assertEquals(WeaponType.NONE, mob.getWeaponMode());
        assertTrue(mob.method_6047().method_7960() && mob.hasMeleeStored() && mob.hasRangedStored());

        // Without a stored knife the pistol stays in hand at melee range.
        mob.method_5980(player);
        mob.method_5814(16, 0, 0);
        goal.method_6264();
        // findStoredStack gives the knife's slot index, and writing field_8037 there empties that
        // slot directly in internalInventory.
        mob.internalInventory.method_5447(mob.findStoredStack(MWItems.KNIFE), class_1799.field_8037);
        mob.method_5814(2, 0, 0);
        goal.method_6264();
        assertEquals(WeaponType.RANGED, mob.getWeaponMode());
    }

    @Test
    void storeStackMergesAcceptsEmptyAndRefusesWhenFull()
    {
        // Storing an empty stack reports success, and a second knife merges into the existing
        // knife slot, giving count 2.
        assertTrue(mob.storeStack(class_1799.field_8037));
        assertTrue(mob.storeStack(new class_1799(MWItems.KNIFE)));
        assertEquals(2, mob.internalInventory.method_5438(mob.findStoredStack(MWItems.KNIFE)).method_7947());
        // With storage full, the meatgun is refused, and findStoredStack gives -1 for an item that
        // is not stored.
        assertFalse(mob.storeStack(new class_1799(MWItems.MEATGUN)));
        assertEquals(-1, mob.findStoredStack(MWItems.MEATGUN));
    }

    @Test
    void gunFiresAMagazineThenReloadsForSixtyTicks()
    {
        List<Long> shots = new ArrayList<>();
        // An anonymous subclass records the world time of every addShot call, and
        // AlmostPistolItem.fireBeam makes one such call per shot.
        mob = new KnifeAndPistolEntity(NMEntities.KNIFE_AND_PISTOL, world)
        {
            @Override
            public void addShot(boolean hit)
            {
                shots.add(world.method_8510());
                super.addShot(hit);
            }
        };
        place(8);
        List<Long> reloads = new ArrayList<>();
        class_1937.Sound hiss = new class_1937.Sound(NMSounds.RELOAD_MECHANICAL_HISS, 1, 1);
        for (int i = 0; i < 400 && reloads.size() < 3; i++)
        {
            // Health is reset every tick so the player never dies and the loop runs until three
            // reloads are seen.
            player.method_6033(1000);
            world.tick();
            // Removing the matched hiss means each reload is counted once and not again on later
            // ticks.
            if (world.events.remove(new class_1937.Event(mob, hiss)))
            {
                reloads.add(world.method_8510());
            }
        }
        assertEquals(3, reloads.size());
        // Only shots strictly between the second and third reload count as one magazine.
        List<Long> magazine = shots.stream().filter(t -> t > reloads.get(1) && t < reloads.get(2)).toList();
        // Six shots match AlmostPistolItem.maxShots. The first must come at least 60 ticks after
        // the hiss, and each gap must be its shotCooldown of 8.
        assertEquals(6, magazine.size());
        assertTrue(magazine.get(0) - reloads.get(1) >= 60);
        for (int i = 1; i < magazine.size(); i++)
        {
            assertEquals(8, magazine.get(i) - magazine.get(i - 1));
        }
    }

    @Test
    void movingAverageReadsTheLastFiveShots()
    {
        MovingAverage average = new MovingAverage(5);
        // An empty average reads 1.0.
        assertEquals(1.0F, average.get());
        for (int i = 0; i < 5; i++)
        {
            average.add(false);
        }
        // Five misses fill the window of 5 and read 0.0.
        assertEquals(0.0F, average.get());
        average.add(true);
        average.add(true);
        // Two hits push out the two oldest misses, leaving 2 hits in 5: 2 / 5 = 0.4.
        assertEquals(0.4F, average.get(), 1e-6);
        average.reset();
        // reset brings the empty reading of 1.0 back.
        assertEquals(1.0F, average.get());
    }

    @Test
    void scheduledCritHoldsTheAttackUntilTheMobFalls()
    {
        place(1);
        BetterMeleeGoal goal = new BetterMeleeGoal(mob, 1, false);
        mob.method_5980(player);
        // The goal is started with method_6269 before the crit is scheduled; the argument bounds
        // how many ticks the attack may be held.
        goal.method_6269();
        goal.scheduleCrit(10);

        goal.method_6268();
        // While the mob rises at 0.3 y velocity, the attack is held, so health stays at 20.
        mob.method_18799(new class_243(0, 0.3, 0));
        goal.method_6268();
        assertEquals(20, player.method_6032());

        // Once velocity turns downward at -0.1, the held attack lands.
        mob.method_18799(new class_243(0, -0.1, 0));
        goal.method_6268();
        assertTrue(player.method_6032() < 20);
    }

    @Test
    void critWindowRunsOutOnTheGround()
    {
        place(1);
        BetterMeleeGoal goal = new BetterMeleeGoal(mob, 1, false);
        mob.method_5980(player);
        goal.method_6269();
        // With a window of 2 on the ground, two ticks hold the attack and the third strikes
        // without any fall.
        goal.scheduleCrit(2);
        goal.method_6268();
        goal.method_6268();
        assertEquals(20, player.method_6032());
        goal.method_6268();
        assertTrue(player.method_6032() < 20);
    }

    @Test
    void savedMobLoadsItsInternalInventory()
    {
        // Drawing the pistol leaves only the knife stored, which is the state the saved NBT must
        // carry.
        mob.switchWeapon(WeaponType.RANGED);
        class_2487 nbt = mob.method_5647(new class_2487());
        KnifeAndPistolEntity loaded = NMEntities.KNIFE_AND_PISTOL.method_5883(world);
        // The new mob's constructor stored both weapons; loading must replace that with the saved
        // state, with the knife stored and the pistol not.
        loaded.method_5651(nbt);
        assertTrue(loaded.hasMeleeStored());
        assertFalse(loaded.hasRangedStored());
    }
}
