/*
 * Finds the chart folders the build left under target/helm/kubernetes and prints their names for
 * the list command. charts() and isChart are also the lookup ChartCommand relies on, so both
 * commands count the same folders as charts.
 */
package io.quarkiverse.helm;

import picocli.CommandLine.Command;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

@Command(name = "list", description = "Lists the charts that the build generated.")
public class ChartList implements Callable<Integer> {

    /**
     * A relative path, so it resolves against the working directory the program is started in.
     */
    static final Path CHARTS = Path.of("target", "helm", "kubernetes");
    static final String NO_CHARTS = "No charts found in " + CHARTS;

    @Override
    public Integer call() throws IOException {
        List<String> charts = charts();
        if (charts.isEmpty()) {
            System.err.println(NO_CHARTS);
            return 1;
        }
        charts.forEach(System.out::println);
        return 0;
    }

    /**
     * The names of the folders under target/helm/kubernetes that hold a Chart.yaml, in order.
     */
    static List<String> charts() throws IOException {
        // A missing directory gives an empty list instead of the exception Files.list would throw,
        // so callers print NO_CHARTS.
        if (!Files.isDirectory(CHARTS)) {
            return List.of();
        }
        try (Stream<Path> folders = Files.list(CHARTS)) {
            // Folders web, db and an empty one without Chart.yaml yield ["db", "web"]. The
            // try-with-resources closes the directory stream.
            return folders.filter(ChartList::isChart).map(folder -> folder.getFileName().toString()).sorted().toList();
        }
    }

    /**
     * Whether the folder holds a chart: a Chart.yaml.
     */
    static boolean isChart(Path folder) {
        return Files.isRegularFile(folder.resolve("Chart.yaml"));
    }
}
