/*
 * Starts the game, opens the options with the D,C hotkey, and checks the listed options, their
 * saving to diprinter.json, hotkey toggles and recovery from a broken file.
 */
package com.torravo.diprinter;

import static com.torravo.diprinter.GameRun.answers;
import static com.torravo.diprinter.GameRun.configFile;
import static com.torravo.diprinter.GameRun.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The options screen, its hotkeys and the saved diprinter.json.
 */
class ConfigScreenTest {
    /**
     * Each option line reads name = value, followed by a hotkey option's keys in brackets; the
     * heading carries the mod version.
     */
    private static final String DEFAULTS = "DIPrinter options - 1.0.0\nDik Construction = false []\n"
            + "Beta Construction = false []\nDik Aura = false []\nBeta Aura = false []\nOpen GUI = D,C\n"
            + "Break Helper With Best Tool = true\nEasy To Break Helper = true\nPrint Dik First = true\n"
            + "Placement Delay = 0.3\nRotate Player = true\nDik Length = 3\nAura Radius = 5\n"
            + "Preview Structure = true\nPreview Aura = true";

    @TempDir
    Path dir;

    @Test
    void theStartRunsTheEntrypointsAndTheHotkeyListsEveryOption() throws Exception {
        String out = play(dir, "keys D,C", "screen");
        // The main entrypoint must run before the client one.
        assertTrue(out.contains("main entrypoint ran: com.torravo.diprinter.Main\nclient entrypoint ran: com.torravo.diprinter.ClientMain"));
        assertEquals(DEFAULTS, answers(out, "screen").get(0));
    }

    @Test
    void closingSavesTheOptionsAndTheNextStartLoadsThem() throws Exception {
        // Closing the screen writes the file that the second run reads.
        play(dir, "keys D,C", "set Rotate Player false", "set Dik Length 9", "set Open GUI G", "close");
        String saved = Files.readString(configFile(dir).toPath());
        // The file keeps the options in Construction, Misc and Render groups.
        assertTrue(saved.contains("\"Construction\"") && saved.contains("\"Misc\"") && saved.contains("\"Render\""));
        String screen = answers(play(dir, "keys G", "screen"), "screen").get(0);
        // Dik Length was entered as 9 and comes back as 4, so the option holds at most 4. The new
        // Open GUI key G opens the screen.
        assertTrue(screen.contains("Open GUI = G\n") && screen.contains("Rotate Player = false\nDik Length = 4\n"), screen);
    }

    @Test
    void aConstructionToggleFlipsWhenItsKeyIsPressed() throws Exception {
        // K is bound to Dik Construction, and pressing it after the screen closes turns the option
        // on.
        String out = play(dir, "keys D,C", "set Dik Construction K", "close", "keys K", "keys D,C", "screen");
        assertTrue(answers(out, "screen").get(0).contains("Dik Construction = true [K]"));
    }

    @Test
    void aBrokenConfigFileStartsOnDefaults() throws Exception {
        Files.createDirectories(configFile(dir).toPath().getParent());
        // The file has an invalid Dik Length value and an unfinished Render array, yet the screen
        // must still show every default.
        Files.writeString(configFile(dir).toPath(), "{\"Misc\": {\"diprinter.config.misc.name.DikLength\": \"x\"}, \"Render\": [");
        assertEquals(DEFAULTS, answers(play(dir, "keys D,C", "screen"), "screen").get(0));
    }
}
