/*
 * Stand-in for com.google.android.gms.games.Games of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. No Play Games service is here:
 * a client that adds this API can't connect.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public class Games {
  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Games.API",
      new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, new Api.ClientKey<Api.Client>());
  public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
  public static final com.google.android.gms.games.achievement.Achievements Achievements = new com.google.android.gms.games.achievement.Achievements();
  public Games() {}
}
