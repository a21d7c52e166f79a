// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1309> entities = new ArrayList<>();
    public final List<class_3417> sounds = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    /**
     * Always adds, even the same entity twice.
     */
    public boolean method_8649(class_1309 entity) { return entities.add(entity); }
    /**
     * Only records the sound.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
    public class_1657 method_18470(UUID uuid) { return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && e.method_5667().equals(uuid)).findFirst().orElse(null); }
    public void tick() { new ArrayList<>(entities).forEach(class_1309::method_5773); }

    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box.contains(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(e)).toList();
    }
}
