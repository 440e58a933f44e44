/*
 * Abstracts where the HTTP user-agent string comes from for callers.
 */
package com.meldelix.wwf3.useragent.data;

public interface UserAgentProvider
{
    String getUserAgent();
}
