/*
 * Shows the confirmation dialog in which the player picks game languages and, where allowed, a
 * classic or fast board mode, either before starting a game or to finish the first-run language
 * setup. onLanguageGridShow picks the title, message and button texts for the dialog experience,
 * then posts showConfirmationDialog to the UI thread. That method chooses a builder subclass,
 * wires positive, negative and cancel listeners that send tracking and bus events, and shows the
 * dialog. When fast mode may appear, showFastPlayUI inflates the mode toggle and tooltip, and
 * updateGameType with selectAdapter swaps the grid between a classic and a fast-mode adapter,
 * carrying the selection across. Instance fields hold the context, subtype, board mode and views
 * between these calls, and the static dialogShowing flag stops a second dialog from opening while
 * one is up.
 */
package com.meldelix.words2.ui.localization;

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

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogData;
import com.meldelix.words2.ui.fastmode.FastModeUserCompatibility;
import com.meldelix.words2.utils.AnimUtils;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds per-dialog state: the grid, its two adapters, the toggle views and the chosen board mode.
 * onLanguageGridShow must run first, because it sets context and subtype, which
 * showConfirmationDialog and its listeners read.
 */
public class LocalizationGridDialog extends ConfirmationDialogBuilder {
  private TextView toggleLeftLabel;
  private View fastModeToggleLeft;
  private ImageView toggleLeftIcon;
  private TextView toggleRightLabel;
  private View fastModeToggleRight;
  private ImageView toggleRightIcon;
  /**
   * Assigned only in showFastPlayUI, so it is non-null only when the fast mode toggle was inflated
   * for this dialog.
   */
  protected LinearLayout gameModeSelector;
  /**
   * Opponent of the game being created, or null for solo play and first-run setup; read later by
   * updateGameType to build the compatibility prompt.
   */
  protected User opponent;
  private GridView localeGrid;
  private LocalizationGridAdapter fastModeAdapter;
  private LocalizationGridAdapter classicAdapter;
  /**
   * Board mode sent with LOC_LANGUAGE_SELECTED on confirm; updateGameType changes it, and a
   * rejected FAST request never stores FAST here.
   */
  protected Game.GameBoardMode gameBoardMode = Game.GameBoardMode.CLASSIC;
  /**
   * Set by onLanguageGridShow; every switch on it in this class would throw NullPointerException
   * if it were still null when showConfirmationDialog runs.
   */
  protected LocalizationEvent.Subtype subtype;
  protected FastModeUserCompatibility fastModeCompatibility;// to determine if fast mode can be enabled
  // UI
  private TextView fastModeEnglishOnlyText;
  /**
   * Tooltip root, found only after the tooltip stub is inflated inside the first global layout
   * pass; setToolTipVisible does nothing while it is null.
   */
  View fastModeTooltipLayout;
  ImageView fastModeInfoIcon;
  ImageView tooltipDownIcon;
  /**
   * Tracks the tooltip state so the info icon click can toggle it; reset to false when the tooltip
   * is first set up.
   */
  protected boolean toolTipVisible;
  /**
   * Static, so it is shared by every instance: set true after show() and cleared by each dismiss
   * or cancel path, so a second request while a dialog is up returns early.
   */
  public static boolean dialogShowing;

  /**
   * Grid column limit. This initial value is replaced from an integer resource in
   * onLanguageGridShow before any grid sizing reads it.
   */
  private int maxColumns = 4;

  /**
   * Set by onLanguageGridShow and used for resources, the default-language writes and animations,
   * so it must be assigned before the dialog is built.
   */
  protected Context context;


  /**
   * Create a new language selector dialog.
   */
  protected void showConfirmationDialog(final User opponent, final int requestCode, final DialogExperience dialogExperience,
                                        final long targetElementFbUserId,
                                        final List<String> enabledLanguages,
                                        final List<String> unsupportedLanguages,
                                        final ConfirmationDialogData data,
                                        final boolean cancelable,
                                        final ResultType type,
                                        boolean fastMode,
                                        boolean useLastGameMode) {

    // Re-entry guard: since the flag is static, a request from any instance is ignored while a
    // language dialog is showing.
    if (dialogShowing) return;


    this.opponent = opponent;

    // Evaluated once when the dialog opens and captured as final below, so the confirm handler and
    // the tooltip agree on whether this opening counts as an upsell.
    boolean canShowFastModeUpsell = Words2Application.getInstance().getFastModeManager().shouldShowFastModeUpsell(FastModeManager.FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL);

    final String trackingSource;
    final ConfirmationDialogBuilder builder;
    // Chooses the builder and the tracking source per experience. Every branch except FTUE uses
    // CreateGameLocGridDialogBuilder; solo play passes a null opponent with id -1, smart match
    // sets no opponent, and REMATCH falls to the default branch with the real opponent.
    switch (dialogExperience) {
      case CREATE_GAME_SOLO:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
        builder = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder) builder).setOpponent(null, -1);
        trackingSource = "game_creation";
        break;
      case FTUE:
        builder = new FTUELocGridDialogBuilder();
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "ftue", "viewed", null, null, null);
        Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "viewed", null, null, null);
        trackingSource = "ftue";
        break;
      case CREATE_GAME:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
        builder = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder) builder).setOpponent(opponent, targetElementFbUserId);
        trackingSource = "game_creation";
        break;
      case SMART_MATCH:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
        builder = new CreateGameLocGridDialogBuilder();
        trackingSource = "game_creation";
        break;
      default:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "viewed", null, null, null);
        builder = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder) builder).setOpponent(opponent, targetElementFbUserId);
        trackingSource = "game_creation";
        break;
    }

    // Null only for the FTUE builder; the negative listener receives this so it knows whether a
    // create-game selection exists.
    CreateGameLocGridDialogBuilder gameBuilder = builder instanceof CreateGameLocGridDialogBuilder ? (CreateGameLocGridDialogBuilder) builder : null;
    // The opponent id is turned into a string once here and captured by the negative listener.
    final DialogClickListener onNegativeButtonClick = getParameterizedNegativeOnClickListener(type, gameBuilder, opponent != null ? String.valueOf(opponent.getUserId()) : null);

    String tag = null;

    // Maps the entry point to a tracking tag; subtypes with no case leave tag null, and the view
    // event below is then skipped.
    switch (subtype) {
      case Versus_CreateGame:
        tag = "friends";
        break;
      case Profile_CreateGame:
        tag = "profiles";
        break;
      case Recommended_CreateGame:
        tag = "recommended";
        break;
      case Leaderboard_CreateGame:
        tag = "leaderboard";
        break;
      case Soloplay_CreateGame:
        tag = "soloplay";
        break;
      case Discover_CreateGame:
        tag = "discover";
        break;
      case Discover_Alpha_CreateGame:
        tag = "discover_alpha";
        break;
      case Discover_Secondary_CreateGame:
        tag = "discover_secondary";
        break;
      case SmartMatch_CreateGame:
        tag = "smart_match";
        break;
      case EntryNotif_CreateGame:
        tag = "entry_notif";
        break;
      case DiscoverProfileCard_CreateGame:
        tag = "discover_profile_card";
        break;
      case DiscoverProfileCard_Alpha_CreateGame:
        tag = "discover_profile_card_alpha";
        break;
      case DiscoverProfileCard_Secondary_CreateGame:
        tag = "discover_profile_card_secondary";
        break;
    }

    if (tag != null) {
      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(tag, null, "view", null, null, opponent != null ? String.valueOf(opponent.getUserId()) : null);
    }

    // The listener chosen here depends on the result type. NONE and POSITIVE get the full confirm
    // handler, NEGATIVE gets one that only dismisses and tracks "no", and anything else leaves the
    // positive button without a listener.
    final ConfirmationDialogBuilder.DialogClickListener onPositiveButtonClick;
    final boolean shouldShowFastModeUpsell = canShowFastModeUpsell;
    final String finalTag = tag;
    switch (type) {
      case NONE:
      case POSITIVE:

        onPositiveButtonClick = new ConfirmationDialogBuilder.DialogClickListener() {
          @Override
          public void onClick(View v) {
            // Stays null except in the FTUE branch, which is also the only branch that sets span;
            // the language-diff block below runs only when span is non-null, so it always has the
            // initial list.
            List<Game.GameLanguage> initialEnabledLanguages = null;
            final SparseBooleanArray span;
            switch (dialogExperience) {
              case FTUE:
                Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", null, null, null);
                // FTUE reads the checked grid positions and the languages enabled before the
                // dialog from static state on the FTUE builder.
                span = FTUELocGridDialogBuilder.getSelectedItems();
                initialEnabledLanguages = FTUELocGridDialogBuilder.getInitialLanguages();
                break;
              case CREATE_GAME:
              case CREATE_GAME_SOLO:
              case SMART_MATCH:
              case REMATCH:
              default:
                // Game creation path: broadcasts the single chosen language with the subtype and
                // board mode, so the event listener creates the game. It also stores the mode so a
                // later dialog with useLastGameMode opens on it.
                EventBus.getInstance().dispatchEvent(new LocalizationEvent(Event.Type.LOC_LANGUAGE_SELECTED,
                    ((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage(), subtype, gameBoardMode));
                Words2Application.getInstance().getFastModeManager().setLastGameMode(gameBoardMode);
                span = null;
                // This local tag shadows the outer tag so the "yes" event uses the same subtype
                // mapping as the view event.
                String tag = null;
                switch (subtype) {
                  case Versus_CreateGame:
                    tag = "friends";

                    // For these subtypes the code calls opponent.getUserId() directly, so it
                    // expects an opponent to be set; friends get an extra event carrying the
                    // language and the opponent's online state.
                    if (Words2Application.getInstance().getUserCenter().isFriend(opponent.getUserId())) {
                      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(
                          "friends",
                          "friends", "yes", Game.GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()),
                          Words2Application.getInstance().getUserCenter().isCurrentlyOnline(opponent.getUserId()) ? "online" : "offline", opponent != null ? String.valueOf(opponent.getUserId()) : null);
                    }
                    break;
                  case Profile_CreateGame:
                    tag = "profiles";

                    if (Words2Application.getInstance().getUserCenter().isFriend(opponent.getUserId())) {
                      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(
                          "profiles",
                          "friends", "yes", Game.GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()),
                          Words2Application.getInstance().getUserCenter().isCurrentlyOnline(opponent.getUserId()) ? "online" : "offline", opponent != null ? String.valueOf(opponent.getUserId()) : null);
                    }
                    break;
                  case Recommended_CreateGame:
                    tag = "recommended";

                    if (Words2Application.getInstance().getUserCenter().isFriend(opponent.getUserId())) {
                      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(
                          "friends",
                          "recommended", "yes", Game.GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()),
                          Words2Application.getInstance().getUserCenter().isCurrentlyOnline(opponent.getUserId()) ? "online" : "offline", opponent != null ? String.valueOf(opponent.getUserId()) : null);
                    }
                    break;
                  case Leaderboard_CreateGame:

                    tag = "leaderboard";

                    if (Words2Application.getInstance().getUserCenter().isFriend(opponent.getUserId())) {
                      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(
                          "friends",
                          "leaderboard", "yes", Game.GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()),
                          Words2Application.getInstance().getUserCenter().isCurrentlyOnline(opponent.getUserId()) ? "online" : "offline", opponent != null ? String.valueOf(opponent.getUserId()) : null);
                    }
                    break;
                  case Soloplay_CreateGame:

                    tag = "soloplay";
                    break;
                  case Discover_CreateGame:
                    tag = "discover";
                    break;
                  case Discover_Alpha_CreateGame:
                    tag = "discover_alpha";
                    break;
                  case Discover_Secondary_CreateGame:
                    tag = "discover_secondary";
                    break;
                  case SmartMatch_CreateGame:
                    tag = "smart_match";
                    break;
                  case EntryNotif_CreateGame:
                    tag = "entry_notif";
                    break;
                  case DiscoverProfileCard_CreateGame:
                    tag = "discover_profile_card";
                    break;
                  case DiscoverProfileCard_Alpha_CreateGame:
                    tag = "discover_profile_card_alpha";
                    break;
                  case DiscoverProfileCard_Secondary_CreateGame:
                    tag = "discover_profile_card_secondary";
                    break;
                }

                // Always true in this branch; sends the confirm event when the subtype has a tag,
                // plus a language-selected event for every create-game confirmation.
                if (builder instanceof CreateGameLocGridDialogBuilder) {
                  if (tag != null) {
                    Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(tag, null, "yes",
                        Game.GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()), null, opponent != null ? String.valueOf(opponent.getUserId()) : null);
                  }
                  Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "selected",
                      Game.GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()), null, null);
                }

                // send info to zt about fast mode upsell
                if (gameBoardMode == Game.GameBoardMode.FAST && shouldShowFastModeUpsell) {
                  Words2ZTrackHelper.getInstance()
                      .countFastModeUpsellInteraction(
                          "create_game_upsell",
                          null,
                          "fast_mode_created",
                          String.valueOf(Words2Application.getInstance().getFastModeManager().getCreateGameToolTipSeenCount()));
                }
                break;
            }

            // FTUE only. This block turns the checked grid positions into language codes, tracks
            // what changed and saves the new enabled list and default language.
            if (span != null) {
              ArrayList<String> enabledLanguages = new ArrayList<>();
              ArrayList<Game.GameLanguage> initList = new ArrayList<>();

              // SparseBooleanArray keys are grid positions, used here as indexes into
              // GameLanguage.values(), so the FTUE grid order must match the enum order.
              Game.GameLanguage[] gameLangs = Game.GameLanguage.values();
              final int spanSize = span.size();

              for (int i = 0; i < spanSize; i++) {
                if (span.valueAt(i)) {

                  Game.GameLanguage language = gameLangs[span.keyAt(i)];

                  // A language counts as newly selected only if it was not enabled before. For
                  // example, with ENGLISH enabled and ENGLISH plus FRENCH checked, only FRENCH is
                  // tracked as selected.
                  if (!initialEnabledLanguages.contains(language)) {
                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", trackingSource, "selected",
                        language.toLanguageAndCountryCode(), null, null);
                  }

                  enabledLanguages.add(language.toLanguageCode());
                  initList.add(language);

                  if (dialogExperience == DialogExperience.FTUE) {
                    Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go",
                        gameLangs[span.keyAt(i)].toLanguageAndCountryCode(), null, null);
                  }
                }

              }
              List<Game.GameLanguage> deselected = new ArrayList<>();
              // The reverse check: each language enabled before that is no longer checked is
              // tracked as deselected. In the example of ENGLISH enabled and only FRENCH checked,
              // ENGLISH is reported here.
              for (int i = 0; i < initialEnabledLanguages.size(); i++) {
                boolean isDeselected = true;

                for (int j = 0; j < spanSize; j++) {
                  if (span.valueAt(j) && initialEnabledLanguages.get(i) == gameLangs[span.keyAt(j)]) {
                    isDeselected = false; // This language is still selected
                    break;
                  }
                }
                if (isDeselected) {
                  Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", trackingSource, "deselected",
                      initialEnabledLanguages.get(i).toLanguageAndCountryCode(), null, null);
                  deselected.add(initialEnabledLanguages.get(i));
                }
              }
              // Starts from the user's stored default; if there is no local user, the exception is
              // swallowed and this stays null.
              Game.GameLanguage defaultDevice = null;
              try {
                defaultDevice = LocalizationManager.getDefaultLanguageForUser(Words2Application.getInstance().getUserCenter()
                    .getUser());
              } catch (UserNotFoundException e) {
                // left unset when there is no local user
              }

              // Looks for the stored default among the newly enabled codes; if it is still enabled
              // it stays the default.
              boolean deviceLocaleUnselected = true;
              for (String language : enabledLanguages) {
                if (language.equals(defaultDevice.toLanguageCode())) {
                  deviceLocaleUnselected = false;
                }
              }
              // Otherwise the new default is the language for the device locale's language code,
              // or the first enabled code when the device language was not checked. For example, a
              // French device with only SPANISH and ITALIAN checked defaults to SPANISH.
              if (deviceLocaleUnselected) {
                Locale defaultLocale = Locale.getDefault();
                Game.GameLanguage newDefaultLanguage = Game.GameLanguage.fromLanguageCode(defaultLocale.getLanguage());
                // default locale is not an option; use first enabled choice as default
                if (!enabledLanguages.contains(newDefaultLanguage.toLanguageCode())) {
                  newDefaultLanguage = Game.GameLanguage.fromLanguageCode(enabledLanguages.get(0));
                }

                defaultDevice = newDefaultLanguage;
              }
              try {
                // Clears the initial-selection flag and persists the default and the enabled list.
                // A missing user is reported through caughtException and the dialog still closes.
                Words2Application.getInstance().getUserCenter().getUser().setIsInInitialLanguageSelection(false);
                LocalizationManager.setDefaultLanguage(context, defaultDevice);
                LocalizationManager.setEnabledLanguages(context, enabledLanguages);
              } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
              }
            }

            // The static flag is cleared before dismissing so that a listener reacting to the
            // dismissal can open another dialog.
            dialogShowing = false;
            getDialog().dismiss();

            // Only the FTUE path announces an enabled-language change; game creation already sent
            // LOC_LANGUAGE_SELECTED above.
            if (span != null) {
              EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
            }
          }
        };
        break;
      case NEGATIVE:
        // Under NEGATIVE the positive button acts as a decline: it dismisses, broadcasts
        // LANGUAGES_ENABLED_UPDATED_DIALOG and tracks "no" with the currently selected language
        // when a tag exists.
        onPositiveButtonClick = new DialogClickListener() {
          @Override
          public void onClick(View v) {
            dialogShowing = false;
            getDialog().dismiss();
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));

            if (builder instanceof CreateGameLocGridDialogBuilder && finalTag != null) {
              Words2ZTrackHelper.getInstance()
                  .countFlowGameCreationConfirm(finalTag, null, "no",
                      ((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage().toLanguageAndCountryCode(), null,
                      opponent != null ? String.valueOf(opponent.getUserId()) : null);
            }
          }
        };
        break;
      default:
        onPositiveButtonClick = null;
        break;
    }

    // The data and both listeners must be set on the builder before getResult creates the Dialog.
    builder.setBasicData(data);
    builder.setNegativeListener(onNegativeButtonClick);
    builder.setPositiveListener(onPositiveButtonClick);

    // The grid, stubs and other views looked up below belong to this Dialog, so every lookup has
    // to come after getResult.
    final Dialog languageSelectDialog = builder.getResult();

    // Back or outside-tap cancel clears the flag, broadcasts DIALOG_DISMISSED and tracks a
    // create-game decline with the tag for the subtype.
    if (cancelable) {
      languageSelectDialog.setCancelable(true);
      languageSelectDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          dialogShowing = false;
          EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));

          if (builder instanceof CreateGameLocGridDialogBuilder) {
            String tag = null;

            switch (subtype) {
              case Versus_CreateGame:
                tag = "friends";
                break;
              case Recommended_CreateGame:
                tag = "recommended";
                break;
              case Leaderboard_CreateGame:
                tag = "leaderboard";
                break;
              case Soloplay_CreateGame:
                tag = "soloplay";
                break;
              case Discover_CreateGame:
                tag = "discover";
                break;
              case Discover_Alpha_CreateGame:
                tag = "discover_alpha";
                break;
              case Discover_Secondary_CreateGame:
                tag = "discover_secondary";
                break;
              case SmartMatch_CreateGame:
                tag = "smart_match";
                break;
              case EntryNotif_CreateGame:
                tag = "entry_notif";
                break;
              case DiscoverProfileCard_CreateGame:
                tag = "discover_profile_card";
                break;
              case DiscoverProfileCard_Alpha_CreateGame:
                tag = "discover_profile_card_alpha";
                break;
              case DiscoverProfileCard_Secondary_CreateGame:
                tag = "discover_profile_card_secondary";
                break;
            }

            if (tag != null) {
              Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(tag, null, "no", ((CreateGameLocGridDialogBuilder)builder).getSelectedLanguage().toLanguageAndCountryCode(), null, opponent != null ? String.valueOf(opponent.getUserId()) : null);
            }
          }

        }
      });
    }

    // The grid already has its classic adapter from the builder; setUpAdapters and
    // centerLanguageGrid read it from here.
    localeGrid = (GridView) languageSelectDialog.findViewById(R.id.dialog_locale_container);

    // Set up fast mode settings;
    fastModeCompatibility = Words2Application.getInstance().getFastModeManager().getFastModeComptability(opponent, dialogExperience);

    // only continue with the grid setup when the opponent has a supported language
    if (opponent == null || (opponent != null && LocalizationManager.doesUserHaveSupportedLanguages(opponent))) {

      if (Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogExperience)) {
        showFastPlayUI(languageSelectDialog, opponent, shouldShowFastModeUpsell, dialogExperience);
        if (useLastGameMode) {
          // With useLastGameMode a fastMode request still wins; otherwise the saved mode applies.
          // The third argument is true exactly when the start mode is FAST, so an incompatible
          // opponent falls back to classic on open without showing the compatibility prompt.
          Game.GameBoardMode initialGameBoardMode = fastMode ? Game.GameBoardMode.FAST : Words2Application.getInstance().getFastModeManager().getLastGameMode();
          updateGameType(languageSelectDialog.getContext(), initialGameBoardMode, initialGameBoardMode == Game.GameBoardMode.FAST);
        } else {
          updateGameType(languageSelectDialog.getContext(), fastMode ? Game.GameBoardMode.FAST : Game.GameBoardMode.CLASSIC, fastMode);
        }
      } else {
        // Without the toggle only the classic grid is shown, so it is narrowed to its own column
        // count.
        centerLanguageGrid((LocalizationGridAdapter) localeGrid.getAdapter());
      }
      // Must follow showFastPlayUI, because the fast-mode branch of the margin code reads
      // gameModeSelector, which that call assigns.
      modifyLayoutMarginsBasedOnVisibleComponent(languageSelectDialog, dialogExperience);
    }

    modifyTheExtraViewModifyWidth(languageSelectDialog, dialogExperience);

    // The flag is set only after show(); a dismissal before this point would leave it true.
    languageSelectDialog.show();
    dialogShowing = true;
  }

  /**
   * Shrinks the grid width to the columns actually needed: min(language count, maxColumns) times
   * the column width dimension. For example, with maxColumns 4 and 2 languages the grid is two
   * columns wide, so it sits centred instead of leaving empty columns. The grid's column count
   * itself is not changed here.
   */
  public void centerLanguageGrid(LocalizationGridAdapter adapter) {
    int numLangs = adapter.getCount();
    int numColumns = numLangs > maxColumns ? maxColumns : numLangs;

    // Resize grid bounds to properly handle less than maxflags languages
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localeGrid.getLayoutParams();
    params.width = (int) (numColumns * context.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));
    localeGrid.setLayoutParams(params);
  }


  /**
   * Builds the cancel-button listener shared by all three result types. It dismisses, clears the
   * flag, broadcasts DIALOG_DISMISSED and tracks "no" with the subtype tag and the selected
   * language from the given builder.
   */
  protected ConfirmationDialogBuilder.DialogClickListener getParameterizedNegativeOnClickListener(final ResultType type, final CreateGameLocGridDialogBuilder builder, final String userId) {
    final ConfirmationDialogBuilder.DialogClickListener onNegativeButtonClick;
    switch (type) {
      case NONE:
      case POSITIVE:
      case NEGATIVE:
        onNegativeButtonClick = new DialogClickListener() {
          @Override
          public void onClick(View v) {
            getDialog().dismiss();
            dialogShowing = false;

            EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));

            String tag = null;
            switch (subtype) {
              case Versus_CreateGame:
                tag = "friends";
                break;
              case Profile_CreateGame:
                tag = "profiles";
                break;
              case Recommended_CreateGame:
                tag = "recommended";
                break;
              case Leaderboard_CreateGame:
                tag = "leaderboard";
                break;
              case Soloplay_CreateGame:
                tag = "soloplay";
                break;
              case Discover_CreateGame:
                tag = "discover";
                break;
              case Discover_Alpha_CreateGame:
                tag = "discover_alpha";
                break;
              case Discover_Secondary_CreateGame:
                tag = "discover_secondary";
                break;
              case SmartMatch_CreateGame:
                tag = "smart_match";
                break;
              case EntryNotif_CreateGame:
                tag = "entry_notif";
                break;
              case DiscoverProfileCard_CreateGame:
                tag = "discover_profile_card";
                break;
              case DiscoverProfileCard_Alpha_CreateGame:
                tag = "discover_profile_card_alpha";
                break;
              case DiscoverProfileCard_Secondary_CreateGame:
                tag = "discover_profile_card_secondary";
                break;
            }

            if (tag != null || builder != null || userId != null) {
              Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(
                  tag,
                  null, "no", LocalizationGridDialog.this.getLangaugeForNegativeOnClickListener(builder), null, userId);
            }
          }
        };
        break;

      default:
        onNegativeButtonClick = null;
        break;
    }
    return onNegativeButtonClick;
  }

  /**
   * Overridable hook for the language reported on decline; this version reads it from the
   * create-game builder's current selection.
   */
  protected String getLangaugeForNegativeOnClickListener(CreateGameLocGridDialogBuilder builder) {
    return builder.getSelectedLanguage().toLanguageAndCountryCode();
  }

  /**
   * Icon for the dialog header; this version always returns the large English flag, and a subclass
   * may override it.
   */
  protected int getResId() {
    return Game.GameLanguage.ENGLISH.getFlagLarge();
  }


  /**
   * Called when presenting the language selection dialog from anywhere in the game
   */
  public void onLanguageGridShow(final Context context, final DialogExperience dialogExperience,
                                 final User userToPlay, final LocalizationEvent.Subtype subtype, boolean fastMode) {
    // Convenience overload that opens with the saved board mode, unless fastMode forces FAST.
    onLanguageGridShow(context, dialogExperience, userToPlay, subtype, fastMode, true);
  }
  /**
   * Entry point: stores the context and subtype the later steps need, reads the column limit,
   * builds texts for the experience and posts the actual dialog creation to the UI thread.
   */
  public void onLanguageGridShow(final Context context, final DialogExperience dialogExperience,
                                 final User userToPlay, final LocalizationEvent.Subtype subtype, boolean fastMode, boolean useLastGameMode) {
    final String title;
    final String message;
    final String positiveLabel;
    final String negativeLabel;

    this.context = context;
    this.subtype = subtype;

    // Column limit comes from an integer resource, so different configurations can use different
    // grid widths.
    maxColumns = this.context.getResources().getInteger(R.integer.loc_flag_selector_grid_num_columns);


    final int resOfIcon = getResId();

    switch (dialogExperience) {
      case FTUE:

        // FTUE may write the first enabled language before the dialog is built, so the title can
        // name the language that is already selected.
        final Game.GameLanguage selectedLanguage = setUpForFTUE();


        title =
            context.getString(R.string.dialog_languages_title_additional_languages_ftue, LocalizationManager.getLanguageString(context, selectedLanguage));
        message =
            context.getString(R.string.dialog_language_select_additional_languages_ftue);

        positiveLabel = context.getString(R.string.dialog_language_lets_go_ftue);
        negativeLabel = context.getString(R.string.dialog_language_not_now_ftue);

        break;
      case CREATE_GAME_SOLO:
        title = context.getString(R.string.dialog_language_start_new_solo_play_title);
        message = context.getString(R.string.dialog_language_start_new_solo_play_desc);
        positiveLabel = context.getString(R.string.dialog_play);
        negativeLabel = context.getString(R.string.dialog_cancel);
        break;
      case CREATE_GAME:
        title = context.getString(R.string.dialog_language_start_new_game_play_title);
        BrandedSoloPlayManager bsm = W2ComponentProvider.get().provideBrandedSoloPlayManager();

        // Picks the opponent name for the message: the branded solo player's display name when the
        // opponent id matches the configured branded id and that feature is on, a generic player
        // string when there is no opponent, otherwise the opponent's display name.
        String name = userToPlay != null && (userToPlay.getUserId() == Words2Config.getBrandedSoloPlayId())
            && bsm.isBrandedSoloPlayEnabled() ? bsm.getBrandedSoloPlayUser(context).getDisplayName() :
            userToPlay == null ? context.getString(R.string.dialog_language_select_default_player) : userToPlay.getDisplayName();

        message = context.getString(R.string.dialog_language_start_new_game_play_desc, name);
        positiveLabel = context.getString(R.string.dialog_play);
        negativeLabel = context.getString(R.string.dialog_cancel);
        break;
      case REMATCH:
        title = context.getString(R.string.dialog_rematch);

        name = userToPlay == null ? context.getString(R.string.dialog_language_select_default_player) : userToPlay.getDisplayName();

        message = context.getString(R.string.dialog_language_start_new_game_play_desc, name);
        positiveLabel = context.getString(R.string.dialog_play);
        negativeLabel = context.getString(R.string.dialog_cancel);
        break;
      case SMART_MATCH:
        title = context.getString(R.string.dialog_smart_match_confirm_title);
        message = context.getString(R.string.dialog_smart_match_confirm_text);

        positiveLabel = context.getString(R.string.dialog_smart_match_confirm_ok);
        negativeLabel = context.getString(R.string.dialog_smart_match_confirm_cancel);
        break;
      default:
        message = null;
        negativeLabel = null;
        positiveLabel = null;
        title = null;
        break;
    }

    // The message goes through String.format with the application name, so a format placeholder in
    // the message text is filled with it; String.format ignores the argument when the text has
    // none.
    final ConfirmationDialogData data = new BasicConfirmationDialogData(context,
        title,
        null,
        resOfIcon,
        String.format(message, Words2Application.getInstance().getApplicationName()),
        positiveLabel,
        negativeLabel);

    // The dialog is built on the UI thread; the call always uses ResultType.NONE and cancelable
    // true, and passes user id 0 when there is no opponent.
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        showConfirmationDialog(userToPlay,
            77,
            dialogExperience,
            userToPlay == null ? 0 : userToPlay.getUserId(),
            null, null,
            data,
            true,
            ResultType.NONE,
            fastMode,
            useLastGameMode);
      }
    });
  }

  /**
   * Returns the language the FTUE dialog is built around. On a first run it also saves that
   * language as both the default and the only enabled language, and it always records the software
   * version as the last one whose localization FTUE was seen.
   */
  protected Game.GameLanguage setUpForFTUE() {


    Game.GameLanguage selectedLanguage;

    // An empty enabled list means this is the first run, so a starting language is chosen and
    // saved here.
    if (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0) {

      // With an English game, default to English (British English on a UK locale);
      // otherwise use the device language when it is supported.
      boolean foundEnglishGame = false;
      // Looks through the games returned for the arguments 10 and true; one English game is enough
      // to choose an English variant.
      for (Game g : Words2Application.getInstance().getGameCenter().getGames(10, true)) {
        if (g.getGameLanguage() == Game.GameLanguage.ENGLISH) {
          foundEnglishGame = true;
          break;
        }
      }
      if (!foundEnglishGame) {

        selectedLanguage = LocalizationManager.getDeviceDefaultGameLanguage();

        // make sure we default the language to a supported language
        List<String> supportedLanguages = LocalizationManager.getGameLanguagesAsCodes();

        // The device language is kept only if it is among the supported game language codes,
        // otherwise English is used.
        if (!supportedLanguages.contains(selectedLanguage.toLanguageCode())) {
          selectedLanguage = Game.GameLanguage.ENGLISH;
        }
      } else {
        // Locale.UK matches only the exact en-GB default locale; any other English-speaking locale
        // gets plain ENGLISH.
        if (Locale.UK.equals(Locale.getDefault())) {
          selectedLanguage = Game.GameLanguage.ENGLISH_GB;
        } else {
          selectedLanguage = Game.GameLanguage.ENGLISH;
        }
      }

      try {
        Words2Application.getInstance().getUserCenter().getUser().setIsInInitialLanguageSelection(false);
        LocalizationManager.setDefaultLanguage(context, selectedLanguage);
        LocalizationManager.setEnabledLanguages(context, Arrays.asList(selectedLanguage.toLanguageCode()));
      } catch (UserNotFoundException e) {
        Words2Application.getInstance().caughtException(e);
      }

    } else {
      // Base dialog off of current enabled languages
      selectedLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
    }

    Words2Application.getInstance().getUserCenter().getUserPreferences().setLastVersionLocFTUESeen(W2ComponentProvider
        .get().provideConfigManager().getSoftwareVersion());
    return selectedLanguage;
  }

  /**
   * Takes the builder's grid adapter as the classic adapter and builds a fast-mode adapter over
   * the fast-mode languages enabled on this device for the user. The same list is passed as both
   * the displayed and the enabled set.
   */
  protected void setUpAdapters(Dialog currentDialog, User user) {
    classicAdapter = (LocalizationGridAdapter) localeGrid.getAdapter();

    fastModeEnglishOnlyText = (TextView) currentDialog.findViewById(R.id.textview_fast_mode_english_only);

    ArrayList<Game.GameLanguage> allLanguagesEnabledOnCurrentDeviceForFastMode = Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(user);
    fastModeAdapter = new LocalizationGridAdapter(currentDialog.getContext(), allLanguagesEnabledOnCurrentDeviceForFastMode, allLanguagesEnabledOnCurrentDeviceForFastMode);
    fastModeAdapter.setShowDefaultCheckbox(true);


    //Grab default for local user
    Game.GameLanguage defaultLanguages = LocalizationManager.getDefaultLanguageForLocalUser();

    // Preselects the user's default language if fast mode offers it, otherwise ENGLISH; if neither
    // is in the list, nothing is selected and selectAdapter later falls back.
    if (!fastModeAdapter.getEnabledLanguages().contains(defaultLanguages)) {
      defaultLanguages = Game.GameLanguage.ENGLISH;
    }

    // Select the default language
    for (int pos = 0; pos < fastModeAdapter.getCount(); pos++) {
      if (fastModeAdapter.getItem(pos).equals(defaultLanguages)) {
        fastModeAdapter.select(pos);
      }
    }
  }

  /**
   * Inflates and wires the classic/fast toggle, adjusts title and message margins, enlarges the
   * info icon's touch area, and defers tooltip setup to the first layout pass. The toggle stub can
   * be inflated only once, so this runs once per dialog.
   */
  public void showFastPlayUI(final Dialog currentDialog, User user, boolean shouldShowFastModeUpsell, DialogExperience dialogExperience) {

    setUpAdapters(currentDialog, user);

    // inflate the stub
    ViewStub stub = (ViewStub) currentDialog.findViewById(R.id.game_mode_selector_stub);
    stub.inflate();

    // grab the fast play toggle
    gameModeSelector = (LinearLayout) currentDialog.findViewById(R.id.game_mode_selector);
    toggleLeftLabel = (TextView) currentDialog.findViewById(R.id.textview_fast_mode_english_only);
    fastModeToggleLeft = currentDialog.findViewById(R.id.layout_toggle_left);
    // The left toggle label is taken from the toggle layout, so the English-only notice view is
    // kept only in fastModeEnglishOnlyText.
    toggleLeftLabel = (TextView) currentDialog.findViewById(R.id.textview_toggle_left);
    toggleLeftIcon = (ImageView) currentDialog.findViewById(R.id.imageview_toggle_left);
    fastModeToggleLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickToggle(currentDialog.getContext(), Game.GameBoardMode.CLASSIC);
      }
    });

    fastModeToggleRight = currentDialog.findViewById(R.id.layout_toggle_right);
    toggleRightLabel = (TextView) currentDialog.findViewById(R.id.textview_toggle_right);
    toggleRightIcon = (ImageView) currentDialog.findViewById(R.id.imageview_toggle_right);
    fastModeToggleRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickToggle(currentDialog.getContext(), Game.GameBoardMode.FAST);
      }
    });
    // An incompatible opponent leaves the fast toggle clickable but at half opacity; the click is
    // then handled by the prompt path in updateGameType.
    if (fastModeCompatibility != FastModeUserCompatibility.FAST_MODE_COMPATIBLE) {
      UIUtils.setViewAlpha(toggleRightLabel, 0.50f);
    }
    // Title and message margins are changed only when the toggle is present, to make room for it.
    View title = currentDialog.findViewById(R.id.textview_confirmation_dialog_title);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
    params.setMargins(params.leftMargin, (int) context.getResources().getDimension(R.dimen.localization_grid_title_top_margin), params.rightMargin, 0);
    title.setLayoutParams(params);

    View subtitleView = currentDialog.findViewById(R.id.textview_confirmation_dialog_message);
    LinearLayout.LayoutParams subTitleParams = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
    subTitleParams.topMargin = (int) context.getResources().getDimension(R.dimen.create_game_message_top_margin);
    subtitleView.setLayoutParams(subTitleParams);

    fastModeInfoIcon = (ImageView) currentDialog.findViewById(R.id.fast_mode_info_icon);
    if (fastModeInfoIcon != null) {
      fastModeInfoIcon.setVisibility(View.VISIBLE);
      final View parent = (View) fastModeInfoIcon.getParent();
      // Posted so the icon's hit rect is read after layout. The touch target is then grown by 100
      // pixels to the right and bottom and handed to the parent as a TouchDelegate.
      parent.post(new Runnable() {
        public void run() {
          Rect touchTarget = new Rect();
          fastModeInfoIcon.getHitRect(touchTarget);
          touchTarget.right += 100;
          touchTarget.bottom += 100;
          TouchDelegate touchDelegate = new TouchDelegate(touchTarget, fastModeInfoIcon);

          if (View.class.isInstance(parent)) {
            parent.setTouchDelegate(touchDelegate);
          }
        }
      });
    }
    // The tooltip arrow starts invisible and is tinted with the tooltip colour; setToolTipVisible
    // shows it together with the tooltip.
    tooltipDownIcon = (ImageView) currentDialog.findViewById(R.id.fast_mode_tooltip_down_icon);
    if (tooltipDownIcon != null) {
      tooltipDownIcon.setVisibility(View.INVISIBLE);
      int color = currentDialog.getContext().getResources().getColor(R.color.fast_mode_tool_tip_orange100);
      tooltipDownIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    final View mainDialogContent = currentDialog.findViewById(R.id.mainDialogContent);

    final Drawable tooltipBackground = currentDialog.getContext().getResources().getDrawable(R.drawable.fast_mode_tool_tip_orange_gradient);

    final ViewStub tooltipStub = (ViewStub) currentDialog.findViewById(R.id.fast_mode_tooltip_layout_stub);

    // Runs once, on the first layout pass of the dialog content, because the tooltip height limit
    // depends on the laid-out dialog size; the listener removes itself at the end.
    mainDialogContent.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                          ViewTreeObserver.OnGlobalLayoutListener() {
                                                                            @Override
                                                                            public void onGlobalLayout() {
                                                                              mainDialogContent.measure(0, 0);

                                                                              // The tooltip stub is inflated here, not earlier, so
                                                                              // its views exist only after the dialog's first
                                                                              // layout.
                                                                              if (tooltipStub != null) {
                                                                                tooltipStub.inflate();

                                                                              }
                                                                              DisplayMetrics dm = context.getResources().getDisplayMetrics();

                                                                              // Space left for the tooltip text: screen height
                                                                              // minus status bar, dialog content height and the
                                                                              // 130dp value. For example, 1920 - (60 + 1100 + 390)
                                                                              // leaves 370 pixels.
                                                                              final int maxHeight =
                                                                                  dm.heightPixels - (UIUtils.getStatusBarHeight() + mainDialogContent.getHeight() + Words2UXMetrics.size130dp);

                                                                              // The upsell needs the info icon, since the icon is
                                                                              // also what toggles and closes the tooltip.
                                                                              boolean upsellingFastMode = shouldShowFastModeUpsell && fastModeInfoIcon != null;
                                                                              fastModeTooltipLayout = currentDialog.findViewById(R.id.fast_mode_tooltip_layout);
                                                                              if (fastModeTooltipLayout != null) {
                                                                                UIUtils.setBackground(fastModeTooltipLayout, tooltipBackground);
                                                                              }
                                                                              if (fastModeInfoIcon != null) {
                                                                                final boolean doTracking = shouldShowFastModeUpsell;
                                                                                fastModeInfoIcon.setOnClickListener(new View.OnClickListener() {
                                                                                  @Override
                                                                                  public void onClick(View view) {
                                                                                    setToolTipVisible(!toolTipVisible);
                                                                                    Words2ZTrackHelper.getInstance()
                                                                                        .countFastModeUpsellInteraction("create_game_info", doTracking ? "upsell" : "normal", "clicked", null);
                                                                                  }
                                                                                });
                                                                              }

                                                                              // The tooltip starts closed; only the upsell path
                                                                              // below opens it right away.
                                                                              toolTipVisible = false;
                                                                              if (fastModeTooltipLayout != null) {
                                                                                View closeTooltipIcon = currentDialog.findViewById(R.id.fast_mode_close_tooltip_icon);
                                                                                closeTooltipIcon.setOnClickListener(new View.OnClickListener() {
                                                                                  @Override
                                                                                  public void onClick(View view) {
                                                                                    setToolTipVisible(false);
                                                                                  }
                                                                                });
                                                                              }


                                                                              // Upsell: opens the tooltip and fills the intro text
                                                                              // with the fast game lifetime in whole hours.
                                                                              // TimeUnit conversion truncates, so 86,400,000 ms
                                                                              // gives 24 and 5,400,000 ms gives 1. It then records
                                                                              // one more view with its time and tracks the view.
                                                                              if (upsellingFastMode) {
                                                                                setToolTipVisible(true);
                                                                                TextView fastModeDescriptionTextView = (TextView) currentDialog.findViewById(R.id.fast_mode_tooltip_description_tv);
                                                                                fastModeDescriptionTextView.setText(context.getResources()
                                                                                    .getString(R.string.fast_mode_introduction_description,
                                                                                        TimeUnit.HOURS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS)));
                                                                                Words2Application.getInstance().getFastModeManager().incrementCreateGameToolTipSeenCounter();
                                                                                Words2Application.getInstance().getFastModeManager().setLastTimeSawCreateGameToolTipUpsell(Words2Application.getInstance().getClientServerAdjustedTime());
                                                                                Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell", null, "viewed", null);
                                                                              } else {
                                                                                //don't show the tooltip title if not upsell
                                                                                View fastModeTooltipTitleTextView = currentDialog.findViewById(R.id.fast_mode_tooltip_title_tv);
                                                                                if (fastModeTooltipTitleTextView != null) {
                                                                                  fastModeTooltipTitleTextView.setVisibility(View.GONE);
                                                                                }
                                                                                final TextView fastModeDescriptionTextView = (TextView) currentDialog.findViewById(R.id.fast_mode_tooltip_description_tv);
                                                                                if (fastModeDescriptionTextView != null) {

                                                                                  CharSequence descriptionText = Html.fromHtml(context.getResources().getString(R.string.fast_mode_create_game_options_description));
                                                                                  fastModeDescriptionTextView.setText(descriptionText);
                                                                                  fastModeDescriptionTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                                                                                  fastModeDescriptionTextView.setMaxHeight(maxHeight);

                                                                                  fastModeDescriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                    @Override
                                                                                    public void onGlobalLayout() {
                                                                                      UIUtils.removeOnGlobalLayoutListener(fastModeTooltipLayout.getViewTreeObserver(), this);
                                                                                      // Margins are the tooltip height minus its text
                                                                                      // height; the text then gets the lesser of the space
                                                                                      // left and its full height. For example, maxHeight
                                                                                      // 370, tooltip 300 and text 200 leave 270 pixels, so
                                                                                      // twelve 30-pixel lines (360) are clipped to 270 and
                                                                                      // scroll.
                                                                                      int fastModeMargins = currentDialog.findViewById(R.id.fast_mode_tooltip_layout).getHeight() - fastModeDescriptionTextView.getHeight();
                                                                                      int totalAvailiableSpace = maxHeight - fastModeMargins;
                                                                                      int numLines = fastModeDescriptionTextView.getLineCount();
                                                                                      int lineHeight = fastModeDescriptionTextView.getLineHeight();
                                                                                      int desiredLineHeight = numLines * lineHeight;
                                                                                      fastModeDescriptionTextView.setHeight(Math.min(totalAvailiableSpace, desiredLineHeight));
                                                                                    }
                                                                                  });
                                                                                }
                                                                              }

                                                                              // On tablets a spacer view is given the tooltip's
                                                                              // height after it lays out, so the dialog reserves
                                                                              // room for the tooltip.
                                                                              if (Words2Application.getInstance().isTablet()) {
                                                                                fastModeTooltipLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                                                                                          ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                                                                                            public void onGlobalLayout() {
                                                                                                                                                              UIUtils.removeOnGlobalLayoutListener(fastModeTooltipLayout.getViewTreeObserver(), this);
                                                                                                                                                              View hackMarginLayout = currentDialog.findViewById(R.id.loc_dialog_hack_margin);
                                                                                                                                                              hackMarginLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fastModeTooltipLayout.getHeight()));
                                                                                                                                                            }
                                                                                                                                                          });
                                                                              }
                                                                              UIUtils.removeOnGlobalLayoutListener(mainDialogContent.getViewTreeObserver(), this);
                                                                            }
                                                                          }

    );
  }

  /**
   * Animates the tooltip and its arrow in or out. Both views are made visible when their animation
   * starts and take their final visibility when it ends. Nothing happens before the tooltip layout
   * exists.
   */
  protected void setToolTipVisible(boolean visible) {
    if (fastModeTooltipLayout != null) {
      toolTipVisible = visible;
      Animation tooltipAnimation = AnimationUtils.loadAnimation(context, visible ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);
      Animation iconAnimation = AnimationUtils.loadAnimation(context, visible ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);

      tooltipAnimation.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          fastModeTooltipLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          fastModeTooltipLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
          tooltipDownIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
      });

      iconAnimation.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          tooltipDownIcon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          tooltipDownIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
      });

      // When hiding, the tooltip starts 100 ms after the arrow; when showing, the arrow starts 50
      // ms after the tooltip, so the arrow is never seen without the tooltip.
      if (!visible) {
        tooltipAnimation.setStartOffset(100);
      } else {
        iconAnimation.setStartOffset(50);
      }

      fastModeTooltipLayout.startAnimation(tooltipAnimation);
      tooltipDownIcon.startAnimation(iconAnimation);

    }
  }

  /**
   * Reports the fast-mode-and-grid state exactly when fast mode may be shown for this experience,
   * the same test that decides whether showFastPlayUI ran; otherwise it reports grid only.
   */
  protected GridDialogVisibleComponents getVisibleComponentState(DialogExperience dialogExperience) {
    return Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogExperience) ? GridDialogVisibleComponents.FAST_MODE_AND_LOCALIZATION_VISIBLE : GridDialogVisibleComponents.LOCALIZATION_ONLY_VISIBLE;

  }

  /**
   * On tablets, except in FTUE, a spacer view is set to 375dp wide and 1dp high, which fixes the
   * dialog's minimum width.
   */
  protected void modifyTheExtraViewModifyWidth(Dialog languageSelectDialog, DialogExperience dialogExperience) {
    if (Words2Application.getInstance().isTablet() && dialogExperience != DialogExperience.FTUE) {
      View extraView = languageSelectDialog.findViewById(R.id.extra_view_modify_width);
      if (extraView != null) {
        extraView.setLayoutParams(new LinearLayout.LayoutParams(Words2UXMetrics.size375dp, Words2UXMetrics.size1dp));
      }
    }

  }

  /**
   * Sets the gap between the mode selector and the grid to fit which parts are visible. Layout
   * params are read in the first switch and margins set in the second; the params objects are
   * changed in place.
   */
  protected void modifyLayoutMarginsBasedOnVisibleComponent(Dialog languageSelectDialog, DialogExperience dialogExperience) {
    LinearLayout.LayoutParams gameModeSelectorParams = null;
    LinearLayout.LayoutParams locGridViewParams = null;


    // gameModeSelector is read only for fast-mode states, which this method returns only when
    // showFastPlayUI has already assigned it.
    GridDialogVisibleComponents dialogState = getVisibleComponentState(dialogExperience);

    switch (dialogState) {
      case LOCALIZATION_ONLY_VISIBLE:
        // Layout Params for the Localization Grid
        locGridViewParams = (LinearLayout.LayoutParams) languageSelectDialog.findViewById(R.id.locale_gridview).getLayoutParams();

        break;
      case FAST_MODE_AND_LOCALIZATION_VISIBLE:
        // Layout Params for the Game Mode Selector
        gameModeSelectorParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
        // Layout Params for the Localization Grid
        locGridViewParams = (LinearLayout.LayoutParams) languageSelectDialog.findViewById(R.id.locale_gridview).getLayoutParams();
        break;
      case FAST_MODE_ONLY_VISIBLE:
        // Layout Params for the Game Mode Selector
        gameModeSelectorParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();

      default:
        break;
    }

    switch (dialogState) {
      case FAST_MODE_AND_LOCALIZATION_VISIBLE:
        //fast mode.
        gameModeSelectorParams.bottomMargin = (int) languageSelectDialog.getContext().getResources().getDimension(R.dimen.fast_mode_with_loc_margin_bottom);
        //loc grid
        locGridViewParams.topMargin = (int) languageSelectDialog.getContext().getResources().getDimension(R.dimen.loc_gridview_with_fastplay_marginTop);
        break;
      case LOCALIZATION_ONLY_VISIBLE:
        //Loc Grid
        locGridViewParams.topMargin = (int) languageSelectDialog.getContext().getResources().getDimension(R.dimen.loc_gridview_no_fastplay_marginTop);
        break;
      case FAST_MODE_ONLY_VISIBLE:
        //fast mode
        gameModeSelectorParams.bottomMargin = (int) languageSelectDialog.getContext().getResources().getDimension(R.dimen.fast_mode_no_loc_margin_bottom);
      default:
        break;
    }

  }


  /**
   * A user tap passes false for the force flag, so tapping fast mode against an incompatible
   * opponent shows the compatibility prompt instead of falling back silently.
   */
  protected void onClickToggle(Context context, Game.GameBoardMode gameBoardMode) {
    updateGameType(context, gameBoardMode, false);
  }

  /**
   * Applies a board mode to the adapter, the stored mode and the toggle visuals. CLASSIC is always
   * applied; FAST only when the opponent is compatible, otherwise the mode falls back to CLASSIC.
   * The toggle views must already exist, so this is called only after showFastPlayUI.
   */
  protected void updateGameType(Context context, Game.GameBoardMode gameBoardMode, boolean fastModeForceClassicPath) {
    switch (gameBoardMode) {
      case CLASSIC: {
        selectAdapter(gameBoardMode);

        this.gameBoardMode = gameBoardMode;

        fastModeToggleRight.setActivated(false);
        if (toggleRightIcon != null) {
          toggleRightIcon.setVisibility(View.INVISIBLE);
        }
        fastModeToggleLeft.setActivated(true);
        if (toggleLeftIcon != null) {
          toggleLeftIcon.setVisibility(View.VISIBLE);
        }
        // The active side gets the "on" typeface and the other side the "off" typeface, both named
        // by string resources.
        toggleLeftLabel.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));
        toggleRightLabel.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));

        break;
      }
      case FAST: {
        if (fastModeCompatibility == FastModeUserCompatibility.FAST_MODE_COMPATIBLE) {
          selectAdapter(gameBoardMode);

          this.gameBoardMode = gameBoardMode;

          fastModeToggleRight.setActivated(true);
          if (toggleRightIcon != null) {
            toggleRightIcon.setVisibility(View.VISIBLE);
          }
          fastModeToggleLeft.setActivated(false);
          if (toggleLeftIcon != null) {
            toggleLeftIcon.setVisibility(View.INVISIBLE);
          }
          toggleLeftLabel.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));
          toggleRightLabel.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));

        } else {
          // On a user tap a compatibility prompt is requested; if one is returned it is counted,
          // shown and the mode is set to classic. If none is returned, the mode and toggle stay as
          // they were.
          if (!fastModeForceClassicPath) {
            Dialog fastPlaySelectLanguagesPrompt = Words2Application.getInstance().getFastModeManager()
                .createAppropriateFastPlayCompatabilityDialog(opponent,
                    this.context, null,
                    fastModeCompatibility);
            if (fastPlaySelectLanguagesPrompt != null) {
              Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(fastModeCompatibility);
              // The prompt is shown on its own, so getDialog() still returns the language
              // selector.
              fastPlaySelectLanguagesPrompt.show();
              // Also update information to classic mode only.
              updateGameType(context, Game.GameBoardMode.CLASSIC, false);
            }
          } else {
            // Also update information to classic mode only.
            updateGameType(context, Game.GameBoardMode.CLASSIC, false);
          }

        }

        break;
      }
    }
  }

  /**
   * Puts the adapter for the mode on the grid and carries the selected position over from the
   * other adapter, so switching modes keeps the same grid position selected where possible.
   */
  protected void selectAdapter(final Game.GameBoardMode gameBoardMode) {
    switch (gameBoardMode) {
      case CLASSIC:
        if (localeGrid != null && classicAdapter != null) {
          localeGrid.setAdapter(classicAdapter);
          int defaultPosition = 0;
          // Classic takes the fast adapter's selection position, or position 0 when fast mode has
          // none.
          if (fastModeAdapter.hasSelection()) {
            defaultPosition = fastModeAdapter.getSelection();
          }
          classicAdapter.select(defaultPosition);
          localeGrid.setSelection(defaultPosition);
          localeGrid.setItemChecked(defaultPosition, true);
          // The English-only notice is hidden on every return to classic while fast mode is not
          // localized.
          if (!Words2Config.isFastModeLocalized()) {
            fastModeEnglishOnlyText.setVisibility(View.GONE);
          }

          centerLanguageGrid(classicAdapter);
        }

        break;
      case FAST:
        if (localeGrid != null && fastModeAdapter != null) {
          localeGrid.setAdapter(fastModeAdapter);
          int defaultPosition = 0;

          // Carry over the classic selection when fast mode can use it
          if (classicAdapter.hasSelection()) {
            // Fast mode keeps the classic position only if that position is enabled in the fast
            // adapter. Otherwise it tries, in order: the fast adapter's own selection, its enabled
            // default position, then the first enabled position. With no classic selection,
            // position 0 is used.
            defaultPosition = classicAdapter.getSelection();
            // Otherwise fall back to the fast mode selection, its default, or the first enabled language
            if (!fastModeAdapter.isEnabled(defaultPosition)) {
              if (fastModeAdapter.hasSelection()) {
                defaultPosition = fastModeAdapter.getSelection();
              } else if (fastModeAdapter.getDefaultPosition() != -1 && fastModeAdapter.isEnabled(fastModeAdapter.getDefaultPosition())) {
                defaultPosition = fastModeAdapter.getDefaultPosition();
              } else {
                boolean foundDefaultSelection = false;
                for (int i = 0; i < fastModeAdapter.getCount(); i++) {
                  if (fastModeAdapter.isEnabled(i)) {
                    defaultPosition = i;
                    foundDefaultSelection = true;
                    break;
                  }
                }
                // No enabled position was found, so the state is reported and position 0 is still
                // selected below.
                if (!foundDefaultSelection) {
                  Words2Application.getInstance().caughtException(new RuntimeException("User got into a bad state with no enabled languages being selectable"));
                }
              }
            }
          }

          fastModeAdapter.select(defaultPosition);
          localeGrid.setItemChecked(defaultPosition, true);
          localeGrid.setSelection(defaultPosition);

          // When fast mode is not localized and offers exactly one language, the English-only
          // notice is shown.
          if (!Words2Config.isFastModeLocalized()) {
            if (fastModeAdapter.getCount() == 1) {
              fastModeEnglishOnlyText.setVisibility(View.VISIBLE);
            }
          }

          // Columns are min(language count, maxColumns), except that a non-localized fast mode
          // always uses maxColumns. For example, 1 language with a limit of 4 still gets a
          // 4-column width, which leaves room for the English-only notice. The width and column
          // count are then set from this value.
          int numUserLangs = fastModeAdapter.getCount();
          int numColumns = numUserLangs > maxColumns ? maxColumns : numUserLangs;

          if(!Words2Config.isFastModeLocalized()) {
            numColumns = maxColumns;
          }

          // Resize grid bounds to properly handle less than maxflags languages
          RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localeGrid.getLayoutParams();
          params.width = (int) (numColumns * context.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));

          localeGrid.setLayoutParams(params);
          localeGrid.setNumColumns(numColumns);
        }

        break;
    }
  }

  /**
   * Selects which listeners showConfirmationDialog wires: NONE and POSITIVE give the full confirm
   * handler, NEGATIVE makes the positive button a decline.
   */
  public enum ResultType {NONE, POSITIVE, NEGATIVE}

  /**
   * Where the dialog was opened from; it picks the builder, texts, tracking source and fast mode
   * availability.
   */
  public enum DialogExperience {
    FTUE, CREATE_GAME, SMART_MATCH, CREATE_GAME_SOLO, REMATCH
  }

  /**
   * Which parts of the dialog are visible, used to choose the margins between the mode selector
   * and the language grid.
   */
  public enum GridDialogVisibleComponents {
    FAST_MODE_AND_LOCALIZATION_VISIBLE,
    LOCALIZATION_ONLY_VISIBLE,
    FAST_MODE_ONLY_VISIBLE
  }

  public enum DialogDisplay {
    VS_PLAYER,
    VS_SOLO,
    VS_SMARTMATCH,
    FEATURED_FRIEND,
    DISCOVER,
    DISCOVER_ALPHA,
    DISCOVER_SECONDARY
  }
}
