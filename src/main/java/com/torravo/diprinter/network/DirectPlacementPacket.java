/*
 * A payload of one block position that asks the server to put a block there; as with the break
 * payload, only the position travels.
 */
package com.torravo.diprinter.network;

import com.torravo.diprinter.Main;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Asks the server to place the softest block of the player's inventory at pos.
 */
public record DirectPlacementPacket(class_2338 pos) implements class_8710 {
    /**
     * Its id, "diprinter:direct_placement", is the one the server receiver is registered for.
     */
    public static final class_8710.class_9154<DirectPlacementPacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(Main.MOD_ID, "direct_placement"));
    public static final class_9139<class_9129, DirectPlacementPacket> CODEC =
            class_9139.method_56434(class_2338.field_48404, DirectPlacementPacket::pos, DirectPlacementPacket::new);

    /**
     * Returning TYPE lets the networking layer find the receiver registered for it.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
