/*
 * Sets up the top-level picocli command with its five subcommands. Run with no subcommand, it
 * prints usage and exits with 0. Run with --version, it reads the application's name and version
 * from MicroProfile Config.
 */
package io.quarkiverse.helm;

import io.quarkus.picocli.runtime.annotations.TopCommand;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

import picocli.CommandLine.Command;
import picocli.CommandLine.IVersionProvider;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

import java.util.concurrent.Callable;

@TopCommand
@Command(name = "helm", mixinStandardHelpOptions = true, versionProvider = HelmCommand.ConfigVersion.class,
        description = "Works on the Helm charts of this application, under target/helm/kubernetes.",
        subcommands = { ChartList.class, Install.class, Lint.class, Uninstall.class, Upgrade.class })
public class HelmCommand implements Callable<Integer> {

    // picocli injects this command's model, which call() uses to reach its CommandLine.
    @Spec
    CommandSpec spec;

    @Override
    public Integer call() {
        // Usage goes to standard output with exit code 0, so running with no subcommand does not
        // count as an error.
        spec.commandLine().usage(System.out);
        return 0;
    }

    /**
     * The application's name and version, as the config holds them.
     */
    static class ConfigVersion implements IVersionProvider {

        @Override
        public String[] getVersion() {
            Config config = ConfigProvider.getConfig();
            // getValue throws when either property is absent. The result is one line, such as
            // "quarkus-helm-cli 1.0.9".
            return new String[] { config.getValue("quarkus.application.name", String.class) + " "
                    + config.getValue("quarkus.application.version", String.class) };
        }
    }
}
