/*
 * Holds the injected EOSManager in a package-visible field that RateMeManager reads directly.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;

public class RateMeEOSConfig
{
    EOSManager eosManager;
    
    @Inject
    RateMeEOSConfig(EOSManager eosManager)
    {
        this.eosManager = eosManager;
    }
}
