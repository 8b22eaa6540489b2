// Stand-in for Minecraft's ScreenHandler: slots over one inventory, a cursor stack, and the creative clone click.
package net.minecraft;

public class class_1703
{
    private final class_1263 inventory;
    private class_1799 cursorStack = class_1799.field_8037;

    public class_1703(class_1263 inventory)
    {
        this.inventory = inventory;
    }

    public class_1799 method_34255()
    {
        return cursorStack;
    }

    public void method_34254(class_1799 stack)
    {
        this.cursorStack = stack;
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player)
    {
        method_30010(slotIndex, button, actionType, player);
    }

    private void method_30010(int slotIndex, int button, class_1713 actionType, class_1657 player)
    {
        // Only the creative clone does anything in this stub; Minecraft also handles pickups,
        // quick moves, swaps, throws and drag actions.
        if (actionType == class_1713.field_7796 && player.method_31549().field_7477 && cursorStack.method_7960() && slotIndex >= 0)
        {
            class_1799 stack = inventory.method_5438(slotIndex);
            if (!stack.method_7960())
            {
                method_34254(stack.method_46651(stack.method_7914()));
            }
        }
    }
}
