// Stand-in for Minecraft's PacketByteBuf: only its place under netty's ByteBuf, so codecs type as in the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public abstract class class_2540 extends ByteBuf {
}
