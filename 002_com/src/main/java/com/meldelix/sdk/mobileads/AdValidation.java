/*
 * Result of validating an ad: a failure cause with message, where valid means only that no cause
 * is set.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;

public class AdValidation {
    public AdEvent.FailureCause failureCause;
    public String errorMessage;

    public AdValidation() {
        failureCause = null;
        errorMessage = null;
    }

    public boolean isValid() {
        return (failureCause == null);
    }
}
