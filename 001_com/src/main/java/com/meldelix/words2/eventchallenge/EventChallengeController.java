/*
 * Wraps one ChallengeController and pulls display text for an event out of that challenge's
 * localized custom data. The constructor walks from the category data to native_client, and from
 * there to game_events_widget and congrats_dialog. It throws InvalidEventChallengeDataException
 * when either of the first two levels is empty. Each getter then reads one string field from one
 * of the two cached maps, passing null as the fallback to extractField.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.Map;

public class EventChallengeController {
  private ChallengeController challenge;

  private Map<String,Object> widgetData;
  private Map<String,Object> congratsDialogData;

  /**
   * The lookup uses the device UI game language code, so the same challenge can yield different
   * text per locale. The constructor calls getLocalizedCustomData on the argument at once, so a
   * null challenge fails here with a NullPointerException.
   */
  public EventChallengeController(@NonNull ChallengeController challenge) throws InvalidEventChallengeDataException
  {
    this.challenge = challenge;

    Map<String, Object> categoryData = this.challenge.getLocalizedCustomData(LocalizationManager
        .getDeviceUIGameLanguage().toLanguageCode());

    if (MapUtils.isEmpty(categoryData)) {
      throw new InvalidEventChallengeDataException("Custom view data is empty", this.challenge);
    }

    Map<String, Object> nativeClientData = ChallengeManagerUtils.tryGetDataWithOverrideKey(categoryData, "native_client");

    if (MapUtils.isEmpty(nativeClientData)) {
      throw new InvalidEventChallengeDataException("Native Client Data is empty", challenge);
    }

    // Unlike the two levels above, the widget and congrats sections are not checked for emptiness,
    // so a missing section is not an error at construction.
    widgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "game_events_widget");

    congratsDialogData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");
  }

  public ChallengeController getChallenge() {
    return challenge;
  }

  @Nullable
  public String getWidgetTitle() {
    return ChallengeManagerUtils.extractField(widgetData,  "game_event_widget_title", null, String.class);
  }

  @Nullable
  public String getEventTitle() {
    return ChallengeManagerUtils.extractField(widgetData, "game_event_title", null, String.class);
  }

  @Nullable
  public String getEventSubtitle() {
    return ChallengeManagerUtils.extractField(widgetData, "game_event_subtitle", null, String.class);
  }

  @Nullable
  public String getWidgetImageUrl() {
    return ChallengeManagerUtils.extractField(widgetData, "game_event_widget_image_url", null, String.class);
  }

  @Nullable
  public String getWebUrl() {
    return ChallengeManagerUtils.extractField(widgetData, "game_events_web_url", null, String.class);
  }

  @Nullable
  public String getCongratsDialogTitle() {
    return ChallengeManagerUtils.extractField(congratsDialogData, "title", null, String.class);
  }

  @Nullable
  public String getCongratsDialogSubtitle() {
    return ChallengeManagerUtils.extractField(congratsDialogData, "subtitle", null, String.class);
  }

  /**
   * Falls back to 0f when challenge is null; otherwise forceUpdate is passed straight to the
   * wrapped challenge.
   */
  public float getCompletionPercent(boolean forceUpdate) {
    return challenge == null ? 0f : challenge.getCompletionPercent(forceUpdate);
  }

  @Override
  public String toString()
  {
    // Delegates to the challenge so log output identifies the event rather than this wrapper.
    return challenge != null ? challenge.toString() : super.toString();
  }
}
