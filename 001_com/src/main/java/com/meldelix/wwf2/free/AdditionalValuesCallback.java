package com.meldelix.wwf2.free;

/**
 * Called by Screenshot2MailObserver just before it builds a screenshot report, so its owner can
 * hand over extra key/values (setAdditionalContentValues) for that report.
 */
public interface AdditionalValuesCallback {
    /**
     * Returns nothing, so any extra values must be handed over during this call.
     */
    void addAdditionalValues();
}
