// Stand-in for Fabric API's ServerPlayNetworking: receivers of client payloads, run with the connected server player.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** The player of the client that is connected to the dedicated server. */
    public static class_3222 player;

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static boolean hasReceiver(class_2960 id) { return RECEIVERS.containsKey(id); }

    /** Decodes the bytes with the payload's registered codec and hands the payload to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_2960 id, ByteBuf bytes) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler == null) {
            throw new IllegalStateException("no receiver for " + id);
        }
        System.out.println("server received " + id);
        // Runs on the caller's thread; Fabric API runs play handlers on the server thread.
        handler.receive(PayloadTypeRegistry.codec(id).decode(bytes), () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
