// Stand-in for Minecraft's EquipmentSlot: the two hands.
package net.minecraft;

/**
 * Only the hands; Minecraft also has armor slots.
 */
public enum class_1304
{
    field_6173,
    field_6171
}
