package com.meldelix.wfframework.pushnotif.c2dm;

/**
 * The registration errors the C2DM service reports in the "error" extra, each with how long to
 * wait before the next attempt and whether that wait doubles with every failure. The service being
 * unavailable is retried soon with a growing wait; the others need the user or the setup to change,
 * so they wait long.
 */
public enum C2dmRegistrationError {
    /**
     * The times are in milliseconds: 30 * 1000 is 30 s, 60 * 60 * 1000 is 1 h, and 24 * 60 * 60 *
     * 1000 = 86,400,000 is one day. The L suffix makes the arithmetic long.
     */
    SERVICE_NOT_AVAILABLE(30 * 1000L, true),
    ACCOUNT_MISSING(60 * 60 * 1000L, false),
    AUTHENTICATION_FAILED(60 * 60 * 1000L, false),
    TOO_MANY_REGISTRATIONS(24 * 60 * 60 * 1000L, false),
    INVALID_SENDER(24 * 60 * 60 * 1000L, false),
    PHONE_REGISTRATION_ERROR(24 * 60 * 60 * 1000L, false);

    private final long retryAfterTime;
    private final boolean exponentialBackoff;

    C2dmRegistrationError(long retryAfterTime, boolean exponentialBackoff) {
        this.retryAfterTime = retryAfterTime;
        this.exponentialBackoff = exponentialBackoff;
    }

    /**
     * The known error for the service's error string, or null for an unknown one.
     */
    public static C2dmRegistrationError getRegistrationError(String error) {
        // The match against name() is exact and case-sensitive. A null or unlisted string falls
        // through to null.
        for (C2dmRegistrationError registrationError : values()) {
            if (registrationError.name().equals(error)) {
                return registrationError;
            }
        }
        return null;
    }

    /**
     * Milliseconds to wait before the next registration attempt (before any doubling).
     */
    public long getRetryAfterTime() {
        return retryAfterTime;
    }

    /**
     * Only SERVICE_NOT_AVAILABLE returns true. Every other error always waits its fixed time.
     */
    public boolean shouldUseExponentialBackoff() {
        return exponentialBackoff;
    }
}
