/*
 * Builds the Components that ArC starts from. It holds one bean for the top command and one for
 * each subcommand, along with the set of qualifier names ArC will accept. Every other argument is
 * an empty list, set or map, or a supplier of an empty list.
 */
package io.quarkus.arc.setup;

import io.quarkiverse.helm.ChartList_Bean;
import io.quarkiverse.helm.HelmCommand_Bean;
import io.quarkiverse.helm.Install_Bean;
import io.quarkiverse.helm.Lint_Bean;
import io.quarkiverse.helm.Uninstall_Bean;
import io.quarkiverse.helm.Upgrade_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands ArC the command beans. It is found through META-INF/services. ArC only accepts the
 * qualifiers named here, its built-in ones among them.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // One bean for each class in HelmCommand's subcommands, plus HelmCommand itself. This lets
        // the picocli factory obtain every command through ArC.
        List<InjectableBean<?>> beans = List.of(new HelmCommand_Bean(), new ChartList_Bean(), new Install_Bean(),
                new Lint_Bean(), new Uninstall_Bean(), new Upgrade_Bean());
        // TopCommand must be listed, because the main finds HelmCommand by that qualifier alone.
        Set<String> qualifiers = Set.of("io.quarkus.picocli.runtime.annotations.TopCommand",
                "jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default", "jakarta.inject.Named",
                "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
                "jakarta.enterprise.context.Destroyed", "jakarta.enterprise.inject.Intercepted");
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), Collections::emptyList, Map.of(),
                qualifiers);
    }
}
