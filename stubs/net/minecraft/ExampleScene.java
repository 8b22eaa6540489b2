// The example, the host's part: a survival player and the mod's weapon-switching mob summoned 16 blocks away,
// ticked until the player dies or 600 ticks pass, printing what the host sees happen.
package net.minecraft;

public class ExampleScene
{
    public static void play()
    {
        class_1937 world = new class_1937();
        class_3222 player = new class_3222(world);
        world.method_8649(player);
        class_1299<?> type = class_7923.field_41177.method_10223(new class_2960("neepmeat", "knife_and_pistol"));
        class_1309 mob = (class_1309) type.method_5883(world);
        mob.method_5814(16, 0, 0);
        world.method_8649(mob);
        System.out.printf("tick 0: %s summoned 16 blocks from the player, who has %.1f health%n", mob, player.method_6032());

        class_1799 held = mob.method_6047();
        float health = player.method_6032();
        int seen = 0;
        for (int tick = 1; tick <= 600 && !player.method_29504(); tick++)
        {
            world.tick();
            if (mob.method_6047() != held)
            {
                held = mob.method_6047();
                System.out.printf("tick %d: %s now holds %s%n", tick, mob, held);
            }
            for (; seen < world.events.size(); seen++)
            {
                class_1937.Event event = world.events.get(seen);
                if (event.what() instanceof class_1937.Sound sound)
                {
                    System.out.printf("tick %d: sound %s from %s%n", tick, sound.sound(), event.entity());
                }
                else if (event.what() instanceof class_1282 source && event.entity() == player)
                {
                    System.out.printf("tick %d: player took %.1f damage (%s), health %.1f%n", tick, health - player.method_6032(), source, player.method_6032());
                    health = player.method_6032();
                }
            }
        }
        System.out.printf("end: the player %s with %.1f health after %d ticks%n", player.method_29504() ? "died" : "lives", player.method_6032(), world.method_8510());
    }
}
