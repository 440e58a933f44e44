package com.meldelix.words2.auth.data;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the captcha switch from the "wwf2_captcha" EOS optimization.
 */
@Singleton
public class CaptchaConfig {

    private final EOSManager eosManager;

    @Inject
    public CaptchaConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * Determines whether Captcha should be used (via EOS).
     * @return <code>true</code> if the Captcha must be used, <code>false</code> otherwise.
     */
    public boolean isCaptchaEnabled() {
        // Falls back to false when the "enabled" variable is absent, so captcha stays off unless
        // EOS turns it on.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_captcha"), "enabled", false);
    }

}
