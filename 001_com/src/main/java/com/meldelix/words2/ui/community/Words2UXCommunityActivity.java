/*
 * Runs the community screen, where a filter fragment and a card fragment share one header and a
 * row of filter, browse and profile buttons. onCreate wires the header and buttons, then either
 * shows the cards already held by the community manager or submits the saved filters, which can
 * opt the user in on the server before fetching. Fetch results come back as EventBus events that
 * refresh the cards or retry once. The header's back and close buttons swap roles between phone
 * and tablet: one leaves through handleExit, which may first prompt for a profile photo, and the
 * other opens the report dialog for the current card. A smart match request shows a language grid,
 * and the chosen language arrives through onEventDispatchedWithArgs, which creates a random game
 * and may hand its id back through the activity result.
 */
package com.meldelix.words2.ui.community;

import android.annotation.SuppressLint;
import com.meldelix.wwf3.W2ComponentProvider;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.managers.Words2AchievementManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXCommunityActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandlerWithArgs, HeaderWithBack.HeaderWithBackSwipeDismissListener, CommunityFilterFragment.CommunityFilterListener, CommunityFragment.CommunityListener {
    private static final String logTag = Words2UXCommunityActivity.class.getSimpleName();

    /**
     * The shared header: its back and close buttons act as exit and report buttons, and its title
     * changes between the filter view and the browse view.
     */
    HeaderWithBack header;
    CommunityFilterFragment filterFragment;
    CommunityFragment communityFragment;
    /**
     * Static, so the value is shared by every instance. It is set only on tablets, to the display
     * width minus the header width. It stays 0 on phones, so a touch at x 0 or more never counts
     * as a gutter touch.
     */
    static int gutterWidth = 0; // touches left of this x position close the activity
    /**
     * Guard for showCommunityDialog. It is set once a dialog is shown and cleared by every button
     * listener, by the dismiss listener and by the DIALOG_DISMISSED event.
     */
    boolean dialogShowing;
    /**
     * Failed fetches since the last successful fetch. It is reset to 0 on
     * COMMUNITY_FETCH_COMPLETED and counted up in the COMMUNITY_FETCH_FAILED handler to limit
     * retries.
     */
    int pendingFetchCount;
    private View filtersButton;
    private View browseButton;
    private View profileButton;
    /**
     * Wall-clock time of the last onResume; onPause subtracts it to get the time spent on screen.
     */
    private long resumeTimeMillis;
    /**
     * Kept in a field so onDestroy can remove the same listener instance it registered.
     */
    private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;

    /**
     * Static accessor for the card fragment, used from callbacks that only hold the activity.
     */
    public static CommunityFragment getCommunityFragment(Words2UXCommunityActivity activity) {
        return activity.communityFragment;
    }

    /**
     * Acts on the application's current activity, not on a stored reference. It sets an OK result
     * whose intent targets the game list class with GAME_ID and the single-top and clear-top
     * flags, then finishes that activity. A game id of -1 or no current activity leaves everything
     * untouched.
     */
    public static void returnGameResult(Words2UXCommunityActivity activity, long gameId) {
        Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
        if (currentActivity != null && gameId != -1L) {
            Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(),
                    Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("GAME_ID", gameId);
            currentActivity.setResult(RESULT_OK, intent);
            currentActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The community manager holds the card streams, the filters, the photo flag and the opt-in
        // state that the rest of onCreate reads.
        final Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        // The layout must be set before any findViewById or fragment lookup below, or those
        // lookups return null.
        setContentView(R.layout.activity_community);
        this.header = (HeaderWithBack) findViewById(R.id.header_community);

        // set the header for back button
        this.header.setCloseButtonVisible(View.VISIBLE);
        this.header.setBackButtonVisible(View.VISIBLE);
        this.header.setOnClickListener(this); // click handler for the back button

        // the report button shows the more icon; on tablets it is the close button
        if (!Words2Application.getInstance().isTablet()) {
            this.header.setBackButtonResource(R.drawable.icon_more_states);
        } else {
            this.header.setCloseButtonResource(R.drawable.icon_more_states);
        }

        setTitleForBrowseAndPlay(); // modify title text
        if (Words2Application.getInstance().isTablet()) {
            // get the width of the transparent gutter to allow for screen touch
            this.header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    gutterWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            });
        } else {
            // Phones get swipe-to-dismiss on the header instead of a touch gutter; this activity
            // is the dismiss listener.
            this.header.makeSwipeDismissable(findViewById(R.id.community_container), getWindow(), this);
        }

        // acquire handle to fragments
        filterFragment = (CommunityFilterFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_community_filter);
        communityFragment = (CommunityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_community);
        
        // These buttons are missing from some layouts, which is why each use below checks for
        // null.
        filtersButton = findViewById(R.id.community_button_filters);
        browseButton = findViewById(R.id.community_button_browse);
        profileButton = findViewById(R.id.community_button_profile);
        
        if (filtersButton != null) {
        	filtersButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showFilters();
				}
			});
        }
        
        if (browseButton != null) {
        	browseButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Browse is delegated to the filter fragment only while it is attached.
					if(filterFragment != null && filterFragment.isAdded()){
						filterFragment.onBrowseClicked();
					}
				}
			});
        }
        
        if (profileButton != null) {
        	profileButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoEditProfilePage();
				}
			});
        }
        
        // By default the report icon is hidden
        setReportIconVisibility(View.GONE);
        setReportIconEnabled(false);
        
        if (!communityManager.isCommunityFtueFirstSeen()) {
            communityManager.setCommunityFtueFirstSeen(true);
        }
    // Cards already held in either stream are shown without a fetch. Otherwise the saved filters
    // are resubmitted; even when they are unchanged, an empty browse stream makes onFilterSubmit
    // fetch.
    if (communityManager.getPlayStreamSize() > 0 || communityManager.getBrowseStreamSize() > 0) {
        hideFilters();
    } else {
        onFilterSubmit(communityManager.getLocationFilter(), communityManager.getGenderFilter());
    }
        // monitor server connectivity
       connectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
                // Skips the exit when the activity is already closing, so it does not finish or
                // log twice.
                if(!isDestroyed() && !isFinishing()){
                	handleExit("connectivity_lost");
                }
            }
        };
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(connectivityListener);

        // Loads the user's avatar into an ImageView that is never attached to the screen, only to
        // learn whether a photo exists. Only a successful load sets hasPhoto, which later lets
        // handleExit skip the add-photo prompt; a failure leaves the flag false.
        if (!Words2Application.getInstance().getCommunityManager().hasPhoto()) {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser();
                // load the avatar off screen and store the fact that the user has a photo if it was downloaded
                new AvatarViewLoader(user.getProfilePictureURL(), new ImageView(this), R.drawable.icon_default_90,null,
                        user.getTileDisplayLetter(), Words2UXMetrics.fiftySixDp, Words2UXMetrics.sixtyDp).setCallback(
                        new AvatarViewLoader.AvatarViewLoaderCallback() {
                            @Override
                            public void onComplete() {
                                Words2Application.getInstance().getCommunityManager().setHasPhoto(true);
                            }

                            @Override
                            public void onFailed() {
                            }

                            @Override
                            public void onCancelled() {
                            }
                        }
                ).load();
            } catch (UserNotFoundException e) {
                // Without a user the photo check is skipped, and the exit prompt will still
                // appear.
                Words2Application.getInstance().caughtException(e);
            }
        }

        // Both fetch outcomes reach onEventDispatched; onDestroy deregisters this handler from
        // every event.
        EventBus.getInstance().registerEvent(Event.Type.COMMUNITY_FETCH_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.COMMUNITY_FETCH_FAILED, this);

        final ViewGroup adContainer = (ViewGroup) findViewById(R.id.community_ad_container);
        setupBannerAdViews(adContainer, Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName());
    }

    @Override
    public String getAdZTrackPhylum() {
        // Phylum used when tracking the banner ad shown on this screen.
        return "community";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener so the connectivity manager stops calling back into this activity
        // once it is destroyed.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
        EventBus.getInstance().deregisterHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each visible stretch is timed from here to onPause. For example, a resume at 10000 ms
        // and a pause at 25000 ms log 15000 ms.
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        long timeSpentMillis = System.currentTimeMillis() - resumeTimeMillis;
        Words2Application.getInstance().getCommunityManager().logTimeInCommunity(timeSpentMillis);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only large tablets react. The gutter is recomputed for the new width, and both attached
        // fragments are told the orientation: true for portrait, false for landscape. Any other
        // orientation value changes only the gutter.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            gutterWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (communityFragment != null && communityFragment.isAdded()) {
                    communityFragment.onOrientationChanged(false);
                }
                if (filterFragment != null && filterFragment.isAdded()) {
                    filterFragment.onOrientationChanged(false);
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (communityFragment != null && communityFragment.isAdded()) {
                    communityFragment.onOrientationChanged(true);
                }
                if (filterFragment != null && filterFragment.isAdded()) {
                    filterFragment.onOrientationChanged(true);
                }
            }
        }
    }

    @Override
    public void onClick(final View view) {
        // The header sends clicks for both of its buttons here. Their roles swap with the device
        // type to match the icon set in onCreate.
        int id = view.getId();
        
        if ((Words2Application.getInstance().isTablet() && id == R.id.button_headerwithback_back)
            || !Words2Application.getInstance().isTablet() && id == R.id.button_headerwithback_close) {
            handleExit("exited");
        } else if ((Words2Application.getInstance().isTablet() && id == R.id.button_headerwithback_close)
        		|| (!Words2Application.getInstance().isTablet() && id == R.id.button_headerwithback_back)) {
        	
            // Report needs a card on screen; with no current player the click does nothing.
            final CommunityUser communityUser = communityFragment.getCurrentPlayer();
            // The reporter's gender is read before the dialog opens so that both dialog callbacks
            // can log it.
            final String genderValue = Words2Application.getInstance().getCommunityManager().getCurrentUserGenderIdentity().getZTrackValue();
            if (communityUser != null) {
                Words2ZTrackHelper.getInstance().countCommunity("report_photo_flow", "opened", null, null, null, null, null);

                BasicConfirmationDialogData data = new BasicConfirmationDialogData(this, null, null, 0,
                        getString(R.string.community_report_title),
                        null,
                        getString(R.string.options_report),
                        getString(R.string.options_cancel));

                // Dialog 61 gets the stacked layout in showCommunityDialog. The report action runs
                // from the neutral callback, and cancelling logs from the negative callback.
                showCommunityDialog(61, data, true,
                        new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                            @Override
                            public void onPositiveClicked() {
                            }

                            @Override
                            public void onNeutralClicked() {
                                // The player is reported first, then the confirmation dialog 62
                                // opens. This works because the neutral listener in
                                // showCommunityDialog clears dialogShowing before calling back
                                // here; otherwise the guard would block dialog 62.
                                communityFragment.reportPlayer(communityUser);

                                showCommunityDialog(62,
                                        new BasicConfirmationDialogData(Words2UXCommunityActivity.this,
                                                getString(R.string.community_reported_title), null, 0,
                                                getString(R.string.community_reported_message),
                                                null, null,
                                                getString(R.string.dialog_ok)),
                                        true, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                                            @Override
                                            public void onPositiveClicked() {
                                            }

                                            @Override
                                            public void onNeutralClicked() {
                                            }

                                            @Override
                                            public void onNegativeClicked() {
                                            }
                                        });

                                // Logs the submitted report with both genders, the reported user's
                                // location, id and CLO value.
                                Words2ZTrackHelper.getInstance().countCommunity("report_photo_flow", "report_submitted", genderValue,
                                        communityUser.getGenderIdentity().getZTrackValue(), communityUser.getLocation(),
                            /* id */ String.valueOf(communityUser.getUserId()), /* clo */ String.valueOf(communityUser.getCLO()));
                            }

                            @Override
                            public void onNegativeClicked() {
                                Words2ZTrackHelper.getInstance().countCommunity("report_photo_flow", "canceled", genderValue,
                                        communityUser.getGenderIdentity().getZTrackValue(), communityUser.getLocation(),
                            /* id */ String.valueOf(communityUser.getUserId()), /* clo */ String.valueOf(communityUser.getCLO()));
                            }
                        }
                );
            }
        }
    }
    
    /**
     * Finishes at once when the user has a photo or the connection dropped. Otherwise it shows an
     * add-photo prompt whose buttons finish the activity. The feature exit is logged at the end in
     * both cases, so on the prompt path it is logged when the prompt appears.
     */
    private void handleExit(String exitWay){
    	Words2CommunityManager manager = Words2Application.getInstance().getCommunityManager();
    	if (manager.hasPhoto() || "connectivity_lost".equals(exitWay)) {
            finishWithTransition();
        } else {
            final ConfirmationDialogBuilder.DialogClickListener dismissListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                }
            };
            String dialogTitle = null;
            String dialogButtonText1 = null;
            String dialogButtonText2 = null;

            // The prompt has a title and two buttons, OK and not now; OK leads to the profile
            // editor.
            dialogTitle = getString(R.string.community_add_photo);
            dialogButtonText1 = getString(R.string.dialog_ok);
            dialogButtonText2 = getString(R.string.common_dialog_not_now);

            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this, null, null, 0,
                    dialogTitle,
                    dialogButtonText1,
                    dialogButtonText2
            );

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

            // set up listeners and data.
            builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    Words2ZTrackHelper.getInstance().countCommunity("upload_pic_dialog", "clicked_yes", null, null, null, null, null);
                    getDialog().dismiss();
                    finishWithTransition();
                    gotoEditProfilePage();
                }
            });

            // Not now: logs the click, dismisses and finishes without editing the profile.
            builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    Words2ZTrackHelper.getInstance().countCommunity("upload_pic_dialog", "clicked_cancel", null, null, null, null, null);
                    getDialog().dismiss();
                    finishWithTransition();
                }
            });

            builder.setBasicData(data);

            // This dialog is built directly and does not pass through the dialogShowing guard in
            // showCommunityDialog.
            Dialog dialog = builder.getResult();
            dialog.show();
            Words2ZTrackHelper.getInstance().countCommunity("upload_pic_dialog", "viewed", null, null, null, null, null);
        }
        trackFeatureExit(exitWay);
    }

    /**
     * overridePendingTransition is called right after finish so the exit uses these animations: a
     * slide to the right on tablets and a slide to the bottom on phones.
     */
    final void finishWithTransition() {
        finish();
        if (Words2Application.getInstance().isTablet()) {
            overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
        } else {
            overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_bottom);
        }
    }

    /**
     * Logs how the user left, whether a photo exists, and the CLO value of the current community
     * user, or null when there is none.
     */
    private static void trackFeatureExit(final String exitWay) {
        final Words2CommunityManager manager = Words2Application.getInstance().getCommunityManager();
        final boolean hasPhoto = manager.hasPhoto();
        final String externalGameId = manager.getCurrentCommunityUser() == null ? null : String.valueOf(manager.getCurrentCommunityUser().getCLO());
        Words2ZTrackHelper.getInstance().countCommunity("feature_exit", null, null, exitWay, hasPhoto ? "has_photo" : "missing_photo", null, externalGameId);
    }

    /**
     * Opens the profile editor for the signed-in account, passing the account id as a string and
     * FROM_ACTIVITY 1 in the bundle. Without a user, the exception is reported and nothing opens.
     */
    public void gotoEditProfilePage() {
        try {
            String zLoginId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
            Bundle bundle = new Bundle();
            bundle.putInt("FROM_ACTIVITY", 1);
            ZLMC.getInstance().startProfilesFragmentActivity(this, bundle, NewEditProfileFragmentActivity.class,
                    zLoginId, SocialUtil.SNID.GamesWithFriends, true);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit path as the header button, including the add-photo
        // prompt.
        handleExit("back_pressed");
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super runs first so child views always receive the touch; the gutter check only adds to
        // it.
        super.dispatchTouchEvent(event);
        boolean isEventDispatched = false;
        // check if it's the gutter area we are touching and if it is then close the activity
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press left of the gutter counts as back. For example, with gutterWidth 480, a
            // press at x 300 exits and returns true, while x 600 returns false.
            if (event.getX() < gutterWidth) {
                onBackPressed();
                // for tablets handle transitions separately
                if (Words2Application.getInstance().isTablet()) {
                    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
                }
                isEventDispatched = true;
            }
        }

        return isEventDispatched;
    }

    @Override
    public void onFilterSubmit(Words2Constants.CommunityLocationFilter newLocationFilter, Words2Constants.CommunityGenderFilter newGenderFilter) {
        Words2CommunityManager manager = Words2Application.getInstance().getCommunityManager();
        boolean hasUsedFilters = manager.hasUsedFilters();

        Words2Constants.CommunityLocationFilter oldLocationFilter = manager.getLocationFilter();
        Words2Constants.CommunityGenderFilter oldGenderFilter = manager.getGenderFilter();
        final boolean filterChanged;
        if (oldLocationFilter == newLocationFilter && oldGenderFilter == newGenderFilter) {
            filterChanged = false;
        } else {
            filterChanged = true;
        }

        hideFilters();

        // A fetch happens only when a filter changed or the browse stream is empty. The new
        // filters are stored, the progress view is shown and the old stream is cleared before
        // fetching.
        if (filterChanged || manager.getBrowseStreamSize() == 0) {
            manager.setLocationFilter(newLocationFilter);
            manager.setGenderFilter(newGenderFilter);
            getCommunityFragment(this).setProgressVisibility(View.VISIBLE);
            manager.clearCommunityStream();

            Words2Constants.CommunityOpt communityOptSetting = manager.getOptSettingFromSharedPrefs();
            // Anything other than a stored In, including no stored value, first opts the user in
            // on the server; the fetch runs only after that call succeeds.
            if (communityOptSetting == null || communityOptSetting != Words2Constants.CommunityOpt.In) {
                manager.setOptSettingToServer(true, new AppModelCallback<Void>() {
                    @Override
                    public void onComplete(Void aVoid) {
                        Words2UXCommunityActivity.fetchCommunityStream2();
                    }

                    @Override
                    public void onError(AppModelErrorCode appModelErrorCode, String s) {
                        // The error callback is posted to the UI thread because a toast must be
                        // shown there. On this path no fetch is started.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Words2UXCommunityActivity.this, R.string.community_opt_save_failed, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            } else {
                fetchCommunityStream2();
            }
        }

        // Builds the filter log. The region is the profile's country, plus an underscore and the
        // state when one is set; for example, country "US" and state "CA" give "US_CA". With no
        // country, region stays null.
        String targetGender = newGenderFilter.getZTrackValue();
        String userGender = manager.getCurrentUserGenderIdentity().getZTrackValue();
        String location  = newLocationFilter.getZTrackValue();
        String region = null;

        try {
            long userId = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
            Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(userId));
            if (profile != null
                    && profile.getLocation() != null
                    && !TextUtils.isEmpty(profile.getLocation().getCountry())) {
                StringBuilder builder = new StringBuilder();
                builder.append(profile.getLocation().getCountry());
                if (! TextUtils.isEmpty(profile.getLocation().getState())) {
                    builder.append('_');
                    builder.append(profile.getLocation().getState());
                }
                region = builder.toString();
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        String result = filterChanged ? "filters_changed" : "filters_unchanged";
        String hasUsedRepeat = hasUsedFilters ? "repeat_filter" : "first_filter";
        Words2ZTrackHelper.getInstance().countCommunity(result, targetGender, userGender, location,
                region, null, hasUsedRepeat);
    }

    /**
     * Static so that both the opt-in callback and the retry path can start the same fetch of every
     * stream type.
     */
    static void fetchCommunityStream2() {
        Words2Application.getInstance().getCommunityManager().fetchCommunityStream(Words2Constants.CommunityStreamType.All, true);
    }

    @Override
    public void onCreateCommunityGame(CommunityUser communityUser) {
        // Logs the exit, then returns the chosen user's id in an OK result and finishes.
        trackFeatureExit("game_started");
        Intent intent = new Intent();
        intent.putExtra("community_create_game_userid", communityUser.getUserId());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showFilters() {
        // Shows the filter fragment and hides the report icon, since there is no card to report.
        // The filters button is selected and disabled so it cannot be pressed again while its view
        // is showing.
        getSupportFragmentManager().beginTransaction().show(filterFragment).commit();
        setTitleForFilter();
        header.setOnClickListener(this);
        setReportIconVisibility(View.GONE);
        setReportIconEnabled(false);
        if(filtersButton!=null && browseButton!=null){
        	filtersButton.setSelected(true);
        	filtersButton.setEnabled(false);
        	browseButton.setSelected(false);
        	browseButton.setEnabled(true);
        }
    }

    public void setReportIconVisibility(int view_visibility) {
        // for tablets the close icon appears instead
        if (!Words2Application.getInstance().isTablet()) {
            // On phones the back slot holds the report icon; on tablets the close slot does,
            // matching the icon setup in onCreate.
            header.setBackButtonVisible(view_visibility);
        } else {
            header.setCloseButtonVisible(view_visibility);
        }
    }

    public void hideFilters() {
        // Mirror of showFilters: it hides the filter fragment, restores the browse title, shows
        // and enables the report icon, and makes browse the selected, disabled button.
        getSupportFragmentManager().beginTransaction().hide(filterFragment).commit();
        setTitleForBrowseAndPlay();
        setReportIconVisibility(View.VISIBLE);
        setReportIconEnabled(true);
        if(filtersButton!=null && browseButton!=null){
        	filtersButton.setSelected(false);
        	filtersButton.setEnabled(true);
        	browseButton.setSelected(true);
        	browseButton.setEnabled(false);
        }
    }

    public void setTitleForFilter() {
        this.header.setTitle(getString(R.string.community_activity_title_filter));
    }

    public void setTitleForBrowseAndPlay() {
        this.header.setTitle(getString(R.string.community_activity_title));
    }
    
    /**
     * Shows a generic dialog based on data set to the dialog data object passed in. The listener will provide the
     * callbacks from the dialog to the calling class. Nothing is shown while another such dialog is showing.
     *
     * @param dialog_id The ID of the dialog that will be displayed.
     * @param data      A {@link ConfirmationDialogData} object used to set all the design and text elements of the
     *                  dialog.
     */
    @SuppressLint("NewApi")
    final void showCommunityDialog(final int dialog_id, final ConfirmationDialogData data, boolean cancelable, final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {


        // A second request while a dialog is showing is dropped silently rather than queued.
        if (!dialogShowing) {
            // The negative and positive buttons call the caller back first, then dismiss and clear
            // the guard.
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }

                    getDialog().dismiss();
                    dialogShowing = false;
                }

            };

            // The neutral button dismisses and clears the guard before calling back, so the
            // callback can open another community dialog.
            ConfirmationDialogBuilder.DialogClickListener neutralListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                    dialogShowing = false;
                    if (listener != null) {
                        listener.onNeutralClicked();
                    }
                }
            };

            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPositiveClicked();
                    }

                    getDialog().dismiss();
                    dialogShowing = false;
                }

            };

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

            builder.setBasicData(data);
            builder.setNegativeListener(negativeListener);
            builder.setNeutralListener(neutralListener);
            builder.setPositiveListener(positiveListener);

            // the report dialog uses the stacked button layout
            if (dialog_id == 61) {
                builder.setCustomLayout(R.layout.dialog_themed_stack);
            }

            Dialog dialog = builder.getResult();
            dialog.setCancelable(true);
            // Also clears the guard when the dialog closes by back or by an outside touch, where
            // no button listener runs.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
            dialog.show();

            // The guard is set only after show, so it tracks a dialog that is actually on screen.
            dialogShowing = true;
        }
    }

    @Override
    public void setReportIconEnabled(boolean enabled) {
        // Uses the same phone and tablet split as setReportIconVisibility, so the visibility and
        // the enabled state always refer to the same button.
        if (!Words2Application.getInstance().isTablet()) {
            header.setBackButtonEnabled(enabled);
        } else {
            header.setCloseButtonEnabled(enabled);
        }
    }

    @Override
    public void onEventDispatched(Event event) {

        switch (event.getEventType()) {
            case COMMUNITY_FETCH_COMPLETED: {
                // A successful fetch resets the retry budget for the next failure.
                pendingFetchCount = 0;
                // Card setup is posted to the UI thread whatever thread dispatched the event, and
                // it runs only while the card fragment is attached.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getCommunityFragment(Words2UXCommunityActivity.this).isAdded()) {
                            getCommunityFragment(Words2UXCommunityActivity.this).initCards();
                        }
                    }
                });
                // An empty result in both streams is logged as an empty screen, after success and
                // after failure alike.
                if(Words2Application.getInstance().getCommunityManager().getPlayStreamSize() == 0
                        && Words2Application.getInstance().getCommunityManager().getBrowseStreamSize() == 0){
                    Words2ZTrackHelper.getInstance().countCommunity("empty_screen_viewed", null, null, null,  null, null, null);
                }
                break;
            }
            case COMMUNITY_FETCH_FAILED: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int PENDING_FETCH_RETRY_COUNT = 1;
                        // With a limit of 1, the first failure sees 0, retries and moves the count
                        // to 1. The next failure sees 1, stops retrying and hides the progress
                        // view, leaving the no-result views visible.
                        if (pendingFetchCount++ < PENDING_FETCH_RETRY_COUNT) {
                            // don't show error, retry the fetch
                            fetchCommunityStream2();
                        } else {
                            // give up and leave the no-result views visible
                            getCommunityFragment(Words2UXCommunityActivity.this).setProgressVisibility(View.INVISIBLE);
                        }
                    }
                });

                if(Words2Application.getInstance().getCommunityManager().getPlayStreamSize() == 0
                        && Words2Application.getInstance().getCommunityManager().getBrowseStreamSize() == 0){
                    Words2ZTrackHelper.getInstance().countCommunity("empty_screen_viewed", null, null, null,  null, null, null);
                }
                
                break;
            }
            // The language grid was closed without a choice. Both grid events are deregistered,
            // and the close is handed on as a negative click of dialog 68, the id also used for
            // the smart match confirmation.
            case DIALOG_DISMISSED:
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                int DIALOG_COMMUNITY_LANGUAGE_SELECTED = 68;
                onCustomDialogNegativeButtonClicked(DIALOG_COMMUNITY_LANGUAGE_SELECTED, 0L);
                dialogShowing = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateSmartMatch() {
        // At the matchmaking limit, dialog 53 shows the limit message formatted with 3; otherwise
        // the language grid opens.
        if (W2ComponentProvider.get().provideSmartMatchManager().hasExceededMaxMatchmakingGames()) {
            showConfirmationDialog(53, 0L,
                    new BasicConfirmationDialogData(this, getString(R.string.create_smart_match_max_reached_title),
                            null, 0, getString(R.string.create_smart_match_max_reached, 3),
                            getString(R.string.common_dialog_ok), null), true);
        } else if (!handleSpecialSmartMatchDialog(this)) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_smart_match_confirm_title), null, 0,
                    getString(R.string.dialog_smart_match_confirm_text),
                    getString(R.string.dialog_smart_match_confirm_ok),
                    getString(R.string.dialog_smart_match_confirm_cancel));
            // Not reached: handleSpecialSmartMatchDialog always shows the language grid.
            showConfirmationDialog(68, Game.CreateType.CreateGameSmartMatchButton.ordinal(), data, true);
        }
    }

    /**
     * Shows the language grid for a smart match; this activity receives the chosen language (with
     * the create type's ordinal) and the dismissal, and unregisters itself from both.
     */
    private boolean handleSpecialSmartMatchDialog(EventBus.IEventHandlerWithArgs handler) {
        // Both events are registered before the grid opens so a quick choice or dismissal is not
        // missed. The selection carries the ordinal of the smart match create type.
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, handler, GameCreateType.CreateGameSmartMatchButton.ordinal());
        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, handler);
        new LocalizationGridDialog().onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.SMART_MATCH, null,
                LocalizationEvent.Subtype.SmartMatch_CreateGame, false);
        // Returns true every time.
        return true;
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] objects) {
        if (event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent)event;
            switch (event.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // Both grid registrations are removed before the game is created, so a later
                    // dismissal of the grid is not treated as a cancel.
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                    switch (localizationEvent.subtype) {
                        case SmartMatch_CreateGame:
                            GameCreateType createType = GameCreateType.CreateGameSmartMatchButton;
                            // A FAST board mode switches to the fast smart match create type; any
                            // other mode keeps the standard one.
                            if (localizationEvent.boardMode == com.meldelix.wwf3.game.data.GameBoardMode.FAST) {
                                createType = GameCreateType.FastCreateGameSmartMatchButton;
                            }
                            W2ComponentProvider.get().provideGameCreateManager()
                                    .createRandomGame(new com.meldelix.words2.base.appmodel.AppModelCallback<com.meldelix.words2.game.data.Game>() {
                                                @Override
                                                public void onComplete(final com.meldelix.words2.game.data.Game game) {
                                                    // A game still matchmaking is handed to the smart
                                                    // match manager to track. A game that already has an
                                                    // opponent unlocks the achievement and returns its
                                                    // id through returnGameResult, which finishes the
                                                    // current activity.
                                                    if(game.isMatchMaking())
                                                    {
                                                        W2ComponentProvider.get().provideSmartMatchManager().addGameInMatching(game.getGameId());
                                                    }
                                                    else
                                                    {
                                                        Words2Application.getInstance().getAchievementManager().unlockAchievement(Words2AchievementManager.Words2Achievement.MEET_A_WORDIE);
                                                        returnGameResult(Words2UXCommunityActivity.this, game.getGameId());
                                                    }
                                                    // The smart match button is refreshed on success and
                                                    // on error, so it reflects the new matchmaking
                                                    // count.
                                                    getCommunityFragment(Words2UXCommunityActivity.this).refreshSmartMatchButton();
                                                }

                                                @Override
                                                public void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode e, String errorMessage) {
                                                    // The error dialog is built on the application's
                                                    // current activity and shows the server's message
                                                    // under id 53, the same id as the limit dialog.
                                                    final BasicConfirmationDialogData data =
                                                            new BasicConfirmationDialogData(Words2Application.getInstance().getCurrentActivity(),
                                                                    getString(R.string.dialog_error),
                                                                    null,
                                                                    0,
                                                                    errorMessage,
                                                                    getString(R.string.common_dialog_ok),
                                                                    null);

                                                    showConfirmationDialog(53, 0L, data, true);

                                                    getCommunityFragment(Words2UXCommunityActivity.this).refreshSmartMatchButton();
                                                }
                                            },
                                            createType,
                                            null,
                                            localizationEvent.language);
                            break;
                         default:
                            break;
                    }
                    break;
                 default:
                    break;
            }
        }
    }
}
