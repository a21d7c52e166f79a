// Stand-in for Minecraft's MobEntity, PathAwareEntity and HostileEntity in one class.
package net.minecraft;

public class class_1588 extends class_1309 {
    public final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();

    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() { }
}
