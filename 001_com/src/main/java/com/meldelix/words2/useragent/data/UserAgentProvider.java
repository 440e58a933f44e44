/*
 * Exposes one getter that returns a User-Agent string to callers.
 */
package com.meldelix.words2.useragent.data;

public interface UserAgentProvider {
    String getUserAgent();
}
