// Stand-in for Minecraft's MinecraftClient: only the client's player.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310
{
    private static final class_310 INSTANCE = new class_310();

    @Nullable
    public class_742 field_1724;

    public static class_310 method_1551()
    {
        return INSTANCE;
    }
}
