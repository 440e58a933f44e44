/*
 * Keeps fast-mode settings in a SharedPreferences file named FastModeManager, opened with mode 0
 * (private): first-time-user (FTUE) progress, a notifications toggle and the last game mode. On
 * construction it builds the static list of supported languages and subscribes to
 * USER_DATA_FETCH_COMPLETED, so each time user data arrives, the server's FTUE state is copied
 * into local preferences. setFtueState writes that state locally and can also push it to the
 * server, while onLogout wipes every stored key.
 */
package com.meldelix.wwf3.fastmode.domain;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FastModeManager implements EventBus.IEventHandler {
   public SharedPreferences preferences;
   public int cachedAdViewHeight;
   public static ArrayList<GameLanguage> supportedLanguages;
   public boolean localizedLanguagesLoaded;

   @Inject
   public FastModeManager() {
      this.cachedAdViewHeight = 0;
      this.preferences = Words2Application.getInstance().getSharedPreferences("FastModeManager", 0);
      EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.USER_DATA_FETCH_COMPLETED}, this);
      // The list is static, so every construction resets and rebuilds it, starting with English.
      supportedLanguages = new ArrayList<>();
      this.localizedLanguagesLoaded = false;
      supportedLanguages.add(GameLanguage.ENGLISH);
      synchronized(this) {
         // English is already in the list, so the loop skips it to avoid a duplicate entry.
         if (!this.localizedLanguagesLoaded && Words2Config.isFastModeLocalized()) {
            for(int i = 0; i < Words2Constants.languages.length; ++i) {
               if (Words2Constants.languages[i] != GameLanguage.ENGLISH) {
                  supportedLanguages.add(Words2Constants.languages[i]);
               }
            }

            this.localizedLanguagesLoaded = true;
         }
      }
   }

   public boolean areFastModeNotificationsEnabled() {
      return this.preferences.getBoolean("FastPlayNotificationsEnabled", true);
   }

   public int getFastModeAdViewHeightInPixels() {
      // Zero doubles as "not yet computed": the banner height is read once, and its float
      // dimension is truncated to whole pixels.
      if (this.cachedAdViewHeight == 0) {
         Resources resources = WFApplication.getInstance().getResources();
         this.cachedAdViewHeight = (int)resources.getDimension(R.dimen.banner_height);
      }

      return this.cachedAdViewHeight;
   }

   public GameBoardMode getLastGameMode() {
      int val = this.preferences.getInt("LastGameMode", GameBoardMode.CLASSIC.value);
      return GameBoardMode.values()[val + 1];
   }

   public SharedPreferences getSharedPreferences() {
      return this.preferences;
   }

   public void onEventDispatched(Event e) {
      switch(e.getEventType()) {
      case USER_DATA_FETCH_COMPLETED:
         try {
            Map userData = Words2Application.getInstance().getUserCenter().getUserData();
            String ftueState = (String)userData.get("fast_mode_ftue_complete");
            // A user who never saved this key is treated as NOT_STARTED.
            if (ftueState == null) {
               ftueState = "NOT_STARTED";
            }

            // Passing false stores the value locally without sending it back to the server it came
            // from.
            this.setFtueState(FAST_MODE_FTUE_STATE.valueOf(ftueState), false);
         } catch (UserNotFoundException notFound) {
            Words2Application.getInstance().caughtException(new FastModeException(CommonUtils.newBuilderWith("Failed to find current user on USER_DATA_FETCH_COMPLETE event: ").append(notFound.getMessage()).toString()));
         } catch (IllegalArgumentException badState) {
            Words2Application.getInstance().caughtException(new FastModeException(CommonUtils.newBuilderWith("Failed to parse FastModeFtueState on server: ").append(badState.getMessage()).toString()));
         }
      default:
      }
   }

   public void onLogout() {
      SharedPreferences.Editor editor = this.preferences.edit();
      // Removes every key in this file, including the FTUE state and the notifications setting, so
      // the next user starts from the defaults.
      editor.clear();
      editor.apply();
   }

   public void setFtueState(FAST_MODE_FTUE_STATE newState, boolean syncToServer) {
      SharedPreferences.Editor editor = this.preferences.edit();
      // Stores the constant's name rather than its numeric value, because onEventDispatched reads
      // the name back with valueOf.
      editor.putString("fast_mode_ftue_complete", newState.toString());
      editor.apply();
      if (syncToServer) {
         HashMap ftueData = new HashMap();
         ftueData.put("fast_mode_ftue_complete", newState.toString());
         Words2Application.getInstance().getUserCenter().setUserData(ftueData, null, ThreadMode.BackgroundThread);
      }

   }

   public static enum FAST_MODE_FTUE_STATE {
      NOT_STARTED(0),
      SEEN_GB_FTUE(1),
      SEEN_GB_TOASTER(2),
      FINISHED(3);

      /**
       * Numeric order of the FTUE steps; persistence uses the constant names instead.
       */
      public final int value;

      private FAST_MODE_FTUE_STATE(int val) {
         this.value = val;
      }
   }

   public static class FastModeException extends Exception {
      private static final long serialVersionUID = 4456251681461976958L;

      public FastModeException(String msg) {
         super(msg);
      }
   }

   public static enum FastModeUpsellType {
      PRESTITIAL_UPSELL,
      CREATE_GAME_TOOL_TIP_UPSELL;
   }
}
