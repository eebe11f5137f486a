/*
 * Each test sets up chart folders in a fresh temporary directory. It then runs GeneratedMain there
 * in a child JVM, writing stdout and stderr to files, and compares the exit code and the text. The
 * helm found on the PATH is the one in the stubs folder, which is given a releases folder through
 * HELM_STUB_HOME. One case uses a PATH without it.
 */
package io.quarkiverse.helm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.GeneratedMain;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the program as users do, in a separate JVM, in a folder with charts, with stubs/helm on the PATH.
 */
class HelmCommandTest {

    /**
     * Stubs come first, so the stub shadows any other helm on the PATH. The path is taken relative
     * to the test's working directory.
     */
    static final String STUBS_PATH = Path.of("stubs").toAbsolutePath() + File.pathSeparator + System.getenv("PATH");

    @TempDir
    Path app;

    /**
     * Record equality compares all three fields, so one assertEquals checks the exit code and both
     * streams.
     */
    record Run(int exitCode, String out, String err) {
    }

    Run run(String path, String... args) throws Exception {
        // Uses the test JVM's own java and classpath, so the child runs the same classes.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName()));
        command.addAll(List.of(args));
        File out = app.resolve("out").toFile();
        File err = app.resolve("err").toFile();
        // Runs in the temporary directory, so the relative CHARTS path resolves inside it.
        ProcessBuilder builder = new ProcessBuilder(command).directory(app.toFile()).redirectOutput(out).redirectError(err);
        builder.environment().put("PATH", path);
        // Release state lives under the temporary directory, so each test starts with no releases.
        builder.environment().put("HELM_STUB_HOME", app.resolve("releases").toString());
        int exitCode = builder.start().waitFor();
        return new Run(exitCode, Files.readString(out.toPath()), Files.readString(err.toPath()));
    }

    Run helm(String... args) throws Exception {
        return run(STUBS_PATH, args);
    }

    /**
     * Passing false leaves the chart with no templates folder, which the lint test expects helm to
     * reject.
     */
    void chart(String name, boolean templates) throws Exception {
        Path folder = Files.createDirectories(app.resolve("target/helm/kubernetes").resolve(name));
        Files.writeString(folder.resolve("Chart.yaml"), "apiVersion: v2\nname: " + name + "\nversion: 1.0.0\n");
        if (templates) {
            Files.createDirectories(folder.resolve("templates"));
        }
    }

    @Test
    void usageAndVersion() throws Exception {
        Run usage = helm();
        assertEquals(0, usage.exitCode());
        for (String command : List.of("list", "install", "lint", "uninstall", "upgrade")) {
            assertTrue(usage.out().contains("  " + command + " "), usage.out());
        }
        // The version comes from config, which gives the name and version joined by a space.
        assertEquals("quarkus-helm-cli 1.0.9\n", helm("--version").out());
    }

    @Test
    void list() throws Exception {
        Run none = helm("list");
        assertEquals(1, none.exitCode());
        assertEquals("No charts found in target/helm/kubernetes\n", none.err());
        // Lint with no charts fails exactly as list does, with the same code, message and empty
        // output.
        assertEquals(none, helm("lint"));

        chart("web", true);
        chart("db", true);
        // This folder lacks Chart.yaml, so it is missing from the listing.
        Files.createDirectories(app.resolve("target/helm/kubernetes/empty"));
        assertEquals(new Run(0, "db\nweb\n", ""), helm("list"));
    }

    @Test
    void chartErrors() throws Exception {
        chart("web", true);
        chart("db", true);
        assertEquals(new Run(1, "", "Chart nope not found in target/helm/kubernetes\n"), helm("install", "nope"));
        assertEquals(new Run(1, "", "Several charts found (db, web): name one\n"), helm("upgrade"));
        // The PATH holds only the temporary directory, so no helm can be started.
        assertEquals(new Run(1, "", "helm was not found on the PATH\n"), run(app.toString(), "install", "web"));
    }

    @Test
    void installUpgradeUninstall() throws Exception {
        chart("web", true);
        chart("db", true);
        Run install = helm("install", "web");
        assertEquals(0, install.exitCode(), install.err());
        assertTrue(install.out().contains("NAME: web\nSTATUS: deployed\n"), install.out());
        // Installing a release that already exists fails.
        assertEquals(1, helm("install", "web").exitCode());

        assertTrue(helm("upgrade", "web").out().contains("REVISION: 2\n"));
        assertEquals(new Run(0, "release \"web\" uninstalled\n", ""), helm("uninstall", "web"));
        // Upgrading fails once the release has been uninstalled.
        assertEquals(1, helm("upgrade", "web").exitCode());
    }

    @Test
    void lint() throws Exception {
        chart("web", true);
        // With a single chart, omitting the name selects it.
        assertEquals(0, helm("lint").exitCode());

        chart("bare", false);
        Run bare = helm("lint", "bare");
        assertEquals(1, bare.exitCode());
        // The stub reports the missing templates folder on stdout with exit code 1.
        assertTrue(bare.out().contains("[ERROR] templates/: directory not found"), bare.out());
    }
}
