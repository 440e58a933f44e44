/*
 * Runs the first-run friend picker: a two-page horizontal area with a play list and an invite
 * list, a smart-match row, and a search box that looks up one username. onCreateView wires the
 * views, switches straight into search layout and starts a load chain. That chain is an optional
 * Facebook inviteable-friend refresh, then the blocked-user fetch, then the featured-friend
 * update. It ends in LoadFriendsListTask, which fills friendsList, facebookContacts and
 * allContacts and calls showSearchResults to build the adapter. Typing is debounced through
 * handler and searchRunnable, which edit the single search row in place and notify the adapter.
 * Row taps are forwarded to the FriendsListFragmentListener host to create games, start a smart
 * match or skip, and the load task is cancelled in onPause and restarted in onResume.
 */
package com.meldelix.words2.ftuev3.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter.Section;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter.SectionTag;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance is the click, scroll, item-click, Facebook-button and adapter listener for all of
 * its own views, so every callback below can reach the fragment's fields directly.
 */
public class FTUEV3FriendsListFragment extends Words2UXBaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, android.widget.AdapterView.OnItemClickListener, AuthWidgetFacebookAttachButton.FacebookButtonListener, FTUEV3FriendsListAdapter.FriendsListAdapterListener
{
    /**
     * Fade loaded once in onCreateView and shared by all the connection prompts that
     * refreshConnectionMenuItems fades in.
     */
    private Animation fadeInAnimation;

    /**
     * Host callbacks; onAttach requires the host activity to implement this interface, and
     * setListener can replace it. Every create-game call made by this fragment passes false for
     * showConfirmationDialog, along with an analytics callback for the dialog buttons.
     */
    public interface FriendsListFragmentListener
    {
        /**
         * Used for a tapped Facebook friend who plays, outside search; sectionTag is the list
         * section of the tapped row.
         */
        void onFriendsListCreateGameAgainstFacebookFriend(long facebookId, String name, FragmentDialogOnClickListener fragmentDialogOnClickListener, SectionTag sectionTag, boolean showConfirmationDialog, User user);

        /**
         * Same as above but for a row tapped while search text is present, so no section is
         * passed.
         */
        void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long facebookId, String name, FragmentDialogOnClickListener fragmentDialogOnClickListener, boolean showConfirmationDialog, User user);

        /**
         * Used for a tapped User row outside search, with the section of its position.
         */
        void onFriendsListCreateGameAgainstUser(long userId, FragmentDialogOnClickListener fragmentDialogOnClickListener, SectionTag sectionTag, boolean showConfirmationDialog);

        /**
         * Used after a search; isNewUser is true when the tapped row is the last one in
         * friendsList, and userId is passed as 0.
         */
        void onFriendsListCreateGameAgainstUserAfterSearch(User user, FragmentDialogOnClickListener fragmentDialogOnClickListener, boolean isNewUser, boolean showConfirmationDialog, long userId);

        /**
         * Called for the smart-match row; this fragment passes false for alreadyPlayedWithFriends
         * and hasSuggestedFriends as hasFriends.
         */
        void onFriendsListCreateGameRandom(boolean alreadyPlayedWithFriends, boolean hasFriends);

        void onAvatarClicked(long userId);

        /**
         * Invoked from the skip link after its analytics count.
         */
        void onFTUEv3Skip();
    }

    /**
     * Turns horizontal flings on the two-page scroller into tab switches; it is fed only from the
     * touch listener installed in the first layout pass.
     */
    final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A leftward fling faster than 100 px/s selects tab 1 and scrolls one page width
                // right; e.g. velocityX -250 with screenWidth 1080 scrolls to 1080.
                if (velocityX < 0.0f && Math.abs(velocityX) > 100.0f) {
                    FTUEV3FriendsListFragment.this.selectedTab = 1;
                    FTUEV3FriendsListFragment.this.contactsScroll.smoothScrollTo(FTUEV3FriendsListFragment.this.selectedTab * FTUEV3FriendsListFragment.this.screenWidth, 0);
                    FTUEV3FriendsListFragment.this.selectInviteTab();
                    return true;
                } else if (velocityX <= 0.0f || Math.abs(velocityX) <= 100.0f) {
                    return false;
                } else {
                    FTUEV3FriendsListFragment.this.selectedTab = 0;
                    FTUEV3FriendsListFragment.this.contactsScroll.smoothScrollTo(FTUEV3FriendsListFragment.this.selectedTab * FTUEV3FriendsListFragment.this.screenWidth, 0);
                    FTUEV3FriendsListFragment.this.selectPlayTab();
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Returning true makes gestureDetector.onTouchEvent report each down event as handled, so
         * the scroller's touch listener returns true for ACTION_DOWN.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    private HeaderWithBack header;
    private View rootView;

    /**
     * Header shown instead of header once setupSearchLayout runs.
     */
    private ViewGroup ftueHeader;

    private View shareButton;

    /**
     * Shows the current user's username; it also becomes visible in search layout.
     */
    private TextView usernameFooter;

    private View searchButton;
    private TextView cancelButton;
    /**
     * Overlay shown over the lists while the focused search field is empty and hidden once there
     * is text or focus leaves.
     */
    private View searchBlackout;
    /**
     * Main-thread handler used for nothing else than debouncing searchRunnable.
     */
    private Handler handler;

    private EditText_Museo searchEditText;

    private LinearLayout filtersLayout;
    private TextView playFilterButton;
    private TextView inviteFilterButton;
    /**
     * Underline for the selected tab, half a page wide; its left margin is 0 for play and half a
     * page for invite, and it tracks the scroll while dragging.
     */
    ImageView filterIndicator;

    /**
     * Prompts from here down belong to the play page; the ...Other group below mirrors them for
     * the invite page, and refreshConnectionMenuItems and setConnectionHeadersVisible switch both
     * groups.
     */
    private TextView connectionHeaderButton;
    private TextView noFriendsHeader;
    private TextView addFriendsHeader;
    private View nullFriendsImage;
    private AuthWidgetFacebookAttachButton facebookConnectButton;
    /**
     * On tablets this is replaced in onCreateView by the tablet teaser view, and the phone teaser
     * is hidden.
     */
    private ViewGroup fbTeaser;

    private LinearLayout otherFriendsContainer;
    private ListView otherFriendsListView;
    private TextView connectionHeaderButtonOther;
    private TextView noFriendsHeaderOther;
    private TextView addFriendsHeaderOther;
    private View nullFriendsImageOther;
    private AuthWidgetFacebookAttachButton facebookConnectButtonOther;
    private ViewGroup fbTeaserOther;

    private LinearLayout friendsListContainer;
    private ListView friendsListView;

    private TextView inviteFriendsButton;

    /**
     * Visible until LoadFriendsListTask completes; onClick treats its GONE state as meaning the
     * load has finished.
     */
    View progressBar;
    @Inject
    FacebookManager facebookManager;
    private FriendsListFragmentListener listener;
    private FTUEV3FriendsListAdapter friendsAdapter;

    HorizontalScrollView contactsScroll;
    /**
     * Receives only events passed in by the scroller's touch listener.
     */
    final GestureDetector gestureDetector = new GestureDetector(getContext(), new FlingGestureListener());
    /**
     * Set true by setupSearchLayout and not set back to false in this class; while true the text
     * watcher runs username lookups and the scroller ignores drags.
     */
    boolean searchMode = false;
    /**
     * Width of one page of the scroller, in pixels; taken from display metrics first, then
     * replaced by the root view's measured width in the first layout pass. Tab index times
     * screenWidth is each page's scroll offset.
     */
    int screenWidth;
    /**
     * 0 for the play page, 1 for the invite page; selectPlayTab and selectInviteTab store it in
     * the user center.
     */
    int selectedTab = 0;
    /**
     * Latest LoadFriendsListTask; fetchFeaturedFriends overwrites it, onPause cancels it and
     * onResume restarts it if it was cancelled.
     */
    AsyncTask<Void, Void, Void> loadTask;
    /**
     * Past opponents plus every Facebook contact, sorted by last played days; refilled by
     * LoadFriendsListTask.onPostExecute.
     */
    ArrayList<Words2Contact> allContacts = new ArrayList();
    /**
     * Data list for the adapter. LoadFriendsListTask refills it with past opponents, then
     * showSearchResults adds the smart-match row at index 0 and the search row at the end, so n
     * opponents give n + 2 rows.
     */
    ArrayList<Words2Contact> friendsList = new ArrayList();
    /**
     * Every Facebook friend of the session user; its size alone decides whether the invite page
     * shows connection prompts.
     */
    ArrayList<Words2Contact> facebookContacts = new ArrayList();
    /**
     * Passed to the host on a smart-match tap; LoadFriendsListTask sets it false, then true once
     * any qualifying Facebook app friend or recent opponent is found.
     */
    boolean hasSuggestedFriends = true;
    /**
     * Set while LoadFriendsListTask sends the last-played bucket counts, so an overlapping run
     * skips its report.
     */
    boolean bucketReportInProgress = false;
    /**
     * Empty Contact that the search row wraps while searching or idle; every reset of the search
     * row points it back here.
     */
    private Contact placeholderContact;
    /**
     * The single search row appended to friendsList. It is edited in place (username, user, flags)
     * and the adapter notified instead of rebuilding the list; it stays null until
     * showSearchResults runs, hence the null checks in the watcher and searchUser.
     */
    private Words2Contact searchContact;
    /**
     * Posted by searchUser 2.5 seconds after the last change; it reads the trimmed field text and
     * runs a background lookup. doInBackground returns a marker string that onPostExecute turns
     * into a row state, while a server lookup fills the row later from its own callback.
     */
    Runnable searchRunnable = new Runnable() {
        public void run() {
            String searchString = FTUEV3FriendsListFragment.this.searchEditText.getText().toString().trim();
            final AsyncTask<String, Void, String> searchTask = new AsyncTask<String, Void, String>() {
                protected String doInBackground(String... params) {
                    Thread.currentThread().setName("FriendsListFragment_SEARCH_USER");
                    String searchingFor = params[0];
                    // An empty query skips all checks and returns null.
                    if (searchingFor != null && searchingFor.length() > 0) {
                        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
                        try {
                            // The user's own name, compared case-sensitively with getName, gives
                            // the 'found_self_cell' marker and no server request.
                            if (searchingFor.equals(userCenter.getUser().getName())) {
                                return "found_self_cell";
                            }
                            // Checks every adapter row except the last for a case-insensitive
                            // username match; a match means the name is already listed, so the row
                            // is reset to idle instead of querying the server.
                            for (int i = 0; i < FTUEV3FriendsListFragment.this.friendsAdapter.getCount() - 1; i++) {
                                if (searchingFor.equalsIgnoreCase(FTUEV3FriendsListFragment.this.friendsAdapter.getItem(i).getUsername()) && FTUEV3FriendsListFragment.this.searchContact != null) {
                                    return "search_user_cell";
                                }
                            }
                            // The outcome of this request reaches the row only through the
                            // callback below, not through onPostExecute.
                            userCenter.searchUser(searchingFor, new AppModelCallback<User>() {
                                public void onError(AppModelErrorCode errorCode, String errorMsg) {
                                    // Replies can arrive after the fragment is detached; they are
                                    // then dropped.
                                    if (!FTUEV3FriendsListFragment.this.isAdded()) {
                                        return;
                                    }
                                    FTUEV3FriendsListFragment.this.searchContact.setUsername(FTUEV3FriendsListFragment.this.getContext().getResources().getString(R.string.friends_item_no_user_found));
                                    FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                                }

                                public void onComplete(User user) {
                                    if (!FTUEV3FriendsListFragment.this.isAdded()) {
                                        return;
                                    }
                                    // A null user, a blocked or blocking user, or a user whose
                                    // enabled languages lack the local user's default language all
                                    // end as the 'no user found' label.
                                    if (user == null) {
                                        FTUEV3FriendsListFragment.this.searchContact.setUsername(FTUEV3FriendsListFragment.this.getContext().getResources().getString(R.string.friends_item_no_user_found));
                                        FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                                    } else if (FTUEV3FriendsListFragment.this.searchEditText == null) {
                                    } else {
                                        // The result is applied only if the field still holds that
                                        // username, ignoring case; e.g. typing 'ann' then 'anna'
                                        // drops the late reply for 'ann'.
                                        if (FTUEV3FriendsListFragment.this.searchEditText.getText().toString().trim().equalsIgnoreCase(user.getUsername())) {
                                            if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(user.getUserId())) {
                                                FTUEV3FriendsListFragment.this.searchContact.setUsername(FTUEV3FriendsListFragment.this.getContext().getResources().getString(R.string.friends_item_no_user_found));
                                                FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                                            } else if (user.getSupportedEnabledLanguages().contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                                FTUEV3FriendsListFragment.this.searchContact.setUser(user);
                                                FTUEV3FriendsListFragment.this.searchContact.setUsername(user.getUsername());
                                                FTUEV3FriendsListFragment.this.searchContact.setSearchingFor(false);
                                                FTUEV3FriendsListFragment.this.searchContact.setFoundInSearch(true);
                                                FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                                            } else {
                                                FTUEV3FriendsListFragment.this.searchContact.setUsername(FTUEV3FriendsListFragment.this.getContext().getResources().getString(R.string.friends_item_no_user_found));
                                                FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            });
                            // Returning the query hits the default branch of onPostExecute, which
                            // leaves the row in the searching state set by searchUser until the
                            // callback arrives.
                            return searchingFor;
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                            return "no_result_cell";
                        }
                    }
                    return null;
                }

                // Runs on the UI thread; maps each marker onto the search row and does nothing
                // once the fragment is detached. A null result resets the row to the idle
                // placeholder.
                protected void onPostExecute(String searchingFor) {
                    if (!FTUEV3FriendsListFragment.this.isAdded()) {
                        return;
                    }
                    if (searchingFor == null) {
                        FTUEV3FriendsListFragment.this.searchContact.setUsername("search_user_cell");
                        FTUEV3FriendsListFragment.this.searchContact.setContact(FTUEV3FriendsListFragment.this.placeholderContact);
                        FTUEV3FriendsListFragment.this.searchContact.setSearchingFor(true);
                        FTUEV3FriendsListFragment.this.searchContact.setFoundInSearch(false);
                        FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                        return;
                    }
                    switch (searchingFor) {
                        case "found_self_cell":
                            // Shows the localized 'you' label; onItemClick ignores taps on a row
                            // with that label.
                            FTUEV3FriendsListFragment.this.searchContact.setUsername(FTUEV3FriendsListFragment.this.getContext().getResources().getString(R.string.friends_item_you));
                            FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                            return;
                        case "search_user_cell":
                            FTUEV3FriendsListFragment.this.searchContact.setUsername("search_user_cell");
                            FTUEV3FriendsListFragment.this.searchContact.setContact(FTUEV3FriendsListFragment.this.placeholderContact);
                            FTUEV3FriendsListFragment.this.searchContact.setSearchingFor(true);
                            FTUEV3FriendsListFragment.this.searchContact.setFoundInSearch(false);
                            FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                            return;
                        // The missing-user marker from the catch block becomes the 'no user found'
                        // label.
                        case "no_result_cell":
                            FTUEV3FriendsListFragment.this.searchContact.setUsername(FTUEV3FriendsListFragment.this.getContext().getResources().getString(R.string.friends_item_no_user_found));
                            FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                            return;
                        // The query string itself lands here; the lookup callback updates the row
                        // instead.
                        default:
                            return;
                    }
                }
            };
            searchTask.execute(new String[]{searchString});
        }
    };

    /**
     * Replaces the host set in onAttach, which lets a caller route callbacks elsewhere.
     */
    public void setListener(FriendsListFragmentListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView reads facebookManager.
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Inflates the layout, looks up and wires every view, switches straight into search layout and
     * starts the chain that loads friends. The progress bar stays visible until
     * LoadFriendsListTask finishes, and some listeners read fields assigned further down, which
     * works because they fire only after this method returns.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ftueSkip;
        this.rootView = inflater.inflate(R.layout.friends_list_layout, container, false);
        // Provisional page width; the first layout pass replaces it with the root view's real
        // width.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.header = (HeaderWithBack) this.rootView.findViewById(R.id.headerwithback_creategame_header);
        this.header.setBackButtonVisible(0);
        this.header.setCloseButtonVisible(8);
        if (Words2Application.getInstance().isTablet()) {
            this.header.setHeaderTabletLeaderboard();
        }
        this.header.setOnClickListener(this);
        // Created on the thread running onCreateView, so searchRunnable runs there too.
        this.handler = new Handler();
        this.ftueHeader = (ViewGroup) this.rootView.findViewById(R.id.layout_ftue_header);
        ftueSkip = this.rootView.findViewById(R.id.textview_ftue_skip);
        // Reports the skip to analytics and tells the host; with no host set the tap does nothing.
        ftueSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FTUEV3FriendsListFragment.this.listener != null) {
                    Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked", null, null, null, null);
                    FTUEV3FriendsListFragment.this.listener.onFTUEv3Skip();
                }
            }
        });
        // The skip link is made visible here only when isSmallTablet is true; a missing resource
        // during that check is ignored.
        try {
            if (Words2Application.getInstance().isSmallTablet()) {
                ftueSkip.setVisibility(View.VISIBLE);
            }
        } catch (Resources.NotFoundException e) {
        }
        this.usernameFooter = (TextView) this.rootView.findViewById(R.id.textview_username_footer);
        // Footer reads the localized 'your username' text, a space and the username; a missing
        // user is reported and the footer is left unchanged.
        try {
            this.usernameFooter.setText(getContext().getResources().getString(R.string.ftue_your_username) + " " + Words2Application.getInstance().getUserCenter().getUser().getUsername());
        } catch (UserNotFoundException e2) {
            Words2Application.getInstance().caughtException(e2);
        }
        this.shareButton = this.rootView.findViewById(R.id.ftue_button_share);
        this.shareButton.setOnClickListener(this);
        this.searchEditText = (EditText_Museo) this.rootView.findViewById(R.id.edittext_headerbar_search);
        // Without a search field in the layout no text or focus listeners are installed.
        if (this.searchEditText != null) {
            this.searchEditText.addTextChangedListener(new TextWatcher() {
                // Every change filters the adapter by the trimmed text; in search mode non-empty
                // text also schedules a username lookup and hides the blackout.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String searchText = s.toString().trim();
                    if (FTUEV3FriendsListFragment.this.searchMode) {
                        if (searchText.length() > 0) {
                            FTUEV3FriendsListFragment.this.searchUser();
                            FTUEV3FriendsListFragment.this.searchBlackout.setVisibility(View.GONE);
                        } else {
                            if (FTUEV3FriendsListFragment.this.searchContact != null) {
                                FTUEV3FriendsListFragment.this.searchContact.setUsername("search_user_cell");
                                FTUEV3FriendsListFragment.this.searchContact.setContact(FTUEV3FriendsListFragment.this.placeholderContact);
                                FTUEV3FriendsListFragment.this.searchContact.setSearchingFor(true);
                                FTUEV3FriendsListFragment.this.searchContact.setFoundInSearch(false);
                                FTUEV3FriendsListFragment.this.friendsAdapter.notifyDataSetChanged();
                            }
                            if (FTUEV3FriendsListFragment.this.searchEditText.hasFocus()) {
                                FTUEV3FriendsListFragment.this.searchBlackout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The adapter exists only after showSearchResults, so early changes such as
                    // setText("") in setupSearchLayout during onCreateView skip the filter.
                    if (FTUEV3FriendsListFragment.this.friendsAdapter != null) {
                        FTUEV3FriendsListFragment.this.friendsAdapter.getFilter().filter(searchText);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            this.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Captures the layout's hint once, when the listener is built, so it can be
                // restored after the field loses focus.
                private CharSequence hint = FTUEV3FriendsListFragment.this.searchEditText.getHint();

                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus clears the hint, enters search layout if needed, shows the
                    // blackout over an empty field, shows Cancel and the clear button, hides the
                    // play-page prompts and counts the click.
                    if (hasFocus) {
                        FTUEV3FriendsListFragment.this.searchEditText.setHint("");
                        if (!FTUEV3FriendsListFragment.this.searchMode) {
                            FTUEV3FriendsListFragment.this.setupSearchLayout();
                        }
                        if (FTUEV3FriendsListFragment.this.searchEditText.getText().length() == 0) {
                            FTUEV3FriendsListFragment.this.searchBlackout.setVisibility(View.VISIBLE);
                        }
                        FTUEV3FriendsListFragment.this.cancelButton.setVisibility(View.VISIBLE);
                        FTUEV3FriendsListFragment.this.searchEditText.addXButton(android.R.drawable.presence_offline);
                        FTUEV3FriendsListFragment.this.setConnectionHeadersVisible(true, false);
                        Words2ZTrackHelper.getInstance().countFTUEv3("search_box", "clicked", null, null, null, null);
                        return;
                    }
                    // Losing focus restores the hint, removes the blackout and Cancel,
                    // re-evaluates the prompts with animation and closes the keyboard.
                    FTUEV3FriendsListFragment.this.searchEditText.setHint(this.hint);
                    FTUEV3FriendsListFragment.this.searchBlackout.setVisibility(View.GONE);
                    FTUEV3FriendsListFragment.this.refreshConnectionMenuItems(true);
                    FTUEV3FriendsListFragment.this.cancelButton.setVisibility(View.GONE);
                    FTUEV3FriendsListFragment.this.hideSoftKeyboard();
                }
            });
        }
        this.cancelButton = (TextView) this.rootView.findViewById(R.id.button_creategame_header_cancel);
        this.cancelButton.setOnClickListener(this);
        this.searchButton = this.rootView.findViewById(R.id.image_search);
        this.searchButton.setOnClickListener(this);
        this.filtersLayout = (LinearLayout) this.rootView.findViewById(R.id.linearlayout_friends_filters);
        this.playFilterButton = (TextView) this.rootView.findViewById(R.id.button_filter_play);
        this.playFilterButton.setOnClickListener(this);
        // Play is the starting tab; updateFilterTypefaces reads this selected flag.
        this.playFilterButton.setSelected(true);
        this.inviteFilterButton = (TextView) this.rootView.findViewById(R.id.button_filter_invite);
        this.inviteFilterButton.setOnClickListener(this);
        updateFilterTypefaces();
        this.inviteFriendsButton = (TextView) this.rootView.findViewById(R.id.button_friends_list_invite_friends);
        this.inviteFriendsButton.setOnClickListener(this);
        // Hidden here and again in setupSearchLayout.
        this.inviteFriendsButton.setVisibility(View.GONE);
        this.filterIndicator = (ImageView) this.rootView.findViewById(R.id.filter_indicator);
        // Runs after the first layout, when real sizes are known, and removes itself so later
        // layouts don't reset the indicator or install a second touch listener.
        this.filterIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) FTUEV3FriendsListFragment.this.filterIndicator.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                // The root view's measured width becomes the page width; e.g. 1080 px gives a 540
                // px indicator and 1080 px per list page.
                FTUEV3FriendsListFragment.this.screenWidth = FTUEV3FriendsListFragment.this.rootView.getWidth();
                layoutParams.width = FTUEV3FriendsListFragment.this.screenWidth / 2;
                FTUEV3FriendsListFragment.this.filterIndicator.setLayoutParams(layoutParams);
                UIUtils.removeOnGlobalLayoutListener(FTUEV3FriendsListFragment.this.filterIndicator.getViewTreeObserver(), this);
                FTUEV3FriendsListFragment.this.contactsScroll.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        // In search mode or on tablets every touch on the scroller is consumed, so
                        // neither drags nor flings move between the two pages.
                        if (FTUEV3FriendsListFragment.this.searchMode || Words2Application.getInstance().isTablet()) {
                            return true;
                        }
                        // Flings switch tabs through FlingGestureListener, and the consumed down
                        // event also ends here.
                        if (FTUEV3FriendsListFragment.this.gestureDetector.onTouchEvent(event)) {
                            return true;
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // On release the scroll snaps to the nearest page: with screenWidth
                            // 1080, scrollX 600 gives (600 + 540) / 1080 = 1, the invite tab,
                            // while scrollX 500 gives 1040 / 1080 = 0, the play tab.
                            FTUEV3FriendsListFragment.this.selectedTab = (FTUEV3FriendsListFragment.this.contactsScroll.getScrollX() + (FTUEV3FriendsListFragment.this.screenWidth / 2)) / FTUEV3FriendsListFragment.this.screenWidth;
                            int scroll = FTUEV3FriendsListFragment.this.selectedTab * FTUEV3FriendsListFragment.this.screenWidth;
                            FTUEV3FriendsListFragment.this.contactsScroll.smoothScrollTo(scroll, 0);
                            if (FTUEV3FriendsListFragment.this.selectedTab == 0) {
                                FTUEV3FriendsListFragment.this.selectPlayTab();
                            } else {
                                FTUEV3FriendsListFragment.this.selectInviteTab();
                            }
                            return true;
                        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                            return false;
                        } else {
                            // While dragging, the indicator's left margin follows half the scroll
                            // offset, so dragging a full 1080 px page moves it 540 px, one tab
                            // width. Returning false lets the scroller keep scrolling.
                            int dex = (int) (((double) FTUEV3FriendsListFragment.this.contactsScroll.getScrollX()) * 0.5d);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) FTUEV3FriendsListFragment.this.filterIndicator.getLayoutParams();
                            layoutParams.leftMargin = dex;
                            layoutParams.width = FTUEV3FriendsListFragment.this.screenWidth / 2;
                            FTUEV3FriendsListFragment.this.filterIndicator.setLayoutParams(layoutParams);
                            return false;
                        }
                    }
                });
                // Both list containers get exactly one page width, so the scroller holds the play
                // list and the invite list side by side.
                FrameLayout.LayoutParams friendsListContainerParams = new FrameLayout.LayoutParams(FTUEV3FriendsListFragment.this.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);
                FTUEV3FriendsListFragment.this.friendsListContainer.setLayoutParams(friendsListContainerParams);
                LinearLayout.LayoutParams otherListContainerParams = new LinearLayout.LayoutParams(FTUEV3FriendsListFragment.this.screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                if (Words2Application.getInstance().isTablet()) {
                    FTUEV3FriendsListFragment.this.friendsListContainer.setBackgroundColor(Color.WHITE);
                }
                FTUEV3FriendsListFragment.this.otherFriendsContainer.setLayoutParams(otherListContainerParams);
            }
        });
        this.contactsScroll = (HorizontalScrollView) this.rootView.findViewById(R.id.horizontalscrollview_contacts);
        this.friendsListContainer = (LinearLayout) this.rootView.findViewById(R.id.layout_creategame_friends_list);
        // Provisional width from display metrics until the layout pass above sets the measured
        // one.
        this.friendsListContainer.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT));
        this.friendsListView = (ListView) this.rootView.findViewById(R.id.listview_creategame_friends_list);
        this.friendsListView.setOnItemClickListener(this);
        this.friendsListView.setOnScrollListener(this);
        this.searchBlackout = this.rootView.findViewById(R.id.search_blackout);
        this.searchBlackout.setVisibility(View.GONE);
        this.otherFriendsContainer = (LinearLayout) this.rootView.findViewById(R.id.layout_creategame_friends_list_other);
        this.otherFriendsContainer.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        this.otherFriendsListView = (ListView) this.rootView.findViewById(R.id.listview_creategame_friends_list_other);
        this.otherFriendsListView.setOnItemClickListener(this);
        this.otherFriendsListView.setOnScrollListener(this);
        this.fbTeaser = (ViewGroup) this.rootView.findViewById(R.id.friends_list_layout_fb_teaser);
        this.fbTeaserOther = (ViewGroup) this.rootView.findViewById(R.id.friends_list_layout_fb_teaser_other);
        // On tablets later visibility changes to fbTeaser act on the tablet teaser, while the
        // phone teaser stays hidden.
        if (Words2Application.getInstance().isTablet()) {
            ViewGroup fbTeaserTablet = (ViewGroup) this.rootView.findViewById(R.id.friends_list_layout_fb_teaser_tablet_ftue);
            this.fbTeaser.setVisibility(View.GONE);
            this.fbTeaser = fbTeaserTablet;
        }
        this.progressBar = this.rootView.findViewById(R.id.progressbar_contacts_loading);
        // Shown from the start; LoadFriendsListTask hides it when the lists are ready.
        this.progressBar.setVisibility(View.VISIBLE);
        ViewGroup connectionHeader = (ViewGroup) this.rootView.findViewById(R.id.layout_connection_header);
        this.connectionHeaderButton = (TextView) this.rootView.findViewById(R.id.button_connection_header);
        this.noFriendsHeader = (TextView) this.rootView.findViewById(R.id.connection_header_no_friends);
        this.addFriendsHeader = (TextView) this.rootView.findViewById(R.id.connection_header_add_friends);
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_after_keyboard);
        this.facebookConnectButton = (AuthWidgetFacebookAttachButton) this.rootView.findViewById(R.id.button_creategame_connect_facebook);
        this.facebookConnectButton.setZTrackScreen("friends_list");
        this.facebookConnectButton.setZTrackType("play_now_button");
        this.facebookConnectButton.setOnFinishListener(this);
        this.nullFriendsImage = this.rootView.findViewById(R.id.image_null_friends);
        this.connectionHeaderButtonOther = (TextView) this.rootView.findViewById(R.id.button_connection_header_other);
        this.noFriendsHeaderOther = (TextView) this.rootView.findViewById(R.id.connection_header_no_friends_other);
        this.addFriendsHeaderOther = (TextView) this.rootView.findViewById(R.id.connection_header_add_friends_other);
        this.facebookConnectButtonOther = (AuthWidgetFacebookAttachButton) this.rootView.findViewById(R.id.button_creategame_connect_facebook_other);
        this.facebookConnectButtonOther.setZTrackScreen("friends_list");
        this.facebookConnectButtonOther.setZTrackType("invite_button");
        this.facebookConnectButtonOther.setOnFinishListener(this);
        this.nullFriendsImageOther = this.rootView.findViewById(R.id.image_null_friends_other);
        // Enters search layout before any text or focus event, so searchMode is already true when
        // the first edit arrives.
        setupSearchLayout();
        // With a valid Facebook session the inviteable friends are refreshed first, excluding the
        // multi-friend selector manager's IDs; success and failure both go on to
        // fetchFeaturedFriends.
        if (this.facebookManager.isSessionValid()) {
            this.facebookManager.getInviteableFriends(new FacebookListener() {
                public void onSuccess() {
                    FTUEV3FriendsListFragment.this.fetchFeaturedFriends();
                }

                public void onFailure() {
                    FTUEV3FriendsListFragment.this.fetchFeaturedFriends();
                }
            }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
        } else {
            fetchFeaturedFriends();
        }
        // Tablet text sizes and margins are applied after everything is wired.
        if (Words2Application.getInstance().isTablet()) {
            this.usernameFooter.setTextSize(16.0f);
            this.searchEditText.setTextSize(15.0f);
            LinearLayout.LayoutParams searchEditTextParams = (LinearLayout.LayoutParams) this.searchEditText.getLayoutParams();
            searchEditTextParams.setMargins(Words2UXMetrics.size15dp, Words2UXMetrics.size10dp, Words2UXMetrics.size15dp, Words2UXMetrics.size10dp);
            this.cancelButton.setTextSize(15.0f);
            this.connectionHeaderButton.setTextSize(16.0f);
            ((RelativeLayout.LayoutParams) connectionHeader.getLayoutParams()).setMargins(0, Words2UXMetrics.size110dp, 0, 0);
            this.facebookConnectButton.setTextSize(16.0f);
        }
        return this.rootView;
    }

    /**
     * Restarts loading only when onPause cancelled an unfinished task; a finished or never-started
     * task is left alone, so returning to a loaded screen does not reload.
     */
    public void onResume() {
        super.onResume();
        if (this.loadTask != null && this.loadTask.isCancelled()) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.loadTask = new LoadFriendsListTask(this);
            Utils.executeOnThreadPool(this.loadTask, new Void[0]);
        }
    }

    /**
     * cancel(false) lets the current step finish; the task's isCancelled checks stop further work,
     * and AsyncTask then skips onPostExecute, so a cancelled load never writes the fragment's
     * lists.
     */
    public void onPause() {
        super.onPause();
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(false);
        }
    }

    /**
     * A search still waiting in the handler is removed so it is not started after destruction.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.searchRunnable);
        }
    }

    /**
     * Attaching to an activity that does not implement FriendsListFragmentListener fails with a
     * ClassCastException carrying the activity name.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (FriendsListFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CreateGameFragmentListener");
        }
    }

    /**
     * Back first scrolls the play list up when its first visible row is offset, then cancels an
     * active search; false hands back handling to the activity. True means the press was consumed.
     */
    public boolean onBackPressed() {
        if (this.friendsListView != null && this.friendsListView.getChildAt(0) != null && this.friendsListView.getChildAt(0).getTop() != 0) {
            this.friendsListView.smoothScrollToPosition(0);
            return true;
        } else if (!this.searchMode) {
            return false;
        } else {
            cancelSearch();
            return true;
        }
    }

    /**
     * Views this class holds are matched by identity; header buttons are matched by view ID.
     */
    public void onClick(View v) {
        if (v == this.cancelButton) {
            cancelSearch();
        } else if (v == this.searchButton) {
            // Search builds the results only once loading is done, i.e. the spinner is GONE;
            // earlier taps are ignored.
            if (this.progressBar.getVisibility() == View.GONE) {
                setupSearchLayout();
                showSearchResults();
                this.searchEditText.requestLayout();
            }
        } else if (v == this.playFilterButton) {
            selectPlayTab();
            this.contactsScroll.smoothScrollTo(0, 0);
        } else if (v == this.inviteFilterButton) {
            selectInviteTab();
            this.contactsScroll.smoothScrollTo(this.screenWidth, 0);
        } else if (v == this.shareButton) {
            // Share opens the SMS invite and then the email invite for the current user; a missing
            // user skips the rest without reporting.
            try {
                Words2Application.getInstance().getUserCenter().inviteSMSContact(getActivity(), "");
                Words2Application.getInstance().getUserCenter().inviteEmailContact(getActivity(), "");
                Words2ZTrackHelper.getInstance().countFTUEv3("username_link", "clicked", null, null, null, null);
            } catch (UserNotFoundException e) {
            }
        } else {
            int id = v.getId();
            // The header close button behaves like the search icon.
            if (id == R.id.button_headerwithback_close) {
                if (this.progressBar.getVisibility() == View.GONE) {
                    setupSearchLayout();
                    showSearchResults();
                    this.searchEditText.requestLayout();
                }
            } else if (id == R.id.button_headerwithback_back) {
                // Back hides the spinner and keyboard, then delegates to the activity's own back
                // handling.
                this.progressBar.setVisibility(View.GONE);
                hideSoftKeyboard();
                getActivity().onBackPressed();
            } else if (id != R.id.button_friends_list_invite_friends) {
            } else {
                // With a Facebook session the multi-friend selector flow is used; without one, a
                // share chooser with the localized invite text, the username, the share URL and
                // the app icon.
                if (this.facebookManager.isSessionValid()) {
                    Words2Application.getInstance().getMultiFriendSelectorManager().checkForPermissionsForMFSPrestitialAndDisplay(getActivity(), 3);
                    return;
                }
                try {
                    SharingUtils.showSocialShareChooser(getActivity(), getResources().getString(R.string.persistent_invite_share, new Object[]{Words2Application.getInstance().getUserCenter().getUser().getUsername(), Words2Config.getSocialShareUrl()}), BitmapFactory.decodeResource(getResources(), R.drawable.icon), "friends_list", null, null, null);
                    Words2ZTrackHelper.getInstance().countPersistentInviteButtonClicks("friends_flow");
                } catch (UserNotFoundException e2) {
                    Words2Application.getInstance().caughtException(e2);
                }
            }
        }
    }

    /**
     * Clearing the text makes the watcher reset the search row; clearing focus runs the blur
     * branch of the focus listener, which also refreshes the prompts and hides the keyboard.
     */
    private void cancelSearch() {
        this.searchEditText.setText("");
        this.searchEditText.clearFocus();
        this.cancelButton.setVisibility(View.GONE);
        refreshConnectionMenuItems(true);
        hideSoftKeyboard();
        Words2ZTrackHelper.getInstance().countFTUEv3("search_box", "canceled", null, null, null, null);
    }

    /**
     * The selected filter label gets the -900 font file and the other the -500 one; call it after
     * every change to the selected flags.
     */
    private void updateFilterTypefaces() {
        if (this.playFilterButton.isSelected()) {
            this.playFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
            this.inviteFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
            return;
        }
        this.playFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        this.inviteFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
    }

    /**
     * A tab change updates the selection, fonts and indicator together and stores the tab in the
     * user center; callers scroll the pager themselves.
     */
    void selectPlayTab() {
        this.selectedTab = 0;
        Words2Application.getInstance().getUserCenter().setLastVisitedFriendsTab(this.selectedTab);
        this.playFilterButton.setSelected(true);
        this.inviteFilterButton.setSelected(false);
        updateFilterTypefaces();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.filterIndicator.getLayoutParams();
        // Indicator on the left half: margin 0, width half a page.
        layoutParams.leftMargin = 0;
        layoutParams.width = this.screenWidth / 2;
        this.filterIndicator.setLayoutParams(layoutParams);
    }

    public void selectInviteTab() {
        this.selectedTab = 1;
        Words2Application.getInstance().getUserCenter().setLastVisitedFriendsTab(this.selectedTab);
        this.playFilterButton.setSelected(false);
        this.inviteFilterButton.setSelected(true);
        updateFilterTypefaces();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.filterIndicator.getLayoutParams();
        // Indicator on the right half: with screenWidth 1080, margin 540 and width 540.
        layoutParams.leftMargin = this.screenWidth / 2;
        layoutParams.width = this.screenWidth / 2;
        this.filterIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Any non-empty text, spaces included, counts as a search here, while the text watcher trims
     * before deciding.
     */
    protected boolean isSearchedResult() {
        return !this.searchEditText.getText().toString().isEmpty();
    }

    /**
     * The last friendsList entry is the search row that showSearchResults appends.
     */
    protected boolean isNewUserPosition(int position) {
        return position == this.friendsList.size() - 1;
    }

    /**
     * Label order matters: coach IDs first, then any search text, then the row's section; rows
     * without a section count as 'alpha'.
     */
    protected String zTrackGetPlaceInPlayNow(Words2Contact item, int position) {
        if (Words2Config.isWordsCoachId(item.getUserId())) {
            return "bot";
        }
        String placeInPlayNow = "alpha";
        if (isSearchedResult()) {
            return "search_result";
        }
        // Section tags map one to one onto analytics labels; tags not listed fall back to 'alpha'.
        Section section = this.friendsAdapter.getSectionFromPosition(position);
        if (section == null) {
            return placeInPlayNow;
        }
        switch (section.getSectionTag()) {
            case SECTION_ACTIVELY_PLAYING:
                return "actively_playing";
            case SECTION_CONTACT_LIST:
                return "alpha";
            case SECTION_NEW_AND_RECENTLY_RETURNED:
                return "new_and_recently_returned";
            case SECTION_NEW_AND_RETURNING:
                return "new_and_returned";
            case SECTION_RECOMMENDED:
                return "recommended";
            case SECTION_TOP_SUGGESTIONS:
                return "top_suggestions";
            default:
                return placeInPlayNow;
        }
    }

    /**
     * Online status and place are captured when the row is tapped and reused for whichever dialog
     * button is pressed; the neutral button sends nothing.
     */
    protected FragmentDialogOnClickListener getZTrackCallbackForPlayNowConfirmationDialog(final Words2Contact item, final int position) {
        final long userId = item.getUserId();
        final String userIdString = String.valueOf(userId);
        String onlineStatusName = "not_online";
        if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(userId)) {
            onlineStatusName = "online";
        }
        final String onlineStatus = onlineStatusName;
        final String placeInPlayNow = zTrackGetPlaceInPlayNow(item, position);
        return new FragmentDialogOnClickListener() {
            public void onPositiveClicked() {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_confirmation_dialog", "yes", onlineStatus, placeInPlayNow, null, userIdString);
            }

            public void onNegativeClicked() {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_confirmation_dialog", "no", onlineStatus, placeInPlayNow, null, userIdString);
            }

            public void onNeutralClicked() {
            }
        };
    }

    /**
     * A tap first drops focus from the search field and closes the keyboard.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.searchEditText.isFocused()) {
            this.searchEditText.clearFocus();
            hideSoftKeyboard();
        }
        // Position 0 is the smart-match row that showSearchResults inserts, whichever list view
        // was tapped.
        if (position == 0) {
            Words2ZTrackHelper.getInstance().countFTUEv3("smart_match_button", "clicked", null, null, null, null);
            this.listener.onFriendsListCreateGameRandom(false, this.hasSuggestedFriends);
        } else if (adapterView == this.friendsListView) {
            final Words2Contact item = (Words2Contact) this.friendsAdapter.getItem(position);
            // Rows labelled 'no user found' or 'you' are search placeholders and do nothing when
            // tapped.
            if (item.getUsername().equals(getContext().getResources().getString(R.string.friends_item_no_user_found)) || item.getUsername().equals(getContext().getResources().getString(R.string.friends_item_you))) {
                return;
            }
            // The wrapped object picks the action: Contact rows and Facebook friends without the
            // app go to inviteContact, Facebook friends who play and User rows start a game
            // through the host.
            if (item.getContact() instanceof Contact) {
                inviteContact(item);
            } else if (item.getContact() instanceof FacebookFriend) {
                if (item.isAppUser()) {
                    Section section;
                    // After a search the host gets the row's user without a section; otherwise the
                    // tapped position's section tag is passed along.
                    if (isSearchedResult()) {
                        this.listener.onFriendsListCreateGameAgainstFacebookFriendAfterSearch(((FacebookFriend) item.getContact()).getFacebookId(), ((FacebookFriend) item.getContact()).getShortDisplayName(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), false, item.getGWFUser());
                    } else {
                        section = this.friendsAdapter.getSectionFromPosition(position);
                        this.listener.onFriendsListCreateGameAgainstFacebookFriend(((FacebookFriend) item.getContact()).getFacebookId(), ((FacebookFriend) item.getContact()).getShortDisplayName(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), section.getSectionTag(), false, item.getGWFUser());
                    }
                } else {
                    inviteContact(item);
                }
            } else if (item.getContact() instanceof User) {
                Section section = this.friendsAdapter.getSectionFromPosition(position);
                // Tapping the last row, the search row, marks the opponent as a new user in the
                // after-search call.
                boolean isNewUserPosition = isNewUserPosition(position);
                if (isSearchedResult()) {
                    this.listener.onFriendsListCreateGameAgainstUserAfterSearch((User) item.getContact(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), isNewUserPosition, false, 0);
                    return;
                }
                this.listener.onFriendsListCreateGameAgainstUser(((User) item.getContact()).getUserId(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), section.getSectionTag(), false);
            }
        }
    }

    /**
     * Acts only on rows wrapping a FacebookFriend with an invite token, sending one invite with
     * the app name and the formatted invite message. Results are counted, and success toasted, on
     * the UI thread while the fragment is still attached.
     */
    public void inviteContact(Words2Contact contact) {
        final Words2Contact words2Contact = contact;
        if (contact.getContact() instanceof FacebookFriend) {
            FacebookListener inviteListener = new FacebookListener() {
                public void onSuccess() {
                    if (FTUEV3FriendsListFragment.this.getActivity() != null && FTUEV3FriendsListFragment.this.isAdded()) {
                        FTUEV3FriendsListFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "success", words2Contact.getZTrackType(), null, null);
                                Toast.makeText(FTUEV3FriendsListFragment.this.getContext(), R.string.facebook_contact_list_user_facebook_invite_success, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                public void onFailure() {
                    if (FTUEV3FriendsListFragment.this.getActivity() != null && FTUEV3FriendsListFragment.this.isAdded()) {
                        FTUEV3FriendsListFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "fail", words2Contact.getZTrackType(), null, null);
                            }
                        });
                    }
                }
            };
            String token = ((FacebookFriend) contact.getContact()).getInviteToken();
            if (token != null) {
                List<String> inviteTokens = new ArrayList();
                inviteTokens.add(token);
                this.facebookManager.inviteFriends(getActivity(), inviteTokens, Words2Application.getInstance().getApplicationName(), String.format(getContext().getString(R.string.invite_FB_message), new Object[]{Words2Application.getInstance().getApplicationName()}), inviteListener);
            }
        }
    }

    /**
     * Without a search row or an active network nothing happens. Otherwise the typed text shows in
     * the search row as 'searching' and the lookup is debounced: every call removes the pending
     * searchRunnable and reposts it, so typing 'a', 'n', 'n' quickly runs one lookup for 'ann' 2.5
     * s after the last key.
     */
    protected void searchUser() {
        if (this.searchContact != null && CurrentDevice.hasActiveNetwork(getContext())) {
            String searchText = this.searchEditText.getText().toString().trim();
            this.searchContact.setUsername(searchText);
            this.searchContact.setContact(this.placeholderContact);
            this.searchContact.setSearchingFor(true);
            this.searchContact.setFoundInSearch(false);
            this.friendsAdapter.notifyDataSetChanged();
            this.handler.removeCallbacks(this.searchRunnable);
            this.handler.postDelayed(this.searchRunnable, 2500);
        }
    }

    /**
     * Switches the screen into search layout: FTUE header and username footer shown, back header,
     * search icon, filters, indicator and invite button hidden, scroller shown and every
     * connection prompt hidden.
     */
    public void setupSearchLayout() {
        this.header.setVisibility(View.GONE);
        this.ftueHeader.setVisibility(View.VISIBLE);
        this.usernameFooter.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.GONE);
        // Set before clearing the text, so the watcher below already runs in search mode.
        this.searchMode = true;
        // On phones the header title and back button are also cleared.
        if (!Words2Application.getInstance().isTablet()) {
            this.header.setTitle("");
            this.header.setBackButtonVisible(8);
        }
        this.searchButton.setVisibility(View.GONE);
        // The empty text fires the watcher, which resets an existing search row and filters an
        // existing adapter.
        this.searchEditText.setText("");
        this.searchEditText.setVisibility(View.VISIBLE);
        this.filtersLayout.setVisibility(View.GONE);
        this.filterIndicator.setVisibility(View.GONE);
        this.inviteFriendsButton.setVisibility(View.GONE);
        this.contactsScroll.setVisibility(View.VISIBLE);
        setConnectionHeadersVisible(true, true);
    }

    /**
     * Returns null for coach IDs, blocked or blocking users and unknown users, reporting the last.
     * With a Facebook session and a positive Facebook ID the row wraps that Facebook friend with
     * the user attached; otherwise it wraps the User itself.
     */
    final Words2Contact getContactForUser(long userId) {
        if (Words2Config.isWordsCoachId(userId)) {
            return null;
        }
        if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(userId)) {
            return null;
        }
        Words2Contact item = null;
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser(userId);
            if (this.facebookManager.isSessionValid() && user.getFacebookId() > 0) {
                item = new Words2Contact(this.facebookManager.getCurrentFacebookUser().getFacebookFriendById(user.getFacebookId()), true);
                item.setUserId(userId);
                item.setUsername(user.getName());
                item.setUser(user, false);
            }
            if (item == null) {
                item = new Words2Contact(user, true);
                item.setUserId(userId);
                return item;
            }
            return item;
        } catch (UserNotFoundException unfe) {
            Words2Application.getInstance().caughtException(unfe);
        }
        return null;
    }

    /**
     * Expects friendsList to hold the loaded contacts; it adds the smart-match row at index 0 and
     * the search row at the end, then builds a new adapter over that list. E.g. 3 opponents give
     * [smart match, 3 opponents, search], 5 rows.
     */
    void showSearchResults() {
        this.friendsList.add(0, new Words2Contact(null, false));
        ((Words2Contact) this.friendsList.get(0)).setUsername(getContext().getResources().getString(R.string.create_smart_match));
        // A fresh placeholder and search row are made on each call; the watcher and searchRunnable
        // use whichever were made last.
        this.placeholderContact = new Contact("0", "");
        this.searchContact = new Words2Contact(this.placeholderContact, true);
        this.searchContact.setUsername("search_user_cell");
        this.searchContact.setSearchingFor(true);
        this.searchContact.setFoundInSearch(false);
        ArrayList arrayList = this.friendsList;
        arrayList.add(arrayList.size(), this.searchContact);
        // Returns the pager to the play page.
        this.contactsScroll.scrollTo(0, 0);
        // Tablets use their own row layout.
        int layoutId = R.layout.friends_item_row_no_overlap;
        if (Words2Application.getInstance().isTablet()) {
            layoutId = R.layout.friends_item_row_tablet_ftue;
        }
        this.friendsAdapter = new FTUEV3FriendsListAdapter(getActivity(), layoutId, this.friendsList, false, this);
        this.friendsAdapter.setListener(this);
        // The smart-match and search cells are enabled and language labels hidden.
        this.friendsAdapter.setShowSmartMatchCell(true);
        this.friendsAdapter.setShowSearchCell(true);
        this.friendsAdapter.setShowLanguage(false);
        this.friendsAdapter.setSearchMode(true);
        this.friendsAdapter.notifyDataSetChanged();
        this.friendsListView.setAdapter(this.friendsAdapter);
        this.friendsListView.setVisibility(View.VISIBLE);
        // Only the play list is shown in this layout; the invite list is hidden.
        if (this.otherFriendsListView != null) {
            this.otherFriendsListView.setVisibility(View.GONE);
        }
        refreshConnectionMenuItems(true);
        Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button", "viewed", "facebook", null, null, null);
    }

    /**
     * Decides for each page whether connection prompts show. Enough friends hides them; a Facebook
     * session with too few friends shows the 'no friends' texts and image; without a session the
     * connect button and teaser appear, fading in only when animate is true and they were hidden.
     */
    public void refreshConnectionMenuItems(boolean animate) {
        // The smart-match and search rows are subtracted first: if the resource were 3, 6 rows (4
        // contacts) would hide the prompts and 5 rows (3 contacts) would not.
        if (this.friendsList.size() - 2 > getResources().getInteger(R.integer.min_friendslist_friends)) {
            setConnectionHeadersVisible(true, false);
        } else if (this.facebookManager.isSessionValid()) {
            this.connectionHeaderButton.setVisibility(View.GONE);
            this.facebookConnectButton.setVisibility(View.GONE);
            this.noFriendsHeader.setVisibility(View.VISIBLE);
            this.addFriendsHeader.setVisibility(View.VISIBLE);
            this.nullFriendsImage.setVisibility(View.VISIBLE);
        } else if (this.connectionHeaderButton.getVisibility() == View.GONE) {
            this.connectionHeaderButton.setVisibility(View.VISIBLE);
            this.facebookConnectButton.setVisibility(View.VISIBLE);
            this.fbTeaser.setVisibility(View.VISIBLE);
            if (animate) {
                this.connectionHeaderButton.startAnimation(this.fadeInAnimation);
                this.facebookConnectButton.startAnimation(this.fadeInAnimation);
                this.fbTeaser.startAnimation(this.fadeInAnimation);
            }
        }
        // The invite page compares the Facebook contact count directly, with no extra rows to
        // subtract.
        if (this.facebookContacts.size() > getResources().getInteger(R.integer.min_friendslist_friends)) {
            setConnectionHeadersVisible(false, true);
        } else if (this.facebookManager.isSessionValid()) {
            this.connectionHeaderButtonOther.setVisibility(View.GONE);
            this.facebookConnectButtonOther.setVisibility(View.GONE);
            this.noFriendsHeaderOther.setVisibility(View.VISIBLE);
            this.addFriendsHeaderOther.setVisibility(View.VISIBLE);
            this.nullFriendsImageOther.setVisibility(View.VISIBLE);
        } else if (this.connectionHeaderButtonOther.getVisibility() == View.GONE) {
            this.connectionHeaderButtonOther.setVisibility(View.VISIBLE);
            this.facebookConnectButtonOther.setVisibility(View.VISIBLE);
            this.nullFriendsImageOther.setVisibility(View.VISIBLE);
            this.addFriendsHeaderOther.setVisibility(View.VISIBLE);
            this.noFriendsHeaderOther.setVisibility(View.VISIBLE);
            if (animate) {
                this.connectionHeaderButtonOther.startAnimation(this.fadeInAnimation);
                this.noFriendsHeaderOther.startAnimation(this.fadeInAnimation);
                this.addFriendsHeaderOther.startAnimation(this.fadeInAnimation);
                this.facebookConnectButtonOther.startAnimation(this.fadeInAnimation);
                this.nullFriendsImageOther.startAnimation(this.fadeInAnimation);
                this.noFriendsHeader.startAnimation(this.fadeInAnimation);
                this.addFriendsHeader.startAnimation(this.fadeInAnimation);
            }
        }
    }

    /**
     * A true argument hides that page's prompts: running fades are cleared first, then every
     * prompt view of that page is set GONE; false leaves the page untouched.
     */
    private void setConnectionHeadersVisible(boolean primaryContactsVisible, boolean otherContactsVisible) {
        if (primaryContactsVisible) {
            this.connectionHeaderButton.clearAnimation();
            this.noFriendsHeader.clearAnimation();
            this.addFriendsHeader.clearAnimation();
            this.facebookConnectButton.clearAnimation();
            this.nullFriendsImage.clearAnimation();
            this.connectionHeaderButton.setVisibility(View.GONE);
            this.noFriendsHeader.setVisibility(View.GONE);
            this.addFriendsHeader.setVisibility(View.GONE);
            this.facebookConnectButton.setVisibility(View.GONE);
            this.nullFriendsImage.setVisibility(View.GONE);
            this.fbTeaser.setVisibility(View.GONE);
        }
        if (otherContactsVisible) {
            this.connectionHeaderButtonOther.clearAnimation();
            this.noFriendsHeaderOther.clearAnimation();
            this.addFriendsHeaderOther.clearAnimation();
            this.facebookConnectButtonOther.clearAnimation();
            this.nullFriendsImageOther.clearAnimation();
            this.connectionHeaderButtonOther.setVisibility(View.GONE);
            this.noFriendsHeaderOther.setVisibility(View.GONE);
            this.addFriendsHeaderOther.setVisibility(View.GONE);
            this.facebookConnectButtonOther.setVisibility(View.GONE);
            this.nullFriendsImageOther.setVisibility(View.GONE);
            this.fbTeaserOther.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when the fragment has no context, such as after detaching, instead
     * of failing.
     */
    public String getSafeString(int stringId) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(stringId);
    }

    public String getSafeString(int stringId, Object... values) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(stringId, values);
    }

    /**
     * Waits for the blocked-users request, then the featured-friends update, each going on after
     * success or error, and finally starts a new LoadFriendsListTask if the fragment is still
     * added. The previous loadTask is overwritten, not cancelled.
     */
    public void fetchFeaturedFriends() {
        BlockUsersManager.getInstance().getBlockedUsers(getContext(), new BlockUsersManager.BlockedUsersCallback() {
            public void onBlockedUsersError(String errorMsg) {
                refreshFeaturedFriends();
            }

            public void onBlockedUsersFinished(List<Long> list) {
                refreshFeaturedFriends();
            }

            // Shared by both blocked-user outcomes so each leads to the same featured-friend
            // update.
            private void refreshFeaturedFriends() {
                Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new AppModelCallback<List<Long>>() {
                    public void onError(AppModelErrorCode errorCode, String errorMsg) {
                        if (FTUEV3FriendsListFragment.this.isAdded()) {
                            FTUEV3FriendsListFragment.this.progressBar.setVisibility(View.VISIBLE);
                            FTUEV3FriendsListFragment.this.loadTask = new LoadFriendsListTask(FTUEV3FriendsListFragment.this);
                            Utils.executeOnThreadPool(FTUEV3FriendsListFragment.this.loadTask, new Void[0]);
                        }
                    }

                    public void onComplete(List<Long> list) {
                        if (FTUEV3FriendsListFragment.this.isAdded()) {
                            FTUEV3FriendsListFragment.this.progressBar.setVisibility(View.VISIBLE);
                            FTUEV3FriendsListFragment.this.loadTask = new LoadFriendsListTask(FTUEV3FriendsListFragment.this);
                            Utils.executeOnThreadPool(FTUEV3FriendsListFragment.this.loadTask, new Void[0]);
                        }
                    }
                });
            }
        }, true);
    }

    /**
     * The connect click is counted only when it was not a preload.
     */
    public void onFacebookClick(boolean willConnect, boolean preLoadCalled) {
        if (!preLoadCalled) {
            Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button", "clicked", "facebook", null, null, null);
        }
    }

    public void onFacebookInitialConnect() {
    }

    public void onFacebookCancel() {
    }

    /**
     * After a successful attach with a Facebook user present, the prompts are refreshed without
     * animation and friends reloaded on the UI thread, while the success count is sent at once.
     */
    public void onFacebookAttached() {
        if (isAdded() && this.facebookManager.isSessionValid()) {
            if (this.facebookManager.getCurrentFacebookUser() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        FTUEV3FriendsListFragment.this.refreshConnectionMenuItems(false);
                        FTUEV3FriendsListFragment.this.fetchFeaturedFriends();
                    }
                });
                Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button", "succeeded", "facebook", null, null, null);
            }
        }
    }

    public void onFacebookDisconnected() {
    }

    /**
     * Refreshes the prompts and reloads when Facebook friends change, but only while attached to
     * an activity.
     */
    public void onFacebookFriendsUpdated() {
        if (getActivity() != null && isAdded()) {
            refreshConnectionMenuItems(false);
            fetchFeaturedFriends();
        }
    }

    public boolean offerFBDisconnect() {
        return false;
    }

    public boolean offerImportFriends() {
        return true;
    }

    /**
     * Any scroll state change removes focus from the search field, which through the focus
     * listener also hides the keyboard.
     */
    public void onScrollStateChanged(AbsListView v, int scrollState) {
        if (this.searchEditText.isFocused()) {
            this.searchEditText.clearFocus();
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void OnInviteAnyCheckedChanged(boolean isChecked, boolean showAny, int position) {
    }

    /**
     * Counts the photo click and forwards the avatar tap to the host, only when a host is set.
     */
    public void onAvatarClicked(long userId) {
        if (this.listener != null) {
            Words2ZTrackHelper.getInstance().countFlowsPhoto("friends_flow", null, "clicked", null, null, Long.toString(userId));
            this.listener.onAvatarClicked(userId);
        }
    }
}
