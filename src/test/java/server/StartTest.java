/*
 * Checks the server's start-up edges. An unknown path passes through every filter to a plain 404.
 * A bad log level given on the command line makes a separately launched server exit with status 1
 * and print a message naming the bad value.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import io.quarkus.runner.GeneratedMain;

class StartTest {

    @Test
    void unknownPathPassesTheFiltersAndAnswers404() throws Exception {
        assertEquals(404, TestServer.get("/no-such-path").statusCode());
    }

    @Test
    void invalidLoggingSettingStopsTheStartWithItsMessage() throws Exception {
        // A new JVM with the same class path runs the main class, so the failed start cannot
        // disturb the shared server in this JVM.
        Process start = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dquarkus.log.level=FOO", GeneratedMain.class.getName())
                .redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a full pipe cannot block the child
        // process.
        String output = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(start.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, start.exitValue());
        assertTrue(output.contains("Failed to start") && output.contains("FOO"), output);
    }
}
