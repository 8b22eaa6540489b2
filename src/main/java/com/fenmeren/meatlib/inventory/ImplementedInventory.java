/*
 * Presents the list from getItems as a fixed-size inventory. Slot count, reads and writes all go
 * through that one list. ofSize fills an ArrayList with empty stacks and returns a lambda over it,
 * so each call gets its own list. writeNbt stores each non-empty slot under its index as a string
 * key. readNbt walks the current size and replaces every slot from those keys.
 */
package com.fenmeren.meatlib.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * An inventory of a fixed size backed by a list of stacks. Each slot is saved under its index.
 */
public interface ImplementedInventory extends class_1263
{
    List<class_1799> getItems();

    static ImplementedInventory ofSize(int size)
    {
        // Copying the immutable nCopies list into an ArrayList is what lets method_5447 replace
        // slots; the size stays at the number given.
        List<class_1799> items = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
        return () -> items;
    }

    @Override
    default int method_5439()
    {
        return getItems().size();
    }

    @Override
    default class_1799 method_5438(int slot)
    {
        // A slot outside 0 to size-1 makes the list throw an IndexOutOfBoundsException.
        return getItems().get(slot);
    }

    @Override
    default void method_5447(int slot, class_1799 stack)
    {
        getItems().set(slot, stack);
    }

    default class_2487 writeNbt(class_2487 nbt)
    {
        for (int i = 0; i < method_5439(); i++)
        {
            // Empty slots are skipped, so a 3-slot inventory holding only slot 1 writes just the
            // key "1".
            if (!method_5438(i).method_7960())
            {
                nbt.method_10566(String.valueOf(i), method_5438(i).method_7953(new class_2487()));
            }
        }
        return nbt;
    }

    /**
     * A slot missing from the NBT becomes empty.
     */
    default void readNbt(class_2487 nbt)
    {
        // Only indices below the current size are read; keys at or above it are ignored.
        for (int i = 0; i < method_5439(); i++)
        {
            method_5447(i, class_1799.method_7915(nbt.method_10562(String.valueOf(i))));
        }
    }
}
