/*
 * Dagger factory kept as one enum constant, where each get builds a new FeatureManager.
 */
package com.meldelix.toybox.features;

import dagger.internal.Factory;

public enum FeatureManager_Factory implements Factory<FeatureManager> {
	INSTANCE;

	@Override
	public FeatureManager get() {
		return new FeatureManager();
	}

	public static Factory<FeatureManager> create() {
		return INSTANCE;
	}
}
