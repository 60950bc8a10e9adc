/*
 * Clicks the top of the stone at 0 0 0 and checks which blocks appear, in what order and from
 * which slot, for Dik and Beta tasks. It also covers the choice between the two tasks and the
 * cases where printing warns, fails or leaves the click to the game.
 */
package com.torravo.diprinter;

import static com.torravo.diprinter.GameRun.SETUP;
import static com.torravo.diprinter.GameRun.answers;
import static com.torravo.diprinter.GameRun.play;
import static com.torravo.diprinter.GameRun.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Right-click printing: the Dik and Beta tasks placed by PlacementExecutor.
 */
class PrintingTest {
    @TempDir
    Path dir;

    @Test
    void dikPrintsTheFigureOneBlockPerDelayTurningThePlayer() throws Exception {
        // The shaft is 4 long with the default Placement Delay of 0.3, and the second show comes
        // only 2 ticks after the first.
        String out = play(dir, with(SETUP, "set Dik Construction true", "set Dik Length 4", "close",
                "use 0 0 0 up", "tick 1", "show -2 1 -2 2 9 2", "tick 2", "show -2 1 -2 2 9 2", "player",
                "tick 45", "show -2 1 -2 2 9 2", "inv"));
        List<String> shown = answers(out, "show");
        // The first block goes down on the first tick.
        assertEquals("0 1 0 stone\n1 blocks", shown.get(0));
        assertEquals(shown.get(0), shown.get(1), "the next block waits for the placement delay");
        // Index 0 answered the setup's own player command, so index 1 is the query; the player no
        // longer has the yaw and pitch set at the start.
        assertNotEquals("player 0.5 1.0 -2.5 yaw 0.0 pitch 0.0", answers(out, "player").get(1));
        // Shaft of 4 up from the clicked face, then one block west and one east of its first block.
        assertEquals("-1 1 0 stone\n0 1 0 stone\n1 1 0 stone\n0 2 0 stone\n0 3 0 stone\n0 4 0 stone\n6 blocks", shown.get(2));
        // Six blocks were used: 64 - 6 = 58.
        assertTrue(answers(out, "inv").get(0).contains("0: 58 stone"));
    }

    @Test
    void betaPlacesTheSoftestHelperFirstThenTheFigureFurtherOut() throws Exception {
        String out = play(dir, with(SETUP, "set Beta Construction true", "set Dik Length 2", "set Placement Delay 0.1",
                "close", "use 0 0 0 up", "tick 1", "show 0 1 0 0 1 0", "tick 10", "show -2 2 -2 2 9 2"));
        // After one tick only the helper stands: dirt from slot 5, the softer block held.
        assertEquals("0 1 0 dirt\n1 blocks", answers(out, "show").get(0));
        // The figure sits one block further out than a Dik figure: shaft at 0 2 0 and 0 3 0, sides
        // at -1 2 0 and 1 2 0. The shown range starts at y 2, leaving out the helper.
        assertEquals("-1 2 0 stone\n0 2 0 stone\n1 2 0 stone\n0 3 0 stone\n4 blocks", answers(out, "show").get(1));
    }

    @Test
    void withoutEasyToBreakTheHelperIsTheHeldBlock() throws Exception {
        String out = play(dir, with(SETUP, "set Beta Construction true", "set Easy To Break Helper false", "close",
                "use 0 0 0 up", "tick 1", "show 0 1 0 0 1 0"));
        // With Easy To Break Helper off, the helper is the stone from the main hand.
        assertEquals("0 1 0 stone\n1 blocks", answers(out, "show").get(0));
    }

    @Test
    void withBothOnPrintDikFirstPicksTheTask() throws Exception {
        // With both tasks on and Print Dik First off, the first click makes a Beta task; once
        // Print Dik First is turned on, the click on 5 0 0 makes a Dik task.
        String out = play(dir, with(SETUP, "block 5 0 0 stone", "set Dik Construction true", "set Beta Construction true",
                "set Print Dik First false", "close", "use 0 0 0 up", "tick 1",
                "keys D,C", "set Print Dik First true", "close", "use 5 0 0 up", "tick 1", "show 0 1 0 5 1 0"));
        // Dirt at 0 1 0 is the Beta helper, and stone at 5 1 0 is the first Dik block.
        assertEquals("0 1 0 dirt\n5 1 0 stone\n2 blocks", answers(out, "show").get(0));
    }

    @Test
    void aClickWhereTheFigureDoesNotFitWarnsAndPlacesAsUsual() throws Exception {
        // The glass at 0 3 0 sits where a shaft of 3 needs its top block.
        String out = play(dir, with(SETUP, "block 0 3 0 glass", "set Dik Construction true", "close",
                "use 0 0 0 up", "tick 5", "show -2 1 -2 2 2 2"));
        assertTrue(out.contains("message: Not enough space to print here"));
        // Only the ordinary placement of the held stone takes place.
        assertEquals("0 1 0 stone\n1 blocks", answers(out, "show").get(0));
    }

    @Test
    void takingTheBlockAwayMidPrintFailsTheTask() throws Exception {
        // Slot 0 is emptied after the first block and refilled 4 ticks later.
        String out = play(dir, with(SETUP, "set Dik Construction true", "set Placement Delay 0.1", "close",
                "use 0 0 0 up", "tick 1", "give 0 air", "tick 4", "give 0 stone 64", "tick 10", "show -2 1 -2 2 9 2"));
        // The task does not resume once the slot holds stone again.
        assertEquals("0 1 0 stone\n1 blocks", answers(out, "show").get(0));
    }

    @Test
    void theBlockIsTakenFromAnotherHotbarSlotWhenItsSlotEmptiesMidPrint() throws Exception {
        String out = play(dir, with(SETUP, "set Dik Construction true", "set Placement Delay 0.1", "close",
                "use 0 0 0 up", "tick 1", "give 0 air", "give 3 stone 64", "tick 20", "show -2 1 -2 2 9 2", "inv"));
        assertEquals("-1 1 0 stone\n0 1 0 stone\n1 1 0 stone\n0 2 0 stone\n0 3 0 stone\n5 blocks", answers(out, "show").get(0));
        // The last four blocks came from slot 3: 64 - 4 = 60.
        assertTrue(answers(out, "inv").get(0).contains("3: 60 stone"));
    }

    @Test
    void anOffHandBlockIsLeftToTheGameBehindAnItemInTheMainHand() throws Exception {
        // A pickaxe goes to slot 0 and glass to slot 40, the off hand.
        String out = play(dir, with(SETUP, "set Dik Construction true", "close", "give 0 diamond_pickaxe", "give 40 glass",
                "use 0 0 0 up", "tick 5", "show -2 1 -2 2 9 2"));
        // No print starts, and the glass goes to 0 1 0 as the game places it.
        assertEquals("0 1 0 glass\n1 blocks", answers(out, "show").get(0));
    }
}
