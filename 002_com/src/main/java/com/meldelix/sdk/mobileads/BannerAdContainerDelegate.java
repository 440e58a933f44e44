/*
 * Notified when an AdContainer becomes hidden or visible.
 */
package com.meldelix.sdk.mobileads;

public interface BannerAdContainerDelegate {
	public void onAdContainerHidden(AdContainer container);
	public void onAdContainerVisible(AdContainer container);
}
