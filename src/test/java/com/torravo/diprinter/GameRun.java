package com.torravo.diprinter;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in game, standin.Game, in its own JVM and game folder, types the commands and
 * returns what it printed.
 */
final class GameRun {
    /** Stone in slot 0, dirt in slot 5, a stone block at 0 0 0, the player south of it looking south, the screen open. */
    static final String[] SETUP = {"give 0 stone 64", "give 5 dirt 16", "block 0 0 0 stone", "player 0.5 1 -2.5 0 0", "keys D,C"};

    static String play(Path dir, boolean server, String... commands) throws Exception {
        // Use Surefire's test class path when Maven sets it, otherwise the JVM's own.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "standin.Game"));
        if (server) {
            command.add("--server");
        }
        // Each run uses its own folder as its working directory, so run/config belongs to that
        // test's temp dir. Errors are merged into the returned output.
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        // All commands are written at once, and the input is closed after the last one.
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", commands) + "\n");
        }
        // Output is read before waitFor, because a full output pipe could otherwise stall the
        // process.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    static String play(Path dir, String... commands) throws Exception {
        return play(dir, false, commands);
    }

    static String[] with(String[] first, String... more) {
        List<String> all = new ArrayList<>(List.of(first));
        all.addAll(List.of(more));
        return all.toArray(new String[0]);
    }

    /** What each run of the command printed, in order. */
    static List<String> answers(String out, String command) {
        List<String> answers = new ArrayList<>();
        // Each command's echo starts a part after "\n> ". The answer is the rest of the part after
        // its first line. Matching is by prefix, so SETUP's "player 0.5 1 -2.5 0 0" also counts as
        // a "player" answer.
        for (String part : out.split("\n> ")) {
            if (part.startsWith(command)) {
                answers.add(part.substring(part.indexOf('\n') + 1).strip());
            }
        }
        return answers;
    }

    static File configFile(Path dir) {
        return dir.resolve("run/config/diprinter/diprinter.json").toFile();
    }
}
