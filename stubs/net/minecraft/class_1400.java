// Stand-in for Minecraft's ActiveTargetGoal.
package net.minecraft;

public class class_1400 extends class_1352 {
    public final Class<?> targetClass;

    /**
     * Visibility flag is ignored.
     */
    public class_1400(class_1588 mob, Class<?> targetClass, boolean checkVisibility) { this.targetClass = targetClass; }
}
