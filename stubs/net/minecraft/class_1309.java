// Stand-in for Minecraft's Entity and LivingEntity in one class.
package net.minecraft;

import java.util.*;

public class class_1309 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public float field_6283, field_6241, health = 20;
    public class_2561 customName;
    public boolean customNameVisible, silent, removed;
    public final Map<class_1294, Integer> effects = new HashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public void method_5803(boolean silent) { this.silent = silent; }
    public boolean method_5805() { return !removed && health > 0; }
    public boolean method_18395(class_1309 target) { return true; }
    /**
     * Replaces any existing effect, whereas Minecraft upgrades the existing one.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.effect(), effect.duration()); return true; }
    public double method_5858(class_1309 other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }
    public void method_31472() { removed = true; world.entities.remove(this); }
    /**
     * No armor or invulnerability time here.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { health -= amount; return true; }
    /**
     * Tick, save and load are empty here, unlike Minecraft.
     */
    public void method_5773() { }
    public void method_5652(class_2487 nbt) { }
    public void method_5749(class_2487 nbt) { }
}
