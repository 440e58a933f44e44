/*
 * Names thread choices that remote-service methods accept as a parameter.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

public enum ThreadMode {
	CurrentThread,
	BackgroundThread,
	BackgroundThreadCallbackToUIThread
}
