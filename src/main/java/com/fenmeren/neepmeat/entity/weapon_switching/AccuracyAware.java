/*
 * Callback that receives one hit-or-miss result per shot.
 */
package com.fenmeren.neepmeat.entity.weapon_switching;

public interface AccuracyAware
{
    void addShot(boolean hit);
}
