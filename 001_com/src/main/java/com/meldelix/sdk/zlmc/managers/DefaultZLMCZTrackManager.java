/*
 * Maps each profile-update event to a zTrack call with page "network_profile" and updateNow true.
 * The zTrack body is empty, so nothing is recorded unless a subclass overrides it.
 */
package com.meldelix.sdk.zlmc.managers;

public class DefaultZLMCZTrackManager implements IZLMCZTrackManager {

	@Override
	public void countUpdateImage(final String target) {
		zTrack("network_profile",  "account_settings", "photo", target, null, null, null, null, true);
	}

	@Override
	public void countUdpateField(final String target) {
		zTrack("network_profile",  "account_settings", "edited", target, null, null, null, null, true);
	}

	@Override
	public void countUpdateImageError(final String target, final String errorMessage) {
		// target fills the section slot, and errorMessage fills the target slot.
		zTrack("network_profile",  target, "photo", errorMessage, null, null, null, null, true);
	}

	@Override
	public void countFailedUpdate(final String target, final String subTarget, final String errorMessage) {
		zTrack("network_profile",  target, subTarget, errorMessage, null, null, null, null, true);
	}
	
	public void zTrack(final String page, final String section, final String action, final String target, final String location, final String clicks, final String views, final String message, final boolean updateNow) {
	}
}
