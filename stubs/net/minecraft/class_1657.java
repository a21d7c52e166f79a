// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
    public class_1799 stackInHand;
    public final List<String> messages = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world) { super(null, world); }

    public class_1799 method_5998(class_1268 hand) { return stackInHand; }
    public class_1796 method_7357() { return cooldowns; }
    /**
     * Overlay flag ignored; text is recorded.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }
    /**
     * Only counts cooldowns down.
     */
    @Override public void method_5773() { super.method_5773(); cooldowns.tick(); }
}
