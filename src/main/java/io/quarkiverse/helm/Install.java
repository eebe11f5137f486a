/*
 * Runs "helm install NAME FOLDER", so the release takes its name from the chart's folder.
 */
package io.quarkiverse.helm;

import picocli.CommandLine.Command;

import java.util.List;

@Command(name = "install", description = "Installs the chart as a release of its name.")
public class Install extends ChartCommand {

    @Override
    protected List<String> helmArguments(String name, String folder) {
        return List.of("install", name, folder);
    }
}
