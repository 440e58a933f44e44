package com.meldelix.words2.zlivesso.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meldelix.zlive.authenticator.ZAuthAuthenticator;

/**
 * A bound Service that instantiates the authenticator
 * when started.
 */
public class ZAuthAuthenticationService extends Service {

  // Instance field that stores the authenticator object
  private ZAuthAuthenticator authenticator;

  /**
   * The authenticator is created once per service instance, before any bind, so onBind always has
   * a binder to return.
   */
  @Override
  public void onCreate() {
    // Create a new authenticator object
    authenticator = new ZAuthAuthenticator(this);
  }

  /*
   * When the system binds to this Service to make the RPC call
   * return the authenticator's IBinder.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return authenticator.getIBinder();
  }

  @Override
  public void onDestroy() {
    // do nothing
  }
}
