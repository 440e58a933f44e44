/*
 * Reads the boolean variable "enabled" of the wwf2_captcha optimization from EOSManager on every
 * call, with false passed as the fallback argument; nothing is cached.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CaptchaConfig {

    public final EOSManager eosManager;

    @Inject
    public CaptchaConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isCaptchaEnabled() {
        return EOSManager.getOptimizationVariable(
            eosManager.getOptimization("wwf2_captcha"),
            "enabled",
            false
        );
    }
}
