// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 {
    /**
     * Plain Java values, no NBT tag types.
     */
    private final Map<String, Object> values = new HashMap<>();

    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public Optional<String> method_10558(String key) { return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }
    public Optional<Integer> method_10550(String key) { return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty(); }
}
