// Stand-in for Minecraft's TypedActionResult: whether a use went through, and its value.
package net.minecraft;

public record class_1271<T>(boolean consumed, T value)
{
    public static <T> class_1271<T> method_22428(T value)
    {
        return new class_1271<>(true, value);
    }

    public static <T> class_1271<T> method_22430(T value)
    {
        return new class_1271<>(false, value);
    }
}
