/*
 * Keeps the last size hit results in a circular array, and get returns the fraction that were
 * hits; it starts and resets to all hits, so the average begins at 1.0.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

import java.util.Arrays;

import net.minecraft.class_3532;

public class MovingAverage
{
    private final int size;
    private int head = 0;
    private final boolean[] hits;

    public MovingAverage(int size)
    {
        this.size = size;
        this.hits = new boolean[size];
        Arrays.fill(hits, true);
    }

    public void add(boolean hit)
    {
        // head moves before the write, so it indexes the newest entry and the oldest is
        // overwritten.
        head = (head + 1) % size;
        hits[head] = hit;
    }

    public float get()
    {
        float avg = 0;

        // Every slot is counted once whatever the index order, e.g. size 5 with two misses gives
        // 0.6.
        for (int i = 0; i < size; i++)
        {
            int idx = class_3532.method_15387(i - size - head, size);
            avg += hits[idx] ? 1.0 : 0.0;
        }

        return avg / size;
    }

    public void reset()
    {
        for (int i = 0; i < size; i++)
        {
            hits[i] = true;
        }
    }
}
