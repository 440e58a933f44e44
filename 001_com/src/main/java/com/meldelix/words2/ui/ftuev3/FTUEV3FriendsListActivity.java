/*
 * Hosts the first-run friends list screen and turns the opponent choices made in its layout
 * fragment into an activity result for the caller. The fragment reports clicks through the
 * listener methods below. Each choice either returns a create type, opponent id, language code and
 * board mode at once through returnCreateGameResult, or first opens a fast-mode compatibility
 * dialog and then a language grid. The grid's LOC_LANGUAGE_SELECTED event carries back the create
 * type and user id that were registered with it, and then ends the activity. Skipping ends the
 * screen with RESULT_CANCELED instead.
 */
package com.meldelix.words2.ui.ftuev3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandlerWithArgs;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.FBConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.UsernameConfirmationDialogData;
import com.meldelix.words2.ui.fastmode.FastModeUserCompatibility;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListFragment.FriendsListFragmentListener;
import com.meldelix.words2.ui.localization.LocalizationGridDialog;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FTUEV3FriendsListActivity extends Words2UXBaseActivity implements IEventHandlerWithArgs, FriendsListFragmentListener {
	@Inject
	FacebookManager facebookManager;

	/**
	 * Read from the DEFAULT_FAST_MODE intent extra. When true, the versus flow checks fast-mode
	 * compatibility before the language grid, and the grid opens in fast mode.
	 */
	private boolean defaultFastMode = false;
	/**
	 * Is -1 when the intent has no OVERRIDE_CREATE_TYPE extra. returnCreateGameResult swaps it in
	 * only when it is 17 and the chosen board mode is FAST.
	 */
	private int overrideCreateType;
	/**
	 * Set right after the confirmation dialog is shown and cleared by its buttons (or by its
	 * dismissal in fast mode). While it is true, showConfirmationDialog and
	 * showGameSelectDialogHelper open nothing.
	 */
	protected boolean dialogShowing;
	private FTUEV3FriendsListFragment friendsListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills facebookManager, which onActivityResult needs before any Facebook result arrives.
		W2ComponentProvider.get().inject(this);
		Intent intent = this.getIntent();

		defaultFastMode = intent.getBooleanExtra("DEFAULT_FAST_MODE", false);
		overrideCreateType = intent.getIntExtra("OVERRIDE_CREATE_TYPE", -1);

		// On tablets the content behind this window is not dimmed.
		if (Words2Application.getInstance().isTablet()) {
			getWindow().getAttributes().dimAmount = 0.0f;
		}

		setContentView(R.layout.activity_ftue_v3);
		// The fragment lives in the layout just inflated, so setContentView must come first.
		// Setting the listener routes every item-click callback below to this activity.
		friendsListFragment = (FTUEV3FriendsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		friendsListFragment.setListener(this);

		// The skip label may be missing from the current layout, hence the null check. On small
		// tablets it is hidden; elsewhere a click logs the skip and ends the screen through
		// onFTUEv3Skip.
		TextView skipTextView = (TextView)(this.findViewById(R.id.textview_small_tablet_ftue_skip));
		if (skipTextView != null) {
			try {
				if (Words2Application.getInstance().isSmallTablet()) {
					skipTextView.setVisibility(View.GONE);
				} else {
					skipTextView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked", null, null, null, null);
							onFTUEv3Skip(); // Close activity
						}
					});
				}
			} catch (Resources.NotFoundException e) {
				// Ignored
			}
		}
		// Tablet sizing: in portrait the fragment gets a fixed dimension; in landscape it gets the
		// display height minus padding. For example, a 1200 px display with 200 px padding gives
		// 1000 px.
		if (Words2Application.getInstance().isTablet()) {
			View v = friendsListFragment.getView();
			if (v != null) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					v.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
				} else {
					Display display = getWindowManager().getDefaultDisplay();
					int height = UIUtils.getDisplayHeight(display);
					int padding = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
					v.getLayoutParams().height = height - padding;
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only Facebook request codes are forwarded; any other result is ignored here.
		if (FacebookSdk.isFacebookRequestCode(requestCode)){
			// Pass Facebook results through to the FacebookManager.
			facebookManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked", null, null, null, null);
		// If the fragment does not consume back, the task is sent to the background rather than
		// finished, so no result is set.
		if (friendsListFragment != null) {
			if (!friendsListFragment.onBackPressed()) {
				moveTaskToBack(true);
			}
		}
	}

	/******************
	 * ITEM CLICKS
	 *****************/

	@Override
	public void onFriendsListCreateGameRandom(boolean loggedIn, boolean hasFriends){
		// Create Random Game: finish the activity and return the request to the caller.
		Intent data = new Intent();
		// The random-game path uses fixed values 15 and 1 and the device default language. Unlike
		// returnCreateGameResult, it sets no GAME_MODE extra and exits with push_out_to_bottom.
		data.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", 15);
		data.putExtra("CREATE_ID", 1L);
		data.putExtra("GAMEPLAY_LOCALE", LocalizationManager.getDeviceDefaultGameLanguageCode());
		data.putExtra("FTUE_V3", true);
		data.putExtra("HAS_FRIENDS", hasFriends);
		setResult(RESULT_OK, data);
		finish();
		overridePendingTransition(0, R.anim.push_out_to_bottom);
	}

	@Override
	public void onFriendsListCreateGameAgainstUserAfterSearch(User user, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, boolean needsUpsell, boolean needsConfirmation, long customID) {
		// 5 when an upsell is needed, otherwise 4.
		final int resultReturnCode = (needsUpsell ? 5 : 4);

		// With no User object, the caller-supplied customID is used as the opponent id.
		final long userID = (user == null ? customID : user.getUserId());

		// With confirmation, the result comes later from the language-grid event. Without it, the
		// game is returned at once in the local user's default language and CLASSIC mode.
		if (needsConfirmation) {
			UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, userID, resultReturnCode);
			data.setFragmentDialogOnClickListener(listener);
			showGameplayConfirmationDialogVersusUser(data.getCreateOption(), userID, user, defaultFastMode);
		} else {
			final String sourceSubPhylum = needsUpsell ? "new_username" : "past_opponents";
			final String userIDString = String.valueOf(userID);
			final String lastOnlineString = String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userID));
			Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "search_result", sourceSubPhylum, userIDString, lastOnlineString);
			returnCreateGameResult(resultReturnCode, userID, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), Game.GameBoardMode.CLASSIC);
		}
	}

	@Override
	public void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long userID, String name, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, boolean needsConfirmation, User user) {
		if (needsConfirmation) {
			// Facebook search results always use create type 10.
			UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, userID, 10);
			data.setFragmentDialogOnClickListener(listener);
			showGameplayConfirmationDialogVersusUser(data.getCreateOption(), userID, user, defaultFastMode);
		} else {
			final String sourceSubPhylum = "facebook";
			final String userIDString = String.valueOf(userID);
			final String lastOnlineString = String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userID));
			Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "search_result", sourceSubPhylum, userIDString, lastOnlineString);
			returnCreateGameResult(10, userID, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), Game.GameBoardMode.CLASSIC);
		}
	}

	@Override
	public void onFriendsListCreateGameAgainstUser(long userID, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean needsConfirmation) {
		// Sections not listed keep 3. For example, SECTION_TOP_SUGGESTIONS gives 7.
		int createType = 3;
		switch (sectionTag) {
			case SECTION_RECOMMENDED:
				createType = 6;
				break;
			case SECTION_TOP_SUGGESTIONS:
				createType = 7;
				break;
			case SECTION_NEW_AND_RETURNING:
				createType = 8;
				break;
		}

		if (needsConfirmation) {
			UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, userID, createType);
			data.setFragmentDialogOnClickListener(listener);
			showGameplayConfirmationDialogVersusUser(data.getCreateOption(), data.getId(), null, defaultFastMode);
		} else {
			final String sourcePhylum = "default_sort";
			final String sourceSubPhylum = "past_opponents";

			final String userIDString = String.valueOf(userID);
			final String lastOnlineString = String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userID));
			Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", sourcePhylum, sourceSubPhylum, userIDString, lastOnlineString);
			returnCreateGameResult(createType, userID, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), Game.GameBoardMode.CLASSIC);
		}
	}

	@Override
	public void onFriendsListCreateGameAgainstFacebookFriend(long userID, String name, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean needsConfirmation, User user) {
		// Facebook friends use their own range: the default is 9, and the three listed sections
		// map to 13, 11 and 12.
		int createType = 9;
		switch (sectionTag) {
			case SECTION_RECOMMENDED:
				createType = 13;
				break;
			case SECTION_TOP_SUGGESTIONS:
				createType = 11;
				break;
			case SECTION_NEW_AND_RETURNING:
				createType = 12;
				break;
		}

		if (needsConfirmation) {
			FBConfirmationDialogData data = new FBConfirmationDialogData(this, userID, name);
			data.setFragmentDialogOnClickListener(listener);
			showGameplayConfirmationDialogVersusUser(createType, userID, user, defaultFastMode);
		} else {
			final String userIDString = String.valueOf(userID);
			final String lastOnlineString = String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userID));
			Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "default_sort", "facebook", userIDString, lastOnlineString);
			returnCreateGameResult(createType, userID, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), Game.GameBoardMode.CLASSIC);
		}
	}

	/**
	 * On the fast-mode pass, a compatibility dialog may be shown first. Its dismiss listener calls
	 * this method again with fastMode false, so the second pass goes straight to the language
	 * grid. If no compatibility dialog applies, the code falls through to the grid. If the
	 * opponent cannot be resolved, nothing opens.
	 */
	protected void showGameplayConfirmationDialogVersusUser(final int createGameType, final long userID, User user, boolean fastMode) {
		// In fast mode, show a compatibility dialog first if one applies to this opponent
		if (fastMode) {
			final User resolvedUser = resolveUser(userID, user);
			if (resolvedUser != null) {
				final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						showGameplayConfirmationDialogVersusUser(createGameType, userID, resolvedUser, false);
						d.dismiss();
					}
				};

				// A null dialog from the fast-mode manager means no compatibility warning is
				// needed for this opponent.
				final FastModeUserCompatibility fastModeCompatibility = Words2Application.getInstance().getFastModeManager().getFastModeComptability(resolvedUser, LocalizationGridDialog.DialogExperience.CREATE_GAME);
				Dialog fastModeCompatibilityDialog =
						Words2Application.getInstance().getFastModeManager().createAppropriateFastPlayCompatabilityDialog(resolvedUser, this, onDismissListener, fastModeCompatibility);
				if (fastModeCompatibilityDialog != null) {
					Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(fastModeCompatibility);
					fastModeCompatibilityDialog.show();
					return;
				}
			}
		}

		final User resolvedUser = resolveUser(userID, user);
		if (resolvedUser != null) {
			showGameSelectDialogHelper(createGameType, userID, resolvedUser);
		}
	}

	/**
	 * Returns the given user, or else looks the id up. A UserNotFoundException is reported to the
	 * application, and null is returned; callers treat null as "show nothing".
	 */
	private static User resolveUser(long userID, final User user) {
		User resolvedUser = user;
		if (resolvedUser == null) {
			try {
				resolvedUser = Words2Application.getInstance().getUserCenter().getUser(userID);
			} catch (UserNotFoundException e) {
				Words2Application.getInstance().caughtException(e);
			}
		}
		return resolvedUser;
	}

	/**
	 * Registers for LOC_LANGUAGE_SELECTED with createGameType and userID as extra arguments, which
	 * come back as args[0] and args[1]. The DIALOG_DISMISSED registration lets onEventDispatched
	 * remove both registrations if the grid closes without a pick.
	 */
	protected void showGameSelectDialogHelper(final int createGameType, final long userID, final User user) {
		if (!dialogShowing) {
			if (resolveUser(userID, user) != null) {
				LocalizationGridDialog dialog = new LocalizationGridDialog();
				EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, createGameType, userID);
				EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
				dialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, user, LocalizationEvent.Subtype.Versus_CreateGame, defaultFastMode);
			}
		}
	}

	@Override
	public void onFTUEv3Skip() {
		Intent data = new Intent();
		data.putExtra("FTUE_V3", true);
		// The FTUE_V3 flag is sent back even on skip, so the caller can tell where the cancel came
		// from.
		setResult(RESULT_CANCELED, data);
		finish();
		overridePendingTransition(0, R.anim.push_out_to_bottom);
	}

	@Override
	public void onAvatarClicked(long userID) {
		showProfile(userID);
	}

	/**
	 * Callback handler for EventBus events with arguments.
	 */
	@Override
	public void onEventDispatchedWithArgs(Event evt, Object[] args) {
		if (evt instanceof LocalizationEvent) {
			// Deregistering first keeps a later grid selection from reaching this handler with
			// these stale arguments.
			final LocalizationEvent localizationEvent = (LocalizationEvent)evt;
			switch (localizationEvent.getEventType()) {
				// Language selection for a Versus Mode
				case LOC_LANGUAGE_SELECTED:
					// Unregister for this event type
					EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);

					// These unboxing casts depend on the argument order given to
					// registerEventWithArgs: Integer create type, then Long user id.
					int gamingType = (Integer)args[0];
					long userID = (Long)args[1];

					overridePendingTransition(0, R.anim.push_out_to_bottom);

					// Return the requested game to the caller
					returnCreateGameResult(gamingType, userID, LocalizationManager.toLanguageCode(localizationEvent.language), localizationEvent.boardMode);
					break;
			}
		}
	}


	/**
	 * Callback handler for EventBus events.
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public void onEventDispatched(Event evt) {
		// Any dialog dismissal drops both registrations. After a pick, LOC_LANGUAGE_SELECTED is
		// already gone, and DIALOG_DISMISSED stays registered until this runs.
		switch (evt.getEventType()) {
			case DIALOG_DISMISSED:
				EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
				EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
				break;
		}
	}

	@Override
	protected Words2UXBaseFragment newFragment() {
		// No fragment is built here; the friends list comes from the layout instead.
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// On rotation, only tablets that are not small are resized, using the same formula as
		// onCreate.
		if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
			View v = friendsListFragment.getView();
			if (v != null) {
				if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
					v.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
				} else {
					Display display = getWindowManager().getDefaultDisplay();
					int height = UIUtils.getDisplayHeight(display);
					int padding = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
					v.getLayoutParams().height = height - padding;
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The super call runs first, so child views get every touch. A down event left of the
		// window's edge (negative x) is then treated as back, and only that case returns true.
		super.dispatchTouchEvent(event);
		// A touch left of the window acts like the back button
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < 0.0f) {
			onBackPressed();
			return true;
		}
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public void showConfirmationDialog(final int createType, final long customID, final ConfirmationDialogData data, boolean fastMode) {
		// Prevents stacking a second confirmation dialog while one is up.
		if (dialogShowing) { return; }

		ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
		builder.setBasicData(data);

		// Cancel button
		builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
			@Override
			public void onClick(View v) {
				if (data.getFragmentDialogOnClickListener() != null) {
					data.getFragmentDialogOnClickListener().onNegativeClicked();
				}
				// The cancel button notifies the fragment's listener, closes the dialog and clears
				// the flag, leaving the activity open.
				this.getDialog().dismiss();
				dialogShowing = false;
			}
		});

		// Okay button
		builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
			@Override
			public void onClick(View v) {
				if (data.getFragmentDialogOnClickListener() != null) {
					data.getFragmentDialogOnClickListener().onPositiveClicked();
				}
				// The flag is cleared before the result is returned. Type 53 returns nothing, so
				// the activity stays open. Every other type finishes with English and CLASSIC,
				// whatever the device language.
				dialogShowing = false;
				this.getDialog().dismiss();
				final int createGameType = createType;
				overridePendingTransition(0, R.anim.push_out_to_bottom);
				switch (createGameType) {
					case 53: // No result is returned for this type
						break;
					default:
						returnCreateGameResult(createGameType, customID, Game.GameLanguage.ENGLISH.toLanguageCode(), Game.GameBoardMode.CLASSIC);
						break;
				}
			}
		});

		Dialog dialog = builder.getResult();

		// Only in fast mode can the dialog be cancelled outside its buttons. The dismiss listener
		// then clears the flag; otherwise only the two buttons clear it.
		if (fastMode) {
			dialog.setCancelable(true);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					dialogShowing = false;
				}
			});
		}

		dialog.show();
		dialogShowing = true;
	}

	/**
	 * Finishes with RESULT_OK and the game request. For example, type 6 with override 17 and a
	 * FAST board becomes 17, while with a CLASSIC board it stays 6. The language arrives as a code
	 * string, and the board mode is stored as the enum.
	 */
	final void returnCreateGameResult(int type, long userId, String language, Game.GameBoardMode boardMode) {
		Intent data = new Intent();
		if (overrideCreateType >= 0 && (overrideCreateType == 17 && boardMode == Game.GameBoardMode.FAST)) {
			type = overrideCreateType;
		}

		data.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", type);
		data.putExtra("CREATE_ID",  userId);
		data.putExtra("FTUE_V3", true);
		data.putExtra("GAMEPLAY_LOCALE", language);
		data.putExtra("GAME_MODE", boardMode);

		setResult(RESULT_OK, data);
		finish();
		overridePendingTransition(0, R.anim.slide_out_to_right);
	}
}
