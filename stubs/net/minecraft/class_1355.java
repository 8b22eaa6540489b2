// Stand-in for Minecraft's GoalSelector: each tick it stops the running goals that can't continue, starts the
// others that can start, in priority order, and ticks the running ones.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1355
{
    private final Map<class_1352, Integer> priorities = new HashMap<>();
    public final List<class_1352> goals = new ArrayList<>();
    public final Set<class_1352> running = new HashSet<>();

    public void method_6531(int priority, class_1352 goal)
    {
        if (priorities.putIfAbsent(goal, priority) == null)
        {
            goals.add(goal);
            goals.sort(Comparator.comparing(priorities::get));
        }
    }

    public void method_6280(class_1352 goal)
    {
        if (running.remove(goal))
        {
            goal.method_6270();
        }
        goals.remove(goal);
        priorities.remove(goal);
    }

    void tick()
    {
        for (class_1352 goal : List.copyOf(goals))
        {
            if (running.contains(goal) && !goal.method_6266())
            {
                running.remove(goal);
                goal.method_6270();
            }
            else if (!running.contains(goal) && goal.method_6264())
            {
                // Goals start with no check of controls; Minecraft's selector gives each control
                // to at most one running goal, by priority.
                running.add(goal);
                goal.method_6269();
            }
        }
        for (class_1352 goal : List.copyOf(goals))
        {
            if (running.contains(goal))
            {
                goal.method_6268();
            }
        }
    }
}
