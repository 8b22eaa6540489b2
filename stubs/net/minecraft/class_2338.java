// Stand-in for Minecraft's BlockPos: the stand-in world has no blocks, so it is only a type.
package net.minecraft;

public class class_2338
{
}
