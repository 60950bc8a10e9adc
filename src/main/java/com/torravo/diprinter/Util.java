package com.torravo.diprinter;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * Inventory and block-breaking helpers that do not depend on the client environment.
 */
public class Util {
    /**
     * Same rules as ClientUtil.getSoftestBlock, over the whole main inventory. Blocks with negative
     * hardness are skipped, the earliest slot wins ties, and the fallback block is returned when
     * none qualifies.
     */
    public static class_2248 getSoftestBlock(class_1657 player) {
        class_2248 softest = null;
        float minHardness = Float.MAX_VALUE;

        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof class_1747 blockItem) {
                class_2248 block = blockItem.method_7711();
                float hardness = block.method_9564().method_26214(player.method_37908(), class_2338.field_10980);

                if (hardness >= 0 && hardness < minHardness) {
                    minHardness = hardness;
                    softest = block;
                }
            }
        }

        return softest != null ? softest : class_2246.field_10124;
    }

    /**
     * Result record for findBestTool method.
     * Contains the best tool and its slot index in the player's inventory.
     * If the mainhand is best, slot is the currently selected slot.
     *
     * @param stack The best tool stack
     * @param slot The slot index in the player's inventory
     */
    public record BestToolResult(class_1799 stack, int slot) {}

    /**
     * Finds the best tool in the player's hotbar for mining the given block state.
     * Starts from the mainhand, then compares all non-empty hotbar slots by mining speed.
     *
     * @param player The player whose inventory to check
     * @param state The block state to mine
     * @return BestToolResult containing the best tool stack and its slot index, or the mainhand with the selected slot if it is best
     */
    public static BestToolResult findBestTool(class_1657 player, class_2680 state) {
        // The mainhand speed is the baseline. An empty mainhand still counts here, since only loop
        // entries skip empty stacks.
        class_1799 bestTool = player.method_6047();
        // If nothing beats the mainhand, the result carries the selected slot rather than an index
        // found by the scan.
        int bestSlot = player.method_31548().field_7545;
        float bestSpeed = bestTool.method_7924(state);

        // Only hotbar slots can be selected, so the scan stops at the hotbar.
        for (int i = 0; i < class_1661.method_7368(); i++) {
            class_1799 stack = player.method_31548().field_7547.get(i);

            if (stack.method_7960()) {
                continue;
            }

            float speed = stack.method_7924(state);

            // Strict greater-than keeps the mainhand on ties. The mainhand stack itself is also in
            // the list, but it never beats its own speed.
            if (speed > bestSpeed) {
                bestSpeed = speed;
                bestTool = stack;
                bestSlot = i;
            }
        }

        return new BestToolResult(bestTool, bestSlot);
    }

    /**
     * Breaks a block with the best tool from the player's hotbar.
     * Only acts for server players; does nothing otherwise.
     *
     * @param player The player breaking the block
     * @param level The level containing the block
     * @param pos The position of the block to break
     */
    public static void doBreakBlock(class_1657 player, class_1937 level, class_2338 pos) {
        // Non-server players fall through and nothing happens.
        if (player instanceof class_3222 serverPlayer) {
            class_2680 state = level.method_8320(pos);
            // Returns before any slot change when this state check holds, so the selection stays
            // untouched.
            if (state.method_26215()) {
                return;
            }

            BestToolResult result = findBestTool(player, state);
            // The selected slot is swapped only around the break call and restored right after.
            // The break sees result.slot() as selected.
            int originalSlot = player.method_31548().field_7545;
            player.method_31548().field_7545 = result.slot();
            serverPlayer.field_13974.method_14266(pos);
            player.method_31548().field_7545 = originalSlot;
        }
    }
}
