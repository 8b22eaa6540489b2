/*
 * Fabric entrypoint: onInitialize loads the item, sound and entity holder classes, and their
 * static fields register everything as each class loads.
 */
package com.fenmeren.neepmeat;

import com.fenmeren.meatweapons.MWItems;
import com.fenmeren.neepmeat.init.NMEntities;
import com.fenmeren.neepmeat.init.NMSounds;

import net.fabricmc.api.ModInitializer;

public class NeepMeat implements ModInitializer
{
    public static final String NAMESPACE = "neepmeat";

    @Override
    public void onInitialize()
    {
        MWItems.init();
        NMSounds.init();
        NMEntities.init();
    }
}
