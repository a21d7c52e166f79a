// The host's part, once: loads the mod, then plays one scene on the stand-in game.
package net.fabricmc.loader;

import net.minecraft.*;

public class Start {
    public static void main(String[] args) throws Exception {
        Launcher.launch();
        class_1792 blade = class_7923.field_41178.entries.get(class_2960.method_60655("phantom-twin-blade-qiy56g24", "fenrerio"));
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_1642 near = new class_1642(null, world), far = new class_1642(null, world);
        player.stackInHand = new class_1799(blade);
        near.method_5814(5, 0, 0);
        far.method_5814(40, 0, 0);
        world.entities.addAll(java.util.List.of(player, near, far));
        // The second click falls inside the cooldown.
        for (int click = 0; click < 2; click++) System.out.println("Right-click: " + blade.method_7836(world, player, class_1268.MAIN_HAND));
        System.out.println(player.messages + " Effects: " + player.effects + near.effects + far.effects);
        for (boolean shift : new boolean[] {false, true}) {
            class_437.shiftDown = shift;
            System.out.println("Tooltip: " + player.stackInHand.getTooltip(class_1836.BASIC).stream().map(class_2561::getString).toList());
        }
        int ticks = 0;
        // Ticks until only the three placed entities remain, i.e. the twin is gone.
        for (; world.entities.size() > 3; ticks++) world.tick();
        System.out.println("Twin gone after " + ticks + " ticks; particles " + world.particles);
    }
}
