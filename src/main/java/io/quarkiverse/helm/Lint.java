/*
 * Runs "helm lint FOLDER". The name only selects the folder, because lint has no release.
 */
package io.quarkiverse.helm;

import picocli.CommandLine.Command;

import java.util.List;

@Command(name = "lint", description = "Checks the chart for problems.")
public class Lint extends ChartCommand {

    @Override
    protected List<String> helmArguments(String name, String folder) {
        return List.of("lint", folder);
    }
}
