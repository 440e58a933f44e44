/*
 * Builds and shows a language-selection dialog for game creation and for the localization
 * first-time experience, with an optional classic/fast game mode toggle above the language grid.
 * onLanguageGridShow chooses the texts for the experience and posts showConfirmationDialog to the
 * UI thread. That method picks a builder and wires positive, negative and cancel listeners that
 * send analytics and then either dispatch a language-selected event or save the enabled languages.
 * It then adds the fast mode UI and shows the dialog. The static dialogShowing flag is set after
 * show and cleared by the dismiss and cancel listeners, and gameMode carries the toggle's choice
 * into the positive listener.
 */
package com.meldelix.words2.localization.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Used for the Fast Play experience.
 *
 * This dialog implements the correct views for a user to select whether they want to play
 * fast or classic.
 */
public class LocalizationGridDialog extends ConfirmationDialogBuilder {

    /**
     * Shared by every instance. showConfirmationDialog returns early while it is true, so a second
     * request made while a dialog is open is dropped rather than stacked. Each listener that
     * closes the dialog resets it to false.
     */
    public static boolean dialogShowing = false;

    public enum DialogDisplay {
        VS_PLAYER, // opponent
        VS_SOLO,
        VS_SMARTMATCH,
        FEATURED_FRIEND,

        DISCOVER,
        DISCOVER_ALPHA,
        DISCOVER_SECONDARY
    }

    /**
     * Chooses the builder, texts and tracking labels. FTUE uses FTUELocGridDialogBuilder, and its
     * positive action saves the enabled languages. Every other value uses
     * CreateGameLocGridDialogBuilder and dispatches LOC_LANGUAGE_SELECTED. REMATCH has no case of
     * its own in showConfirmationDialog, so it takes the default branch, which sets the opponent
     * the same way CREATE_GAME does.
     */
    public enum DialogExperience {
        FTUE,
        CREATE_GAME,
        SMART_MATCH,
        CREATE_GAME_SOLO,
        REMATCH
    }

    /**
     * The states in which the different views will be visible in the dialog.
     */
    public enum GridDialogVisibleComponents {
        FAST_MODE_AND_LOCALIZATION_VISIBLE,
        LOCALIZATION_ONLY_VISIBLE,
        FAST_MODE_ONLY_VISIBLE
    }

    /**
     * Selects the primary button's behaviour in showConfirmationDialog. NONE and POSITIVE attach
     * the listener that applies the selection. NEGATIVE attaches one that only dismisses,
     * dispatches an update event and tracks "no". The secondary button's listener is the same for
     * all three values.
     */
    public enum ResultType {
        NONE,
        POSITIVE,
        NEGATIVE
    }

    /**
     * Assigned first in onLanguageGridShow. Later code reads it for resources, for writing
     * language preferences and for loading tooltip animations, so it must be set before
     * showConfirmationDialog runs.
     */
    protected Activity activity;

    protected User user;

    // Classic is the default game mode.
    protected GameBoardMode gameMode = GameBoardMode.CLASSIC;

    /**
     * Set in onLanguageGridShow and switched on by every listener to pick a tracking label. A null
     * value would make those switches throw NullPointerException, because Java switches on an enum
     * dereference it.
     */
    protected LocalizationEvent.Subtype subtype;

    private EventBus.IEventHandler eventHandler;

    /**
     * Exists only after showFastPlayUI inflates the mode selector stub. Until then it is null, and
     * the fast-mode branches of modifyLayoutMarginsBasedOnVisibleComponent read it.
     */
    protected LinearLayout gameModeSelector;
    /**
     * Mirrors the tooltip's target state. setToolTipVisible updates it, and the info icon click
     * flips it.
     */
    protected boolean tooltipVisible;
    /**
     * Found during the first layout pass in showFastPlayUI. While it is null, setToolTipVisible
     * does nothing.
     */
    View tooltipLayout;

    private GridView languageGrid;
    /**
     * Upper bound on grid columns, used by centerLanguageGrid and selectAdapter to size the grid.
     */
    private int columnCount = 4; // default of 4, replaced in onLanguageGridShow

    private View leftToggleLayout, rightToggleLayout;
    private TextView leftToggleText, rightToggleText, fastModeEnglishOnlyText;
    private ImageView leftToggleIcon, rightToggleIcon, fastModeInfoIcon, fastModeTooltipDownIcon;

    /**
     * classicAdapter is the adapter the dialog layout already put on the grid. fastModeAdapter
     * holds only the languages that support fast mode. selectAdapter swaps between them and
     * carries the selected position across.
     */
    private LocalizationGridAdapter classicAdapter, fastModeAdapter;
    /**
     * Computed in showConfirmationDialog before showFastPlayUI runs. Any value other than
     * FAST_MODE_COMPATIBLE dims the fast toggle, and updateGameType refuses to switch to FAST.
     */
    protected FastModeUserCompatibility fastModeCompatibility;

    /**
     * Gets the negativeOnClickListener based off the result.
     */
    protected DialogClickListener getParameterizedNegativeOnClickListener(final ResultType result, final CreateGameLocGridDialogBuilder builder, final String opponentId) {
        // Every ResultType value builds the same listener. It dismisses the dialog, clears
        // dialogShowing, dispatches DIALOG_DISMISSED, maps the subtype to a tracking label and
        // sends a "no" confirmation. Any other value would leave the result null.
        DialogClickListener negativeOnClickListener = null;
        switch (result) {
            case NONE:
            case POSITIVE:
            case NEGATIVE:
                negativeOnClickListener = new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDialog().dismiss();
                        LocalizationGridDialog.dialogShowing = false;
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));
                        // Maps the subtype to an analytics label; for example, Versus_CreateGame
                        // gives "friends". Subtypes without a case leave the label null.
                        String typeOfGameCreation = null;
                        switch (subtype) {
                            case Soloplay_CreateGame:
                                typeOfGameCreation = "soloplay";
                                break;
                            case SmartMatch_CreateGame:
                                typeOfGameCreation = "smart_match";
                                break;
                            case Recommended_CreateGame:
                                typeOfGameCreation = "recommended";
                                break;
                            case Versus_CreateGame:
                                typeOfGameCreation = "friends";
                                break;
                            case Profile_CreateGame:
                                typeOfGameCreation = "profiles";
                                break;
                            case Leaderboard_CreateGame:
                                typeOfGameCreation = "leaderboard";
                                break;
                            case DeepLink_CreateGame:
                                typeOfGameCreation = "deeplink";
                                break;
                            case Discover_CreateGame:
                                typeOfGameCreation = "discover";
                                break;
                            case Discover_Alpha_CreateGame:
                                typeOfGameCreation = "discover_alpha";
                                break;
                            case Discover_Secondary_CreateGame:
                                typeOfGameCreation = "discover_secondary";
                                break;
                            case DiscoverProfileCard_CreateGame:
                                typeOfGameCreation = "discover_profile_card";
                                break;
                            case DiscoverProfileCard_Alpha_CreateGame:
                                typeOfGameCreation = "discover_profile_card_alpha";
                                break;
                            case DiscoverProfileCard_Secondary_CreateGame:
                                typeOfGameCreation = "discover_profile_card_secondary";
                                break;
                            case EntryNotif_CreateGame:
                                typeOfGameCreation = "entry_notif";
                                break;
                        }

                        // There is nothing to send if all three of these are null.
                        if (typeOfGameCreation != null || builder != null || opponentId != null) {
                            // The language argument comes from
                            // getLangaugeForNegativeOnClickListener, which reads the builder's
                            // selected language as a language-and-country code.
                            Words2ZTrackHelper.getInstance().
                                    countFlowGameCreationConfirm(typeOfGameCreation, null, "no", getLangaugeForNegativeOnClickListener(builder), null, opponentId);
                        }
                    }
                };
        }

        return negativeOnClickListener;
    }

    /**
     * Requires a non-null builder, because it dereferences it directly to read the selected
     * language.
     */
    protected String getLangaugeForNegativeOnClickListener(CreateGameLocGridDialogBuilder builder) {
        return builder.getSelectedLanguage().toLanguageAndCountryCode();
    }

    /**
     * Builds and shows the language (and, where available, game mode) selection dialog.
     * Does nothing while a dialog of this kind is already showing.
     *
     * @param user                             opponent user, may be null
     * @param dialogDisplay                    which dialog experience to build
     * @param opponentId                       opponent id passed to the create game builder
     * @param basicConfirmationData            texts and image for the dialog
     * @param shouldSetNegativeOnClickListener whether the dialog is cancelable, with cancel tracking
     * @param resultType                       which positive listener to attach
     * @param fastModeSelectedDefault          whether fast mode starts selected
     */
    protected void showConfirmationDialog(final User user, final int dialogId,
                                          final DialogExperience dialogDisplay,
                                          long opponentId,
                                          List<String> disabledLanguagesList,
                                          List<String> selectedLanguagesList,
                                          ConfirmationDialogData basicConfirmationData,
                                          final boolean shouldSetNegativeOnClickListener,
                                          final ResultType resultType,
                                          final boolean fastModeSelectedDefault,
                                          final boolean shouldReturnPreviouslySelectedModeOrFastmodeDefault) {

        // Ignore repeated requests while the dialog is already showing; the flag is cleared on dismiss or cancel.
        if (LocalizationGridDialog.dialogShowing) {
            return;
        }

        // Stored on the field for updateGameType, which hands it to the fast-mode compatibility
        // dialog. The anonymous listeners below read the parameter instead, which shadows the
        // field.
        this.user = user;
        // Evaluated once per dialog. The positive listener reads it to credit a fast game to the
        // upsell, and showFastPlayUI reads it to decide whether the tooltip opens straight away.
        boolean showFastModeUpsell = Words2Application.getInstance().getFastModeManager().shouldShowFastModeUpsell(FastModeManager.FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL);

        ConfirmationDialogBuilder builder = null;
        String typeOfGameCreation = null;
        // Only FTUE gets the FTUE builder. CREATE_GAME_SOLO sets a null opponent with id -1,
        // SMART_MATCH sets no opponent, and the default branch, which REMATCH reaches, sets the
        // opponent like CREATE_GAME.
        switch (dialogDisplay) {
            case FTUE:
                builder = new FTUELocGridDialogBuilder();
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "ftue", "viewed", null, null, null);
                Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "viewed", null, null, null);
                typeOfGameCreation = "ftue";
                break;
            case CREATE_GAME:
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
                builder = new CreateGameLocGridDialogBuilder();
                ((CreateGameLocGridDialogBuilder) builder).setOpponent(user, opponentId);
                typeOfGameCreation = "game_creation";
                break;
            case CREATE_GAME_SOLO:
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
                builder = new CreateGameLocGridDialogBuilder();
                ((CreateGameLocGridDialogBuilder) builder).setOpponent(null, -1);
                typeOfGameCreation = "game_creation";
                break;
            case SMART_MATCH:
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
                builder = new CreateGameLocGridDialogBuilder();
                typeOfGameCreation = "game_creation";
                break;
            default:
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
                builder = new CreateGameLocGridDialogBuilder();
                ((CreateGameLocGridDialogBuilder) builder).setOpponent(user, opponentId);
                typeOfGameCreation = "game_creation";
                break;
        }

        // The builder is passed only when it is a CreateGameLocGridDialogBuilder, so FTUE passes
        // null. The opponent id is sent as a decimal string, or null when there is no user.
        DialogClickListener negativeOnClickListener = getParameterizedNegativeOnClickListener(resultType, builder instanceof CreateGameLocGridDialogBuilder ? (CreateGameLocGridDialogBuilder) builder : null, user != null ? String.valueOf(user.getUserId()) : null);
        // The same subtype-to-label mapping, used here to send a "view" confirmation event.
        String typeOfGameCreationWithSubtype = null;
        switch (subtype) {
            case Soloplay_CreateGame:
                typeOfGameCreationWithSubtype = "soloplay";
                break;
            case SmartMatch_CreateGame:
                typeOfGameCreationWithSubtype = "smart_match";
                break;
            case Recommended_CreateGame:
                typeOfGameCreationWithSubtype = "recommended";
                break;
            case Versus_CreateGame:
                typeOfGameCreationWithSubtype = "friends";
                break;
            case Profile_CreateGame:
                typeOfGameCreationWithSubtype = "profiles";
                break;
            case Leaderboard_CreateGame:
                typeOfGameCreationWithSubtype = "leaderboard";
                break;
            case DeepLink_CreateGame:
                typeOfGameCreationWithSubtype = "deeplink";
                break;
            case Discover_CreateGame:
                typeOfGameCreationWithSubtype = "discover";
                break;
            case Discover_Alpha_CreateGame:
                typeOfGameCreationWithSubtype = "discover_alpha";
                break;
            case Discover_Secondary_CreateGame:
                typeOfGameCreationWithSubtype = "discover_secondary";
                break;
            case DiscoverProfileCard_CreateGame:
                typeOfGameCreationWithSubtype = "discover_profile_card";
                break;
            case DiscoverProfileCard_Alpha_CreateGame:
                typeOfGameCreationWithSubtype = "discover_profile_card_alpha";
                break;
            case DiscoverProfileCard_Secondary_CreateGame:
                typeOfGameCreationWithSubtype = "discover_profile_card_secondary";
                break;
            case EntryNotif_CreateGame:
                typeOfGameCreationWithSubtype = "entry_notif";
                break;
        }

        // Nothing is sent for subtypes outside the mapping.
        if (typeOfGameCreationWithSubtype != null) {
            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(typeOfGameCreationWithSubtype, null, "view", null, null, user != null ? String.valueOf(user.getUserId()) : null);
        }

        DialogClickListener positiveOnClickListener = null;
        switch (resultType) {
            case NONE:
            case POSITIVE:
                // final aliases for use in the listener below.
                final ConfirmationDialogBuilder finalBuilder = builder;
                final String finalTypeOfGameCreation = typeOfGameCreation;
                positiveOnClickListener = new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameLanguage srcLanguage = null;

                        SparseBooleanArray array = null;
                        List<GameLanguage> enabledLanguages = null;
                        // FTUE reads the selection and the initially enabled languages from static
                        // accessors on FTUELocGridDialogBuilder. The game-creation experiences
                        // dispatch an event instead and leave array null, which makes the listener
                        // dismiss early further down.
                        switch (dialogDisplay) {
                            case FTUE:
                                Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", null, null, null);
                                array = FTUELocGridDialogBuilder.getSelectedItems();
                                enabledLanguages = FTUELocGridDialogBuilder.getInitialLanguages();
                                break;
                            case CREATE_GAME:
                            case SMART_MATCH:
                            case CREATE_GAME_SOLO:
                            default: {
                                // The event carries the selected language, the subtype and the
                                // current gameMode. gameMode reflects the last successful
                                // updateGameType, so the toggle decides whether a classic or fast
                                // game is requested.
                                EventBus.getInstance().dispatchEvent(
                                        new LocalizationEvent(Event.Type.LOC_LANGUAGE_SELECTED, ((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage(), subtype, gameMode));

                                // Remember the chosen game mode for the next dialog.
                                Words2Application.getInstance().getFastModeManager().setLastGameMode(gameMode);

                                // Shadows the outer label. For Versus, Leaderboard, Recommended
                                // and Profile, friends also get an extra confirmation event with
                                // the opponent's online or offline state.
                                String typeOfGameCreationWithSubtype = null;
                                switch (subtype) {
                                    case SmartMatch_CreateGame:
                                        typeOfGameCreationWithSubtype = "smart_match";
                                        break;
                                    case Soloplay_CreateGame:
                                        typeOfGameCreationWithSubtype = "soloplay";
                                        break;
                                    case Versus_CreateGame:
                                        typeOfGameCreationWithSubtype = "friends";
                                        // isFriend is called with user.getUserId() before any null
                                        // check, so these subtypes expect an opponent.
                                        if (Words2Application.getInstance().getUserCenter().isFriend(user.getUserId())) {
                                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "friends", "yes",
                                                    GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage()),
                                                    Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId()) ? "online" : "offline",
                                                    user != null ? String.valueOf(user.getUserId()) : null);
                                        }
                                        break;
                                    case Leaderboard_CreateGame:
                                        if (Words2Application.getInstance().getUserCenter().isFriend(user.getUserId())) {
                                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "leaderboard", "yes",
                                                    GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage()),
                                                    Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId()) ? "online" : "offline",
                                                    user != null ? String.valueOf(user.getUserId()) : null);
                                        }
                                        typeOfGameCreationWithSubtype = "leaderboard";
                                        break;
                                    case Recommended_CreateGame:
                                        if (Words2Application.getInstance().getUserCenter().isFriend(user.getUserId())) {
                                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "recommended", "yes",
                                                    GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage()),
                                                    Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId()) ? "online" : "offline",
                                                    user != null ? String.valueOf(user.getUserId()) : null);
                                        }
                                        typeOfGameCreationWithSubtype = "recommended";
                                        break;
                                    case Profile_CreateGame:
                                        typeOfGameCreationWithSubtype = "profiles";
                                        if (Words2Application.getInstance().getUserCenter().isFriend(user.getUserId())) {
                                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("profiles", "friends", "yes",
                                                    GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage()),
                                                    Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId()) ? "online" : "offline",
                                                    user != null ? String.valueOf(user.getUserId()) : null);
                                        }
                                        break;
                                    case DeepLink_CreateGame:
                                        typeOfGameCreationWithSubtype = "deeplink";
                                        break;
                                    case Discover_CreateGame:
                                        typeOfGameCreationWithSubtype = "discover";
                                        break;
                                    case Discover_Alpha_CreateGame:
                                        typeOfGameCreationWithSubtype = "discover_alpha";
                                        break;
                                    case Discover_Secondary_CreateGame:
                                        typeOfGameCreationWithSubtype = "discover_secondary";
                                        break;
                                    case DiscoverProfileCard_CreateGame:
                                        typeOfGameCreationWithSubtype = "discover_profile_card";
                                        break;
                                    case DiscoverProfileCard_Alpha_CreateGame:
                                        typeOfGameCreationWithSubtype = "discover_profile_card_alpha";
                                        break;
                                    case DiscoverProfileCard_Secondary_CreateGame:
                                        typeOfGameCreationWithSubtype = "discover_profile_card_secondary";
                                        break;
                                    case EntryNotif_CreateGame:
                                        typeOfGameCreationWithSubtype = "entry_notif";
                                        break;
                                }

                                // Sends the "yes" confirmation with the chosen language when the
                                // subtype has a label. It then sends a language_selector
                                // "selected" event in either case.
                                if (finalBuilder instanceof CreateGameLocGridDialogBuilder) {
                                    if (typeOfGameCreationWithSubtype != null) {
                                        Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(typeOfGameCreationWithSubtype, null, "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage()), null, user != null ? String.valueOf(user.getUserId()) : null);
                                    }

                                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "selected", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) finalBuilder).getSelectedLanguage()), null, null);
                                }

                                // Counts a fast game created while the upsell applied, attaching
                                // how many times the create-game tooltip has been seen.
                                if (gameMode == GameBoardMode.FAST && showFastModeUpsell) {
                                    // If the fast mode click was modified to fast mode, track it with success
                                    Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell", null, "fast_mode_created", String.valueOf(Words2Application.getInstance().getFastModeManager().getCreateGameToolTipSeenCount()));
                                }
                                break;
                            }
                        }

                        // Only the FTUE branch fills array. Game-creation flows end here after
                        // dismissing, without touching stored language preferences.
                        if (array == null) {
                            // nothing to save without a language selection
                            LocalizationGridDialog.dialogShowing = false;
                            getDialog().dismiss();
                            return;
                        }

                        List<String> enabledLocaleList = new ArrayList<String>();
                        List<GameLanguage> enabledLangs = new ArrayList<GameLanguage>();
                        final GameLanguage[] languageList = GameLanguage.values();

                        // The SparseBooleanArray holds one entry per grid position the builder
                        // tracked, each true or false. Keys are positions and are used as indexes
                        // into GameLanguage.values(), which relies on grid positions following the
                        // enum's declaration order; key 2 with value true enables values()[2].
                        int size = array.size();

                        for (int i = 0; i < size; i++) {
                            if (array.valueAt(i)) {

                                GameLanguage lang = languageList[array.keyAt(i)];

                                // A language checked now but absent from the initial list counts
                                // as a new selection.
                                if (!enabledLanguages.contains(lang)) {
                                    // Selected now but not initially enabled
                                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", finalTypeOfGameCreation, "selected", lang.toLanguageAndCountryCode(), null, null);
                                }

                                enabledLocaleList.add(lang.toLanguageCode());
                                enabledLangs.add(lang);

                                if (dialogDisplay == DialogExperience.FTUE) {
                                    Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", languageList[array.keyAt(i)].toLanguageAndCountryCode(), null, null);
                                }
                            }
                        }

                        // For each initially enabled language, scans the checked entries. If none
                        // matches, the language is tracked as deselected. For example, with
                        // initial [ENGLISH, FRENCH] and only ENGLISH checked, FRENCH is reported.
                        List<GameLanguage> deselectedLangs = new ArrayList<GameLanguage>();
                        for (int disabledLang = 0; disabledLang < enabledLanguages.size(); disabledLang++) {
                            boolean foundNewLangInList = false;
                            for (int i = 0; i < size; i++) {
                                if (array.valueAt(i)) {
                                    if (enabledLanguages.get(disabledLang) == languageList[array.keyAt(i)]) {
                                        foundNewLangInList = true;
                                        break;
                                    }
                                }
                            }
                            if (foundNewLangInList == false) {
                                // Initially enabled but no longer selected
                                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", finalTypeOfGameCreation, "deselected", enabledLanguages.get(disabledLang).toLanguageAndCountryCode(), null, null);

                                deselectedLangs.add(enabledLanguages.get(disabledLang));
                            }
                        }

                        // Starts from the current user's stored default language. It becomes null
                        // if the user lookup fails.
                        try {
                            srcLanguage = LocalizationManager.getDefaultLanguageForUser(Words2Application.getInstance().getUserCenter().getUser());
                        } catch (UserNotFoundException e) {
                            srcLanguage = null;
                        }

                        // Checks whether the stored default is still among the enabled codes. If
                        // it is, it stays the default.
                        boolean defaultInEnabled = false;
                        for (String lang : enabledLocaleList) {
                            if (lang.equals(srcLanguage.toLanguageCode())) {
                                defaultInEnabled = true;
                                break;
                            }
                        }

                        // The fallback order is the device locale's language when it is enabled,
                        // otherwise the first enabled code. For example, if the default FRENCH was
                        // unchecked, the device language is German and only ENGLISH is checked,
                        // ENGLISH becomes the default.
                        if (!defaultInEnabled) {
                            srcLanguage = GameLanguage.fromLanguageCode(Locale.getDefault().getLanguage());

                            if (!enabledLocaleList.contains(srcLanguage.toLanguageCode())) {
                                srcLanguage = GameLanguage.fromLanguageCode(enabledLocaleList.get(0));
                            }
                        }

                        // The default is saved before the enabled list.
                        // LANGUAGES_ENABLED_UPDATED_DIALOG is dispatched only after dismissal, so
                        // handlers see the saved values.
                        LocalizationManager.setDefaultLanguage(activity, srcLanguage);
                        LocalizationManager.setEnabledLanguages(activity, enabledLocaleList);

                        LocalizationGridDialog.dialogShowing = false;
                        getDialog().dismiss();
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
                    }
                };
                break;
            case NEGATIVE:
                // Captures the outer subtype label, computed for the "view" event, for use in the
                // listener below.
                final String finalSubType1 = typeOfGameCreationWithSubtype;
                final ConfirmationDialogBuilder finalBuilder1 = builder;
                // In NEGATIVE mode the primary button saves nothing. It dismisses, dispatches the
                // update event and tracks a "no" with the builder's selected language.
                positiveOnClickListener = new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalizationGridDialog.dialogShowing = false;
                        getDialog().dismiss();
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
                        if (finalBuilder1 instanceof CreateGameLocGridDialogBuilder && finalSubType1 != null) {
                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(finalSubType1, null, "no", ((CreateGameLocGridDialogBuilder) finalBuilder1).getSelectedLanguage().toLanguageAndCountryCode(), null, user != null ? String.valueOf(user.getUserId()) : null);
                        }
                    }
                };
                break;
        }

        // The data and both listeners must be on the builder before getResult builds the Dialog.
        builder.setBasicData(basicConfirmationData);
        builder.setNegativeListener(negativeOnClickListener);
        builder.setPositiveListener(positiveOnClickListener);

        final Dialog dialog = builder.getResult();

        // Only this path makes the dialog cancelable. Back or outside-touch cancels then clear
        // dialogShowing and dispatch DIALOG_DISMISSED like the secondary button. Without this path
        // the cancelable flag is left as the builder set it, and no cancel listener is attached.
        if (shouldSetNegativeOnClickListener) {
            dialog.setCancelable(true);
            final ConfirmationDialogBuilder finalBuilder2 = builder;
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    LocalizationGridDialog.dialogShowing = false;
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));

                    if (finalBuilder2 instanceof CreateGameLocGridDialogBuilder) {
                        String typeOfGameCreation = null;

                        // The labels match the negative listener, but only the listed subtypes
                        // send a "no" here; Profile_CreateGame and DeepLink_CreateGame have no
                        // case.
                        switch (subtype) {
                            case Soloplay_CreateGame:
                                typeOfGameCreation = "soloplay";
                                break;
                            case SmartMatch_CreateGame:
                                typeOfGameCreation = "smart_match";
                                break;
                            case Recommended_CreateGame:
                                typeOfGameCreation = "recommended";
                                break;
                            case Versus_CreateGame:
                                typeOfGameCreation = "friends";
                                break;
                            case Leaderboard_CreateGame:
                                typeOfGameCreation = "leaderboard";
                                break;
                            case Discover_CreateGame:
                                typeOfGameCreation = "discover";
                                break;
                            case Discover_Alpha_CreateGame:
                                typeOfGameCreation = "discover_alpha";
                                break;
                            case Discover_Secondary_CreateGame:
                                typeOfGameCreation = "discover_secondary";
                                break;
                            case DiscoverProfileCard_CreateGame:
                                typeOfGameCreation = "discover_profile_card";
                                break;
                            case DiscoverProfileCard_Alpha_CreateGame:
                                typeOfGameCreation = "discover_profile_card_alpha";
                                break;
                            case DiscoverProfileCard_Secondary_CreateGame:
                                typeOfGameCreation = "discover_profile_card_secondary";
                                break;
                            case EntryNotif_CreateGame:
                                typeOfGameCreation = "entry_notif";
                                break;
                        }
                        if (typeOfGameCreation != null) {
                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(typeOfGameCreation, null, "no", ((CreateGameLocGridDialogBuilder) finalBuilder2).getSelectedLanguage().toLanguageAndCountryCode(), null, user != null ? String.valueOf(user.getUserId()) : null);
                        }
                    }
                }
            });
        }

        // The grid from the built dialog. Its current adapter becomes classicAdapter in
        // setUpAdapters, and centerLanguageGrid sizes it.
        languageGrid = (GridView) dialog.findViewById(R.id.dialog_locale_container);

        // Must be computed before showFastPlayUI, which dims the fast toggle, and before
        // updateGameType, which checks it.
        fastModeCompatibility = Words2Application.getInstance().getFastModeManager().getFastModeComptability(user, dialogDisplay);

        // The grid-related layout changes apply when there is no opponent, or the opponent has
        // supported languages. Otherwise the layout keeps its default margins.
        if (user == null ||
                user != null && LocalizationManager.doesUserHaveSupportedLanguages(user)) {
            // With the toggle shown, updateGameType selects an adapter, which also sizes the grid.
            // Without it, the classic grid is narrowed to its flag count directly.
            if (Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogDisplay)) {
                showFastPlayUI(dialog, user, showFastModeUpsell, dialogDisplay);

                // With the flag set, fastModeSelectedDefault forces FAST; otherwise the last saved
                // mode is used. The compatibility dialog is suppressed whenever the resulting mode
                // is FAST, so an incompatible user falls back to CLASSIC silently. For example, a
                // saved FAST mode with an incompatible user ends in CLASSIC with no popup.
                if (shouldReturnPreviouslySelectedModeOrFastmodeDefault) {
                    // The user either gets the previous mode or is forced into fast mode
                    GameBoardMode defaultGameType = fastModeSelectedDefault ? GameBoardMode.FAST : Words2Application.getInstance().getFastModeManager().getLastGameMode();
                    updateGameType(dialog.getContext(), defaultGameType, defaultGameType == GameBoardMode.FAST ? true : false);
                } else {
                    // When fastModeSelectedDefault is false this selects CLASSIC, where the
                    // suppress flag has no effect.
                    updateGameType(dialog.getContext(), fastModeSelectedDefault ? GameBoardMode.FAST : GameBoardMode.CLASSIC, fastModeSelectedDefault);
                }
            } else {
                centerLanguageGrid((LocalizationGridAdapter) languageGrid.getAdapter());
            }

            // Runs only when the grid branch ran, and it depends on showFastPlayUI having inflated
            // gameModeSelector whenever fast mode is shown.
            modifyLayoutMarginsBasedOnVisibleComponent(dialog, dialogDisplay);
        }

        // Applies to tablets outside the FTUE, whether or not the grid branch above ran.
        modifyTheExtraViewModifyWidth(dialog, dialogDisplay);

        // The flag is raised only after show. A request arriving before this point, from an
        // earlier posted runnable, is not blocked.
        dialog.show();
        LocalizationGridDialog.dialogShowing = true;
    }

    public void centerLanguageGrid(LocalizationGridAdapter adapter) {
        // Width is min(item count, columnCount) times the column width dimension. For example,
        // with 3 languages and columnCount 4 the grid is 3 columns wide, and with 6 languages it
        // is 4. This method does not set the column count itself; selectAdapter does that for the
        // classic grid.
        int colCount = adapter.getCount(), numColumns;

        if (colCount > columnCount)
            numColumns = columnCount;
        else
            numColumns = colCount;

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) languageGrid.getLayoutParams();
        params.width = (int) (numColumns * activity.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));
        languageGrid.setLayoutParams(params);
    }

    /**
     * Image resource for the dialog header, currently English's large flag; subclasses may
     * override it.
     */
    protected int getResId() {
        return GameLanguage.ENGLISH.getFlagLarge();
    }

    public void setEventHandler(EventBus.IEventHandler handler) {
        eventHandler = handler;
    }

    public void onLanguageGridShow(final Activity activity, final DialogExperience dialogDisplay, final User user, final LocalizationEvent.Subtype subType, final boolean fastModeSelectedDefault) {
        // Restores the previously selected mode by default.
        onLanguageGridShow(activity, dialogDisplay, user, subType, fastModeSelectedDefault, true);
    }

    public void onLanguageGridShow(final Activity activity, final DialogExperience dialogDisplay, final User user, final LocalizationEvent.Subtype subType, final boolean fastModeSelectedDefault, final boolean returnPreviouslySelectedModeOrDefault) {
        this.activity = activity;

        // A finishing activity gets no dialog, and subtype and columnCount are left untouched.
        if (this.activity.isFinishing()) {
            return;
        }

        this.subtype = subType;
        // Replaces the default of 4 with the resource value before any grid sizing happens.
        columnCount = this.activity.getResources().getInteger(R.integer.loc_flag_selector_grid_num_columns);

        String selectedPlayerName;
        String titleText = null;
        String primaryButtonText = null;
        String secondaryButtonText = null;
        String contentText = null;

        GameLanguage currentLang;

        final int resId = getResId();

        // Fills title, content and button texts per experience. FTUE also runs setUpForFTUE, which
        // can write default and enabled languages before the dialog appears.
        switch (dialogDisplay) {
            case FTUE:
                currentLang = setUpForFTUE();
                titleText = this.activity.getString(R.string.dialog_languages_title_additional_languages_ftue, LocalizationManager.getLanguageString(this.activity, currentLang));
                contentText = this.activity.getString(R.string.dialog_language_select_additional_languages_ftue);
                primaryButtonText = this.activity.getString(R.string.dialog_language_lets_go_ftue);
                secondaryButtonText = this.activity.getString(R.string.dialog_language_not_now_ftue);
                break;
            case CREATE_GAME:
                titleText = this.activity.getString(R.string.dialog_language_start_new_game_play_title);

                // The configured branded solo opponent, when that feature is enabled, shows the
                // branded user's display name instead of the user's own.
                BrandedSoloPlayManager provideBrandedSoloPlayManager = W2ComponentProvider.get().provideBrandedSoloPlayManager();
                if (user != null && (user.getUserId() == Words2Config.getBrandedSoloPlayId()) && provideBrandedSoloPlayManager.isBrandedSoloPlayEnabled()) {
                    User brandedSoloPlayUser = provideBrandedSoloPlayManager.getBrandedSoloPlayUser(this.activity);
                    selectedPlayerName = brandedSoloPlayUser.getDisplayName();
                } else if (user == null) {
                    // no opponent user, use the default player name
                    selectedPlayerName = this.activity.getString(R.string.dialog_language_select_default_player);
                } else {
                    selectedPlayerName = user.getDisplayName();
                }
                // contentText later goes through String.format, so each "%" in the name is doubled
                // to stay literal. For example, "100%Win" becomes "100%%Win" and formats back to
                // "100%Win".
                contentText = this.activity.getString(R.string.dialog_language_start_new_game_play_desc, selectedPlayerName.replace("%", "%%"));
                primaryButtonText = this.activity.getString(R.string.dialog_play);
                secondaryButtonText = this.activity.getString(R.string.dialog_cancel);
                break;
            case CREATE_GAME_SOLO:
                titleText = this.activity.getString(R.string.dialog_language_start_new_solo_play_title);
                contentText = this.activity.getString(R.string.dialog_language_start_new_solo_play_desc);
                primaryButtonText = this.activity.getString(R.string.dialog_play);
                secondaryButtonText = this.activity.getString(R.string.dialog_cancel);
                break;
            case SMART_MATCH:
                titleText = this.activity.getString(R.string.dialog_smart_match_confirm_title);
                contentText = this.activity.getString(R.string.dialog_smart_match_confirm_text);
                primaryButtonText = this.activity.getString(R.string.dialog_smart_match_confirm_ok);
                secondaryButtonText = this.activity.getString(R.string.dialog_smart_match_confirm_cancel);
                break;
            case REMATCH:
                titleText = this.activity.getString(R.string.dialog_rematch);
                // no opponent user, use the default player name
                selectedPlayerName = ((user == null) ? this.activity.getString(R.string.dialog_language_select_default_player) : user.getDisplayName());
                // Same name substitution and escaping as CREATE_GAME.
                contentText = this.activity.getString(R.string.dialog_language_start_new_game_play_desc, selectedPlayerName.replace("%", "%%"));
                primaryButtonText = this.activity.getString(R.string.dialog_play);
                secondaryButtonText = this.activity.getString(R.string.dialog_cancel);
                break;
        }

        // String.format fills any remaining format specifier in the content with the application
        // name.
        final BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(activity, titleText, null, resId, String.format(contentText, Words2Application.getInstance().getApplicationName()), primaryButtonText, secondaryButtonText);
        // Showing is posted to the UI thread, so the dialogShowing check happens when the runnable
        // runs rather than here.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // trigger the confirmation dialog.
                showConfirmationDialog(user, 77, dialogDisplay, user == null ? 0 : user.getUserId(), null, null, basicConfirmationDialogData, true, ResultType.NONE, fastModeSelectedDefault, returnPreviouslySelectedModeOrDefault);
            }
        });
    }

    /**
     * Prepares the local user's languages for the FTUE and returns the language to show in the title.
     * Without enabled languages, English (when a recent game is English) or the supported device
     * language becomes the only enabled and default language.
     */
    protected GameLanguage setUpForFTUE() {
        GameLanguage currentLang;

        // An empty list means the local user has no enabled languages yet, so one is chosen and
        // saved.
        List<GameLanguage> enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();

        if (enabledLanguages.size() == 0) {
            // English wins if any game returned by getGames(10, true) is in English.
            List<Game> compDeckGames = Words2Application.getInstance().getGameCenter().getGames(10, true);
            boolean foundEnGame = false;

            for (Game game : compDeckGames) {
                if (game.getGameLanguage() == GameLanguage.ENGLISH) {
                    foundEnGame = true;
                    break;
                }
            }

            if (!foundEnGame) {

                // Use the device language when it is a supported game language.
                currentLang = LocalizationManager.getDeviceDefaultGameLanguage();
                List<String> supportedLanguages = LocalizationManager.getGameLanguagesAsCodes();

                // The device language is kept only when its code is among the game language codes;
                // otherwise English is used.
                if (!supportedLanguages.contains(currentLang.toLanguageCode())) {
                    // Unsupported device languages default to English.
                    currentLang = GameLanguage.ENGLISH;
                }

            } else {
                currentLang = GameLanguage.ENGLISH;
            }

            // Set the default language, then enable only that language.
            LocalizationManager.setDefaultLanguage(activity, currentLang);

            // The chosen language becomes the only enabled one, so the FTUE grid starts with one
            // checked flag.
            List<String> enabledLocales = Arrays.asList(new String[]{currentLang.toLanguageCode()});
            LocalizationManager.setEnabledLanguages(activity, enabledLocales);
        } else {
            // Languages already enabled keep whatever getFTUEDefaultLanguageForLocalUser reports.
            currentLang = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
        }

        // Record the version in which the localization FTUE was seen.
        Words2Application.getInstance().getUserCenter().getUserPreferences().setLastVersionLocFTUESeen(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion());

        // The result names the language in the FTUE title.
        return currentLang;
    }

    protected void setUpAdapters(final Dialog dialog, final User user) {
        // This is the existing classic create game experience
        classicAdapter = (LocalizationGridAdapter) languageGrid.getAdapter();

        // The same view is looked up again in showFastPlayUI, and selectAdapter toggles it.
        fastModeEnglishOnlyText = (TextView) dialog.findViewById(R.id.textview_fast_mode_english_only);

        // This is a new fast mode adapter
        ArrayList<GameLanguage> languages = Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(user);
        // The fast adapter gets the same list for both constructor arguments, taken from the
        // languages the fast mode manager reports as supported and device-enabled for this user.
        fastModeAdapter = new LocalizationGridAdapter(dialog.getContext(), languages, languages);
        fastModeAdapter.setShowDefaultCheckbox(true);

        // Select the local user's default language, or English when fast mode doesn't support it
        GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        // Falls back to English when the local default is not among the fast adapter's enabled
        // languages.
        if (!fastModeAdapter.getEnabledLanguages().contains(defaultLanguage)) {
            defaultLanguage = GameLanguage.ENGLISH;
        }

        // Pre-selects the default position so that selectAdapter(CLASSIC) has a fast-mode
        // selection to copy.
        for (int i = 0; i < fastModeAdapter.getCount(); i++) {
            GameLanguage language = (GameLanguage) fastModeAdapter.getItem(i);
            if (language.equals(defaultLanguage)) {
                // Pre-Populate this so we can update our UI
                fastModeAdapter.select(i);
            }
        }
    }

    public void showFastPlayUI(final Dialog dialog, final User user, final boolean showFastModeUpsell, final DialogExperience dialogExperience) {
        // Must run before the stub is inflated, because the toggles' click handlers reach
        // selectAdapter, which needs both adapters.
        setUpAdapters(dialog, user);

        /**
         * The Classic and Fast mode adapters must both be set up before this point.
         */
        ((ViewStub) dialog.findViewById(R.id.game_mode_selector_stub)).inflate();

        // Read by modifyLayoutMarginsBasedOnVisibleComponent after this method returns.
        gameModeSelector = (LinearLayout) dialog.findViewById(R.id.game_mode_selector);

        leftToggleText = (TextView) dialog.findViewById(R.id.textview_fast_mode_english_only);
        leftToggleLayout = dialog.findViewById(R.id.layout_toggle_left);
        leftToggleText = (TextView) dialog.findViewById(R.id.textview_toggle_left);
        leftToggleIcon = (ImageView) dialog.findViewById(R.id.imageview_toggle_left);
        // User taps go through onClickToggle, which never suppresses the compatibility dialog.
        leftToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickToggle(dialog.getContext(), GameBoardMode.CLASSIC);
            }
        });

        rightToggleLayout = dialog.findViewById(R.id.layout_toggle_right);
        rightToggleText = (TextView) dialog.findViewById(R.id.textview_toggle_right);
        rightToggleIcon = (ImageView) dialog.findViewById(R.id.imageview_toggle_right);
        rightToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickToggle(dialog.getContext(), GameBoardMode.FAST);
            }
        });

        // Dim the fast mode toggle when the user can't play fast mode
        if (fastModeCompatibility != FastModeUserCompatibility.FAST_MODE_COMPATIBLE) {
            // At half alpha the fast toggle stays clickable; tapping it shows the compatibility
            // dialog from updateGameType instead of switching.
            UIUtils.setViewAlpha(rightToggleText, 0.5f);
        }

        // Update the style of the top area of the game start dialog
        final View titleDialogView = dialog.findViewById(R.id.textview_confirmation_dialog_title);
        // Replaces the title's top margin with the grid dimension and zeroes its bottom margin,
        // keeping the side margins.
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleDialogView.getLayoutParams();

        titleLayoutParams.setMargins(titleLayoutParams.leftMargin, (int) activity.getResources().getDimension(R.dimen.localization_grid_title_top_margin), titleLayoutParams.rightMargin, 0);
        titleDialogView.setLayoutParams(titleLayoutParams);

        // the message in the game start dialog
        final View messageDialogView = dialog.findViewById(R.id.textview_confirmation_dialog_message);
        LinearLayout.LayoutParams messageLayoutParams = (LinearLayout.LayoutParams) messageDialogView.getLayoutParams();
        // Only the top margin of the message changes.
        messageLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.create_game_message_top_margin);
        messageDialogView.setLayoutParams(messageLayoutParams);

        // Show the info icon and enlarge its touch area
        fastModeInfoIcon = (ImageView) dialog.findViewById(R.id.fast_mode_info_icon);
        if (fastModeInfoIcon != null) {
            fastModeInfoIcon.setVisibility(View.VISIBLE);
            final View parent = (View) fastModeInfoIcon.getParent();
            // Posted so the hit rect is read after layout. Before layout it would be empty.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect touchRect = new Rect();

                    fastModeInfoIcon.getHitRect(touchRect);
                    // Add in some hit box addtions
                    touchRect.right += 100;
                    // The rect grows by 100 raw pixels to the right and downward. For example, a
                    // hit rect of (10,10,40,40) becomes (10,10,140,140). The parent forwards
                    // touches in that area to the icon.
                    touchRect.bottom += 100;
                    TouchDelegate touchDelegate = new TouchDelegate(touchRect, fastModeInfoIcon);

                    if (View.class.isInstance(parent)) {
                        ((View) parent).setTouchDelegate(touchDelegate);
                    }
                }
            });

        }

        // The arrow starts hidden and is tinted orange by multiplying its pixels.
        // setToolTipVisible shows it alongside the tooltip.
        fastModeTooltipDownIcon = (ImageView) dialog.findViewById(R.id.fast_mode_tooltip_down_icon);
        if (fastModeTooltipDownIcon != null) {
            fastModeTooltipDownIcon.setVisibility(View.INVISIBLE);
            int colorOrange = dialog.getContext().getResources().getColor(R.color.fast_mode_tool_tip_orange100);
            fastModeTooltipDownIcon.setColorFilter(colorOrange, PorterDuff.Mode.MULTIPLY);
        }

        final View mainContentLayout = dialog.findViewById(R.id.mainDialogContent);
        final Drawable gradientBackground = dialog.getContext().getResources().getDrawable(R.drawable.fast_mode_tool_tip_orange_gradient);
        final ViewStub tooltipStub = (ViewStub) dialog.findViewById(R.id.fast_mode_tooltip_layout_stub);

        // Deferred to the first global layout so that content height is known. The listener
        // removes itself at the end, so the stub is inflated once.
        ViewTreeObserver treeObserver = mainContentLayout.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measures with unspecified size before the height is used below.
                mainContentLayout.measure(0, 0);

                if (tooltipStub != null) {
                    tooltipStub.inflate();
                }

                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int statusBarHeight = UIUtils.getStatusBarHeight();

                // Space left for the tooltip is the screen height minus content height, status bar
                // and 130dp. For example, 1920 - (1200 + 63 + 390) = 267 pixels at 3x density.
                final int tooltipHeight = metrics.heightPixels - (
                        mainContentLayout.getHeight() +
                                statusBarHeight +
                                Words2UXMetrics.size130dp);

                // The upsell is shown only where the info icon exists to anchor it.
                final boolean aFastModeUpsell = showFastModeUpsell && fastModeInfoIcon != null;

                tooltipLayout = dialog.findViewById(R.id.fast_mode_tooltip_layout);
                if (tooltipLayout != null) {
                    UIUtils.setBackground(tooltipLayout, gradientBackground);
                }

                // Each tap flips the tooltip and is tracked as upsell or normal.
                if (fastModeInfoIcon != null) {
                    fastModeInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setToolTipVisible(!tooltipVisible);

                            Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction(
                                    "create_game_info", aFastModeUpsell ? "upsell" : "normal",
                                    "clicked", null);
                        }
                    });
                }

                // The tooltip starts logically hidden; the upsell branch may open it straight
                // away.
                tooltipVisible = false;
                if (tooltipLayout != null) {
                    View tooltipButton = dialog.findViewById(R.id.fast_mode_close_tooltip_icon);
                    tooltipButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            setToolTipVisible(false);
                        }
                    });
                }

                // The upsell opens the tooltip at once. Its text shows the fast mode expiration
                // converted from milliseconds to whole hours, for example 86,400,000 ms gives 24.
                // The seen counter and time are recorded for later upsell decisions.
                if (aFastModeUpsell) {
                    setToolTipVisible(true);

                    TextView tooltipDescriptionTextView = (TextView) dialog.findViewById(R.id.fast_mode_tooltip_description_tv);
                    String fastModeIntro = activity.getResources().getString(R.string.fast_mode_introduction_description,
                            TimeUnit.HOURS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS));
                    tooltipDescriptionTextView.setText(fastModeIntro);

                    Words2Application.getInstance().getFastModeManager().incrementCreateGameToolTipSeenCounter();
                    Words2Application.getInstance().getFastModeManager().setLastTimeSawCreateGameToolTipUpsell(
                            Words2Application.getInstance().getClientServerAdjustedTime());

                    Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell",
                            null, "viewed", null);

                } else {
                    // Without the upsell the tooltip still shows, so explicitly remove the upsell title
                    View titleTextView = dialog.findViewById(R.id.fast_mode_tooltip_title_tv);
                    if (titleTextView != null) {
                        titleTextView.setVisibility(View.GONE);
                    }

                    // Without the upsell, the description is HTML and scrolls, and its height is
                    // capped at tooltipHeight.
                    final TextView descriptionTextView = (TextView) dialog.findViewById(R.id.fast_mode_tooltip_description_tv);
                    if (descriptionTextView != null) {
                        String fastModeIntro = activity.getResources().getString(R.string.fast_mode_create_game_options_description);
                        descriptionTextView.setText(Html.fromHtml(fastModeIntro));
                        descriptionTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                        descriptionTextView.setMaxHeight(tooltipHeight);
                        // Once laid out, the height becomes the smaller of the space left after
                        // the tooltip's other parts and the text's full line height. For example,
                        // a 267-pixel budget with 80 pixels of other parts and 5 lines of 30
                        // pixels gives min(187, 150) = 150.
                        descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                UIUtils.removeOnGlobalLayoutListener(tooltipLayout.getViewTreeObserver(), this);

                                final int extraViewHeight = dialog.findViewById(R.id.fast_mode_tooltip_layout).getHeight() - descriptionTextView.getHeight();
                                descriptionTextView.setHeight(Math.min(tooltipHeight - extraViewHeight, (descriptionTextView.getLineCount() * descriptionTextView.getLineHeight())));
                            }
                        });
                    }
                }

                // On tablets a spacer view is resized to the tooltip's height once laid out, so
                // the dialog reserves room for it.
                if (Words2Application.getInstance().isTablet()) {
                    ViewTreeObserver viewTreeObserver = tooltipLayout.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            UIUtils.removeOnGlobalLayoutListener(tooltipLayout.getViewTreeObserver(), this);

                            View hackMarginView = dialog.findViewById(R.id.loc_dialog_hack_margin);
                            hackMarginView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, tooltipLayout.getHeight()));
                        }
                    });
                }

                // Removing the listener here stops a later layout pass from inflating the stub or
                // wiring listeners a second time.
                UIUtils.removeOnGlobalLayoutListener(mainContentLayout.getViewTreeObserver(), this);
            }
        });
    }

    protected void setToolTipVisible(final boolean toBeVisible) {
        // Before the first layout pass, or without the tooltip layout, calls are ignored and
        // tooltipVisible is left unchanged.
        if (tooltipLayout == null) {
            return;
        }

        tooltipVisible = toBeVisible;

        // Tooltip and arrow share the grow or shrink animation but run as separate instances, so
        // each can have its own offset and listener.
        Animation toolTipAnimation = AnimationUtils.loadAnimation(activity, toBeVisible ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);
        Animation iconAnimation = AnimationUtils.loadAnimation(activity, toBeVisible ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);

        // The view is made visible at start so that a shrink-out is visible while it plays. The
        // final visibility is set at the end.
        toolTipAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tooltipLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tooltipLayout.setVisibility(toBeVisible ? View.VISIBLE : View.INVISIBLE);
                fastModeTooltipDownIcon.setVisibility(!toBeVisible ? View.INVISIBLE : View.VISIBLE);
            }
        });

        iconAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fastModeTooltipDownIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fastModeTooltipDownIcon.setVisibility(toBeVisible ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // When hiding, the tooltip waits 100 ms while the arrow shrinks first. When showing, the
        // arrow waits 50 ms after the tooltip starts growing.
        if (!toBeVisible) {
            toolTipAnimation.setStartOffset(100);
        } else {
            iconAnimation.setStartOffset(50);
        }

        tooltipLayout.startAnimation(toolTipAnimation);
        fastModeTooltipDownIcon.startAnimation(iconAnimation);
    }

    /**
     * Returns the GridDialogVisibleComponents for consumers to know which UI elements should be visible in the create game dialogs.
     */
    protected GridDialogVisibleComponents getVisibleComponentState(DialogExperience dialogDisplay) {
        // The answer depends only on whether the fast mode manager allows fast mode for this
        // experience.
        if (Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogDisplay)) {
            return GridDialogVisibleComponents.FAST_MODE_AND_LOCALIZATION_VISIBLE;
        } else {
            return GridDialogVisibleComponents.LOCALIZATION_ONLY_VISIBLE;
        }
    }

    /**
     * When presenting this UI on a tablet outside the FTUE, explicitly set the size of extra_view_modify_width.
     */
    protected void modifyTheExtraViewModifyWidth(Dialog dialog, DialogExperience dialogExperience) {
        // Phones and the FTUE keep the layout's width.
        if (!Words2Application.getInstance().isTablet() || dialogExperience == DialogExperience.FTUE) {
            return;
        }

        // Sets a 375dp by 1dp spacer that fixes the dialog's width.
        final View extraView = dialog.findViewById(R.id.extra_view_modify_width);
        if (extraView != null) {
            extraView.setLayoutParams(new LinearLayout.LayoutParams(Words2UXMetrics.size375dp, Words2UXMetrics.size1dp));
        }
    }

    protected void modifyLayoutMarginsBasedOnVisibleComponent(Dialog dialog, DialogExperience dialogExperience) {
        // The first switch fetches only the params the state needs. The second writes the margins
        // into those existing params objects.
        GridDialogVisibleComponents visibleComponents = getVisibleComponentState(dialogExperience);

        LinearLayout.LayoutParams fastModeLayoutParams = null;
        LinearLayout.LayoutParams locLayoutParams = null;

        switch (visibleComponents) {
            case FAST_MODE_AND_LOCALIZATION_VISIBLE:
                fastModeLayoutParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
                locLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.locale_gridview).getLayoutParams();
                break;
            case LOCALIZATION_ONLY_VISIBLE:
                locLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.locale_gridview).getLayoutParams();
                break;
            case FAST_MODE_ONLY_VISIBLE:
                fastModeLayoutParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
                break;
        }

        // Update the necessary layout params
        switch (visibleComponents) {
            // Margins come from dimensions that differ by whether both components show.
            case FAST_MODE_AND_LOCALIZATION_VISIBLE:
                fastModeLayoutParams.bottomMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.fast_mode_with_loc_margin_bottom);
                locLayoutParams.topMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.loc_gridview_with_fastplay_marginTop);
                break;
            case LOCALIZATION_ONLY_VISIBLE:
                locLayoutParams.topMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.loc_gridview_no_fastplay_marginTop);
                break;
            case FAST_MODE_ONLY_VISIBLE:
                fastModeLayoutParams.bottomMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.fast_mode_no_loc_margin_bottom);
                break;
        }
    }

    protected void onClickToggle(Context context, GameBoardMode editMode) {
        // Taps never suppress the compatibility dialog.
        updateGameType(context, editMode, false);
    }

    /**
     * When user clicks on toggle, this method is triggered to update buttons appearance accordingly
     *
     * @param supressDialog whether to skip the compatibility dialog when fast mode can't be played
     */
    protected void updateGameType(Context context, GameBoardMode editMode, boolean supressDialog) {
        // CLASSIC always applies. FAST applies only for compatible users. The adapter swap happens
        // before gameMode changes, and the toggle styles follow.
        switch (editMode) {
            case CLASSIC:
                selectAdapter(editMode);
                gameMode = editMode;

                // The activated state and icon show which side is chosen, and the on/off typefaces
                // mark the same.
                rightToggleLayout.setActivated(false);
                if (rightToggleIcon != null) {
                    rightToggleIcon.setVisibility(View.INVISIBLE);
                }

                leftToggleLayout.setActivated(true);
                if (leftToggleIcon != null) {
                    leftToggleIcon.setVisibility(View.VISIBLE);
                }

                leftToggleText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));
                rightToggleText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));
                break;
            case FAST:
                if (fastModeCompatibility == FastModeUserCompatibility.FAST_MODE_COMPATIBLE) {
                    selectAdapter(editMode);
                    gameMode = editMode;

                    rightToggleLayout.setActivated(true);
                    if (rightToggleIcon != null) {
                        rightToggleIcon.setVisibility(View.VISIBLE);
                    }

                    leftToggleLayout.setActivated(false);
                    if (leftToggleIcon != null) {
                        leftToggleIcon.setVisibility(View.INVISIBLE);
                    }

                    leftToggleText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));
                    rightToggleText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));

                } else if (!supressDialog) {
                    // When the manager returns a dialog, it is shown, stored in the dialog field,
                    // tracked, and the toggle reverts to CLASSIC. When it returns null, neither
                    // the mode nor the toggle changes.
                    final Dialog dialog = Words2Application.getInstance().getFastModeManager().createAppropriateFastPlayCompatabilityDialog(user, activity, null, fastModeCompatibility);
                    if (dialog != null) {
                        Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(fastModeCompatibility);
                        this.dialog = dialog;
                        dialog.show();
                        updateGameType(context, GameBoardMode.CLASSIC, false);
                    }
                } else {
                    // With the dialog suppressed, an incompatible FAST request reverts to CLASSIC
                    // silently.
                    updateGameType(context, GameBoardMode.CLASSIC, false);
                }
                break;
        }
    }

    protected void selectAdapter(GameBoardMode editMode) {

        int position;

        switch (editMode) {
            case CLASSIC:
                // Does nothing until showFastPlayUI has set up both adapters.
                if (languageGrid != null && classicAdapter != null) {
                    languageGrid.setAdapter(classicAdapter);


                    // current selection
                    if (fastModeAdapter.hasSelection()) {
                        // Carries the fast adapter's selected position over, or position 0 without
                        // one. The same index is used in both adapters.
                        position = fastModeAdapter.getSelection();
                    } else {
                        position = 0;
                    }

                    classicAdapter.select(position);
                    languageGrid.setSelection(position);
                    languageGrid.setItemChecked(position, true);

                    // The English-only note is hidden for classic play when fast mode is not
                    // localized.
                    if (!Words2Config.isFastModeLocalized()) {
                        fastModeEnglishOnlyText.setVisibility(View.GONE);
                    }
                    // centerLanguageGrid sets the width, and the column count below matches it.
                    centerLanguageGrid(classicAdapter);
                    // As wide as centerLanguageGrid made it: one column per flag, capped at the
                    // column count.
                    languageGrid.setNumColumns(Math.min(classicAdapter.getCount(), columnCount));
                }
                break;
            case FAST:
                if (languageGrid != null && fastModeAdapter != null) {
                    languageGrid.setAdapter(fastModeAdapter);
                    position = 0;

                    // The classic selection carries over when that position is enabled in the fast
                    // adapter. Otherwise the fast adapter's own selection is used, then its
                    // default position if enabled, then its first enabled position.
                    if (classicAdapter.hasSelection()) {
                        // first find previous selection if there is any
                        position = classicAdapter.getSelection();

                        // if there is previous selection but it's now disabled, find proper new position.
                        if (!fastModeAdapter.isEnabled(position)) {
                            // if not found newly selected position, find default one
                            if (!fastModeAdapter.hasSelection()) {
                                // if there is default one and it's now enabled,
                                if (fastModeAdapter.getDefaultPosition() != -1 && fastModeAdapter.isEnabled(fastModeAdapter.getDefaultPosition())) {
                                    // For example, if classic had FRENCH at position 3, fast mode
                                    // lacks it, there is no fast selection, and the default is
                                    // position 0 and enabled, position 0 is chosen.
                                    position = fastModeAdapter.getDefaultPosition();
                                } else {
                                    // if default one is now disabled, find first enabled item
                                    boolean hasEnabledLanguageOnAdapter = false;
                                    // First enabled position wins.
                                    for (int i = 0; i < fastModeAdapter.getCount(); i++) {

                                        if (fastModeAdapter.isEnabled(i)) {
                                            hasEnabledLanguageOnAdapter = true;
                                            position = i;
                                            break;
                                        }
                                    }

                                    // With nothing enabled, the exception is reported and the
                                    // position carried over from the classic selection is kept.
                                    if (!hasEnabledLanguageOnAdapter)
                                        Words2Application.getInstance().caughtException(new RuntimeException("User got into a bad state with no enabled languages being selectable"));
                                }
                            } else { // if there is newly selected one, choose it over default one.
                                position = fastModeAdapter.getSelection();
                            }
                        }
                    }


                    fastModeAdapter.select(position);
                    languageGrid.setItemChecked(position, true);
                    languageGrid.setSelection(position);

                    if (!Words2Config.isFastModeLocalized()) {
                        // With fast mode not localized, a single-language list shows the
                        // English-only note.
                        if (fastModeAdapter.getCount() == 1) {
                            fastModeEnglishOnlyText.setVisibility(View.VISIBLE);
                        }
                    }

                    int numColumns;
                    int colCount = fastModeAdapter.getCount();

                    // The grid shrinks to the item count only when fast mode is localized.
                    // Otherwise it keeps the full column count; for example, 1 language with
                    // columnCount 4 still gets a 4-column-wide grid.
                    if (colCount <= columnCount && Words2Config.isFastModeLocalized()) {
                        numColumns = colCount;
                    } else {
                        numColumns = columnCount;
                    }

                    // Width is columns times the column width dimension, the same formula as
                    // centerLanguageGrid.
                    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) languageGrid.getLayoutParams();
                    params.width = (int) (numColumns * activity.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));
                    languageGrid.setLayoutParams(params);

                    languageGrid.setNumColumns(numColumns);
                }
                break;
        }
    }
}
