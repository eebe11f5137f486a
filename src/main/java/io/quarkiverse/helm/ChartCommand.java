/*
 * Picks one chart folder and runs the helm executable on it for a subcommand. With no name given,
 * it asks ChartList for the chart folders and goes on only when exactly one exists. A name that is
 * given must resolve to a folder under ChartList.CHARTS that holds Chart.yaml. Subclasses supply
 * only the words after "helm", through helmArguments. The child process shares this process's
 * standard streams, and its exit code becomes the command's.
 */
package io.quarkiverse.helm;

import picocli.CommandLine.Parameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A command that runs helm on one chart: the one named, or else the only one there is.
 */
public abstract class ChartCommand implements Callable<Integer> {

    @Parameters(arity = "0..1", paramLabel = "NAME",
            description = "The chart, and the release's name. Omitted, the only chart is taken.")
    String name;

    @Override
    public Integer call() throws IOException, InterruptedException {
        // One string serves as both the release name and the folder name under
        // target/helm/kubernetes.
        String chart = name;
        if (chart == null) {
            List<String> charts = ChartList.charts();
            if (charts.isEmpty()) {
                System.err.println(ChartList.NO_CHARTS);
                return 1;
            }
            if (charts.size() > 1) {
                // ChartList returns the names sorted, so charts web and db print as "(db, web)".
                System.err.println("Several charts found (" + String.join(", ", charts) + "): name one");
                return 1;
            }
            chart = charts.get(0);
        } else if (!ChartList.isChart(ChartList.CHARTS.resolve(chart))) {
            System.err.println("Chart " + chart + " not found in " + ChartList.CHARTS);
            return 1;
        }
        List<String> command = new ArrayList<>(List.of("helm"));
        command.addAll(helmArguments(chart, ChartList.CHARTS.resolve(chart).toString()));
        Process helm;
        try {
            // start() throws IOException when no helm executable can be launched, which is the
            // only failure this catch reports.
            helm = new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            System.err.println("helm was not found on the PATH");
            return 1;
        }
        // Blocks until helm exits, so a failing helm run fails this command with helm's own code.
        return helm.waitFor();
    }

    /**
     * The arguments that follow "helm", for the release and chart named and the chart's folder.
     */
    protected abstract List<String> helmArguments(String name, String folder);
}
