package com.fenmeren.meatweapons.interfaces;

import net.minecraft.class_1297;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * An entity that can be hooked to a parent and follow it at an offset for a number of ticks.
 */
public interface HookableEntity
{
    /**
     * The tests show that a parent set without hook ticks is dropped on the next tick.
     */
    void meatweapons$setHookParent(@Nullable class_1297 entity, class_243 initialOffset);

    void meatweapons$setHookTicks(int ticks);
}
