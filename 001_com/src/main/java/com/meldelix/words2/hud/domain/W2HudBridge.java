/*
 * Answers store and own-profile requests from the React Native bridge by resolving each promise
 * with false.
 */
package com.meldelix.words2.hud.domain;

import com.facebook.react.bridge.Promise;

import javax.inject.Inject;

public class W2HudBridge {

    @Inject
    public W2HudBridge(){
    }


    public void showStore(Promise promise) {
        promise.resolve(false);
    }

    public void showMyProfile(Promise promise) {
        promise.resolve(false);
    }

}
