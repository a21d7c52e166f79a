// Stand-in for Minecraft's ZombieEntity.
package net.minecraft;

public class class_1642 extends class_1588 {
    public boolean baby;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    /**
     * Empty here, unlike Minecraft's populated builder.
     */
    public static class_5132.class_5133 method_26940() { return new class_5132.class_5133(); }
    public void method_7217(boolean baby) { this.baby = baby; }
}
