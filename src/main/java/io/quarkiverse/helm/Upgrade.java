/*
 * Runs "helm upgrade NAME FOLDER", moving the named release to the folder's current chart.
 */
package io.quarkiverse.helm;

import picocli.CommandLine.Command;

import java.util.List;

@Command(name = "upgrade", description = "Upgrades the chart's release to the chart as it is now.")
public class Upgrade extends ChartCommand {

    @Override
    protected List<String> helmArguments(String name, String folder) {
        return List.of("upgrade", name, folder);
    }
}
