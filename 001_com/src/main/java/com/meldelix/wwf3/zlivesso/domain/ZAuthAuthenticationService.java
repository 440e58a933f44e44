/*
 * Android bound service that creates a ZAuthAuthenticator in onCreate and hands its binder to
 * clients. The system calls onCreate before onBind, and onBind relies on that order.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ZAuthAuthenticationService extends Service {
    public ZAuthAuthenticator authenticator;

    public IBinder onBind(Intent intent) {
        return this.authenticator.getIBinder();
    }

    public void onCreate() {
        this.authenticator = new ZAuthAuthenticator(this);
    }

    public void onDestroy() {

    }
}
