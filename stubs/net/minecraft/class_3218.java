// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
    public final Map<class_2398, Integer> particles = new HashMap<>();

    public class_3218() { super(false); }

    /**
     * Tallies counts; Minecraft returns players reached.
     */
    public int method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return particles.merge(type, count, Integer::sum); }
}
