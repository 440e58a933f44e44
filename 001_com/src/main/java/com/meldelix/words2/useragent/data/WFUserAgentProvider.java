package com.meldelix.words2.useragent.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The WFUserAgentProvider builds the User-Agent string from the software name, the app SKU qualifier
 * and the software code.
 */
@Singleton
public class WFUserAgentProvider implements UserAgentProvider {
    private final String userAgent;

    @Inject
    public WFUserAgentProvider(final WFApplication application, final ConfigManager configManager) {
        // Computed once at construction, so later changes to the config or SKU are not reflected.
        // Example: name "Words", qualifier "Free", code "123" gives "WordsFree/123".
        userAgent =
            configManager.getSoftwareName()
                + application.getAppSku().getAppSkuQualifierString()
                + "/" + configManager.getSoftwareCode();
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
