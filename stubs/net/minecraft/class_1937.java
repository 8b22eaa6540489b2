// Stand-in for Minecraft's World: flat ground at y = 0, no blocks; it holds and ticks its entities and keeps
// what it was sent (entity statuses, sounds played, damage) as events.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937
{
    public record Event(class_1297 entity, Object what) {}

    public record Sound(class_3414 sound, float volume, float pitch) {}

    public final List<class_1297> entities = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    private long time;

    public boolean method_8649(class_1297 entity)
    {
        return entities.add(entity);
    }

    public void tick()
    {
        time++;
        for (class_1297 entity : List.copyOf(entities))
        {
            entity.method_5773();
        }
    }

    public long method_8510()
    {
        return time;
    }

    public void method_8421(class_1297 entity, byte status)
    {
        events.add(new Event(entity, status));
    }

    public void method_48760(class_1297 entity, class_1282 source)
    {
        events.add(new Event(entity, source));
    }

    public void playSound(class_1297 entity, class_3414 sound, float volume, float pitch)
    {
        events.add(new Event(entity, new Sound(sound, volume, pitch)));
    }
}
