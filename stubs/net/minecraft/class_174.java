// Stand-in for Minecraft's Criteria: the two damage criteria the mod triggers.
package net.minecraft;

public class class_174
{
    public static final class_2044 field_1209 = new class_2044();
    public static final class_2115 field_1199 = new class_2115();
}
