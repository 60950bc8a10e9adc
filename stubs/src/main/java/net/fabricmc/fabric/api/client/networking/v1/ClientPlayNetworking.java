// Stand-in for Fabric API's ClientPlayNetworking: payloads go as bytes to the dedicated server's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static boolean canSend(class_8710.class_9154<?> type) {
        return ServerPlayNetworking.hasReceiver(type.comp_2242());
    }

    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        ByteBuf bytes = Unpooled.buffer();
        // Calls the server receiver directly, where Fabric's send queues a packet on the network
        // connection.
        PayloadTypeRegistry.codec(id).encode(bytes, payload);
        ServerPlayNetworking.receive(id, bytes);
    }
}
