/*
 * Drives Beta prints that leave a helper at 0 1 0 and checks how it is broken: by the client with
 * or without the best tool, or by a server running the mod. It also checks the direct placement
 * payload and that both codecs read back what they wrote.
 */
package com.torravo.diprinter;

import static com.torravo.diprinter.GameRun.SETUP;
import static com.torravo.diprinter.GameRun.answers;
import static com.torravo.diprinter.GameRun.play;
import static com.torravo.diprinter.GameRun.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torravo.diprinter.network.BlockModifyPacket;
import com.torravo.diprinter.network.DirectPlacementPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.file.Path;

import net.minecraft.class_2338;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Breaking the Beta helper, on the client or through the server, and the server's payloads.
 */
class BreakAssistanceTest {
    /**
     * A Beta task with a shaft of 2 and a Placement Delay of 0.1: dirt helper at 0 1 0, figure
     * from 0 2 0 up.
     */
    private static final String[] BETA = with(SETUP, "set Beta Construction true", "set Dik Length 2",
            "set Placement Delay 0.1", "close", "use 0 0 0 up");

    @TempDir
    Path dir;

    @Test
    void theClientBreaksTheHelperWithTheBestToolAndSelectsBack() throws Exception {
        // By hand, dirt takes 15 ticks; the shovel takes 2.
        String out = play(dir, with(BETA, "give 7 diamond_shovel", "tick 18", "show 0 1 0 0 3 0", "inv"));
        // The helper is gone and the shaft of 2 above it still stands.
        assertEquals("0 2 0 stone\n0 3 0 stone\n2 blocks", answers(out, "show").get(0));
        // Selecting the shovel in slot 7 was undone once no helper was left.
        assertTrue(answers(out, "inv").get(0).startsWith("selected 0"));
    }

    @Test
    void aToolOutsideTheHotbarIsNotSelected() throws Exception {
        // Slot 20 lies outside the hotbar, so the selection stays on slot 0.
        String out = play(dir, with(BETA, "give 20 diamond_shovel", "tick 14", "inv"));
        assertTrue(answers(out, "inv").get(0).startsWith("selected 0"));
    }

    @Test
    void withoutTheBestToolTheHeldItemBreaksTheHelper() throws Exception {
        // With Best Tool off, the held stone stays selected and breaking the dirt takes longer.
        String out = play(dir, with(BETA, "give 7 diamond_shovel", "keys D,C", "set Break Helper With Best Tool false",
                "close", "tick 18", "show 0 1 0 0 1 0", "tick 16", "show 0 1 0 0 1 0"));
        // At tick 18 the helper still stands, though with the shovel it was gone by then.
        assertEquals("0 1 0 dirt\n1 blocks", answers(out, "show").get(0));
        // Another 16 ticks later, the held item has broken it.
        assertEquals("0 blocks", answers(out, "show").get(1));
    }

    @Test
    void aServerWithTheModBreaksTheHelperOnRequest() throws Exception {
        // The true argument starts the game with a server running the mod, so the client sends a
        // break request instead of mining.
        String out = play(dir, true, with(BETA, "tick 14", "show 0 1 0 0 1 0"));
        assertTrue(out.contains("server received diprinter:block_modify"));
        // The server broke the helper within the 14 ticks.
        assertEquals("0 blocks", answers(out, "show").get(0));
    }

    @Test
    void directPlacementPlacesTheSoftestBlockWhereThereIsRoom() throws Exception {
        // The first request targets the empty 0 1 0, and the second targets 0 0 0, which holds
        // stone. The third comes after slots 0 and 5 are emptied, so no block is left to place.
        String out = play(dir, true, with(SETUP, "packet diprinter:direct_placement 0 1 0",
                "packet diprinter:direct_placement 0 0 0", "give 0 air", "give 5 air",
                "packet diprinter:direct_placement 0 2 0", "show 0 0 0 0 2 0"));
        // 0 1 0 got dirt, the softer of the two held blocks; 0 0 0 kept its stone and 0 2 0 stayed
        // empty.
        assertEquals("0 0 0 stone\n0 1 0 dirt\n2 blocks", answers(out, "show").get(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    void payloadCodecsRoundTrip() {
        // A negative coordinate checks that signs survive the trip.
        class_2338 pos = new class_2338(-3, 70, 12);
        ByteBuf bytes = Unpooled.buffer();
        ((class_9139<ByteBuf, BlockModifyPacket>) (class_9139<?, ?>) BlockModifyPacket.CODEC).encode(bytes, new BlockModifyPacket(pos));
        ((class_9139<ByteBuf, DirectPlacementPacket>) (class_9139<?, ?>) DirectPlacementPacket.CODEC).encode(bytes, new DirectPlacementPacket(pos));
        assertEquals(pos, ((class_9139<ByteBuf, BlockModifyPacket>) (class_9139<?, ?>) BlockModifyPacket.CODEC).decode(bytes).pos());
        assertEquals(pos, ((class_9139<ByteBuf, DirectPlacementPacket>) (class_9139<?, ?>) DirectPlacementPacket.CODEC).decode(bytes).pos());
    }
}
