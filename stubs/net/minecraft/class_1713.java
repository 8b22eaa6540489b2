// Stand-in for Minecraft's SlotActionType: only the creative clone is handled.
package net.minecraft;

public enum class_1713
{
    field_7796
}
