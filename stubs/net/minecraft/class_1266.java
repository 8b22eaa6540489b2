// Stand-in for Minecraft's LocalDifficulty: only a type here.
package net.minecraft;

public class class_1266
{
}
