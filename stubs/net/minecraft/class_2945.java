// Stand-in for Minecraft's DataTracker: the tracked values of one entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945
{
    private static int nextId;

    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler)
    {
        // In this stub ids count up across all classes; Minecraft numbers them per entity class,
        // continuing from the superclass.
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value)
    {
        if (values.putIfAbsent(key, value) != null)
        {
            throw new IllegalArgumentException("Data value id is already tracked: " + key.id());
        }
    }

    public <T> void method_12778(class_2940<T> key, T value)
    {
        if (!values.containsKey(key))
        {
            throw new IllegalArgumentException("Data value id is not tracked: " + key.id());
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key)
    {
        if (!values.containsKey(key))
        {
            throw new IllegalArgumentException("Data value id is not tracked: " + key.id());
        }
        return (T) values.get(key);
    }
}
