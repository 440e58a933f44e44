/*
 * Decides whether the personality picker dialog should be offered, shows it, and stores the chosen
 * Personality in user preferences. The constructor registers this singleton with
 * PrestitialStateManager, listing the TosManager and Words2AdsPrestitialManager queries as
 * dependencies. That manager later calls onQuery to collect a WANT_TO_SHOW or DOESNT_WANT_TO_SHOW
 * answer and onShowPrestitial to display the dialog. Eligibility in isEnabled combines device
 * type, enabled and device languages, and the "wwf2_persona_picker" optimization variant. The same
 * optimization supplies dialog text overrides through getString and EOS_VARIABLE.
 */
package com.meldelix.words2.managers;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.game.data.Game;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.common.utils.DLog.DLogCategory;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.personalitypicker.PersonalityPickerDialogPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.termsofservice.domain.TosManager;
import com.meldelix.wwf2.free.R;

public class PersonalityManager implements PrestitialStateManager$IPrestitialStateReceiver
{
    /**
     * Id under which this receiver is registered and under which it reports its answer in
     * onQueryComplete; it must differ from other registered ids, because registration silently
     * ignores an id that is already present.
     */
    public static final int prestitialQueryId = PersonalityManager.class.getSimpleName().hashCode();
    /**
     * Built during class initialization, so the constructor, and with it the prestitial
     * registration, runs as soon as the class is first used.
     */
    private static PersonalityManager instance = new PersonalityManager();
    public static final String simpleName = PersonalityManager.class.getSimpleName();
    public static final DLog.DLogCategory logCategory = DLog.newCategory(simpleName.toUpperCase());
    /**
     * Set when the dialog is shown and cleared only by setDialogClosed;
     * PrestitialStateManager.isShowingPrestitial reads it through isDialogShowing.
     */
    private boolean dialogShowing = false;
    /**
     * Becomes true after the first onQuery answer, after which every later onQuery reports
     * DOESNT_WANT_TO_SHOW, so this instance asks to show the picker at most once.
     */
    private boolean queried = false;

    private PersonalityManager() {
        // Because of these dependencies, PrestitialStateManager shows the picker only once each of
        // those queries has recorded DOESNT_WANT_TO_SHOW or is not registered.
        PrestitialStateManager.getInstance().registerPrestitialQuery(prestitialQueryId, this, new int[] { TosManager.prestitialQueryId, Words2AdsPrestitialManager.prestitialQueryId });
    }

    public static PersonalityManager getInstance() {
        if (instance == null) {
            synchronized (PersonalityManager.class) {
                if (instance == null) {
                    instance = new PersonalityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts from the bundled resource and replaces it with the optimization variable named by
     * key.toString() when that variable is non-empty and not "-". For example, DIALOG_TITLE looks
     * up "dialog_title" and keeps R.string.dialog_personality_picker_title when the optimization
     * is absent or the value is "-".
     */
    @Nullable
    public String getString(@NonNull EOS_VARIABLE key) {
        String output = Words2Application.getInstance().getString(key.getFallbackResId());
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_persona_picker");
        if (optimization != null) {
            String variable = optimization.getVariable(key.toString());
            // as long as the variable exists and provides a string, use it!
            if (!TextUtils.isEmpty(variable) && !TextUtils.equals(variable, "-")) {
                output = variable;
            }
        }
        return output;
    }

    public void setPersonality(@NonNull Personality personality) {
        // UNDEFINED is ignored, so passing it leaves both the stored personality and the opt-out
        // flag unchanged.
        if (personality != Personality.UNDEFINED) {
            // Choosing a personality clears any earlier opt-out, so getOptedOutOfFTUE reports
            // false afterwards.
            Words2Application.getInstance().getUserCenter().getUserPreferences().setPersonalityFTUEOptOut(false);
            Words2Application.getInstance().getUserCenter().getUserPreferences().setPersonality(personality.key);
            // The Social persona opts the user into the community when Discover is not enabled
            // and the user has not opted in yet.
            if (personality == Personality.SOCIAL && !DiscoverManager.getInstance().isDiscoverEnabled()
                    && Words2Application.getInstance().getCommunityManager().getOptSettingFromSharedPrefs() != Words2Constants.CommunityOpt.In) {
                Words2Application.getInstance().getCommunityManager().setOptSettingToSharedPrefs(Words2Constants.CommunityOpt.In);
                // The local setting is already In before the server call, and a failed call is
                // only reported through caughtException, so the two can disagree until something
                // else syncs them.
                Words2Application.getInstance().getCommunityManager().setOptSettingToServer(true, new AppModelCallback<Void>() {
                    @Override
                    public void onComplete(Void response) {
                        // Do nothing - success
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String error) {
                        Words2Application.getInstance().caughtException(new Exception(errorCode + ": " + error));
                    }
                });
            }
        }
    }

    public Personality getPersonality() {
        // When the feature is disabled this returns UNDEFINED even if a personality was stored
        // earlier.
        if (isEnabled()) {
            String personalityKey = Words2Application.getInstance().getUserCenter().getUserPreferences().getPersonality();
            if (personalityKey != null) {
                // Matches by comparing the hash code of the stored key with that of each
                // Personality.key; a null key or one with no match falls through to UNDEFINED.
                int key = personalityKey.hashCode();
                for (Personality personality : Personality.values()) {
                    if (personality.key.hashCode() == key) {
                        return personality;
                    }
                }
            }
        }
        return Personality.UNDEFINED;
    }

    public void optOutOfFTUE() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setPersonalityFTUEOptOut(true);
    }

    public boolean getOptedOutOfFTUE() {
        return Words2Application.getInstance().getUserCenter().getUserPreferences().getPersonalityFTUEOptedOut();
    }

    /**
     * All four conditions must hold, and since isDemo returns false the last one always reduces to
     * the optimization check in isActiveAndVariant.
     */
    public boolean isEnabled() {
        return !Words2Application.getInstance().isTablet()
                && LocalizationManager.getEnabledLanguagesForLocalUser().contains(GameLanguage.ENGLISH)
                && PersonalityManager.getInstance().isDeviceEnglish()
                && (isDemo() || PersonalityManager.getInstance().isActiveAndVariant());
    }

    /**
     * Here we ensure the device is offering an English interface.
     *
     * @return {@code true} if English, {@code false} for all other languages
     */
    private boolean isDeviceEnglish() {
        return LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH;
    }

    /**
     * We need to watch for holdout and control and exclude players from those holdout variants.
     *
     * Additionally, the treatment variation is enforced by name.
     *
     * @return {@code true} if this player is NOT holdout AND IS treatment variation
     */
    private boolean isActiveAndVariant() {
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_persona_picker");
        // False when the optimization is missing, when the player is in holdout or control, or
        // when the variant is anything other than exactly "Picker_on".
        return optimization != null && !optimization.isHoldoutOrControl() && !TextUtils.isEmpty(optimization.getVariant())
                && TextUtils.equals(optimization.getVariant(), "Picker_on");
    }

    /**
     * Returns false in all cases; a true result would let isEnabled skip the variant check and let
     * onQuery skip the stored-personality and opt-out checks.
     */
    public boolean isDemo() {
        return false;
    }

    // Implement IPrestitialStateReceiver

    @Override
    public void onQuery(@NonNull PrestitialStateManager$PrestitialStateCallback<PrestitialStateManager$QueryState> callback) {
        // Reports WANT_TO_SHOW only when the feature is enabled, this is the first query, no
        // personality is stored, the player has not opted out, and the device is connected;
        // failing any of these reports DOESNT_WANT_TO_SHOW.
        if (isEnabled() && !queried) {
            if (isDemo() || getPersonality() == Personality.UNDEFINED) {
                if (isDemo() || !getOptedOutOfFTUE()) {
                    if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
                        callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.WANT_TO_SHOW);
                        // Marked after the callback so that the answer is delivered before later
                        // queries are short-circuited.
                        queried = true;
                        return;
                    }
                }
            }
        }
        callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        queried = true;
    }

    @Override
    public void onShowPrestitial(Context context) {
        if (context == null) {
            context = Words2Application.getInstance().getApplicationContext();
        }
        // The presenter calls back with the chosen personality; the callback announces
        // PERSONA_SET_FROM_PRESTITIAL on the event bus and records the click, while the view is
        // counted below as soon as the dialog is shown.
        PersonalityPickerDialogPresenter dialogPresenter = new PersonalityPickerDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Personality>() {
            @Override
            public void onComplete(Personality data) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.PERSONA_SET_FROM_PRESTITIAL));
                // count it
                trackPersonalityClick(data);
            }
        });
        dialogPresenter.show((Activity)context);
        // count the view
        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker("gameslist", "personality_dialog", "view", null, null);
        // Stays true until setDialogClosed is called, which keeps isShowingPrestitial reporting a
        // visible prestitial.
        dialogShowing = true;
    }

    // Maps the picked personality to its tracking value and counts the click.
    private void trackPersonalityClick(Personality personality) {
        String trackingValue;
        // SOCIAL, MENTAL_CHALLENGE and COMPETITIVE get their own values; any other personality,
        // including UNDEFINED, is counted as "unselected".
        switch (personality) {
            case SOCIAL:
                trackingValue = "social";
                break;
            case MENTAL_CHALLENGE:
                trackingValue = "mental_challenge";
                break;
            case COMPETITIVE:
                trackingValue = "competitve";
                break;
            default:
                trackingValue = "unselected";
                break;
        }
        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker("gameslist", "personality_dialog", "click", trackingValue, null);
    }

    /**
     * Nothing else here clears dialogShowing, so the dialog's close path must call this.
     */
    public void setDialogClosed() {
        dialogShowing = false;
    }
    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Each constant pairs an optimization variable name with a string resource that getString uses
     * when the variable is absent; the two SOCIAL title constants share one fallback resource, as
     * do the two SOCIAL message constants.
     */
    public enum EOS_VARIABLE {
        DIALOG_TITLE("dialog_title", R.string.dialog_personality_picker_title),
        DIALOG_SUBTITLE("dialog_message", R.string.dialog_personality_picker_subtitle),
        SOCIAL_TITLE_PLAY_NOW("social_title_play_now", R.string.pesonality_tooltip_social_title),
        SOCIAL_MESSAGE_PLAY_NOW("social_message_play_now", R.string.pesonality_tooltip_social_message),
        SOCIAL_TITLE_COMMUNITY("social_title_community", R.string.pesonality_tooltip_social_title),
        SOCIAL_MESSAGE_COMMUNITY("social_message_community", R.string.pesonality_tooltip_social_message),
        MENTAL_CHALLENGE_TITLE("mental_challenge_title", R.string.pesonality_tooltip_mental_challenge_title),
        MENTAL_CHALLENGE_MESSAGE("mental_challenge_message", R.string.pesonality_tooltip_mental_challenge_message),
        COMPETITIVE_TITLE("competitive_title", R.string.pesonality_tooltip_competitive_title),
        COMPETITIVE_MESSAGE("competitive_message", R.string.pesonality_tooltip_competitive_message);

        private String key;
        private int fallbackResId;

        EOS_VARIABLE(String key, @StringRes int fallbackResId) {
            this.key = key;
            this.fallbackResId = fallbackResId;
        }

        public final int getFallbackResId() {
            return fallbackResId;
        }

        /**
         * getString looks variables up by toString(), so this must keep returning the variable
         * name.
         */
        @Override
        public final String toString() {
            return key;
        }
    }
}
