/*
 * Base for hostile mobs that carry a melee and a ranged weapon and swap them. The weapon not in
 * use waits in a two-slot internalInventory, saved under internal_inventory, and switchWeapon
 * moves stacks between it and slot field_6173. Each switch sets updateAttack, and the next
 * method_5773 call clears it and runs the subclass's updateAttackType once. It also keeps a hit
 * average over the last five addShot calls and an AIM_PROGRESS value that GunAttackGoal and
 * switchWeapon write.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import com.fenmeren.meatlib.inventory.ImplementedInventory;
import com.fenmeren.meatweapons.MWItems;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5819;

public abstract class WeaponSwitchingHostileEntity extends class_1588 implements class_1603, AccuracyAware
{
    /**
     * Synced float key; method_5693 gives it 0, and setAimProgress and getAimProgress write and
     * read it through field_6011.
     */
    protected static final class_2940<Float> AIM_PROGRESS = class_2945.method_12791(WeaponSwitchingHostileEntity.class, class_2943.field_13320);

    public float smoothAimProgress = 0;

    /**
     * Starts true so the first method_5773 call runs updateAttackType before any switch.
     */
    private boolean updateAttack = true;
    /**
     * All slots start as hits, so accuracy reads 1.0 before any shot.
     */
    public final MovingAverage accuracy = new MovingAverage(5);

    // Only ever holds one stack of each type
    protected ImplementedInventory internalInventory = ImplementedInventory.ofSize(2);

    protected WeaponSwitchingHostileEntity(class_1299<? extends class_1588> entityType, class_1937 world)
    {
        super(entityType, world);
    }

    @Override
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
        super.method_6099(source, lootingMultiplier, allowDrops);
    }

    /**
     * Subclasses may override this and preferredMeleeWeapon; hasRangedStored, hasMeleeStored,
     * switchWeapon and getWeaponMode all find weapons through them.
     */
    protected class_1792 preferredRangedWeapon()
    {
        return MWItems.ALMOST_PISTOL;
    }

    protected class_1792 preferredMeleeWeapon()
    {
        return MWItems.KNIFE;
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
    }

    @Override
    protected void method_5693()
    {
        super.method_5693();

        this.field_6011.method_12784(AIM_PROGRESS, 0f);
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        // Deferring to the next tick means several switchWeapon calls in one tick trigger
        // updateAttackType once.
        if (updateAttack)
        {
            updateAttack = false;
            updateAttackType();
        }
    }

    @Override
    public void method_5652(class_2487 nbt)
    {
        super.method_5652(nbt);
        // Nested under internal_inventory, the key method_5749 reads back.
        nbt.method_10566("internal_inventory", internalInventory.writeNbt(new class_2487()));
    }

    @Override
    public void method_5749(class_2487 nbt)
    {
        super.method_5749(nbt);
        internalInventory.readNbt(nbt.method_10562("internal_inventory"));
    }

    protected boolean storeStack(class_1799 stack)
    {
        // An empty stack needs no room, so it counts as stored and an empty hand can still switch.
        if (stack.method_7960())
        {
            return true;
        }

        for (int i = 0; i < internalInventory.method_5439(); i++)
        {
            class_1799 otherStack = internalInventory.method_5438(i);
            // Takes the first slot that is empty or matches under method_31577 and writes a copy
            // whose count is the sum; e.g. an empty slot (count 0) and a held stack of 1 store 1.
            // With both slots holding other items it returns false.
            if (otherStack.method_7960() || class_1799.method_31577(otherStack, stack))
            {
                this.internalInventory.method_5447(i, stack.method_46651(otherStack.method_7947() + stack.method_7947()));
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first slot whose stack matches item under method_31574, or -1 if none does.
     */
    protected int findStoredStack(class_1792 item)
    {
        for (int i = 0; i < internalInventory.method_5439(); i++)
        {
            if (internalInventory.method_5438(i).method_31574(item))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the found stack into slot and clears its storage slot; returns false when the item is
     * not stored.
     */
    protected boolean equipPreferredStack(class_1304 slot, class_1792 item)
    {
        int i = findStoredStack(item);
        if (i >= 0)
        {
            class_1799 stack = internalInventory.method_5438(i);
            if (!stack.method_7960())
            {
                method_5673(slot, stack);
                internalInventory.method_5447(i, class_1799.field_8037);
                return true;
            }
        }
        return false;
    }

    public boolean hasRangedStored()
    {
        return findStoredStack(preferredRangedWeapon()) != -1;
    }

    public boolean hasMeleeStored()
    {
        return findStoredStack(preferredMeleeWeapon()) != -1;
    }

    public void switchWeapon(WeaponType type)
    {
        // Each case stores the held stack before equipping, since equipping overwrites the slot;
        // with the knife held and the pistol in slot 0, the knife goes to slot 1 before the pistol
        // leaves slot 0.
        switch (type)
        {
            case NONE ->
            {
                // The hand is cleared and aim zeroed only when the held stack was stored.
                if (storeStack(this.method_6047()))
                {
                    method_5673(class_1304.field_6173, class_1799.field_8037);
                    setAimProgress(0);
                }
            }

            case MELEE ->
            {
                if (storeStack(this.method_6047()) && equipPreferredStack(class_1304.field_6173, preferredMeleeWeapon()))
                {
                    setAimProgress(0);
                }
            }

            case RANGED ->
            {
                if (storeStack(this.method_6047()) && equipPreferredStack(class_1304.field_6173, preferredRangedWeapon()))
                {

                }
            }
        }

        // Set even when nothing moved, so updateAttackType still reruns next tick.
        updateAttack = true;
    }

    public void setAimProgress(float value)
    {
        this.field_6011.method_12778(AIM_PROGRESS, value);
    }

    public float getAimProgress()
    {
        return this.field_6011.method_12789(AIM_PROGRESS);
    }

    public WeaponType getWeaponMode()
    {
        // Melee is tested first, so MELEE wins if method_24518 matches both preferred items.
        return method_24518(preferredMeleeWeapon()) ? WeaponType.MELEE : method_24518(preferredRangedWeapon()) ? WeaponType.RANGED : WeaponType.NONE;
    }

    /**
     * Runs on the first tick and again on the tick after each switchWeapon.
     */
    public abstract void updateAttackType();

    @Override
    public void addShot(boolean hit) { accuracy.add(hit); }

    public enum WeaponType
    {
        NONE,
        MELEE,
        RANGED
    }
}
