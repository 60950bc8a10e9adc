// Stand-in for Fabric API's WorldRenderEvents: the last stage of drawing the world.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Last> LAST =
            new Event<>(listeners -> context -> listeners.forEach(listener -> listener.onLast(context)));

    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
