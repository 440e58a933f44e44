/*
 * Builds analytics events for settings-screen actions and hands each one to
 * TaxonomyUseCase.execute. Each public method fills a Words2ZTrackEvent builder with fixed
 * taxonomy strings, always with counter "flows". Most methods use kingdom "settings", while the
 * contact-access methods use "create_game_contact" and set value instead of genus. Methods that
 * take a boolean put it into genus inverted: enabled true records "off", and enabled false records
 * "on".
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;

public class SettingsTaxonomyHelper implements Words2AnalyticsConstants
{
    /**
     * This is the only dependency and the sink for every event built here. Each method executes
     * exactly one event and keeps no state, so calls may come in any order and may repeat.
     */
    private TaxonomyUseCase useCase;

    /**
     * Dagger builds this helper through SettingsTaxonomyHelper_Factory.
     */
    @Inject
    public SettingsTaxonomyHelper(TaxonomyUseCase useCase)
    {
        this.useCase = useCase;
    }

    /**
     * Logs a click on the logout button of the main settings screen (phylum "settings_screen")
     * with genus explicitly null.
     */
    public void logoutButtonClicked()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz("clicked")
                .family("logout")
                .genus(null)
                .build();
        useCase.execute(event);
    }


    /**
     * Logs the remove-ads view. Unlike the other events, it requests a timestamp and sets neither
     * family nor genus.
     */
    public void adsViewEvent()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("remove_ads")
                .clazz("viewed")
                .includeTimestamp(true)
                .build();
        useCase.execute(event);
    }


    /**
     * Logs an uninterrupted-play click under family "referral" on the game settings screen (phylum
     * "game_settings_screen").
     */
    public void uninterruptedPlayClicked()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("referral")
                .genus(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the chat notification toggle. Passing enabled true records genus "off", and passing
     * false records "on".
     */
    public void chatNotificationClicked(boolean enabled)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("chat_notifs")
                .genus((!enabled) ? "on" : "off")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs a toggle under family "wotd_notifs" with the same inverted genus mapping as the chat
     * toggle; for example, enabled false records "on".
     */
    public void wotdNotificationClicked(boolean enabled)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("wotd_notifs")
                .genus((!enabled) ? "on" : "off")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs contact access switched on from settings: class "on", with family and value null and no
     * genus at all.
     */
    public void contactsAccessEnabled()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("create_game_contact")
                .phylum("settings")
                .clazz("on")
                .family(null)
                .value(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs leaderboard visibility turned on. The fixed genus "on" pairs with the "off" sent by
     * leaderboardVisibleDisabled.
     */
    public void leaderboardVisibleSetToTrue()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("leaderboards")
                .genus("on")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs a click on the block list entry (family "block_list") with no genus.
     */
    public void manageBlockClicked()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("block_list")
                .genus(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs discover switched on. discoverDisabled sends the same event with genus "off".
     */
    public void discoverEnabled()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("discover")
                .genus("on")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the fast-play reminder checkbox (family "fast_reminders"). Genus follows the inverted
     * mapping, so enabled false records "on".
     */
    public void onFastPlayReminderCheckboxClick(boolean enabled)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("fast_reminders")
                .genus((!enabled) ? "on" : "off")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the game sound checkbox under family "sounds" with the inverted genus mapping.
     */
    public void onGameSoundCheckboxClick(boolean enabled)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("sounds")
                .genus((!enabled) ? "on" : "off")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the vibration checkbox under family "vibration" with the inverted genus mapping;
     * enabled true records "off".
     */
    public void onVibrationCheckboxClick(boolean enabled)
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("vibration")
                .genus((!enabled) ? "on" : "off")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the settings screen view with class "view". Words2SettingsPresenter calls this each
     * time its view becomes active, so one session can log it several times.
     */
    public void onViewInflated()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz("view")
                .family(null)
                .genus(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Counterpart of discoverEnabled that sends genus "off".
     */
    public void discoverDisabled()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("discover")
                .genus("off")
                .build();
        useCase.execute(event);
    }

    /**
     * Counterpart of leaderboardVisibleSetToTrue that sends genus "off".
     */
    public void leaderboardVisibleDisabled()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("leaderboards")
                .genus("off")
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the logout confirmation answered no. The confirm events use class "click", not the
     * "clicked" used by the settings toggles.
     */
    public void logoutConfirmDenied()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("logout_confirm")
                .clazz("click")
                .family("no")
                .genus(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the logout confirmation answered yes, with family "yes".
     */
    public void logoutConfirmed()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("logout_confirm")
                .clazz("click")
                .family("yes")
                .genus(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the logout confirmation shown, with class "view". It shares phylum "logout_confirm"
     * with the two answer events.
     */
    public void logoutButtonViewed()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("logout_confirm")
                .clazz("view")
                .family(null)
                .genus(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs an opt-out from the contact access dialog (phylum "settings_dialog", class "opt_out").
     */
    public void contactAccessDisabled()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("create_game_contact")
                .phylum("settings_dialog")
                .clazz("opt_out")
                .family(null)
                .value(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs contact access switched off from settings. It mirrors contactsAccessEnabled but uses
     * class "off".
     */
    public void contactAccessFlowOff()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("create_game_contact")
                .phylum("settings")
                .clazz("off")
                .family(null)
                .value(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs the contact access dialog being dismissed, with class "cancel" under phylum
     * "settings_dialog".
     */
    public void contactAccessDialogCancel()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("create_game_contact")
                .phylum("settings_dialog")
                .clazz("cancel")
                .family(null)
                .value(null)
                .build();
        useCase.execute(event);
    }

    /**
     * Logs a click on the Facebook button of the settings screen, with class "click" and family
     * "facebook".
     */
    public void onFacebookButtonClicked()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz("click")
                .family("facebook")
                .genus(null)
                .build();
        useCase.execute(event);
    }


}
