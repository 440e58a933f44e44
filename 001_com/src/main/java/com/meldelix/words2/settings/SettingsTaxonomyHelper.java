/*
 * Turns settings-screen interactions into analytics events. Each public method fills a
 * Words2ZTrackEvent builder with fixed taxonomy labels (counter, kingdom, phylum, clazz, and then
 * family with genus or value) and hands the built event to the injected TaxonomyUseCase, which is
 * the only state the class holds. The methods are independent and need no call order; the caller
 * picks the one that matches the UI action. Every event uses the counter "flows". The
 * contact-access methods use the kingdom "create_game_contact", and all others use "settings".
 * Toggle methods derive the genus from a boolean argument.
 */
package com.meldelix.words2.settings;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class SettingsTaxonomyHelper implements Words2AnalyticsConstants {

  /**
   * The sole collaborator: every tracking method ends by passing its built event to execute here,
   * so swapping this use case redirects all events from the class.
   */
  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public SettingsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }


  /**
   * log click on Logout button
   */
  public void logoutButtonClicked() {
    // This event shares phylum "settings_screen" with onViewInflated and onFacebookButtonClicked.
    // It is told apart by clazz "clicked" and family "logout", and it sets genus to null
    // explicitly.
    Words2ZTrackEvent logoutTriggered = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("settings_screen")
        .clazz("clicked")
        .family("logout")
        .genus(null)
        .build();

    taxonomyUseCase.execute(logoutTriggered);
  }

  /**
   * Tracks view of the "Remove Ads" section of the Settings screen
   */
  public void adsViewEvent() {
    // This is the only event here that calls includeTimestamp(true). It also leaves family and
    // genus unset instead of passing null as most other methods do.
    Words2ZTrackEvent adsSettingsView = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("remove_ads")
        .clazz("viewed")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(adsSettingsView);
  }

  /**
   * Call function when uninterrupted play button is tapped
   */
  public void uninterruptedPlayClicked() {
    // Family "referral" marks the uninterrupted-play button; genus is null because the method
    // takes no on/off argument.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("referral")
        .genus(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void chatNotificationClicked(boolean isOn) {
    // Genus is the inverse of isOn: true logs "off" and false logs "on". The WOTD, entry,
    // fast-reminder, sound and vibration toggles below use the same mapping, so a caller passing
    // the opposite flag flips the logged label.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("chat_notifs")
        .genus(isOn ? "off" : "on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void wotdNotificationClicked(boolean isOn) {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("wotd_notifs")
        .genus(isOn ? "off" : "on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void onlineFriendsNotificationClicked(boolean isOn) {
    // Family is "entry_notifs", which does not match the method name.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("entry_notifs")
        .genus(isOn ? "off" : "on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * Call function to track user turn "ON" contact access from settings screen
   */
  public void contactsAccessEnabled() {
    // This event uses kingdom "create_game_contact" with phylum "settings" and records the state
    // in clazz ("on") rather than in genus. It sets value(null) where the settings events set
    // genus. contactAccessFlowOff is the matching "off" event.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("create_game_contact")
        .phylum("settings")
        .clazz("on")
        .family(null)
        .value(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * This method and leaderboardVisibleDisabled differ only in genus "on" versus "off". Neither
   * takes a boolean, so the caller chooses the method by the new state.
   */
  public void leaderboardVisibleSetToTrue() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("leaderboards")
        .genus("on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void manageBlockClicked() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("block_list")
        .genus(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * Paired with discoverDisabled: the labels are the same except genus, which is "on" here and
   * "off" there.
   */
  public void discoverEnabled() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("discover")
        .genus("on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void onFastPlayReminderCheckboxClick(boolean isSelected) {
    // isSelected true logs genus "off" and false logs "on"; the sound and vibration methods follow
    // the same rule.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("fast_reminders")
        .genus(isSelected ? "off" : "on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void onGameSoundCheckboxClick(boolean isSelected) {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("sounds")
        .genus(isSelected ? "off" : "on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void onVibrationCheckboxClick(boolean isSelected) {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("vibration")
        .genus(isSelected ? "off" : "on")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * This event is used to track the view being loaded in Settings Screen
   */
  public void onViewInflated() {
    // Clazz is "view". logoutButtonViewed also uses "view" but under phylum "logout_confirm", so
    // the phylum keeps the two view events apart.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("settings_screen")
        .clazz("view")
        .family(null)
        .genus(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void discoverDisabled() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("discover")
        .genus("off")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void leaderboardVisibleDisabled() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("game_settings_screen")
        .clazz("clicked")
        .family("leaderboards")
        .genus("off")
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * Log click on "No" button in logout confirmation
   */
  public void logoutConfirmDenied() {
    // Confirmation events use clazz "click", not the "clicked" of the toggle events. The family
    // "no" or "yes" tells the two buttons apart.
    Words2ZTrackEvent logoutConfirm = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("logout_confirm")
        .clazz("click")
        .family("no")
        .genus(null)
        .build();

    taxonomyUseCase.execute(logoutConfirm);
  }

  /**
   * Log click on "Yes" button in logout confirmation
   */
  public void logoutConfirmed() {
    Words2ZTrackEvent logoutConfirm = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("logout_confirm")
        .clazz("click")
        .family("yes")
        .genus(null)
        .build();

    taxonomyUseCase.execute(logoutConfirm);
  }

  /**
   * Log view of logout confirmation modal
   */
  public void logoutButtonViewed() {
    // Despite the variable name, this is a view event: clazz "view" with null family and genus.
    Words2ZTrackEvent logoutButtonClick = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("logout_confirm")
        .clazz("view")
        .family(null)
        .genus(null)
        .build();
    taxonomyUseCase.execute(logoutButtonClick);
  }

  /**
   * Log opt-out in the contact access dialog on settings screen
   */
  public void contactAccessDisabled() {
    // Phylum "settings_dialog" groups the dialog events (opt_out here, cancel in
    // contactAccessDialogCancel). The on/off toggle events use phylum "settings" instead.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("create_game_contact")
        .phylum("settings_dialog")
        .clazz("opt_out")
        .family(null)
        .value(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * Log user turning contact access "OFF" from settings screen
   */
  public void contactAccessFlowOff() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("create_game_contact")
        .phylum("settings")
        .clazz("off")
        .family(null)
        .value(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  /**
   * Track cancel events in the contact access dialog on settings screen
   */
  public void contactAccessDialogCancel() {
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("create_game_contact")
        .phylum("settings_dialog")
        .clazz("cancel")
        .family(null)
        .value(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }

  public void onFacebookButtonClicked() {
    // Family "facebook" with clazz "click"; genus is null because no state is passed.
    Words2ZTrackEvent eventBuild = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("settings")
        .phylum("settings_screen")
        .clazz("click")
        .family("facebook")
        .genus(null)
        .build();
    taxonomyUseCase.execute(eventBuild);
  }
}
