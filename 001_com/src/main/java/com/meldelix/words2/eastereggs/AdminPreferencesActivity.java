/*
 * Builds a debug admin screen whose checkboxes, text fields, spinners and buttons read and change
 * app-wide state: the injected config store, manager singletons and static flags. onCreate injects
 * dependencies first, inflates the layout, then wires every control; most controls show the
 * current value at setup and write back only when the user acts. Several controls share config
 * keys with the static helpers at the bottom (for example "dailyDripThrottleId"), and the static
 * gameBoardDebugMenuShown flag is read elsewhere through shouldShowGameBoardDebugMenu. The two
 * game-creating paths hand a game id back to the caller with setResult and then finish the screen.
 * Informational buttons build plain text and show it through showConfirmationDialog2.
 */
package com.meldelix.words2.eastereggs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.readystatesoftware.chuck.Chuck;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Suppresses the lint warning for the many literal and concatenated strings passed to setText on
 * this screen.
 */
@SuppressLint({"SetTextI18n"})
public class AdminPreferencesActivity extends Words2UXBaseActivity {
  static {
    Words2Application.getInstance().isProdServer(Words2Application.getInstance().getGWFServerUrl());
  }

  // Process-wide flag with no persistence: it starts false on each process start and keeps its
  // value after this activity closes, so other screens keep seeing it.
  static boolean gameBoardDebugMenuShown = false;
  // Tag used only by the fast-game error log.
  final String logTag     = AdminPreferencesActivity.class.getSimpleName();
  // Injected fields stay null until dxComponent.inject(this) runs in onCreate, so nothing may
  // touch them before that call.
  @Inject
  NoTurnUXManager     noTurnUXManager;
  @Inject
  ConfigManager       configManager;
  @Inject
  protected W2ReactUXEOSConfig  reactUXEOSConfig;

  /**
   * True if the debug menu for game board is shown
   */
  public static boolean shouldShowGameBoardDebugMenu() {
    return gameBoardDebugMenuShown;
  }

  // Sets up the whole screen in one pass; each block below finds its views by id and attaches
  // listeners that call managers directly, with no shared controller between blocks.
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Words2DxComponent dxComponent = W2ComponentProvider.get();
    // Must run before the first read of noTurnUXManager, configManager or reactUXEOSConfig below;
    // the daily drip and popup blocks depend on configManager being set.
    dxComponent.inject(this);

    // Inflating with a null parent means the root view's layout_* attributes are not resolved
    // against a container; setContentView then installs it.
    final View rootView = LayoutInflater.from(this).inflate(R.layout.admin_prefs, null);
    setContentView(rootView);

    // Launch Chuck for show all http activity
    Button chuckButton = (Button) findViewById(R.id.button_launch_chuck);
    Intent chuckIntent = Chuck.getLaunchIntent(AdminPreferencesActivity.this);
    // If no installed activity can handle the Chuck intent, the button is hidden so startActivity
    // is never called with an unresolvable intent, which would throw ActivityNotFoundException.
    List<ResolveInfo> activities = getPackageManager().queryIntentActivities(chuckIntent, PackageManager.MATCH_DEFAULT_ONLY);
    if (0 == activities.size()) {
        chuckButton.setVisibility(View.GONE);
    } else {
        chuckButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(final View view) {
            startActivity(Chuck.getLaunchIntent(AdminPreferencesActivity.this));
          }
        });
    }

    // Add experiment spinner.
    final Spinner experimentSpinner = (Spinner) findViewById(R.id.experiment_spinner);
    final TextView experimentValue = (TextView) findViewById(R.id.experiment_value);
    final Button experimentUpdate = (Button) findViewById(R.id.experiment_update);

    // Add discover spinner.
    final Spinner discoverSpinner = (Spinner) findViewById(R.id.discover_variable_spinner);
    final Spinner discoverUserSpinner = (Spinner) findViewById(R.id.discover_user_spinner);

    // Both discover spinners are filled from DiscoverManager's debug lists; the adapter position
    // matches the list order returned there.
    ArrayAdapter<String> variableEnumArrayAdapter = new ArrayAdapter(this,
        android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getEOSVariablesForDebug());
    discoverSpinner.setAdapter(variableEnumArrayAdapter);

    ArrayAdapter<String> userEnumArrayAdapter = new ArrayAdapter(this,
        android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getDiscoverUsersForDebug());
    discoverUserSpinner.setAdapter(userEnumArrayAdapter);

    // Experiment keys come from Words2Config; the spinner position indexes straight into this
    // adapter in the update and selection handlers.
    final ArrayAdapter experimentArrayAdapter = new ArrayAdapter(this,
        android.R.layout.simple_spinner_dropdown_item, Words2Config.getOverridableExperiments());
    experimentSpinner.setAdapter(experimentArrayAdapter);

    experimentUpdate.setOnClickListener(new View.OnClickListener() {
      public void onClick(final View view) {
        try {
          // parseInt throws NumberFormatException for empty or non-integer text such as "" or
          // "2.5"; if the list is empty the selected position is -1 and getItem throws too. Both
          // land in the catch below, which shows an error and keeps the screen open.
          final int newVariant = Integer.parseInt(experimentValue.getText().toString());
          final String key = (String) experimentArrayAdapter.getItem(experimentSpinner.getSelectedItemPosition());
          // Override experiment
          Words2Config.overrideExperiment(key, newVariant);
        } catch (Exception e) {
          showError(e.getMessage(), false);
          String TAG = AdminPreferencesActivity.class.getSimpleName();
        }
      }
    });

    // Whenever an experiment is picked, the text field is refilled with its current variant, so
    // editing starts from the live value; for a variant of 3 the field shows "3".
    experimentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

          public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                     int position, long id) {
            experimentValue.setText(Words2Config.getExperimentVariant((String) experimentArrayAdapter.getItem(position))
                + "");
          }

          public void onNothingSelected(AdapterView<?> parentView) {
            // Nothing selected leaves no key to show, so the field is emptied.
            experimentValue.setText("");
          }

        });

    // Add log spinner
    final Spinner logSpinner = (Spinner) findViewById(R.id.log_spinner);
    final CheckBox logValue = (CheckBox) findViewById(R.id.log_value);
    // The log spinner and checkbox are hidden and get no listeners.
    logSpinner.setVisibility(View.GONE);
    logValue.setVisibility(View.GONE);

    // The two labels are computed once here, so they keep the values they had at creation even
    // after the state buttons below change the manager.
    final W2ReferralsManager referralsManager = dxComponent.provideReferralsManager();
    ((TextView) findViewById(R.id.debug_referrals_sender_opt))
        .setText("Sender opt - " + referralsManager.isSenderOptimizationEnabled());
    ((TextView) findViewById(R.id.debug_referrals_recipient_opt))
        .setText("Recipient opt - " + referralsManager.isRecipientOptimizationEnabled());
    ((Button) findViewById(R.id.referrals_sender_state)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        referralsManager.setDebugSenderState();
      }
    });
    ((Button) findViewById(R.id.referrals_recipient_state)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        referralsManager.setDebugRecipientState();
      }
    });
    ((Button) findViewById(R.id.referrals_sender_dialog)).setOnClickListener(v -> showSenderReferralsDialog(referralsManager));
    ((Button) findViewById(R.id.referrals_recipient_dialog)).setOnClickListener(v -> showRecipientReferralsDialog(referralsManager));
    ((Button) findViewById(R.id.referrals_sender_redemption_dialog)).setOnClickListener(v -> showSenderRedemptionDialog(referralsManager));
    ((Button) findViewById(R.id.referrals_recipient_redemption_dialog)).setOnClickListener(v -> showRecipientRedemptionDialog(referralsManager));
    ((Button) findViewById(R.id.referrals_not_eligible_dialog)).setOnClickListener(v -> showNotEligibleReferralsDialog(referralsManager));
    ((Button) findViewById(R.id.referrals_debug_toasts)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        referralsManager.toggleDebugToast();
      }
    });

    final CheckBox checkShowNoTurnUXDebug = (CheckBox)findViewById(R.id.checkbox_show_noturn_debug);

    // Shows the manager's current setting before the listener is attached, so this initial
    // setChecked does not write back.
    checkShowNoTurnUXDebug.setChecked(noTurnUXManager.isDebugMessagesEnabled());
    checkShowNoTurnUXDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
        noTurnUXManager.setDebugMessagesEnabled(b);
      }
    });

    final CheckBox checkDiableReactUX = (CheckBox)findViewById(R.id.checkbox_disable_react_ux);

    checkDiableReactUX.setChecked(noTurnUXManager.isDebugMessagesEnabled());
    // Toggling writes the disable-React-UX debug flag on the same NoTurnUXManager.
    checkDiableReactUX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
        noTurnUXManager.setDebugDisableReactUX(b);
      }
    });

    final Spinner userDebugSpinner = (Spinner) findViewById(R.id.noturn_user_spinner);
    // Lists the manager's suggested friends for inspection; the spinner has no selection listener.
    ArrayAdapter userDebugSpinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, noTurnUXManager.getSuggestedFriendsForDebug());
    userDebugSpinner.setAdapter(userDebugSpinnerAdapter);

    final CheckBox checkContactsForceSMSUnlocked = (CheckBox)findViewById(R.id.checkbox_contacts_force);
    final CheckBox checkContactsSMSUnlocked = (CheckBox)findViewById(R.id.checkbox_contacts_unlock_sms);
    // Writes the SMS unlock flag straight to the contacts manager on each toggle; the box's
    // starting state comes from the layout.
    checkContactsSMSUnlocked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
        dxComponent.provideW2ContactsManager().setDebugUnlockSMS(b);
      }
    });
    TextView debugContactsCurrentHash = (TextView)findViewById(R.id.debug_contacts_current_hash);
    // Shows the stored uploaded hash once at creation.
    debugContactsCurrentHash.setText(dxComponent.provideW2ContactsManager().getCurrentUploadedHash());

    final TextView debugContactsForceNumber = (TextView)findViewById(R.id.debug_contacts_force_number);
    // The stored number is filled in before the watcher is added, so this initial text does not
    // run the watcher.
    debugContactsForceNumber.setText(dxComponent.provideW2ContactsManager().getDebugForceNumber());
    debugContactsForceNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // count is the number of characters inserted by this edit, not the field length: typing
        // enables the force box, while an edit that inserts nothing disables it and unchecks it.
        checkContactsForceSMSUnlocked.setEnabled(count != 0);
        if (count == 0) {
          // Unchecking here fires the force box's listener, which writes false to
          // setDebugForceNumberEnabled.
          checkContactsForceSMSUnlocked.setChecked(false);
        }
      }

      @Override
      public void afterTextChanged(final Editable s) {
      }
    });

    // Initial checked and enabled state are set before the listener is attached so setup does not
    // overwrite the stored values; the box is only enabled when a stored number exists.
    checkContactsForceSMSUnlocked.setChecked(dxComponent.provideW2ContactsManager().isDebugForceNumberEnabled());
    checkContactsForceSMSUnlocked.setEnabled(!TextUtils.isEmpty(dxComponent.provideW2ContactsManager().getDebugForceNumber()));
    checkContactsForceSMSUnlocked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
        dxComponent.provideW2ContactsManager().setDebugForceNumberEnabled(b);
        // The number is saved only when turning the feature on with non-empty text; turning it off
        // leaves the previously stored number in place.
        if (b && !TextUtils.isEmpty(debugContactsForceNumber.getText())) {
          dxComponent.provideW2ContactsManager().setDebugForceNumber(debugContactsForceNumber.getText().toString());
        }
      }
    });

    final CheckBox checkGBDebugMenu = (CheckBox)findViewById(R.id.checkbox_gb_debug_menu);
    // Reflects the static flag, so the checkbox remembers its state across openings within one
    // process.
    checkGBDebugMenu.setChecked(shouldShowGameBoardDebugMenu());
    checkGBDebugMenu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
        gameBoardDebugMenuShown = b;
      }
    });

    final CheckBox checkHideProfilePictures = (CheckBox)findViewById(R.id.debug_hide_profile_pictures);
    // Both avatar checkboxes reflect static state on the avatar classes and change it through the
    // static helpers below, affecting every avatar view in the process.
    checkHideProfilePictures.setChecked(AvatarViewLoader.getIsHidingPictures());
    checkHideProfilePictures.setOnCheckedChangeListener((buttonView, isChecked) -> setProfilePicturesHidden(isChecked));

    final CheckBox checkForceFrames = (CheckBox)findViewById(R.id.debug_everyone_has_profile_frame);
    checkForceFrames.setChecked(AvatarViewData.getShouldForceShowProfileFrame());
    checkForceFrames.setOnCheckedChangeListener((buttonView, isChecked) -> loadBannerAds(isChecked));

    final TextView seedText = (TextView) findViewById(R.id.seed_value);
    final View createButton = findViewById(R.id.create_game);

    // The seed text is read at click time and parsed inside createGameWithSeed, where bad input is
    // reported rather than thrown.
    createButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(final View view) {
          createGameWithSeed(seedText.getText().toString());
        }
    });

    final TextView adSlotNameText = (TextView) findViewById(R.id.ad_slot_name);
    // Shows the slot name the application resolves, which may be an override.
    adSlotNameText.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());

    View changeAdSlotNameButton = findViewById(R.id.change_ad_slot_name);
    changeAdSlotNameButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // After storing the override, the field is re-read so it shows the name the application
        // now returns rather than the raw typed text.
        Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(adSlotNameText.getText().toString());
        adSlotNameText.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
      }
    });

    final CheckBox dailyDripSkipLocalChecks = (CheckBox)findViewById(R.id.debug_daily_drip_skip_local_checks);
    // Default false when the key is missing; the same key is written by
    // setDailyDripSkipLocalChecks.
    dailyDripSkipLocalChecks.setChecked(configManager.getBoolean("dailyDripSkipLocalChecks", false));
    dailyDripSkipLocalChecks.setOnCheckedChangeListener((buttonView, isChecked) -> setDailyDripSkipLocalChecks(this, isChecked));

    final EditText dailyDripThrottleIdText = (EditText) findViewById(R.id.debug_daily_drip_throttle_id);
    // Shows "1" when no throttle id is stored, which is also what appears after the reset button
    // deletes the key and the screen is reopened.
    dailyDripThrottleIdText.setText(configManager.getString("dailyDripThrottleId", "1"));

    final Button dailyDripSetThrottleId = (Button) findViewById(R.id.debug_daily_drip_set_throttle_id);
    // The field's text is read when the button is clicked, not when the listener is created.
    dailyDripSetThrottleId.setOnClickListener(v -> saveDailyDripThrottleId(this, dailyDripThrottleIdText));

    final Button dailyDripResetThrottleId = (Button) findViewById(R.id.debug_daily_drip_reset_throttle_id);
    dailyDripResetThrottleId.setOnClickListener(v -> resetDailyDripThrottleId(this));

    final Button dailyDripShowInline = (Button) findViewById(R.id.debug_daily_drip_show_inline);
    // Clicking calls getRootFragmentTag, which asks the daily drip manager to show its inline
    // view.
    dailyDripShowInline.setOnClickListener(v -> getRootFragmentTag());

    // Debug Achievements
    findViewById(R.id.clear_achievements).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resetAchievementsData();
      }
    });

    findViewById(R.id.delete_offline_games).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Deletes the locally stored offline-mode games through the solo mode manager.
        W2ComponentProvider.get().provideSoloModeManager().deleteOfflineModeGames();
      }
    });

    findViewById(R.id.pop_house_ad).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes this activity as the host for the house ad.
        Words2Application.getInstance().getHouseAdsManager().showHouseAd(AdminPreferencesActivity.this);
      }
    });

    findViewById(R.id.button_clear_seen_ftue).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        markFTUENotSeen();
      }
    });

    findViewById(R.id.button_force_crash).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        forceCrash();
      }
    });

    findViewById(R.id.button_clear_heat_test_data).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears the create-game heat test manager's stored data.
        dxComponent.provideCreateGameHeatTestManager().clearData();
      }
    });

    // Conversations
    final CheckBox checkBoxConversations = (CheckBox) findViewById(R.id.checkbox_conversation_use_zconv);
    // The checkbox starts from the conversation center's current availability and writes the admin
    // override on each toggle.
    checkBoxConversations.setChecked(W2ComponentProvider.get().provideConversationCenter().isAvailable());
    checkBoxConversations.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        W2ComponentProvider.get().provideConversationCenter().setAvailableViaAdminPreferences(isChecked);

      }
    });

    // Messages clear the "seen" value so these are forced to page again.
    findViewById(R.id.button_clear_seen_tos).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resetTosForceSeen();
      }
    });

    // Start a fast game and immediately return to that game
    findViewById(R.id.button_start_fast_game).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Creates a bot game with the seed argument -1L in fast solo mode; on success the game id
        // goes back to the caller under "tablet_extra_start_game" and the screen closes, while on
        // error it is only logged and the screen stays open.
        W2ComponentProvider.get().provideGameCreateManager().createBotGame(new AppModelCallback<Game>() {
          @Override
          public void onComplete(Game game) {
            Intent intent = new Intent();
            intent.putExtra("tablet_extra_start_game", game.getGameId());
            setResult(Activity.RESULT_OK, intent);
            finish();
          }

          @Override
          public void onError(AppModelErrorCode errorCode, String errorMessage) {
            Log.e(logTag, "Error in Start Fast Game: "+ errorCode +" , "+ errorMessage);
          }
        }, -1L, GameLanguage.ENGLISH, GameCreateType.FastSoloMode);
      }
    });

    // Show apps tracked on device.
    findViewById(R.id.button_app_tracking).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<ApplicationInfo> packages;
          // Builds one "Label : package" line per installed application, then sorts ignoring case,
          // so "Camera : a" comes before "maps : b" even though uppercase letters sort earlier by
          // code point.
          packages = getPackageManager().getInstalledApplications(android.content.pm.PackageManager.GET_ACTIVITIES);
          List<String> filtered = new ArrayList<String>();
          for (ApplicationInfo app : packages) {
              filtered.add((String) getPackageManager().getApplicationLabel(app) + " : " + app.packageName);
          }

          Collections.sort(filtered, String.CASE_INSENSITIVE_ORDER);
          android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AdminPreferencesActivity.this);
          builder.setTitle("Apps on device:");

          // The item listener does nothing; AlertDialog closes the list when an item is tapped.
          builder.setItems(filtered.toArray(new CharSequence[filtered.size()]),
                           new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
          });

          builder.create().show();
      }
    });

    // Show confirmation dialog 1
    findViewById(R.id.dialog_one).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dialogs one to five use the same builder path with different fields: title only, message
        // only, title and message, then an added negative label, then neutral and negative labels,
        // so each layout variant can be checked by eye.
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "This is a Title", null, 0,
            (String) null, "Okay", null);
        showConfirmationDialog2(data);
      }
    });

    // Show confirmation dialog 2
    findViewById(R.id.dialog_two).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            null, null, 0,
            "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);
        showConfirmationDialog2(data);
      }
    });

    // Show confirmation dialog 3
    findViewById(R.id.dialog_three).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "This is a Title", null, 0,
            "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);
        showConfirmationDialog2(data);
      }
    });

    // Show confirmation dialog 4
    findViewById(R.id.dialog_four).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "This is a Title", null, 0,
            "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", "Negative");
        showConfirmationDialog2(data);
      }
    });

    // Show confirmation dialog 5
    findViewById(R.id.dialog_five).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "This is a Title", null, 0,
            "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", "Neutral", "Negative");
        showConfirmationDialog2(data);
      }
    });

    // Show confirmation dialog 6
    findViewById(R.id.dialog_six).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Baseline Dialog Test
        TosDialog dialog = new TosDialog();
        // All three callbacks are empty, so the dialog only shows and closes.
        dialog.onTosShow(AdminPreferencesActivity.this, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
          @Override
          public void onPositiveClicked() {
          }

          @Override
          public void onNegativeClicked() {
          }

          @Override
          public void onNeutralClicked() {
          }
        });
      }
    });

    // Show confirmation dialog 7
    findViewById(R.id.dialog_seven).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Baseline Dialog Test
        RateMeDialog dialog = new RateMeDialog();
        // parseInt needs the configured rating to be an integer string such as "4"; any other
        // value throws from this click handler.
        dialog.show(AdminPreferencesActivity.this, Integer.parseInt(Words2Config.getRateMeStarRating()));
      }
    });

    // Show confirmation dialog 9
    findViewById(R.id.dialog_nine).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LocalizationGridDialog dialog = new LocalizationGridDialog();
        // Opens the language grid in its FTUE mode with no event subtype.
        dialog.onLanguageGridShow(AdminPreferencesActivity.this, LocalizationGridDialog.DialogExperience.FTUE,
            null, LocalizationEvent.Subtype.None, false);
      }
    });

    // Show one button async
    findViewById(R.id.dialog_ten).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The result and cancel callbacks are empty; the presenter is used only to see how long
        // title and message text lay out.
        SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
          @Override
          public void onComplete(Boolean result) {

          }
        });
        presenter.setTitle("This Title Is Longer Than a Normal Title Would Probably Be", "This is the message of this dialog. It doesn't say anything specifically. It is just kind of long enough to see how the dialog behaves with more text.");
        presenter.setCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialogInterface) {

          }
        });
        presenter.show(AdminPreferencesActivity.this);
      }
    });

    // Show two buttons async
    findViewById(R.id.dialog_eleven).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        TwoButtonDialogPresenter presenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
          @Override
          public void onComplete(Boolean result) {

          }
        });
        // A null title leaves only the message, taken from a string resource.
        presenter.setTitle(null, getString(R.string.add_words_cancel_will_discard));
        presenter.show(AdminPreferencesActivity.this);
      }
    });

    // Show username search async
    findViewById(R.id.dialog_twelve).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        UserNameSearchDialogPresenterData data = UserNameSearchDialogPresenterData.builder()
            .gameCreateUserNameCallback(new AppModelCallback<Game>() {
              @Override
              public void onComplete(Game result) {

              }

              @Override
              public void onError(AppModelErrorCode errorCode, String errorMessage) {

              }
            })
            .build();
        UsernameSearchDialogView.create(AdminPreferencesActivity.this, data).show();
      }
    });

    // Show confirmation dialog async
    findViewById(R.id.dialog_thirteen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // Title and message both come from string resources; the result callback ignores the
        // outcome.
        ConfirmationDialogPresenter presenter = new ConfirmationDialogPresenter(getString(R.string.block_v2_user_unavailable), getString(R.string.block_v2_user_challenge_another), new DialogMvpPresenter.DialogResultCallback<Object>() {
          @Override
          public void onComplete(Object result) {

          }
        });
        presenter.show(AdminPreferencesActivity.this);
      }
    });

    // React friends dialog
    findViewById(R.id.dialog_fourteen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The built manager's form takes the activity only (the old form's callback did nothing).
        Words2Application.getInstance().getReactFriendsManager().showReactDialogIfPossible(AdminPreferencesActivity.this);
      }
    });

    // Grandfathering dialog async
    findViewById(R.id.dialog_fifteen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // getResult builds the dialog from the builder, and show displays it immediately.
        GrandfatheringDialogBuilder grandfatheringDialog = new GrandfatheringDialogBuilder(AdminPreferencesActivity.this);
        grandfatheringDialog.getResult().show();
      }
    });

    findViewById(R.id.debug_popup_show_status).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each PopupManager button first checks the singleton, so nothing happens when the manager
        // has not been created yet.
        if (PopupManager.getInstance() != null) {
          BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
              "PopupManager - Status", null, 0,
              PopupManager.getInstance().getDebugStatus(), "Okay", null);
          showConfirmationDialog2(data);
        }
      }
    });

    findViewById(R.id.debug_popup_show_query).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PopupManager.getInstance() != null) {
          BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
              "PopupManager - Dialog Queries", null, 0,
              PopupManager.getInstance().getDebugQueries(), "Okay", null);
          showConfirmationDialog2(data);
        }
      }
    });

    findViewById(R.id.debug_popup_show_history).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PopupManager.getInstance() != null) {
          BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
              "PopupManager - Dialog History", null, 0,
              PopupManager.getInstance().getDebugHistory(), "Okay", null);
          showConfirmationDialog2(data);
        }
      }
    });

    final TextView debug_popup_start_show_value = (TextView) findViewById(R.id.debug_popup_start_show_value);
    // Shows the stored value or "" when unset; the button stores the field text as is, including
    // an empty string.
    debug_popup_start_show_value.setText(configManager.getString("PopupDebugShow", ""));
    findViewById(R.id.debug_popup_start_show).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        configManager.setString("PopupDebugShow", debug_popup_start_show_value.getText().toString());
      }
    });

    final TextView debug_popup_start_force_value = (TextView) findViewById(R.id.debug_popup_start_force_value);
    debug_popup_start_force_value.setText(configManager.getString("PopupDebugForce", ""));
    findViewById(R.id.debug_popup_start_force).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        configManager.setString("PopupDebugForce", debug_popup_start_force_value.getText().toString());
      }
    });

    final Button debug_popup_toggle_bypass_query = (Button) findViewById(R.id.debug_popup_toggle_bypass_query);
    // The toggle reads the stored flag, writes its inverse, then re-reads it for the label: a
    // stored false becomes true and the button reads "Bypassed".
    debug_popup_toggle_bypass_query.setText("Dialog Checks (toggle): " + (configManager.getBoolean("PopupQueryBypass", false) ? "Bypassed" : "Enabled"));
    debug_popup_toggle_bypass_query.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        configManager.setBoolean("PopupQueryBypass", !configManager.getBoolean("PopupQueryBypass", false));
        debug_popup_toggle_bypass_query.setText("Dialog Checks (toggle): " + (configManager.getBoolean("PopupQueryBypass", false) ? "Bypassed" : "Enabled"));
      }
    });

    final TextView debug_popup_time_accelerate_value = (TextView) findViewById(R.id.debug_popup_time_accelerate_value);
    if (PopupManager.getInstance() != null) {
      // When PopupManager is missing the field keeps its layout text.
      debug_popup_time_accelerate_value.setText(Integer.valueOf(PopupManager.getInstance().getTimeMultiplier()).toString());
    }
    findViewById(R.id.debug_popup_time_set_accelerate).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PopupManager.getInstance() != null) {
          final String multiplier = debug_popup_time_accelerate_value.getText().toString();
          // parseInt needs an integer such as "10"; other text throws from this handler.
          PopupManager.getInstance().setTimeMultiplier(Integer.parseInt(multiplier));
        }
      }
    });

    findViewById(R.id.debug_popup_clear_history).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PopupManager.getInstance() != null) {
          PopupManager.getInstance().resetViewRecords();
        }
      }
    });

    findViewById(R.id.debug_button_show_all_experiments).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Produces a count line and then "id - variant ; " per optimization, with "(null)" when no
        // optimization is found: two ids a (variant 1) and b (missing) give "Experiment Count: 2",
        // a blank line, then "a - 1 ; b - (null) ; ".
        List<String> experiments = EOSManager.getInstance().getAllOptimizations();
        StringBuilder message = new StringBuilder();
        message.append("Experiment Count: ").append(String.valueOf(experiments.size())).append("\n\n");

        for (int i = 0; i < experiments.size(); ++i) {
          final String experimentId = experiments.get(i);
          message.append(experimentId);

          Optimization optimization = EOSManager.getInstance().getOptimization(experimentId);
          if (optimization == null) {
            message.append(" - (null) ; ");
          } else {
            message.append(" - ").append(optimization.getVariant()).append(" ; ");
          }
        }

        String messageString = message.toString();
        showConfirmationDialog2(new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "EOS Experiment Variants", null, 0,
            messageString, "Okay", null));
      }
    });

    final TextView debug_text_inspect_experiment_set = (TextView) findViewById(R.id.debug_text_inspect_experiment_set);
    findViewById(R.id.debug_button_inspect_experiment).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PopupManager.getInstance() != null) {
          // Reads the id from the text field at click time.
          final String experimentId = debug_text_inspect_experiment_set.getText().toString();
          StringBuilder message = new StringBuilder();
          message.append("Experiment: ").append(experimentId).append("\n");

          Optimization optimization = EOSManager.getInstance().getOptimization(experimentId);
          if (optimization == null) {
            message.append("Experiment not found.\n");
          } else {
            // After the variant line, every variable is appended as "name - value ; " in the map's
            // iteration order.
            message.append("Variant: ").append(optimization.getVariant()).append("\n");

            for (Map.Entry<String, String> entry: optimization.getVariables().entrySet()) {
              String name = entry.getKey();
              String value = entry.getValue();
              message.append(name).append(" - ").append(value).append(" ; ");
            }

          }

          String messageString = message.toString();
          showConfirmationDialog2(new BasicConfirmationDialogData(AdminPreferencesActivity.this,
              "Inspect Experiment", null, 0,
              messageString, "Okay", null));
        }
      }
    });

    findViewById(R.id.debug_show_gamelist_info).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Shows the game list configuration's debug text in the shared confirmation dialog.
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "Game List - Configuration", null, 0,
            reactUXEOSConfig.getDebugQueries(), "Okay", null);
        showConfirmationDialog2(data);
      }
    });

    final Button debug_toggle_lapsed_force = (Button) findViewById(R.id.debug_toggle_lapsed_force);
    // Same toggle pattern as the popup bypass: invert the stored "debugLapsedUser" flag and
    // re-read it for the label, "Forced" when true.
    debug_toggle_lapsed_force.setText("Force Lapsed State (toggle): " + (configManager.getBoolean("debugLapsedUser", false) ? "Forced" : "Normal"));
    debug_toggle_lapsed_force.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        configManager.setBoolean("debugLapsedUser", !configManager.getBoolean("debugLapsedUser", false));
        debug_toggle_lapsed_force.setText("Force Lapsed State (toggle): " + (configManager.getBoolean("debugLapsedUser", false) ? "Forced" : "Normal"));
      }
    });

    final Button debug_force_unlapsed = (Button) findViewById(R.id.debug_force_unlapsed);
    // The label reflects the manager's live lapsed state, and after exitLapsedState it is read
    // again so the button shows the result.
    debug_force_unlapsed.setText("Force Unlapse - Current: " + (LapsedUserManager.sharedInstance().isUserLapsed() ? "Lapsed" : "Unlapsed"));
    debug_force_unlapsed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LapsedUserManager.sharedInstance().exitLapsedState();
        debug_force_unlapsed.setText("Force Unlapse - Current: " + (LapsedUserManager.sharedInstance().isUserLapsed() ? "Lapsed" : "Unlapsed"));
      }
    });

    final TextView debug_splash_delay_value = (TextView) findViewById(R.id.debug_splash_delay_value);
    // Shows 0 when no delay is stored; Integer.valueOf on click needs integer text and throws on
    // anything else.
    debug_splash_delay_value.setText(Integer.valueOf(configManager.getInt("debugSplashDelay", 0)).toString());
    findViewById(R.id.debug_splash_delay_value_set).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        configManager.setInt("debugSplashDelay", Integer.valueOf(debug_splash_delay_value.getText().toString()));
      }
    });

    final Words2DxComponent provider = W2ComponentProvider.get();
    // One MatchOfTheDayManager instance is fetched here and shared by all the match of the day
    // handlers below.
    final MatchOfTheDayManager manager = provider.provideMatchOfTheDayManager();
    findViewById(R.id.debug_motd_view_status).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
            "Match Of The Day - History", null, 0,
            TextUtils.join("\n", manager.getDebugInfo()), "Okay", null);
        showConfirmationDialog2(data);
      }
    });

    final TextView debug_text_motd_start_game_userid = (TextView) findViewById(R.id.debug_text_motd_start_game_userid);
    debug_text_motd_start_game_userid.setText(manager.getDebugOverrideUserName());
    findViewById(R.id.debug_motd_fake_game).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String name = debug_text_motd_start_game_userid.getText().toString();
        // An empty field becomes null so the override is cleared instead of being set to an empty
        // name.
        if (TextUtils.isEmpty(name)) {
          name = null;
        }
        manager.setDebugOverrideUserName(name);
      }
    });

    findViewById(R.id.debug_motd_advance).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        manager.debugAdvanceAll();
      }
    });

    findViewById(R.id.debug_motd_reward_screen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        manager.displayRewards();
      }
    });

    findViewById(R.id.debug_motd_reset_progress).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Resets progress by calling the manager's logout hook.
        manager.onLogout();
      }
    });

    // The last two buttons show a test inline notification and queue the event reward popup
    // through the static helpers below.
    findViewById(R.id.button_show_inline).setOnClickListener(v -> showInlineNotification(this));
    findViewById(R.id.button_event_show_reward).setOnClickListener(v -> isWatch2EarnAdsEnabled());
  }


  // The referrals helpers each forward to one trigger on the manager; three of them pass the fixed
  // string "gameslist".
  public static void showSenderReferralsDialog(W2ReferralsManager referralsManager) {
    referralsManager.triggerSendReferralsDialog("gameslist");
  }

  public static void showRecipientReferralsDialog(W2ReferralsManager referralsManager) {
    referralsManager.triggerRecipientDialog();
  }

  public static void showSenderRedemptionDialog(W2ReferralsManager referralsManager) {
    referralsManager.triggerSenderRedemptionDialog("gameslist");
  }

  public static void showRecipientRedemptionDialog(W2ReferralsManager referralsManager) {
    referralsManager.triggerRecipientRedemptionDialog("gameslist");
  }

  public static void showNotEligibleReferralsDialog(W2ReferralsManager referralsManager) {
    referralsManager.showNotEligibleDialog();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

  // The dialog cannot be cancelled, so only OK closes it; when shouldFinish is true, OK also
  // finishes the activity. Every call in this class passes false.
  public void showError(String message, final boolean shouldFinish) {
    new AlertDialog.Builder(this).setMessage("Error :" + message).setCancelable(false).
        setPositiveButton(getResources().getString(R.string.general_ok),
            new DialogInterface.OnClickListener() {

              public void onClick(final DialogInterface dialog, final int whichButton) {
                if (shouldFinish) {
                  finish();
                }
              }
        }).show();
  }

  // Static setters on the avatar classes: the change applies process-wide and is not stored in
  // config.
  public static void setProfilePicturesHidden(boolean isHidden) {
    AvatarViewLoader.setHidePictures(isHidden);
  }

  public static void loadBannerAds(boolean shouldLoadThem) {
    AvatarViewData.setShouldForceShowProfileFrame(shouldLoadThem);
  }

  // These helpers take the activity only to reach its injected configManager, so they require
  // onCreate's injection to have run.
  public static void setDailyDripSkipLocalChecks(AdminPreferencesActivity context, boolean active) {
    context.configManager.setBoolean("dailyDripSkipLocalChecks", active);
  }

  public static void saveDailyDripThrottleId(AdminPreferencesActivity context, final EditText text) {
    context.configManager.setString("dailyDripThrottleId", text.getText().toString());
  }

  public static void resetDailyDripThrottleId(AdminPreferencesActivity context) {
    // Deleting the key rather than writing "1" makes later reads fall back to their own default.
    context.configManager.delete("dailyDripThrottleId");
  }

  public static void getRootFragmentTag() {
    Words2Application.getInstance().getWords2DxComponent().provideDailyDripManager().showInline();
  }

  // Long.parseLong runs while the arguments are evaluated, so input like "" or "abc" throws before
  // createBotGame is called and the catch shows the error. For "42" a bot game is requested with
  // seed 42; on success the id is returned under "LAUNCH_GAME_KEY", the progress dialog is
  // dismissed and the screen closes, and on error the dialog is dismissed and the message shown.
  public void createGameWithSeed(String gameSeed) {
    try {
      final ProgressDialog createProgressDialog = new ProgressDialog(this);
      createProgressDialog.setTitle("Creating...");
      W2ComponentProvider.get().provideGameCreateManager().createBotGame(new AppModelCallback<Game>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
          createProgressDialog.dismiss();
          showError(errorMessage, false);
        }

        @Override
        public void onComplete(Game result) {

          Intent intent = new Intent();
          intent.putExtra("LAUNCH_GAME_KEY", result.getGameId());
          setResult(Activity.RESULT_OK, intent);
          createProgressDialog.dismiss();
          finish();
        }
      }, Long.parseLong(gameSeed), GameLanguage.ENGLISH);
      // The progress dialog is shown only after the request has been issued.
      createProgressDialog.show();
    } catch (Exception e) {
      String TAG = AdminPreferencesActivity.class.getSimpleName();
      e.getMessage();
      showError(e.getMessage(), false);
    }
  }

  protected void resetAchievementsData() {
    Context context = getApplicationContext();
    // Shows a toast from a string resource using the application context.
    Toast.makeText(context, R.string.settings_clear_achievements_data_testing, Toast.LENGTH_LONG).show();
  }

  /**
   * Clear the FTUE - seen value
   */
  public void markFTUENotSeen() {
    // Writes "ftue_complete" as the string "0" on a background thread with no completion callback.
    HashMap<String, Object> userData = new HashMap<>();
    userData.put("ftue_complete", "0");
    Words2Application.getInstance().getUserCenter().setUserData(userData, null, ThreadMode.BackgroundThread);
  }

  public void resetTosForceSeen() {
    // Clears the flag that records the forced terms of service dialog as seen.
    Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(false);
  }

  public void forceCrash() {
    // Crashes the app on purpose through Crashlytics to check crash reporting.
    Crashlytics.getInstance().crash();
  }

  public static void showInlineNotification(AdminPreferencesActivity context) {
    // Builds an inline notification with placeholder "test" text and a "CTA" label in this
    // activity and shows it.
    Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(context, null, "test", "test", "CTA", null, null);
    notification.show();
  }

  public static void isWatch2EarnAdsEnabled() {
    if (PopupManager.getInstance() != null) {
      // Queues the "EventChallengeReward" popup using the application context, and only when
      // PopupManager exists.
      PopupManager.getInstance().queueDialog("EventChallengeReward", Words2Application.getInstance().getApplicationContext());
    }
  }

  // Shows a data-driven confirmation dialog where any of the three buttons just closes it and
  // reports nothing back; this is used by every informational button on the screen.
  private void showConfirmationDialog2(BasicConfirmationDialogData data) {
    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
    builder.setBasicData(data);
    builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        // Inside the anonymous listener, this is the listener itself, and getDialog is its
        // accessor for the dialog it is attached to, not the activity.
        this.getDialog().dismiss();
      }
    });
    builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        this.getDialog().dismiss();
      }
    });
    builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        this.getDialog().dismiss();
      }
    });
    // getResult builds the dialog from the data and listeners set above, and show displays it.
    builder.getResult().show();
  }
}
