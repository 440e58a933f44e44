package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * Stand-in for the ad-quality SDK's internal accessor of a reflected field's value (not in the first commit).
 */
public interface Accessor<T> {
    T getValue();

    Field getField();
}
