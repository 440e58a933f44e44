/*
 * Reads one login switch from the "wwf2_login" optimization through the injected EOSManager, with
 * false as the default argument.
 */
package com.meldelix.wwf3.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginEOSConfig {

    public final EOSManager eosManager;

    @Inject
    public LoginEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean shouldUseCachedFBTokenLogin() {
        Optimization opt = eosManager.getOptimization("wwf2_login");
        // The optimization is looked up on every call, so nothing is cached here.
        return EOSManager.getOptimizationVariable(opt, "use_cached_fb_token_login", false);
    }
}
