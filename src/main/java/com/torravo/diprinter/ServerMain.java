/*
 * Dedicated-server entry point that registers the client-to-server payload types and codecs for
 * BlockModifyPacket and DirectPlacementPacket.
 */
package com.torravo.diprinter;

import com.torravo.diprinter.network.BlockModifyPacket;
import com.torravo.diprinter.network.DirectPlacementPacket;
import com.torravo.diprinter.network.ServerPacketHandler;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class ServerMain implements DedicatedServerModInitializer {

    @Override
    public void onInitializeServer() {
        PayloadTypeRegistry.playC2S().register(BlockModifyPacket.TYPE, BlockModifyPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(DirectPlacementPacket.TYPE, DirectPlacementPacket.CODEC);
        // Comes after the type registrations, since Fabric needs a payload type known before a
        // receiver for it is added.
        ServerPacketHandler.register();
    }
}
