// Stand-in for Minecraft's Blocks: a few blocks, found by id; bedrock's negative hardness makes it unbreakable.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2246 {
    public static final Map<String, class_2248> BY_ID = new HashMap<>();
    public static final class_2248 field_10124 = add("air", 0, true, null);

    static {
        add("stone", 1.5F, false, "pickaxe");
        add("dirt", 0.5F, false, "shovel");
        add("grass_block", 0.6F, false, "shovel");
        add("short_grass", 0, true, null);
        add("sand", 0.5F, false, "shovel");
        add("glass", 0.3F, false, null);
        add("obsidian", 50, false, "pickaxe");
        add("bedrock", -1, false, null);
    }

    /**
     * One tool name per block stands in for the game's mineable block tags.
     */
    private static class_2248 add(String id, float hardness, boolean replaceable, String tool) {
        class_2248 block = new class_2248(id, hardness, replaceable, tool);
        BY_ID.put(id, block);
        return block;
    }
}
