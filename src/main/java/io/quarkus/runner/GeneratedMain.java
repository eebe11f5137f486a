package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.picocli.runtime.annotations.TopCommand_ArcAnnotationLiteral;
import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSource;
import io.quarkus.runtime.generated.RunTimeDefaultsConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

import picocli.CommandLine;

import java.lang.reflect.Constructor;

/**
 * Starts the program: the config, the bean container, then picocli on the @TopCommand bean.
 */
public class GeneratedMain {

    public static void main(String[] args) throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        ConfigProviderResolver.instance().registerConfig(new SmallRyeConfigBuilder().addDefaultSources()
                .withSources(new BuildTimeRunTimeFixedConfigSource(), new RunTimeDefaultsConfigSource()).build(),
                classLoader);
        Arc.initialize();
        // HelmCommand has no @Default qualifier, so only its @TopCommand finds it.
        Object top = Arc.container().instance(Object.class, TopCommand_ArcAnnotationLiteral.INSTANCE).get();
        // The picocli extension's own factory: beans through ArC, any other class through picocli.
        Constructor<?> factory = Class.forName("io.quarkus.picocli.runtime.PicocliBeansFactory", true, classLoader)
                .getDeclaredConstructor();
        factory.setAccessible(true);
        int exitCode = new CommandLine(top, (CommandLine.IFactory) factory.newInstance()).execute(args);
        Arc.shutdown();
        System.exit(exitCode);
    }
}
