/*
 * Reads the boolean use_cached_fb_token_login from the wwf2_login optimization on every call,
 * passing false as the default, and caches nothing between calls.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginEOSConfig {

    private final EOSManager eosManager;

    @Inject
    public LoginEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }


    public boolean shouldUseCachedFBTokenLogin() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_login"), "use_cached_fb_token_login", false);
    }
}
