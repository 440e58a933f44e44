/*
 * Reads the rich-notification settings once, at construction, from the EOS optimization
 * "wwf2_android_rich_notifs" and then answers lookups by notification id. The master_on flag gates
 * both the parsing and isRichNotificationsEnabled. The per-id entries supply a background image
 * URL and a layout type. Unknown ids give an empty URL and layout type -1, so callers must handle
 * those defaults.
 */
package com.meldelix.words2.richnotifications.ui;

import android.os.Build;

import com.meldelix.sdk.mobileads.util.MemoryUtils;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class RichNotificationConfig {
    /**
     * Keyed by each entry's "id". If two entries share an id, the later one in the array replaces
     * the earlier one.
     */
    private HashMap<Integer, RichNotificationConfig.ConfigData> configById = new HashMap();
    private boolean masterOn = false;

    @Inject
    public RichNotificationConfig() {
        this.loadConfig();
    }

    private void loadConfig() {
        Optimization o = EOSManager.getInstance().getOptimization("wwf2_android_rich_notifs");
        this.masterOn = EOSManager.getOptimizationVariable(o, "master_on", false);
        // configById is filled only when master_on is true and the JSON has a "config" array;
        // otherwise it stays empty.
        if(this.masterOn) {
            try {
                // Expects an object shaped like
                // {"config":[{"id":1,"bg_img_url":"...","layout_type":2}]}. If the variable is
                // unset, the "{}" default parses to an object with no "config" key.
                JSONObject json = new JSONObject(EOSManager.getOptimizationVariable(o, "config", "{}"));
                if(json.has("config")) {
                    JSONArray richNotifConfig = json.getJSONArray("config");
                    this.configById = new HashMap();

                    for(int i = 0; i < richNotifConfig.length(); ++i) {
                        JSONObject currConfig = richNotifConfig.getJSONObject(i);
                        // An entry missing any of the three keys throws a JSONException, which
                        // ends the loop. Entries parsed before it stay in the map.
                        this.configById.put(Integer.valueOf(currConfig.getInt("id")), new RichNotificationConfig.ConfigData(currConfig.getInt("id"), currConfig.getString("bg_img_url"), currConfig.getInt("layout_type")));
                    }
                }
            } catch (JSONException e) {
                // The parse error is reported but not rethrown, so masterOn stays true even when
                // no per-id config could be read.
                WFApplication.getInstance().caughtException(e);
            }

        }
    }

    /**
     * Memory is sampled on every call, so the answer can change between calls even though the
     * config itself never reloads.
     */
    public boolean isRichNotificationsEnabled() {
        // Requires more than 64 MB of available memory and API level 21 or newer
        return !this.masterOn?false:(MemoryUtils.getAvailableMemory(WFApplication.getInstance())
                >6.7108864E7F&&android.os.Build.VERSION.SDK_INT
                >=android.os.Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Returns the configured URL for the id, or an empty string when the id has no entry.
     */
    public String getBackgroundImgUrl(int id) {
        RichNotificationConfig.ConfigData configData = this.configById.get(Integer.valueOf(id));
        return configData != null?configData.getBackgroundImgUrl():"";
    }

    /**
     * Returns -1 for an unknown id. YourTurnRichNotifView treats that like layout 1, through its
     * default case.
     */
    public int getLayoutTypeById(int id) {
        RichNotificationConfig.ConfigData configData = this.configById.get(Integer.valueOf(id));
        return configData != null?configData.getLayoutType():-1;
    }

    public class ConfigData {
        private String backgroundImgUrl;
        private int id;
        private int layoutType;

        public ConfigData(int id, String backgroundImgUrl, int layoutType) {
            this.id = id;
            this.backgroundImgUrl = backgroundImgUrl;
            this.layoutType = layoutType;
        }

        public int getId() {
            return this.id;
        }

        public String getBackgroundImgUrl() {
            return this.backgroundImgUrl;
        }

        public int getLayoutType() {
            return this.layoutType;
        }
    }
}
