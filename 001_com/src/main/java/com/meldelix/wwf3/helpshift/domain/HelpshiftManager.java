/*
 * Keeps a cached map of details about the current user for Helpshift and forwards Helpshift push
 * intents to the Helpshift SDK. getMetaData fills the shared metaData map from the user center on
 * first use and wraps it with a fresh tag array on each call; clearUserData empties it so the next
 * call reloads it. startHelpShift runs the registration use case and records its emitted value
 * locally.
 */
package com.meldelix.wwf3.helpshift.domain;

import android.content.Intent;
import android.os.Bundle;

import com.helpshift.Helpshift;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

/**
 * One instance per scope keeps the metaData cache shared by every caller in that component.
 */
@Singleton
public class HelpshiftManager implements IHelpshiftNotificationManager {
  public Words2UserCenter userCenter;
  public RegisterHelpshiftUseCase registerHelpshiftUseCase;
  public ExceptionLogger exceptionLogger;
  /**
   * Cache of user fields; empty means not loaded yet, which is the only signal getMetaData checks.
   */
  public HashMap<String, Object> metaData = new HashMap<>();

  @Inject
  public HelpshiftManager(Words2Application application,
                          Words2UserCenter userCenter,
                          RegisterHelpshiftUseCase registerHelpshiftUseCase,
                          ExceptionLogger exceptionLogger) {
    this.userCenter = userCenter;
    this.registerHelpshiftUseCase = registerHelpshiftUseCase;
    this.exceptionLogger = exceptionLogger;
  }

  public void startHelpShift() {
    // One-element array so the anonymous subscriber can write to a captured local, which Java
    // requires to be effectively final.
    final boolean[] result = {false};
    this.registerHelpshiftUseCase.execute(null, new Subscriber<Boolean>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onNext(Boolean response) {
        result[0] = response;
      }
    });
  }

  public HashMap<String, Object> getMetaData() {
    HashMap<String, Object> customMetaData = new HashMap<>();
    String[] tags = {"android", WFApplication.getInstance().getHelpshiftAppName(), Locale.getDefault().getDisplayLanguage()};

    // User data is only filled in on the first lookup, not on each lookup.
    // If the metaData HashMap is empty, it gets filled here.
    if (metaData.isEmpty()) {
      try {
        User currentUser = userCenter.getUser();

        metaData.put("ZID", currentUser.getZid());
        metaData.put("serverID", currentUser.serverId());
        metaData.put("displayName", currentUser.getDisplayName());
        metaData.put("name", currentUser.getName());
        metaData.put("LastPlayedDate", currentUser.getLastGameActiveDate());
        metaData.put("AppVersion", ApplicationUtils.getVersionName());
        metaData.put("UserSince", currentUser.getCreatedAt());
        // The country code is added only when both profile and location exist, so that key may be
        // absent.
        if (currentUser.getProfile() != null && currentUser.getProfile().getLocation() != null) {
          metaData.put("CountryCode", currentUser.getProfile().getLocation().getCountry());
        }
      } catch (UserNotFoundException e) {
        // A missing user leaves metaData empty, so the next call tries the lookup again.
        exceptionLogger.caughtException(e);
      }
    }

    // The cached map itself is stored, not a copy, so a later clearUserData also empties maps
    // already returned to callers.
    customMetaData.put("customMetadata", metaData);
    customMetaData.put("tags", tags);
    return customMetaData;
  }

  public void clearUserData() {
    metaData.clear();
  }

  @Override
  public void handleHelpshiftNotification(Intent intent) {
    if (intent != null) {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        Map data = (Map) intent.getData();
        // Only intents whose extras say origin "helpshift" reach the SDK; calling equals on the
        // literal keeps a missing origin from throwing.
        if ("helpshift".equals(extras.getString("origin"))) Helpshift.handlePush(data);
      }
    }
  }
}
