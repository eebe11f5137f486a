/*
 * Supplies a fixed table of quarkus.* configuration values to the config system as a
 * DefaultsConfigSource named "BuildTime RunTime Fixed". A static initializer fills one shared map
 * when the class loads, and every instance passes that same map to the superclass with the highest
 * possible ordinal, so these values win over any other source.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class BuildTimeRunTimeFixedConfigSource extends DefaultsConfigSource {

    /**
     * The map is static and filled by the static block before any constructor can run, so no
     * instance ever sees a partial table.
     */
    final static Map<String, String> properties = new HashMap<>();

    static {
        // The value matches the defaultValue of 3000 on the timeout item of BuildAnalyticsConfig.
        properties.put("quarkus.analytics.timeout", "3000");
        properties.put("quarkus.application.name", "quarkus-helm-cli");
        properties.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        properties.put("quarkus.application.version", "1.0.9");
        properties.put("quarkus.default-locale", "en-");
        // Durations here use ISO-8601 text, PT10S being ten seconds and PT1S one second, while the
        // live-reload entries below use short forms such as 30s; all values stay plain strings in
        // this map.
        properties.put("quarkus.kubernetes-client.connection-timeout", "PT10S");
        properties.put("quarkus.kubernetes-client.devservices.enabled", "true");
        properties.put("quarkus.kubernetes-client.devservices.flavor", "api-only");
        properties.put("quarkus.kubernetes-client.devservices.override-kubeconfig", "false");
        properties.put("quarkus.kubernetes-client.devservices.service-name", "kubernetes");
        properties.put("quarkus.kubernetes-client.devservices.shared", "true");
        properties.put("quarkus.kubernetes-client.generate-rbac", "true");
        properties.put("quarkus.kubernetes-client.request-retry-backoff-interval", "PT1S");
        properties.put("quarkus.kubernetes-client.request-retry-backoff-limit", "0");
        properties.put("quarkus.kubernetes-client.request-timeout", "PT10S");
        properties.put("quarkus.kubernetes-client.watch-reconnect-interval", "PT1S");
        properties.put("quarkus.kubernetes-client.watch-reconnect-limit", "-1");
        properties.put("quarkus.live-reload.connect-timeout", "30s");
        properties.put("quarkus.live-reload.instrumentation", "false");
        properties.put("quarkus.live-reload.retry-interval", "2s");
        properties.put("quarkus.live-reload.retry-max-attempts", "10");
        properties.put("quarkus.locales", "en-");
        properties.put("quarkus.log.category.*.min-level", "inherit");
        properties.put("quarkus.log.metrics.enabled", "false");
        properties.put("quarkus.log.min-level", "DEBUG");
        properties.put("quarkus.tls.trust-all", "false");
    }

    public BuildTimeRunTimeFixedConfigSource() {
        // Integer.MAX_VALUE (2147483647) is the largest ordinal, and because the higher ordinal
        // wins in MicroProfile Config, a key set here overrides the same key from every other
        // source.
        super(properties, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
    }
}
