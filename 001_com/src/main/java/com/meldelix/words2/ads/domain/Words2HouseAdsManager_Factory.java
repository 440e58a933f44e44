/*
 * Stateless injection factory: create() returns the shared INSTANCE, and both get() and
 * newWords2HouseAdsManager() build a new manager, which parses the house ads config again.
 */
package com.meldelix.words2.ads.domain;

import dagger.internal.Factory;

public final class Words2HouseAdsManager_Factory implements Factory<Words2HouseAdsManager> {
    private static final Words2HouseAdsManager_Factory INSTANCE = new Words2HouseAdsManager_Factory();

    @Override
    public final Words2HouseAdsManager get() {
        return new Words2HouseAdsManager();
    }

    public static Factory<Words2HouseAdsManager> create() {
        return INSTANCE;
    }

    public static Words2HouseAdsManager newWords2HouseAdsManager() {
        return new Words2HouseAdsManager();
    }
}
