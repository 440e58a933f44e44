package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;

/**
 * Registers an account for the email that the create-account dialog confirmed, as the words2
 * fragment's registerAccount does: the e-mail is the login, the login hash goes in the password's
 * place (UserCenter sends it as the request's hash and the device id as the password). Nothing is
 * sent while another auth request is loading.
 */
public class CreateAccountRunnable implements Runnable {
  public final CreateAccountClickListener listener;
  public final String email;
  public final String loginHash;

  public CreateAccountRunnable(CreateAccountClickListener listener, String email, String loginHash) {
    this.listener = listener;
    this.email = email;
    this.loginHash = loginHash;
  }

  @Override
  public void run() {
    // beginLoading gates the request; when it returns false this run sends nothing.
    if (listener.fragment.beginLoading()) {
      // The outcome reaches the fragment through its userCallback.
      Words2Application.getInstance().getUserCenter().registerUser(email, "", loginHash, listener.fragment.userCallback, true);
    }
  }
}
