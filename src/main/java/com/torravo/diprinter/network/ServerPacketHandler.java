/*
 * Registers the server receivers for the two payloads. Each takes the sending player from the
 * context and acts in that player's world: the break payload goes to Util.doBreakBlock, and the
 * placement payload puts Util.getSoftestBlock's block at the sent position.
 */
package com.torravo.diprinter.network;

import com.torravo.diprinter.Util;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server side of the payloads. The receivers run on the server thread.
 */
public class ServerPacketHandler {

    /**
     * Until this runs the server has no receiver for either type, so the client's canSend check in
     * BreakAssistanceHandler fails and the client mines the helper itself.
     */
    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(BlockModifyPacket.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            Util.doBreakBlock(player, player.method_51469(), payload.pos());
        });

        ServerPlayNetworking.registerGlobalReceiver(DirectPlacementPacket.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            class_3218 world = player.method_51469();
            class_2248 block = Util.getSoftestBlock(player);
            // Air means the inventory holds no block to place.
            if (block != class_2246.field_10124 && world.method_8320(payload.pos()).method_45474()) {
                // The block's default state is placed, so no properties are taken from the item.
                world.method_8501(payload.pos(), block.method_9564());
            }
        });
    }
}
