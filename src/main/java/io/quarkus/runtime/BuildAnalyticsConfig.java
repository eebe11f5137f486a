package io.quarkus.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

import java.util.Optional;

/**
 * Values are fixed at build time and read unchanged at run time; the timeout default 3000 matches
 * quarkus.analytics.timeout.
 */
@ConfigRoot(name = "analytics", phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public class BuildAnalyticsConfig {

    /**
     * Whether analytics are disabled
     */
    @ConfigItem
    public Optional<Boolean> disabled;

    /**
     * Base URI used for analytics
     */
    @ConfigItem
    public Optional<String> uriBase;

    /**
     * Timeout, defaults to 3000
     */
    @ConfigItem(defaultValue = "3000")
    public Integer timeout;

}
