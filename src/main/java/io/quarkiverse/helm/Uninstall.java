/*
 * Runs "helm uninstall NAME". The chart folder must still exist, because ChartCommand checks it
 * first.
 */
package io.quarkiverse.helm;

import picocli.CommandLine.Command;

import java.util.List;

@Command(name = "uninstall", description = "Uninstalls the chart's release.")
public class Uninstall extends ChartCommand {

    @Override
    protected List<String> helmArguments(String name, String folder) {
        return List.of("uninstall", name);
    }
}
