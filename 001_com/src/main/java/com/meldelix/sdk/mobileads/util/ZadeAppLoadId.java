package com.meldelix.sdk.mobileads.util;

/**
 * The id of the app's current load, sent with every ad engine call once the app has set it.
 */
public enum ZadeAppLoadId {
    INSTANCE;

    /** Outcome of setting the id: only a positive one is taken. */
    public enum ValidationResult {
        VALID,
        INVALID
    }

    /**
     * volatile so an id set on one thread is seen on others; null until the first valid set.
     */
    private volatile Long mAppLoadId;

    public ValidationResult set(Long appLoadId) {
        // Null, zero or a negative id leaves any earlier id in place.
        if (appLoadId == null || appLoadId <= 0) {
            return ValidationResult.INVALID;
        }
        mAppLoadId = appLoadId;
        return ValidationResult.VALID;
    }

    public Long get() {
        return mAppLoadId;
    }
}
