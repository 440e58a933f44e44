/*
 * Reads the "wwf2_android_rich_notifs" optimization once, in the constructor, and builds a map
 * from notification id to its background image URL and layout type. The two lookup methods read
 * that map and return -1 or "" when an id is missing. isRichNotificationsEnabled combines the
 * master flag with a live check of available memory. Because the class is a @Singleton, the parse
 * normally runs once per injection component.
 */
package com.meldelix.wwf3.richnotifications.ui;

import com.meldelix.sdk.mobileads.util.MemoryUtils;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.eos.domain.Optimization;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class RichNotificationConfig {
  /**
   * Stays empty unless master_on is true and the config JSON has a "config" array.
   */
  public HashMap<Integer, ConfigData> configsById = new HashMap<>();
  /**
   * Comes from the "master_on" optimization variable and defaults to false; while it is false the
   * config JSON is never parsed.
   */
  public boolean masterOn = false;

  @Inject
  public RichNotificationConfig() {

    Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_android_rich_notifs");
    masterOn = EOSManager.getOptimizationVariable(optimization, "master_on", false);

    if (masterOn) {
      try {
        // The default "{}" parses to an object with no "config" key, so the map keeps its initial
        // empty instance.
        JSONObject configJsonObject = new JSONObject(EOSManager.getOptimizationVariable(optimization, "config", "{}"));
        if (configJsonObject.has("config")) {
          JSONArray configJsonArray = configJsonObject.getJSONArray("config");
          configsById = new HashMap<>();
          for (int i = 0; i < configJsonArray.length(); i++) {
            JSONObject iterConfig = configJsonArray.getJSONObject(i);
            // A repeated id overwrites the earlier entry. A missing "id", "bg_img_url" or
            // "layout_type" throws JSONException and stops the loop, but entries put before the
            // bad element stay in the map.
            configsById.put(iterConfig.getInt("id"), new ConfigData(iterConfig.getInt("id"),
                iterConfig.getString("bg_img_url"),
                iterConfig.getInt("layout_type")));
          }
        }
      } catch (JSONException e) {
        // The error is reported and construction goes on, so masterOn can stay true while the map
        // is empty or partly filled.
        WFApplication.getInstance().caughtException(e);
      }
    }
  }

  /**
   * Returns -1 for an id with no entry. For example, if only id 1 was configured, asking for id 7
   * gives -1.
   */
  public int getLayoutTypeById(int notificationId) {
    ConfigData notifConfig = configsById.get(notificationId);
    return notifConfig != null ?
        notifConfig.getLayoutType() :
        -1;
  }

  /**
   * Returns an empty string for an unknown id, which callers can test with an empty-string check.
   */
  public String getBackgroundImgUrl(int notificationId) {
    ConfigData notifConfig = configsById.get(notificationId);
    return notifConfig != null ?
        notifConfig.getBackgroundImgUrl() :
        "";
  }

  /**
   * This is recomputed on every call, so the result can change as free memory changes, even though
   * masterOn is fixed at construction.
   */
  public boolean isRichNotificationsEnabled() {
    // Requires more than 64 MB of available memory
    return masterOn && MemoryUtils.getAvailableMemory(WFApplication.getInstance()) > 6.7108864E07F;
  }

  /**
   * Holds one parsed element of the "config" array. It is an inner class, so each instance keeps a
   * reference to its enclosing config.
   */
  public class ConfigData {
    public int id;
    public String backgroundImgUrl;
    public int layoutType;

    public ConfigData(int id, String backgroundImgUrl, int layoutType) {
      this.id = id;
      this.backgroundImgUrl = backgroundImgUrl;
      this.layoutType = layoutType;
    }

    public String getBackgroundImgUrl() {
      return backgroundImgUrl;
    }

    public int getId() {
      return id;
    }

    public int getLayoutType() {
      return layoutType;
    }
  }
}
