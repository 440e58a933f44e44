package com.meldelix.sdk.mobileads;

/**
 * The player's privacy state as the app knows it: GDPR applicability and consent, CCPA consent.
 */
public interface MeldelixPrivacyPolicy {

    boolean isSubjectToGDPR();

    boolean isPlayerGDPRConsent();

    /**
     * When the GDPR consent given by isPlayerGDPRConsent was recorded.
     */
    long getGDPRTimestamp();

    boolean isPlayerCCPAConsent();
}
