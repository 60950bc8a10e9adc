/*
 * Runs the game with other players near and far, and checks what the aura prints under them and
 * when the radius matters.
 */
package com.torravo.diprinter;

import static com.torravo.diprinter.GameRun.answers;
import static com.torravo.diprinter.GameRun.play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The aura prints under other players within AURA_RADIUS.
 */
class AuraTest {
    @TempDir
    Path dir;

    @Test
    void theAuraPrintsOnceUnderTheNearPlayerOnly() throws Exception {
        // One player stands 3 blocks away on the stone at 3 0 0 and the other 10 blocks away on 10
        // 0 0; with the default radius of 5 only the first is in reach.
        String out = play(dir, "give 0 stone 64", "block 3 0 0 stone", "block 10 0 0 stone", "player 0.5 1 0.5 0 0",
                "other near 3.5 1 0.5", "other far 10.5 1 0.5", "keys D,C", "set Dik Aura true",
                "set Placement Delay 0.1", "close", "tick 14", "show 1 1 -1 11 9 1", "tick 14", "show 1 1 -1 11 9 1");
        // The default shaft of 3 rises from 3 1 0, with side blocks at 2 1 0 and 4 1 0, and
        // nothing appears at 10 0 0.
        assertEquals("2 1 0 stone\n3 1 0 stone\n4 1 0 stone\n3 2 0 stone\n3 3 0 stone\n5 blocks", answers(out, "show").get(0));
        // A further 14 ticks change nothing, because the figure now fills those spots and a new
        // task no longer fits.
        assertEquals(answers(out, "show").get(0), answers(out, "show").get(1));
    }

    @Test
    void aRaisedRadiusReachesFartherOnlyWhileAnAuraIsOn() throws Exception {
        // At distance 6 the player is outside the default radius but inside 7; the raised radius
        // alone prints nothing until Beta Aura is turned on.
        String out = play(dir, "give 0 stone 64", "block 6 0 0 stone", "player 0.5 1 0.5 0 0", "other six 6.5 1 0.5",
                "keys D,C", "set Aura Radius 7", "close", "tick 2", "show 5 1 -1 7 9 1",
                "keys D,C", "set Beta Aura true", "close", "tick 2", "show 5 1 -1 7 9 1");
        assertEquals("0 blocks", answers(out, "show").get(0));
        // Two ticks in, only the Beta helper is down, and since stone is the only block held, the
        // helper is stone.
        assertEquals("6 1 0 stone\n1 blocks", answers(out, "show").get(1));
    }
}
