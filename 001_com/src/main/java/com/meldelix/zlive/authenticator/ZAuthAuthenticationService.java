/*
 * Android service that creates one authenticator on creation and hands that authenticator's binder
 * to every client that binds.
 */
package com.meldelix.zlive.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ZAuthAuthenticationService extends Service {

    private ZAuthAuthenticator authenticator;

    @Override
    public void onCreate() {
        // Built here, so onBind has an authenticator ready to return.
        authenticator = new ZAuthAuthenticator(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
