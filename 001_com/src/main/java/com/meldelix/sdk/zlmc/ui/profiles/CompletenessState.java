package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * What a ProfileCompletenessView shows: the profile still lacks required fields, it is complete and its
 * reward is yet to be claimed, or it is finished.
 */
public enum CompletenessState {
	/**
	 * Ordinals follow this order, so reordering changes ordinal().
	 */
	Incomplete,
	RewardPending,
	Finished
}
