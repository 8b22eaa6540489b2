// Stand-in for Minecraft's ItemStack: an item, a count and optional NBT.
package net.minecraft;

import java.util.Objects;

public final class class_1799
{
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private class_2487 nbt;

    public class_1799(class_1792 item)
    {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count)
    {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960()
    {
        return item == null || count <= 0;
    }

    public class_1792 method_7909()
    {
        return method_7960() ? null : item;
    }

    public int method_7947()
    {
        return method_7960() ? 0 : count;
    }

    /**
     * An empty stack reports 0 in this stub; in Minecraft it reports the maximum count of air.
     */
    public int method_7914()
    {
        return method_7960() ? 0 : item.method_7882();
    }

    public boolean method_31574(class_1792 item)
    {
        return !method_7960() && this.item == item;
    }

    public static boolean method_31577(class_1799 a, class_1799 b)
    {
        return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt);
    }

    public class_1799 method_46651(int count)
    {
        if (method_7960())
        {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public class_2487 method_7969()
    {
        return nbt;
    }

    public class_2487 method_7948()
    {
        if (nbt == null)
        {
            nbt = new class_2487();
        }
        return nbt;
    }

    public class_2487 method_7953(class_2487 out)
    {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        // This stub stores the count as an int; Minecraft writes it as a byte.
        out.method_10569("Count", count);
        if (nbt != null)
        {
            out.method_10566("tag", nbt);
        }
        return out;
    }

    public static class_1799 method_7915(class_2487 in)
    {
        if (!in.method_10545("id"))
        {
            return field_8037;
        }
        // In this stub an unknown id gives a null item; Minecraft's item registry falls back to
        // air.
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))), in.method_10550("Count"));
        if (in.method_10545("tag"))
        {
            stack.nbt = in.method_10562("tag");
        }
        return stack;
    }

    @Override
    public String toString()
    {
        return method_7960() ? "nothing" : count + " " + item;
    }
}
