/*
 * Callback that lets a caller add its own headers to an outgoing request.
 */
package com.meldelix.wfframework.analytics.ztrack.provider;

import org.apache.http.HttpRequest;

/**
 * Delegate for custom headers.
 */
public interface LegacyZTrackHttpHeaderDetailer {
	void addCustomHeaders(HttpRequest request);
}
