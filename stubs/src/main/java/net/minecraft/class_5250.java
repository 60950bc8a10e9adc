// Stand-in for Minecraft's MutableText: a translation key and its arguments.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String key;
    private final Object[] args;

    class_5250(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override public String getString() { return class_1074.method_4662(key, args); }
}
