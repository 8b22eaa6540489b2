// Stand-in for Minecraft's NbtCompound: values kept by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520
{
    private final Map<String, Object> values = new HashMap<>();

    public class_2520 method_10566(String key, class_2520 element)
    {
        return (class_2520) values.put(key, element);
    }

    public class_2487 method_10562(String key)
    {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public void method_10582(String key, String value)
    {
        values.put(key, value);
    }

    public String method_10558(String key)
    {
        return values.get(key) instanceof String value ? value : "";
    }

    public void method_10569(String key, int value)
    {
        values.put(key, value);
    }

    public int method_10550(String key)
    {
        // In this stub only an int matches; Minecraft's getInt also reads any other numeric tag,
        // such as a byte or float.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void method_10548(String key, float value)
    {
        values.put(key, value);
    }

    public float method_10583(String key)
    {
        // Likewise only a float matches in this stub, where Minecraft converts any numeric tag.
        return values.get(key) instanceof Float value ? value : 0;
    }

    public void method_25927(String key, UUID value)
    {
        values.put(key, value);
    }

    public UUID method_25926(String key)
    {
        return (UUID) values.get(key);
    }

    public boolean method_10545(String key)
    {
        return values.containsKey(key);
    }

    public class_2487 method_10553()
    {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2487 compound ? compound.method_10553() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof class_2487 compound && values.equals(compound.values);
    }

    @Override
    public int hashCode()
    {
        return values.hashCode();
    }
}
