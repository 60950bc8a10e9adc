/*
 * Renders frames during a Beta print and with an aura on, and checks the outlines' positions,
 * colours and counts.
 */
package com.torravo.diprinter;

import static com.torravo.diprinter.GameRun.SETUP;
import static com.torravo.diprinter.GameRun.answers;
import static com.torravo.diprinter.GameRun.play;
import static com.torravo.diprinter.GameRun.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The preview outlines the steps still to print and the aura's reach.
 */
class PreviewTest {
    @TempDir
    Path dir;

    @Test
    void thePreviewShowsRemainingStepsAndTheAuraRadius() throws Exception {
        String out = play(dir, with(SETUP, "set Beta Construction true", "close", "use 0 0 0 up", "render", "tick 1",
                "render", "keys D,C", "set Preview Structure false", "set Dik Aura true", "close", "render"));
        List<String> frames = answers(out, "render");
        // The helper at 0 1 0 comes first in orange, then the shaft's first block at 0 2 0 in
        // green.
        assertTrue(frames.get(0).startsWith("box 0.0 1.0 0.0 1.0 2.0 1.0 color 1.0 0.5 0.0 1.0\n"
                + "box 0.0 2.0 0.0 1.0 3.0 1.0 color 0.0 1.0 0.0 1.0"), frames.get(0));
        // The helper, a shaft of 3 and 2 side blocks make 6 boxes.
        assertTrue(frames.get(0).endsWith("6 boxes"));
        // After one tick the helper is placed and drops out of the preview.
        assertTrue(frames.get(1).endsWith("5 boxes"));
        // With Preview Structure off, only the aura cube around the player at 0.5, 1, -2.5 with
        // radius 5 remains.
        assertEquals("box -4.5 -4.0 -7.5 5.5 6.0 2.5 color 0.0 0.5 1.0 1.0\n1 boxes", frames.get(2));
    }
}
