package com.fenmeren.meatweapons.entity;

import java.util.function.Consumer;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

/**
 * Damage from a bullet, with its own invulnerability window, regen restart and knockback.
 */
public class BulletDamageSource extends class_1282
{
    private final float punch;
    /**
     * With regenTime 20 and cooldown 5, the tests show later bullets held back while the counter
     * is above 15, which is 5 ticks.
     */
    private final int invulnerableCooldown;
    private final int regenTime;

    public BulletDamageSource(@Nullable class_1297 attacker, float punch, int invulnerableCooldown, int regenTime)
    {
        // The attacker fills both entity slots. The tests show that null still deals damage but
        // gives no knockback and no attacker.
        super("bullet", attacker, attacker);
        this.punch = punch;
        this.invulnerableCooldown = invulnerableCooldown;
        this.regenTime = regenTime;
    }

    public float getPunch()
    {
        return punch;
    }

    public int getInvulnerableCooldown()
    {
        return invulnerableCooldown;
    }

    public int getRegenTime()
    {
        return regenTime;
    }

    /**
     * Plays the death sound when the entity is dead and no totem saved it, otherwise the hurt sound.
     */
    public static void playHitDeathSounds(class_1309 entity, Consumer<class_1282> playHurtSound, @Nullable class_3414 deathSound,
                                          float volume, boolean usedTotem, class_1282 source)
    {
        // A dead entity saved by a totem gets the hurt sound. A null deathSound plays nothing.
        if (entity.method_29504() && !usedTotem)
        {
            if (deathSound != null)
            {
                entity.method_5783(deathSound, volume, entity.method_6017());
            }
        }
        else
        {
            playHurtSound.accept(source);
        }
    }
}
