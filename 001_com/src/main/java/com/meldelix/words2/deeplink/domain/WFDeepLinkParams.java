package com.meldelix.words2.deeplink.domain;

/***
 * Marker interface for Words2 deep link params.
 */
public interface WFDeepLinkParams {
}
