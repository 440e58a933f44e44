/*
 * Configures the Words2 SKU build of Words3Application by overriding its identity getters with
 * fixed values: the SKU, authority suffix, game name, the two app IDs and two int flags.
 */
package com.meldelix.wwf3;

/**
 * The {@code Application} class for the Words2 SKU.
 */
public class Words2CIApplication extends Words3Application {
  @Override
  public WordsSku getWordsSku() { return WordsSku.Words2; }

  @Override
  public String getAuthoritySuffix()
  {
    return "words2";
  }

  @Override
  public int getCoerceGameId() { return -1; }

  @Override
  public String getGameName() { return "NewWordsWithFriends"; }

  @Override
  public int getMeldelixAppId() { return 5002535; }

  @Override
  public int getMeldelixAppIdForEos() { return 5003741; }

  @Override
  public int isGoogleAvailable() { return -1; }

}
