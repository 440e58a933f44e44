/*
 * Builds a user-agent string once, at construction, from config values and the app SKU qualifier,
 * and returns that same string on every call.
 */
package com.meldelix.wwf3.useragent.data;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WFUserAgentProvider implements UserAgentProvider
{
    public final String userAgent;

    @Inject
    public WFUserAgentProvider(WFApplication application, ConfigManager configManager)
    {
        // Example: name "App", qualifier "X" and code "42" give "AppX/42".
        userAgent = configManager.getSoftwareName() + application.getAppSku().getAppSkuQualifierString() + "/" + configManager.getSoftwareCode();
    }

    @Override
    public String getUserAgent()
    {
        return userAgent;
    }
}
