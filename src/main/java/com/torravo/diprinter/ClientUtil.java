package com.torravo.diprinter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

/**
 * Client-only inventory helpers.
 */
@Environment(EnvType.CLIENT)
public class ClientUtil {
    /**
     * Result record for getSoftestBlockWithSlot method.
     * Contains the found block and its slot index in the player's inventory.
     * If no block is found, block will be minecraft:air and slot will be -1.
     *
     * @param block The softest block found, or minecraft:air if none
     * @param slot The slot index in the player's inventory, or -1 if none
     */
    @Environment(EnvType.CLIENT)
    public record SoftestBlockResult(class_2248 block, int slot) {}

    /**
     * Gets the softest block in the player's hotbar and its slot index.
     * Will skip any block whose hardness is less than 0.
     * Softest is defined as lowest destroySpeed.
     *
     * @param player The player whose inventory to scan
     * @return SoftestBlockResult containing the block and its slot index, or minecraft:air with slot -1 if none found
     */
    public static SoftestBlockResult getSoftestBlockWithSlot(class_1657 player) {
        // Stays null if no block item qualifies. The return then substitutes the fallback block,
        // while slot keeps -1.
        class_2248 softest = null;
        int slot = -1;
        // Any non-negative finite hardness beats this start value, so the first qualifying block
        // always sets the minimum.
        float minHardness = Float.MAX_VALUE;

        // Walks the hotbar by index, so the returned slot indexes into the main inventory list and
        // can be selected.
        for (int i = 0; i < class_1661.method_7368(); i++) {
            class_1799 stack = player.method_31548().field_7547.get(i);

            if (stack.method_7909() instanceof class_1747 blockItem) {
                class_2248 block = blockItem.method_7711();
                // Hardness is queried at the fixed position constant, not where the block would be
                // placed.
                float hardness = block.method_9564().method_26214(player.method_37908(), class_2338.field_10980);

                // Strict less-than keeps the earliest slot on ties. With slot 3 and slot 7 both at
                // 0.5, slot 3 wins.
                if (hardness >= 0 && hardness < minHardness) {
                    minHardness = hardness;
                    softest = block;
                    slot = i;
                }
            }
        }

        // The fallback block pairs with slot -1. Callers should check the slot before using it as
        // an index.
        return new SoftestBlockResult(softest != null ? softest : class_2246.field_10124, slot);
    }

    /**
     * Gets the softest block in the player's hotbar.
     * Will skip any block whose hardness is less than 0.
     * Softest is defined as lowest destroySpeed.
     *
     * @param player The player whose inventory to scan
     * @return The softest block found, or minecraft:air if none
     */
    public static class_2248 getSoftestBlock(class_1657 player) {
        // Drops the slot; same scan and tie rule as getSoftestBlockWithSlot.
        return getSoftestBlockWithSlot(player).block();
    }
}
