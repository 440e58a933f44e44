/*
 * Persists match-of-the-day data in a private SharedPreferences file under three keys: the opt-in
 * flag, the game records serialized as one JSON string, and the debug override user name. Game
 * records round-trip through readGameRecords and writeGameRecords. Writes use apply(), so the
 * in-memory preferences change immediately while the disk commit happens asynchronously.
 */
package com.meldelix.words2.gameslist;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchOfTheDayStorage
{
  private final Words2Application application;
  private final SharedPreferences preferences;

  private static final String enableKey = "MatchOfTheDay_Enable";
  private static final String gamesKey = "MatchOfTheDay_Games";
  private static final String overrideUserNameKey = "MatchOfTheDay_OverrideUserName";

  @Inject
  public MatchOfTheDayStorage(Words2Application app) {
    this.application = app;
    this.preferences = application.getSharedPreferences("matchoftheday_data_key", Context.MODE_PRIVATE);
  }

  public JSONObject readGameRecords()
  {
    JSONObject gameRecords = null;
    // A missing key and an empty stored value both mean there are no records.
    String gameRecordsData = this.preferences.getString(MatchOfTheDayStorage.gamesKey, "");

    // Try to reify saved game records...if they're corrupt, throw out and make a new set.
    if(!gameRecordsData.isEmpty())
    {
      try
      {
        gameRecords = new JSONObject(gameRecordsData);
      }
      catch(JSONException jsone)
      {
        // Corrupt data is logged, and then every match-of-the-day key is removed, not only the
        // game records. The opt-in flag therefore reverts to its default of true and the override
        // name is cleared.
        application.caughtException(new Exception("Bad JSON reading MOTD game records."));
        // We return an empty set, AND we reset all progress.
        this.resetAllProgress();
      }
    }

    // If we have no records, return a new empty set.
    if(gameRecords == null)
    {
      gameRecords = new JSONObject();
    }

    return gameRecords;
  }

  public void writeGameRecords(JSONObject gameRecords)
  {
    String gameRecordData = "";
    // An empty object is saved as an empty value, which readGameRecords treats the same as a
    // missing key.
    if(gameRecords.length() != 0)
    {
      gameRecordData = gameRecords.toString();
    }

    this.preferences.edit().putString(MatchOfTheDayStorage.gamesKey, gameRecordData).apply();
  }

  /**
   * Get rid of all MOTD related settings
   */
  public void resetAllProgress()
  {
    SharedPreferences.Editor editor = this.preferences.edit();

    editor.remove(MatchOfTheDayStorage.gamesKey);
    editor.remove(MatchOfTheDayStorage.enableKey);
    editor.remove(MatchOfTheDayStorage.overrideUserNameKey);

    editor.apply();
  }

  public boolean getIsMatchOfTheDayEnabled()
  {
    // Defaults to true, so a user who never changed the setting counts as opted in.
    return this.preferences.getBoolean(MatchOfTheDayStorage.enableKey, true);
  }

  public void setMatchOfTheDayEnabled(boolean enabled)
  {
    this.preferences.edit().putBoolean(MatchOfTheDayStorage.enableKey, enabled).apply();
  }

  public void setDebugOverrideUserName(String debugUserName)
  {
    this.preferences.edit().putString(MatchOfTheDayStorage.overrideUserNameKey, debugUserName).apply();
  }

  public String getDebugOverrideUserName()
  {
    // Returns null when no override has been saved, and also after resetAllProgress.
    return this.preferences.getString(MatchOfTheDayStorage.overrideUserNameKey, null);
  }
}
