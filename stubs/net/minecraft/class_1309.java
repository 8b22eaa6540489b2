// Stand-in for Minecraft's LivingEntity: health, two hands, a plain damage path with the 20-tick regen window,
// knockback, hurt and death sounds, and using an item.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297
{
    private static final class_3414 HURT_SOUND = class_3414.method_47908(new class_2960("minecraft", "entity.generic.hurt"));
    private static final class_3414 DEATH_SOUND = class_3414.method_47908(new class_2960("minecraft", "entity.generic.death"));

    protected int field_6238;
    protected class_1657 field_6258;
    @Nullable
    private class_1309 field_6274;
    protected float field_6253;
    public int field_6254;
    public int field_6235;
    public float field_6283;
    private long field_6226;
    @Nullable
    private class_1282 field_6276;
    public boolean field_6252;
    private float health = 20;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1799 activeItem = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world)
    {
        super(type, world);
    }

    @Override
    protected void method_5693()
    {
    }

    @Override
    public void method_5652(class_2487 nbt)
    {
        nbt.method_10548("Health", health);
    }

    @Override
    public void method_5749(class_2487 nbt)
    {
        health = nbt.method_10583("Health");
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        if (field_6235 > 0)
        {
            field_6235--;
        }
        if (field_6008 > 0)
        {
            field_6008--;
        }
        if (field_6238 > 0 && --field_6238 == 0)
        {
            field_6258 = null;
        }
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 landedState, class_2338 landedPosition)
    {
        if (onGround && field_6017 > 3)
        {
            method_5643(new class_1282("fall", null, null), (float) Math.ceil(field_6017 - 3));
        }
        super.method_5623(heightDifference, onGround, landedState, landedPosition);
    }

    public boolean method_5643(class_1282 source, float amount)
    {
        if (method_29504())
        {
            return false;
        }
        if (field_6008 > 10)
        {
            if (amount <= field_6253)
            {
                return false;
            }
            method_6074(source, amount - field_6253);
            field_6253 = amount;
        }
        else
        {
            field_6253 = amount;
            field_6008 = 20;
            method_6074(source, amount);
            field_6254 = 10;
            field_6235 = field_6254;
        }
        class_1297 attacker = source.method_5529();
        if (attacker instanceof class_1309 living)
        {
            method_6015(living);
            if (living instanceof class_1657 player)
            {
                field_6238 = 100;
                field_6258 = player;
            }
        }
        field_6276 = source;
        field_6226 = method_37908().method_8510();
        method_37908().method_48760(this, source);
        // Knockback and the hurt or death sound follow every accepted hit here; Minecraft gives
        // them only to a hit that starts a new regen window, not to a stronger hit inside one.
        if (attacker != null)
        {
            method_6005(0.4, attacker.method_23317() - method_23317(), attacker.method_23321() - method_23321());
        }
        if (method_29504())
        {
            if (method_6002() != null)
            {
                method_5783(method_6002(), method_6107(), method_6017());
            }
            method_6078(source);
        }
        else
        {
            method_6013(source);
        }
        return true;
    }

    protected void method_6074(class_1282 source, float amount)
    {
        // Health drops by the raw amount; Minecraft first lowers it by armor, enchantments,
        // resistance and absorption.
        method_6033(health - amount);
    }

    public float method_6032()
    {
        return health;
    }

    public void method_6033(float health)
    {
        // Health is only kept from going below zero; Minecraft also caps it at the maximum health.
        this.health = Math.max(health, 0);
    }

    public boolean method_29504()
    {
        return health <= 0;
    }

    public void method_6015(@Nullable class_1309 attacker)
    {
        this.field_6274 = attacker;
    }

    @Nullable
    public class_1309 method_6065()
    {
        return field_6274;
    }

    @Nullable
    public class_1282 method_6081()
    {
        return field_6276;
    }

    // The stand-in has no shields and no totems.
    public boolean method_6061(class_1282 source)
    {
        return false;
    }

    public void method_6056(float amount)
    {
    }

    protected boolean method_6095(class_1282 source)
    {
        return false;
    }

    public void method_6005(double strength, double x, double z)
    {
        // Nothing changes when x and z are both zero, and knockback resistance isn't applied;
        // Minecraft still halves the horizontal velocity in that case and scales strength by
        // resistance.
        double length = Math.sqrt(x * x + z * z);
        if (strength > 0 && length > 0)
        {
            class_243 v = method_18798();
            method_18799(new class_243(v.field_1352 / 2 - x / length * strength, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - z / length * strength));
        }
    }

    @Nullable
    protected class_3414 method_6011(class_1282 source)
    {
        return HURT_SOUND;
    }

    @Nullable
    protected class_3414 method_6002()
    {
        return DEATH_SOUND;
    }

    protected float method_6107()
    {
        return 1.0F;
    }

    public float method_6017()
    {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.0F;
    }

    protected void method_6013(class_1282 source)
    {
        class_3414 sound = method_6011(source);
        if (sound != null)
        {
            method_5783(sound, method_6107(), method_6017());
        }
    }

    public void method_6078(class_1282 damageSource)
    {
        // Only status 3 goes to the world; Minecraft's also drops loot and experience and credits
        // the attacker.
        method_37908().method_8421(this, (byte) 3);
    }

    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops)
    {
    }

    public class_1799 method_5998(class_1268 hand)
    {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public class_1799 method_6047()
    {
        return mainHand;
    }

    public void method_5673(class_1304 slot, class_1799 stack)
    {
        if (slot == class_1304.field_6173)
        {
            mainHand = stack;
        }
        else
        {
            offHand = stack;
        }
    }

    public boolean method_24518(class_1792 item)
    {
        return mainHand.method_31574(item) || offHand.method_31574(item);
    }

    public void method_6104(class_1268 hand)
    {
        field_6252 = true;
    }

    public class_5819 method_6051()
    {
        return field_5974;
    }

    public void method_6019(class_1268 hand)
    {
        activeItem = method_5998(hand);
    }

    public boolean method_6115()
    {
        return !activeItem.method_7960();
    }

    public class_1799 method_6030()
    {
        return activeItem;
    }

    // Named only by the mod's mixin.
    protected class_243 method_47921()
    {
        return method_18798();
    }
}
