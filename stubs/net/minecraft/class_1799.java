// Stand-in for Minecraft's ItemStack; getTooltip fires ItemTooltipCallback as Fabric does.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public class class_1799 {
    public final class_1792 item;
    public int count = 1;

    public class_1799(class_1792 item) { this.item = item; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    public List<class_2561> getTooltip(class_1836 type) {
        // Omits the name line Minecraft adds.
        List<class_2561> lines = new ArrayList<>();
        // Passes null context and display.
        item.method_67187(this, null, null, lines::add, type);
        ItemTooltipCallback.EVENT.listeners.forEach(listener -> listener.getTooltip(this, null, type, lines));
        return lines;
    }
}
