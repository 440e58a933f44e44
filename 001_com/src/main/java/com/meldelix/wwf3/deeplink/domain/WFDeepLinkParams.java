/*
 * Empty marker type: it declares no methods, so implementing it adds no behaviour.
 */
package com.meldelix.wwf3.deeplink.domain;

public interface WFDeepLinkParams {}
