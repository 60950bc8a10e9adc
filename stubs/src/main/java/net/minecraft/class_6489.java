// Stand-in for Minecraft's GameVersion: its id.
package net.minecraft;

public interface class_6489 {
    String method_48018();
}
