/*
 * Stand-in for com.google.android.gms.plus.Plus of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. No Google+ service is here:
 * a client that adds this API can't connect, and the account and people calls answer nothing.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

public class Plus {
  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Plus.API",
      new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, new Api.ClientKey<Api.Client>());
  public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
  public static final Account AccountApi = new Account();
  public static final People PeopleApi = new People();
  public Plus() {}

  /** The signed-in account of a connected client. */
  public static class Account {
    public void clearDefaultAccount(GoogleApiClient client) {}
    public String getAccountName(GoogleApiClient client) { return null; }
  }

  /** The people of a connected client. */
  public static class People {
    public Person getCurrentPerson(GoogleApiClient client) { return null; }
  }
}
