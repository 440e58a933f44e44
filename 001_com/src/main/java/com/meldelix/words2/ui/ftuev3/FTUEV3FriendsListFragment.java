/*
 * Builds and shows the first-run friends picker: a searchable list of game contacts with a
 * smart-match row at the top and a username-search row at the bottom, and it routes taps to the
 * hosting activity to start games or send Facebook invites. onCreateView wires the views,
 * refreshes Facebook invitable friends when a session exists, then runs fetchFeaturedFriends,
 * which goes to blocked users, then featured friends, then loadContacts. loadContacts builds
 * contact lists on a background AsyncTask; its onPostExecute fills displayedContacts and calls
 * enterSearchMode, which builds the adapter. Typing filters the adapter and schedules a delayed
 * remote lookup through searchRunnable. That lookup rewrites the single shared searchUserContact
 * row. The contact lists, searchUserContact, placeholderContact, friendsListAdapter and searchMode
 * are shared by the UI callbacks and these tasks.
 */
package com.meldelix.words2.ui.ftuev3;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter.Section;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.FriendsListGestureListener;
import com.meldelix.wwf2.free.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is its own click, scroll, item-click, Facebook-button and adapter listener. One
 * onClick therefore serves every button, and one onItemClick serves both list views.
 */
public class FTUEV3FriendsListFragment extends Words2UXBaseFragment
        implements OnClickListener, OnScrollListener, OnItemClickListener, AuthWidgetFacebookAttachButton.FacebookButtonListener, FTUEV3FriendsListAdapter.FriendsListAdapterListener {
    /**
     * Username written into searchUserContact to put the search row back into its idle state. The
     * search task also returns it when the query matches a contact already in the adapter.
     */
    private static final String SEARCH_ITEM_KEY = "search_user_cell";
    /**
     * Returned by the search task when the current user cannot be loaded; onPostExecute shows it
     * as the "no user found" text.
     */
    private static final String NO_SEARCH_RESULTS_KEY = "no_result_cell";
    /**
     * Returned by the search task when the query equals the current user's own name; onPostExecute
     * shows it as the "you" text.
     */
    private static final String FOUND_SELF_KEY = "found_self_cell";
    /**
     * Starts as the display width and is replaced by the root view's width on first layout. It is
     * the page width of the two-page horizontal scroller, and half of it is the width of the tab
     * indicator.
     */
    int screenWidth;
    /**
     * Recent-opponent contacts followed by all Facebook friend contacts, rebuilt in each
     * onPostExecute and then sorted by last-played days.
     */
    ArrayList<Words2Contact> allContacts = new ArrayList<>();
    /**
     * The list the adapter is built on. After enterSearchMode, index 0 is the smart-match row and
     * the last index is searchUserContact.
     */
    ArrayList<Words2Contact> displayedContacts = new ArrayList<>();
    /**
     * Every Facebook friend wrapped as a contact. Its size decides whether the People-tab
     * connection headers are hidden in refreshConnectionMenuItems.
     */
    ArrayList<Words2Contact> facebookFriendContacts = new ArrayList<>();
    /**
     * Receives every touch on the horizontal scroller. When it reports a gesture, the touch
     * listener consumes the event and skips the snapping logic.
     */
    final GestureDetector gestureDetector = new GestureDetector(getContext(), new FriendsListGestureListener(this));

    /**
     * Filled by the injection in onCreate, so it is only usable from onCreate onward; onCreateView
     * already relies on it.
     */
    @Inject
    FacebookManager facebookManager;

    private HeaderWithBack header;
    /**
     * Set to true by setupSearchLayout and never cleared in this class. While true, the text
     * watcher drives the search row and the scroller's touch listener blocks swiping.
     */
    boolean searchMode = false;
    TextView cancelSearchButton;
    /**
     * The one trailing row reused for every search state (idle, searching, found, not found,
     * self). It is null until enterSearchMode runs, which is why the text watcher and searchUser
     * check it.
     */
    Words2Contact searchUserContact;
    /**
     * Empty Contact put back into the search row whenever that row returns to idle, replacing any
     * User found earlier.
     */
    Contact placeholderContact;
    FTUEV3FriendsListAdapter friendsListAdapter;
    /**
     * Kept so onPause can cancel an unfinished load and onResume can start a fresh one.
     */
    AsyncTask<Void, Void, Void> contactsLoadTask;
    private TextView playFilterButton, inviteFilterButton, inviteFriendsButton;
    ImageView filterIndicator;
    private LinearLayout filtersLayout;

    private View searchIcon;
    EditText_Museo searchEditText;
    View searchBlackout, loadingProgressBar, rootView;
    HorizontalScrollView contactsScrollView;
    LinearLayout friendsListLayout, otherFriendsLayout;
    private ListView friendsListView, otherFriendsListView;
    private ViewGroup ftueHeaderLayout;
    private TextView usernameFooter;
    private View shareButton;

    /**
     * Created in onCreateView on the UI thread, so posted runnables run on the main looper. It is
     * used only to delay and collapse searchRunnable.
     */
    private Handler searchHandler;

    /**
     * On tablets, onCreateView replaces facebookTeaserLayout with the tablet teaser, so all later
     * show and hide calls act on the tablet view.
     */
    private ViewGroup facebookTeaserLayout, otherFacebookTeaserLayout;

    // Play Now tab GUI
    private TextView connectionHeaderButton;
    private TextView noFriendsHeader;
    private TextView addFriendsHeader;
    private AuthWidgetFacebookAttachButton facebookAttachButton;
    private View noFriendsImage;

    // People tab GUI
    private TextView connectionHeaderOther;
    private TextView noFriendsHeaderOther;
    private TextView addFriendsHeaderOther;
    private AuthWidgetFacebookAttachButton otherFacebookAttachButton;
    private View noFriendsImageOther;

    // Animation
    private Animation fadeInAnimation;

    /**
     * Tab indices double as page numbers in the scroller, so the left edge of a tab's page is
     * selectedTab * screenWidth.
     */
    private static final int SELECTED_TAB_PLAY = 0;
    private static final int SELECTED_TAB_INVITE = 1;
    private int selectedTab = SELECTED_TAB_PLAY;

    /**
     * Reset to false and set to true inside the background load when any Facebook app friend or
     * recent opponent passes the language filter. It is then passed along with smart-match
     * requests.
     */
    boolean hasAppFriends = true;
    /**
     * Guards the analytics bucketing in onPostExecute; it is set and cleared within that same
     * call.
     */
    boolean bucketingInProgress = false;

    /**
     * Host callbacks, set by the cast in onAttach or by setListener. Several paths check it for
     * null before use.
     */
    FriendsListFragmentListener listener;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FTUEV3FriendsListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView reads facebookManager.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.friends_list_layout, container, false);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        header = (HeaderWithBack) rootView.findViewById(R.id.headerwithback_creategame_header);
        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.GONE);
        if (Words2Application.getInstance().isTablet()) {
            header.setHeaderTabletLeaderboard();
        }
        header.setOnClickListener(this);

        searchHandler = new Handler();

        ftueHeaderLayout = (ViewGroup) rootView.findViewById(R.id.layout_ftue_header);
        View skip = rootView.findViewById(R.id.textview_ftue_skip);
        // Tracks the skip tap and forwards it only when a host listener is present; otherwise the
        // tap does nothing.
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked", null, null, null, null);
                    listener.onFTUEv3Skip();
                }
            }
        });
        // Only show skip on small tablet
        try {
            if (Words2Application.getInstance().isSmallTablet()) {
                skip.setVisibility(View.VISIBLE);
            }
        } catch (Resources.NotFoundException nfe) {
        }
        usernameFooter = (TextView) rootView.findViewById(R.id.textview_username_footer);
        // Footer text is the localized label, a space, then the username, for example "label
        // name". If the current user is missing, the exception is reported and the footer keeps
        // its layout text.
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(getContext().getResources().getString(R.string.ftue_your_username)).append(" ").append(Words2Application.getInstance().getUserCenter().getUser().getUsername());
            usernameFooter.setText(builder.toString());
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        shareButton = rootView.findViewById(R.id.ftue_button_share);
        shareButton.setOnClickListener(this);

        searchEditText = (EditText_Museo) rootView.findViewById(R.id.edittext_headerbar_search);
        if (searchEditText != null) {
            // Runs on every edit. In search mode, non-empty text starts a delayed lookup and hides
            // the blackout, and empty text resets the search row to idle. In every mode the
            // adapter filter is re-run with the trimmed query.
            searchEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Trimming makes whitespace-only input count as empty, so "  " resets the
                    // search row instead of searching for spaces.
                    String query = s.toString().trim();
                    if (searchMode) {
                        if (query.length() > 0) {
                            searchUser();
                            searchBlackout.setVisibility(View.GONE);
                        } else {
                            if (searchUserContact != null) {
                                searchUserContact.setUsername(SEARCH_ITEM_KEY);
                                searchUserContact.setContact(placeholderContact);
                                searchUserContact.setSearchingFor(true);
                                searchUserContact.setFoundInSearch(false);
                                friendsListAdapter.notifyDataSetChanged();
                            }
                            if (searchEditText.hasFocus()) {
                                searchBlackout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The adapter exists only after enterSearchMode. setupSearchLayout calls
                    // setText("") during onCreateView, which fires this watcher while the adapter
                    // is still null.
                    if (friendsListAdapter != null) {
                        friendsListAdapter.getFilter().filter(query);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Captured when the listener is created, because focus gain clears the hint and
                // focus loss must put it back.
                private CharSequence originalHint = searchEditText.getHint();

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus gain it switches to search layout if needed, dims the list only
                    // while the field is empty, shows cancel and the clear button, and hides the
                    // Play-tab connection headers.
                    if (hasFocus) {
                        searchEditText.setHint("");
                        if (!searchMode) {
                            setupSearchLayout();
                        }
                        if (searchEditText.getText().length() == 0) {
                            searchBlackout.setVisibility(View.VISIBLE);
                        }
                        cancelSearchButton.setVisibility(View.VISIBLE);
                        searchEditText.addXButton(android.R.drawable.presence_offline);
                        hideConnectionHeaders(true, false);
                        Words2ZTrackHelper.getInstance().countFTUEv3("search_box", "clicked", null, null, null, null);
                    } else {
                        searchEditText.setHint(originalHint);
                        searchBlackout.setVisibility(View.GONE);
                        // On focus loss, refreshConnectionMenuItems re-decides which connection
                        // headers to show, with the fade-in animation.
                        refreshConnectionMenuItems(true);
                        cancelSearchButton.setVisibility(View.GONE);
                        hideSoftKeyboard();
                    }
                }
            });

        }
        cancelSearchButton = (TextView) rootView.findViewById(R.id.button_creategame_header_cancel);
        cancelSearchButton.setOnClickListener(this);

        searchIcon = rootView.findViewById(R.id.image_search);
        searchIcon.setOnClickListener(this);

        filtersLayout = (LinearLayout) rootView.findViewById(R.id.linearlayout_friends_filters);
        playFilterButton = (TextView) rootView.findViewById(R.id.button_filter_play);
        playFilterButton.setOnClickListener(this);
        playFilterButton.setSelected(true);
        inviteFilterButton = (TextView) rootView.findViewById(R.id.button_filter_invite);
        inviteFilterButton.setOnClickListener(this);

        updateTabTypefaces();

        inviteFriendsButton = (TextView) rootView.findViewById(R.id.button_friends_list_invite_friends);
        inviteFriendsButton.setOnClickListener(this);
        inviteFriendsButton.setVisibility(View.GONE);

        filterIndicator = (ImageView) rootView.findViewById(R.id.filter_indicator);
        // One-shot layout listener that runs once real sizes are known, then removes itself. It
        // sizes the indicator to half the root width, installs the scroller's touch handling, and
        // resizes both pages to exactly one root width.
        filterIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                // Example: a root width of 1080 gives an indicator 540 wide and two 1080-wide
                // pages.
                screenWidth = rootView.getWidth();
                layoutParams.width = screenWidth / 2;
                filterIndicator.setLayoutParams(layoutParams);
                UIUtils.removeOnGlobalLayoutListener(filterIndicator.getViewTreeObserver(), this);

                // Returning true consumes the touch so the HorizontalScrollView does not scroll
                // itself. This happens in search mode, on tablets, or when the gesture detector
                // takes the event.
                contactsScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View v, MotionEvent event) {
                        if (searchMode || Words2Application.getInstance().isTablet() || gestureDetector.onTouchEvent(event)) {
                            return true;
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // snap to the tab nearest to the current scroll position
                            selectedTab = (contactsScrollView.getScrollX() + screenWidth / 2) / screenWidth;
                            int scrollPosition = selectedTab * screenWidth;
                            contactsScrollView.smoothScrollTo(scrollPosition, 0);
                            if (selectedTab == SELECTED_TAB_PLAY) {
                                showPlayTab();
                            } else {
                                showInviteTab();
                            }
                            return true;
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            // The indicator covers half the width while the content moves a full
                            // width, so its margin follows at half the scroll. At scrollX 1080 the
                            // margin is 540, the same value showInviteTab sets.
                            int oldScrollX = (int) ((float) contactsScrollView.getScrollX() * 0.5);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
                            layoutParams.leftMargin = oldScrollX;
                            layoutParams.width = screenWidth / 2;
                            filterIndicator.setLayoutParams(layoutParams);
                        }
                        // Down and move events are not consumed, so the scroller still handles the
                        // drag that is snapped on release.
                        return false;
                    }
                });

                // Pages are re-sized with the measured root width so each fills exactly one page,
                // which the snapping arithmetic above assumes.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                friendsListLayout.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                if (Words2Application.getInstance().isTablet()) {
                    friendsListLayout.setBackgroundColor(Color.WHITE);
                }
                otherFriendsLayout.setLayoutParams(layoutParams2);
            }
        });

        // The layout listener reads this field only after first layout, by which time this
        // assignment has run.
        contactsScrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontalscrollview_contacts);

        friendsListLayout = (LinearLayout) rootView.findViewById(R.id.layout_creategame_friends_list);
        // Initial page widths come from the display width; the layout listener corrects them once
        // the root is measured.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        friendsListLayout.setLayoutParams(layoutParams3);
        friendsListView = (ListView) rootView.findViewById(R.id.listview_creategame_friends_list);
        friendsListView.setOnItemClickListener(this);
        friendsListView.setOnScrollListener(this);

        // The blackout starts hidden. It is shown only while the search field has focus and is
        // empty.
        searchBlackout = rootView.findViewById(R.id.search_blackout);
        searchBlackout.setVisibility(View.GONE);

        otherFriendsLayout = (LinearLayout) rootView.findViewById(R.id.layout_creategame_friends_list_other);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        otherFriendsLayout.setLayoutParams(layoutParams4);
        otherFriendsListView = (ListView) rootView.findViewById(R.id.listview_creategame_friends_list_other);
        otherFriendsListView.setOnItemClickListener(this);
        otherFriendsListView.setOnScrollListener(this);

        // FB header elements
        facebookTeaserLayout = (ViewGroup) rootView.findViewById(R.id.friends_list_layout_fb_teaser);
        otherFacebookTeaserLayout = (ViewGroup) rootView.findViewById(R.id.friends_list_layout_fb_teaser_other);

        if (Words2Application.getInstance().isTablet()) {
            // Tablet header
            ViewGroup tabletTeaserLayout = (ViewGroup) rootView.findViewById(R.id.friends_list_layout_fb_teaser_tablet_ftue);
            facebookTeaserLayout.setVisibility(View.GONE);
            facebookTeaserLayout = tabletTeaserLayout;
        }

        loadingProgressBar = rootView.findViewById(R.id.progressbar_contacts_loading);
        // Stays visible until a load's onPostExecute hides it. The search icon and header close
        // button ignore taps while it is visible.
        loadingProgressBar.setVisibility(View.VISIBLE);
        // Play Now tab
        ViewGroup connectionHeaderLayout = (ViewGroup) rootView.findViewById(R.id.layout_connection_header);
        connectionHeaderButton = (TextView) rootView.findViewById(R.id.button_connection_header);
        noFriendsHeader = (TextView) rootView.findViewById(R.id.connection_header_no_friends);
        addFriendsHeader = (TextView) rootView.findViewById(R.id.connection_header_add_friends);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_after_keyboard);
        facebookAttachButton = (AuthWidgetFacebookAttachButton) rootView.findViewById(R.id.button_creategame_connect_facebook);
        // The tracking type labels tell apart which of the two attach buttons was used. Both
        // report back to this fragment through the FacebookButtonListener callbacks.
        facebookAttachButton.setZTrackScreen("friends_list");
        facebookAttachButton.setZTrackType("play_now_button");
        facebookAttachButton.setOnFinishListener(this);

        noFriendsImage = rootView.findViewById(R.id.image_null_friends);
        // People tab
        connectionHeaderOther = (TextView) rootView.findViewById(R.id.button_connection_header_other);
        noFriendsHeaderOther = (TextView) rootView.findViewById(R.id.connection_header_no_friends_other);
        addFriendsHeaderOther = (TextView) rootView.findViewById(R.id.connection_header_add_friends_other);

        otherFacebookAttachButton = (AuthWidgetFacebookAttachButton) rootView.findViewById(R.id.button_creategame_connect_facebook_other);
        otherFacebookAttachButton.setZTrackScreen("friends_list");
        otherFacebookAttachButton.setZTrackType("invite_button");
        otherFacebookAttachButton.setOnFinishListener(this);

        noFriendsImageOther = rootView.findViewById(R.id.image_null_friends_other);

        // Puts the screen into the single-list search layout before any contacts exist;
        // enterSearchMode adds the rows once loading finishes.
        setupSearchLayout();

        // With a live Facebook session, invitable friends are refreshed first, excluding the IDs
        // the multi-friend selector supplies. Success and failure both continue to
        // fetchFeaturedFriends, so contact loading always starts.
        if (facebookManager.isSessionValid()) {
            facebookManager.getInviteableFriends(new FacebookListener() {
                @Override
                public final void onFailure() {
                    fetchFeaturedFriends();
                }

                @Override
                public final void onSuccess() {
                    fetchFeaturedFriends();
                }
            }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
        } else {
            fetchFeaturedFriends();
        }

        // Tablet sizing. The layout params are changed in place before the views are first laid
        // out, so no setLayoutParams call follows.
        if (Words2Application.getInstance().isTablet()) {
            usernameFooter.setTextSize(16);
            searchEditText.setTextSize(15);
            LinearLayout.LayoutParams editTextParams = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
            editTextParams.setMargins(Words2UXMetrics.size15dp, Words2UXMetrics.size10dp, Words2UXMetrics.size15dp, Words2UXMetrics.size10dp);
            cancelSearchButton.setTextSize(15);
            connectionHeaderButton.setTextSize(16);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) connectionHeaderLayout.getLayoutParams();
            params.setMargins(0, Words2UXMetrics.size110dp, 0, 0);
            facebookAttachButton.setTextSize(16);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel(false) does not interrupt the thread. The background work checks isCancelled at
        // several points and returns early, and a cancelled AsyncTask skips onPostExecute, so the
        // displayed list stays unchanged.
        if (contactsLoadTask != null && contactsLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            contactsLoadTask.cancel(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a cancelled load is restarted. A finished load is not repeated, and if no load has
        // been created yet nothing happens here.
        if (contactsLoadTask != null && contactsLoadTask.isCancelled()) {
            loadContacts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement FriendsListFragmentListener. A failed cast is
            // rethrown with the activity named in the message.
            listener = (FriendsListFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CreateGameFragmentListener");
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean backEventHandled = true;
        // getChildAt(0) is the first visible row, so any scroll away from the very top makes back
        // scroll to the top instead. After that, search mode cancels the search; otherwise false
        // lets the host handle back.
        if (friendsListView != null && friendsListView.getChildAt(0) != null &&
                friendsListView.getChildAt(0).getTop() != 0) {
            friendsListView.smoothScrollToPosition(0);
        } else {
            if (searchMode) {
                cancelSearch();
            } else {
                backEventHandled = false;
            }
        }
        return backEventHandled;
    }

    @Override
    public void onClick(View v) {
        // Buttons held in fields are matched by identity first; header buttons fall through to the
        // switch on view ID.
        if (v == cancelSearchButton) {
            cancelSearch();
        } else if (v == searchIcon) {
            // Search can be entered only after loading ends, because enterSearchMode adds rows to
            // displayedContacts.
            if (loadingProgressBar.getVisibility() == View.GONE) {
                setupSearchLayout();
                enterSearchMode();
                searchEditText.requestLayout();
            }
        } else if (v == playFilterButton) {
            // The tab methods only update selection and the indicator, so each click also scrolls
            // to the matching page: 0 for Play, screenWidth for Invite.
            showPlayTab();
            contactsScrollView.smoothScrollTo(0, 0);
        } else if (v == inviteFilterButton) {
            showInviteTab();
            contactsScrollView.smoothScrollTo(screenWidth, 0);
        } else if (v == shareButton) {
            // Both invite calls run before the tracking call. If either throws
            // UserNotFoundException, the tap is not counted and nothing else happens.
            try {
                Words2Application.getInstance().getUserCenter().inviteSMSContact(getActivity(), "");
                Words2Application.getInstance().getUserCenter().inviteEmailContact(getActivity(), "");
                Words2ZTrackHelper.getInstance().countFTUEv3("username_link", "clicked", null, null, null, null);
            } catch (UserNotFoundException e) {
            }
        } else {
            switch (v.getId()) {
                // The header's close button is used as a second way into search, with the same
                // loading guard as the search icon.
                case R.id.button_headerwithback_close:
                    if (loadingProgressBar.getVisibility() == View.GONE) {
                        setupSearchLayout();
                        enterSearchMode();
                        searchEditText.requestLayout();
                    }
                    break;
                // Hides the progress bar and keyboard, then hands the back action to the activity.
                case R.id.button_headerwithback_back:
                    loadingProgressBar.setVisibility(View.GONE);
                    hideSoftKeyboard();
                    getActivity().onBackPressed();
                    break;
                case R.id.button_friends_list_invite_friends:
                    // With a Facebook session the multi-friend selector is offered. Without one, a
                    // share chooser opens with a message built from the username and share URL
                    // plus the app icon, and the tap is counted.
                    if (facebookManager.isSessionValid()) {
                        Words2Application.getInstance()
                                .getMultiFriendSelectorManager()
                                .checkForPermissionsForMFSPrestitialAndDisplay(getActivity(), 3);
                    } else {
                        try {
                            SharingUtils.showSocialShareChooser(
                                    getActivity(),
                                    getResources().getString(R.string.persistent_invite_share,
                                            Words2Application.getInstance().getUserCenter().getUser().getUsername(),
                                            Words2Config.getSocialShareUrl()),
                                    BitmapFactory.decodeResource(getResources(), R.drawable.icon),
                                    "friends_list", null, null, null);
                            Words2ZTrackHelper.getInstance().countPersistentInviteButtonClicks("friends_flow");
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Clearing the text fires the watcher, which resets the search row and re-filters with an
     * empty query. Clearing focus fires the focus listener's loss branch. searchMode stays true,
     * so the single-list layout remains.
     */
    private void cancelSearch() {
        searchEditText.setText("");
        searchEditText.clearFocus();
        cancelSearchButton.setVisibility(View.GONE);
        refreshConnectionMenuItems(true);
        hideSoftKeyboard();
        Words2ZTrackHelper.getInstance().countFTUEv3("search_box", "canceled", null, null, null, null);
    }

    /**
     * The selected tab gets the heavier typeface. It reads isSelected, so callers must set
     * selection before calling it.
     */
    private void updateTabTypefaces() {
        if (playFilterButton.isSelected()) {
            playFilterButton.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-900.otf"));
            inviteFilterButton.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));
        } else {
            playFilterButton.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));
            inviteFilterButton.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-900.otf"));
        }
    }

    /**
     * Stores the tab as the last visited one and moves the indicator to the left half. Scrolling
     * is left to the caller.
     */
    private void showPlayTab() {
        selectedTab = SELECTED_TAB_PLAY;
        Words2Application.getInstance().getUserCenter().setLastVisitedFriendsTab(selectedTab);
        playFilterButton.setSelected(true);
        inviteFilterButton.setSelected(false);
        updateTabTypefaces();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.width = screenWidth / 2;
        filterIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Same as showPlayTab, but the indicator's left margin is half the width, so it covers the
     * right half.
     */
    private void showInviteTab() {
        selectedTab = SELECTED_TAB_INVITE;
        Words2Application.getInstance().getUserCenter().setLastVisitedFriendsTab(selectedTab);
        playFilterButton.setSelected(false);
        inviteFilterButton.setSelected(true);
        updateTabTypefaces();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
        layoutParams.leftMargin = screenWidth / 2;
        layoutParams.width = screenWidth / 2;
        filterIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Uses the untrimmed text, so a single space already counts as a search result.
     */
    protected boolean isSearchedResult() {
        return !searchEditText.getText().toString().isEmpty();
    }

    /**
     * After enterSearchMode the last row of displayedContacts is the search row, so this is true
     * only for that row's position.
     */
    protected boolean isNewUserPosition(int position) {
        return (position == displayedContacts.size() - 1);
    }

    /**
     * Checks run in order: the coach ID gives "bot", any search text gives "search_result", and
     * otherwise the adapter section at the position picks the label. A missing section or an
     * unlisted tag falls back to "alpha".
     */
    protected String zTrackGetPlaceInPlayNow(Words2Contact contact, int position) {
        String place;
        if (Words2Config.isWordsCoachId(contact.getUserId())) {
            place = "bot";
        } else {
            if (isSearchedResult()) {
                place = "search_result";
            } else {
                Section section = friendsListAdapter.getSectionFromPosition(position);
                if (section != null) {
                    switch (section.getSectionTag()) {
                        case SECTION_ACTIVELY_PLAYING:
                            return "actively_playing";
                        case SECTION_RECOMMENDED:
                            return "recommended";
                        case SECTION_CONTACT_LIST:
                            return "alpha";
                        case SECTION_TOP_SUGGESTIONS:
                            return "top_suggestions";
                        case SECTION_NEW_AND_RETURNING:
                            return "new_and_returned";
                        case SECTION_NEW_AND_RECENTLY_RETURNED:
                            return "new_and_recently_returned";
                    }
                }
                place = "alpha";
            }
        }
        return place;
    }

    /**
     * The friend ID, online status and place are computed now and captured. The dialog's yes and
     * no taps log the state at the moment of selection, not when the dialog is answered.
     */
    protected ConfirmationDialogBuilder.FragmentDialogOnClickListener getZTrackCallbackForPlayNowConfirmationDialog(
            Words2Contact selectedContact, int selectedPosition) {
        final long friendUserId = selectedContact.getUserId();
        final String userId = String.valueOf(friendUserId);
        final String onlineStatus = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(friendUserId) ?
                "online" : "not_online";
        final String place = zTrackGetPlaceInPlayNow(selectedContact, selectedPosition);
        return new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {

            @Override
            public void onPositiveClicked() {
                Words2ZTrackHelper.getInstance()
                        .countFlowsCreateGame("play_now_confirmation_dialog",
                                "yes", onlineStatus, place,
                                null, userId);
            }

            @Override
            public void onNeutralClicked() {
            }

            @Override
            public void onNegativeClicked() {
                Words2ZTrackHelper.getInstance()
                        .countFlowsCreateGame("play_now_confirmation_dialog",
                                "no", onlineStatus, place,
                                null, userId);
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (searchEditText.isFocused()) {
            searchEditText.clearFocus();
            hideSoftKeyboard();
        }
        if (position == 0) {
            Words2ZTrackHelper.getInstance().countFTUEv3("smart_match_button", "clicked", null, null, null, null);
            // Smart match also passes whether the last load found any qualifying app friends.
            listener.onFriendsListCreateGameRandom(false, hasAppFriends);
        } else if (friendsListView == friendsListView) {
            // Every row is read from friendsListAdapter, whichever list view raised the click.
            Words2Contact selectedContact = friendsListAdapter.getItem(position);
            // These usernames are the states the search task writes into the search row; tapping
            // those rows does nothing.
            if (selectedContact.getUsername().equals(getContext().getResources().getString(R.string.friends_item_no_user_found)) ||
                    selectedContact.getUsername().equals(getContext().getResources().getString(R.string.friends_item_you))) {
                // these are just placeholders
            } else {
                // The action depends on what the row wraps. A Facebook app user or a User starts a
                // game, and other rows go to inviteContact. inviteContact acts only on
                // FacebookFriend, so a plain Contact row, including the idle search row, produces
                // no action.
                if (selectedContact.getContact() instanceof Contact) {
                    inviteContact(selectedContact);
                } else if (selectedContact.getContact() instanceof FacebookFriend) {
                    if (selectedContact.isAppUser()) {
                        if (isSearchedResult()) {
                            listener.onFriendsListCreateGameAgainstFacebookFriendAfterSearch(
                                    ((FacebookFriend) selectedContact.getContact()).getFacebookId(),
                                    ((FacebookFriend) selectedContact.getContact()).getShortDisplayName(),
                                    getZTrackCallbackForPlayNowConfirmationDialog(selectedContact, position), false,
                                    selectedContact.getGWFUser());
                        } else {
                            // Outside search, the row's section tag goes to the host along with
                            // the Facebook ID and short name.
                            Section section = friendsListAdapter.getSectionFromPosition(position);
                            listener.onFriendsListCreateGameAgainstFacebookFriend(
                                    ((FacebookFriend) selectedContact.getContact()).getFacebookId(),
                                    ((FacebookFriend) selectedContact.getContact()).getShortDisplayName(),
                                    getZTrackCallbackForPlayNowConfirmationDialog(selectedContact, position), section.getSectionTag(), false,
                                    selectedContact.getGWFUser());
                        }
                    } else {
                        inviteContact(selectedContact);
                    }
                } else if (selectedContact.getContact() instanceof User) {
                    Section section = friendsListAdapter.getSectionFromPosition(position);
                    // A User reached through search is flagged as new when it sits in the search
                    // row's position. The search path passes 0 as the original opponent ID.
                    boolean isNew = isNewUserPosition(position);
                    if (isSearchedResult()) {
                        listener.onFriendsListCreateGameAgainstUserAfterSearch(
                                ((User) selectedContact.getContact()),
                                getZTrackCallbackForPlayNowConfirmationDialog(selectedContact, position), isNew, false, 0L);
                    } else {
                        listener.onFriendsListCreateGameAgainstUser(((User) selectedContact.getContact()).getUserId(),
                                getZTrackCallbackForPlayNowConfirmationDialog(selectedContact, position),
                                section.getSectionTag(), false);
                    }
                }
            }
        }
    }

    /**
     * Sends a Facebook invite only when the friend carries an invite token. Both callbacks return
     * to the UI thread and do nothing if the fragment is detached. Success is counted and shown in
     * a toast; failure is only counted.
     */
    public void inviteContact(final Words2Contact contact) {
        if (contact.getContact() instanceof FacebookFriend) {
            FacebookListener inviteCallback = new FacebookListener() {
                @Override
                public final void onSuccess() {
                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite",
                                        "result", "success",
                                        contact.getZTrackType(), null, null);
                                Toast.makeText(getContext(), R.string.facebook_contact_list_user_facebook_invite_success, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public final void onFailure() {
                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite",
                                        "result",
                                        "fail", contact.getZTrackType(), null, null);
                            }
                        });
                    }
                }
            };
            String token = ((FacebookFriend) contact.getContact()).getInviteToken();
            if (token != null) {
                // If the FacebookFriends object has not been updated with a token
                // we will not be able to invite the user
                List<String> friendTokenList = new ArrayList<String>();
                friendTokenList.add(token);
                // The invite message is a format string with the application name filled in; the
                // name is also passed as the dialog title argument.
                facebookManager.inviteFriends(getActivity(), friendTokenList,
                        Words2Application.getInstance().getApplicationName(),
                        String.format(getContext().getString(R.string.invite_FB_message),
                                Words2Application.getInstance().getApplicationName()), inviteCallback);
            }
        }
    }

    public void setListener(FriendsListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Switches to the single-list search layout: the header, tabs, indicator, search icon and
     * invite button are hidden, and the FTUE header, footer and search field are shown. Clearing
     * the text here fires the watcher. Both sets of connection headers are hidden until
     * refreshConnectionMenuItems runs.
     */
    public void setupSearchLayout() {
        header.setVisibility(View.GONE);
        ftueHeaderLayout.setVisibility(View.VISIBLE);
        usernameFooter.setVisibility(View.VISIBLE);
        cancelSearchButton.setVisibility(View.GONE);
        searchMode = true;
        if (!Words2Application.getInstance().isTablet()) {
            header.setTitle("");
            header.setBackButtonVisible(View.GONE);
        }
        searchIcon.setVisibility(View.GONE);
        searchEditText.setText("");
        searchEditText.setVisibility(View.VISIBLE);
        filtersLayout.setVisibility(View.GONE);
        filterIndicator.setVisibility(View.GONE);
        inviteFriendsButton.setVisibility(View.GONE);
        contactsScrollView.setVisibility(View.VISIBLE);
        hideConnectionHeaders(true, true);
    }

    /**
     * Returns null for the coach ID, for users on either side of a block, and for users that
     * cannot be loaded. With a live Facebook session and a positive Facebook ID, it wraps the
     * matching Facebook friend and attaches the User; otherwise it wraps the User.
     */
    private Words2Contact findContactById(long userId) {
        Words2Contact contact = null;
        if (!Words2Config.isWordsCoachId(userId) &&
                !Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(userId)) {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser(userId);
                if (facebookManager.isSessionValid() && user.getFacebookId() > 0) {
                    FacebookFriend friendForUser =
                            facebookManager.getCurrentFacebookUser().getFacebookFriendById(user.getFacebookId());
                    contact = new Words2Contact(friendForUser, true);
                    contact.setUserId(userId);
                    contact.setUsername(user.getName());
                    contact.setUser(user, false);
                } else {
                    contact = new Words2Contact(user, true);
                    contact.setUserId(userId);
                }
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
                contact = null;
            }
        }
        return contact;
    }

    /**
     * Adds the smart-match row at index 0 and a fresh search row at the end, then builds a new
     * adapter over displayedContacts. Example: three opponents become [smart, o1, o2, o3, search],
     * five rows.
     */
    final void enterSearchMode() {
        Words2Contact smartContact = new Words2Contact(null, false);
        smartContact.setUsername(getContext().getResources().getString(R.string.create_smart_match));
        displayedContacts.add(0, smartContact);

        placeholderContact = new Contact("0", "");
        searchUserContact = new Words2Contact(placeholderContact, true);
        searchUserContact.setUsername(SEARCH_ITEM_KEY);
        searchUserContact.setSearchingFor(true);
        searchUserContact.setFoundInSearch(false);
        displayedContacts.add(displayedContacts.size(), searchUserContact);

        contactsScrollView.scrollTo(0, 0);

        // Row layout is chosen by device type; tablets use the FTUE tablet row.
        int resource = R.layout.friends_item_row_no_overlap;
        if (Words2Application.getInstance().isTablet()) {
            resource = R.layout.friends_item_row_tablet_ftue;
        }
        // The adapter is built on displayedContacts itself, so the adapter reflects later changes
        // to that list after notifyDataSetChanged.
        friendsListAdapter = new FTUEV3FriendsListAdapter(getActivity(), resource, displayedContacts, false, this);
        friendsListAdapter.setListener(this);
        friendsListAdapter.setShowSmartMatchCell(true);
        friendsListAdapter.setShowSearchCell(true);
        friendsListAdapter.setShowLanguage(false);
        friendsListAdapter.setSearchMode(true);
        friendsListAdapter.notifyDataSetChanged();
        friendsListView.setAdapter(friendsListAdapter);
        friendsListView.setVisibility(View.VISIBLE);

        // Only the main list stays visible in search mode; the second page's list is hidden.
        if (otherFriendsListView != null) {
            otherFriendsListView.setVisibility(View.GONE);
        }
        // Runs after the two extra rows are added; refreshConnectionMenuItems subtracts them from
        // the count.
        refreshConnectionMenuItems(true);
        Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button",
                "viewed",
                "facebook",
                null, null, null);
    }

    /**
     * The Play block compares displayedContacts size minus the smart-match and search rows with an
     * integer resource. With four real contacts the list holds six rows, and 6 - 2 = 4 is the
     * value compared. Below the limit, a live session shows the no-friends messages without a
     * connect button. Otherwise the connect button is revealed only if currently hidden, so the
     * fade runs once per reveal. The People block does the same using the Facebook friend count.
     */
    public void refreshConnectionMenuItems(boolean animate) {
        if (displayedContacts.size() - 2 > getResources().getInteger(R.integer.min_friendslist_friends)) {
            // enough play friends: hide all sync facebook menu items
            hideConnectionHeaders(true, false);
        } else if (facebookManager.isSessionValid()) {
            // session is valid: don't show connect messages.
            connectionHeaderButton.setVisibility(View.GONE);
            facebookAttachButton.setVisibility(View.GONE);
            noFriendsHeader.setVisibility(View.VISIBLE);
            addFriendsHeader.setVisibility(View.VISIBLE);
            noFriendsImage.setVisibility(View.VISIBLE);
        } else if (connectionHeaderButton.getVisibility() == View.GONE) {
            connectionHeaderButton.setVisibility(View.VISIBLE);
            facebookAttachButton.setVisibility(View.VISIBLE);
            facebookTeaserLayout.setVisibility(View.VISIBLE);
            if (animate) {
                connectionHeaderButton.startAnimation(fadeInAnimation);
                facebookAttachButton.startAnimation(fadeInAnimation);
                facebookTeaserLayout.startAnimation(fadeInAnimation);
            }
        }
        if (facebookFriendContacts.size() > getResources().getInteger(R.integer.min_friendslist_friends)) {
            // enough app friends; hide all connect fb messages
            hideConnectionHeaders(false, true);
        } else if (facebookManager.isSessionValid()) {
            connectionHeaderOther.setVisibility(View.GONE);
            otherFacebookAttachButton.setVisibility(View.GONE);
            noFriendsHeaderOther.setVisibility(View.VISIBLE);
            addFriendsHeaderOther.setVisibility(View.VISIBLE);
            noFriendsImageOther.setVisibility(View.VISIBLE);
        } else if (connectionHeaderOther.getVisibility() == View.GONE) {
            connectionHeaderOther.setVisibility(View.VISIBLE);
            otherFacebookAttachButton.setVisibility(View.VISIBLE);
            noFriendsImageOther.setVisibility(View.VISIBLE);
            addFriendsHeaderOther.setVisibility(View.VISIBLE);
            noFriendsHeaderOther.setVisibility(View.VISIBLE);
            if (animate) {
                connectionHeaderOther.startAnimation(fadeInAnimation);
                noFriendsHeaderOther.startAnimation(fadeInAnimation);
                addFriendsHeaderOther.startAnimation(fadeInAnimation);
                otherFacebookAttachButton.startAnimation(fadeInAnimation);
                noFriendsImageOther.startAnimation(fadeInAnimation);
                noFriendsHeader.startAnimation(fadeInAnimation);
                addFriendsHeader.startAnimation(fadeInAnimation);
            }
        }
    }

    /**
     * Running fade-ins started by refreshConnectionMenuItems are cleared before each view is set
     * to GONE. Each flag hides one tab's header set.
     */
    private void hideConnectionHeaders(boolean play, boolean other) {
        if (play) {
            connectionHeaderButton.clearAnimation();
            noFriendsHeader.clearAnimation();
            addFriendsHeader.clearAnimation();
            facebookAttachButton.clearAnimation();
            noFriendsImage.clearAnimation();

            connectionHeaderButton.setVisibility(View.GONE);
            noFriendsHeader.setVisibility(View.GONE);
            addFriendsHeader.setVisibility(View.GONE);
            facebookAttachButton.setVisibility(View.GONE);
            noFriendsImage.setVisibility(View.GONE);
            facebookTeaserLayout.setVisibility(View.GONE);
        }
        if (other) {
            connectionHeaderOther.clearAnimation();
            noFriendsHeaderOther.clearAnimation();
            addFriendsHeaderOther.clearAnimation();
            otherFacebookAttachButton.clearAnimation();
            noFriendsImageOther.clearAnimation();

            connectionHeaderOther.setVisibility(View.GONE);
            noFriendsHeaderOther.setVisibility(View.GONE);
            addFriendsHeaderOther.setVisibility(View.GONE);
            otherFacebookAttachButton.setVisibility(View.GONE);
            noFriendsImageOther.setVisibility(View.GONE);
            otherFacebookTeaserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string while the fragment has no context, instead of resolving the
     * resource.
     */
    @Override
    public String getSafeString(int id) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id);
    }

    /**
     * Same detached guard as the single-argument form, with format arguments applied when
     * attached.
     */
    @Override
    public String getSafeString(int id, Object... args) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id, args);
    }

    /**
     * Chains the blocked-users fetch into the featured-friends update. Success and error at each
     * step both continue, and contacts load only if the fragment is still attached when the second
     * step reports back.
     */
    public void fetchFeaturedFriends() {
        BlockUsersManager.getInstance().getBlockedUsers(getContext(), new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public final void onBlockedUsersError(String errorMessage) {
                loadFeaturedFriends();
            }

            @Override
            public final void onBlockedUsersFinished(List<Long> blockedUserIds) {
                loadFeaturedFriends();
            }

            private void loadFeaturedFriends() {
                Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new AppModelCallback<List<Long>>() {

                    @Override
                    public final void onComplete(List<Long> userIds) {
                        if (isAdded()) {
                            loadContacts();
                        }
                    }

                    @Override
                    public final void onError(AppModelErrorCode errorCode, String message) {
                        if (isAdded()) {
                            loadContacts();
                        }
                    }
                });
            }
        }, true);
    }

    /**
     * Shows the progress bar, then builds contact lists off the UI thread. onPostExecute publishes
     * them into the fragment's lists and enters search mode.
     */
    private void loadContacts() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        contactsLoadTask = new AsyncTask<Void, Void, Void>() {
            // Task-local lists. The one named facebookFriendContacts shadows the fragment field
            // and is copied across in onPostExecute, so the background thread never changes lists
            // the adapter is showing.
            ArrayList<Words2Contact> facebookFriendContacts = new ArrayList<Words2Contact>();
            ArrayList<Words2Contact> recentOpponentContacts = new ArrayList<Words2Contact>();
            LongSparseArray<Boolean> facebookUserIdFlags = new LongSparseArray<Boolean>();
            ArrayList<Words2Contact> pendingContacts = new ArrayList<Words2Contact>();
            ArrayList<Words2Contact> badgedContacts = new ArrayList<Words2Contact>();
            ArrayList<Words2Contact> activelyPlayingContacts = new ArrayList<Words2Contact>();
            ArrayList<Words2Contact> onlineContacts = new ArrayList<Words2Contact>();
            boolean hasFacebookContacts = false;
            boolean hasRecentOpponents = false;

            @Override
            protected Void doInBackground(Void... voids) {
                Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");

                if (isCancelled()) {
                    return null;
                }
                // Reset before scanning, so the flag reflects only this load's results.
                hasAppFriends = false;

                List<Long> badgedIds = Words2Application.getInstance().getUserCenter().getUserIdsToBadge(false);
                List<FacebookFriend> appFriends = null;
                List<FacebookFriend> facebookFriends;
                // Without a Facebook session both Facebook lists stay empty. With one, every
                // Facebook friend is wrapped. App friends are resolved to user IDs through a cache
                // and kept only if findContactById returns a contact whose languages include the
                // local default.
                if (facebookManager.isSessionValid()) {
                    appFriends = facebookManager.getCurrentFacebookUser().getAppFriends();
                    facebookFriends = facebookManager.getCurrentFacebookUser().getFacebookFriends();
                    if (facebookFriends != null) {
                        for (FacebookFriend facebookFriend : facebookFriends) {
                            facebookFriendContacts.add(new Words2Contact(facebookFriend, false));
                        }
                    }
                    if (appFriends != null) {
                        for (FacebookFriend facebookFriend : appFriends) {
                            try {
                                long id = Words2Application.getInstance().getUserCenter().getCachedFacebookUserUserId(facebookFriend.getFacebookId());
                                Words2Contact c = findContactById(id);
                                if (c != null && LocalizationManager.getSupportedEnabledLanguagesForUser(c.getGWFUser()).contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                    hasAppFriends = true;
                                    // Marks the ID so the recent-opponents loop does not add the
                                    // same person a second time.
                                    facebookUserIdFlags.put(id, true);
                                    recentOpponentContacts.add(c);
                                    hasFacebookContacts = true;
                                }
                            } catch (UserNotFoundException e) {
                                // We just catch this case and don't add this user into the friend contacts list.
                            }
                        }
                    }
                }

                if (isCancelled()) {
                    return null;
                }

                // Recent opponents are skipped if they are the coach, blocked in either direction,
                // already added from Facebook, or lack the local default language.
                for (long opponentId : Words2Application.getInstance().getUserCenter().getRecentOpponents()) {
                    if (!Words2Config.isWordsCoachId(opponentId) &&
                            !Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(opponentId)) {
                        try {
                            User user = Words2Application.getInstance().getUserCenter().getUser(opponentId);
                            // IDs never added from Facebook get the default false, so they count
                            // as new.
                            if (!facebookUserIdFlags.get(opponentId, false)) {
                                Words2Contact c = new Words2Contact(user, true);
                                c.setUserId(opponentId);
                                if (LocalizationManager.getSupportedEnabledLanguagesForUser(user).contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                    hasAppFriends = true;
                                    recentOpponentContacts.add(c);
                                    hasRecentOpponents = true;
                                }
                            }
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }
                    }
                }

                // Ascending by days since last played. A never-played contact reports -1, so it
                // sorts ahead of one played today (0).
                sortByLastPlayed(recentOpponentContacts);

                if (isCancelled()) {
                    return null;
                }

                // Actively playing friends split into badged and unbadged lists. The badged check
                // is repeated as the setter argument, so it always passes true there.
                for (long activePlayFriendId : Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false)) {
                    Words2Contact contact = findContactById(activePlayFriendId);
                    if (contact != null) {
                        if (badgedIds.contains(activePlayFriendId)) {
                            contact.setBadged(badgedIds.contains(activePlayFriendId));
                            badgedContacts.add(contact);
                        } else {
                            activelyPlayingContacts.add(contact);
                        }
                    }
                }

                // Badged contacts get a trait only when suggested-friend data exists and its trait
                // is non-empty.
                for (Words2Contact contact : badgedContacts) {
                    final SuggestedFriendData suggestedFriendData =
                            Words2Application.getInstance().getUserCenter().getSuggestedFriendData(contact.getUserId());
                    if (suggestedFriendData != null && !TextUtils.isEmpty(suggestedFriendData.getTrait())) {
                        contact.setTrait(suggestedFriendData.getTrait());
                    }
                }

                for (User onlineUser : Words2Application.getInstance().getUserCenter().getOnlineFriends()) {
                    long userId = onlineUser.getUserId();
                    Words2Contact c = findContactById(userId);
                    if (c != null) {
                        onlineContacts.add(c);
                    }
                }

                // Online friends are taken out of the other lists. removeAll matches using
                // Words2Contact equality.
                activelyPlayingContacts.removeAll(onlineContacts);
                badgedContacts.removeAll(onlineContacts);
                pendingContacts.removeAll(onlineContacts);

                sortByDisplayName(activelyPlayingContacts);
                sortByLastPlayed(badgedContacts);

                // Runs on every load that reaches this point; a cancelled task returns earlier and
                // skips it.
                Words2Application.getInstance().getUserCenter().markBadgedUsersAsSeen();

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the UI thread. Only recent-opponent contacts are displayed; Facebook
                // friends go into the fragment's lists, and allContacts holds both.
                displayedContacts.clear();
                displayedContacts.addAll(recentOpponentContacts);
                FTUEV3FriendsListFragment.this.facebookFriendContacts.clear();
                FTUEV3FriendsListFragment.this.facebookFriendContacts.addAll(facebookFriendContacts);
                allContacts.clear();
                allContacts.addAll(recentOpponentContacts);
                allContacts.addAll(FTUEV3FriendsListFragment.this.facebookFriendContacts);
                sortByLastPlayed(FTUEV3FriendsListFragment.this.facebookFriendContacts);
                sortByLastPlayed(allContacts);

                // Source label is "facebook", "past_opponents", "facebook|past_opponents", or
                // empty when neither kind was found.
                StringBuilder stringBuilder = new StringBuilder();
                if (hasFacebookContacts) {
                    stringBuilder.append("facebook");
                    if (hasRecentOpponents) {
                        stringBuilder.append("|");
                    }
                }
                if (hasRecentOpponents) {
                    stringBuilder.append("past_opponents");
                }
                // The count is taken before enterSearchMode adds the smart-match and search rows.
                Words2ZTrackHelper.getInstance().countFTUEv3("viewed", String.valueOf(displayedContacts.size()), stringBuilder.toString(),
                        null, null, null);

                if (displayedContacts != null && displayedContacts.size() != 0 && !bucketingInProgress) {
                    bucketingInProgress = true;

                    // Counts displayed contacts per last-played bucket. Days -1, 0, 3, 10 and 1
                    // give times = [1, 1, 1, 1, 1]: never, today, yesterday, 2 to 6 days, and 7 or
                    // more. One event is sent per bucket, named from timeBuckets by index 0 to 4.
                    int[] times = new int[5];

                    for (Words2Contact w2c : displayedContacts) {
                        int days = Words2Application.getInstance().getUserCenter().getLastPlayedDays(w2c.getUserId());

                        if (days == -1) { // never played
                            times[0]++;
                        } else if (days == 0) { // day 0
                            times[1]++;
                        } else if (days == 1) { // day 1
                            times[2]++;
                        } else if (days < 7) { // day 2-6
                            times[3]++;
                        } else { // day 7+
                            times[4]++;
                        }
                    }

                    for (int i = 0; i < 5; i++) {
                        Words2ZTrackHelper.getInstance().countFTUEv3("bucket_sizes",
                                Words2AnalyticsConstants.timeBuckets[i], String.valueOf(times[i]), null, null, null);
                    }
                    bucketingInProgress = false;
                }

                // Only touches the UI if still attached, since enterSearchMode needs the activity
                // and context.
                if (isAdded()) {
                    enterSearchMode();
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }
        };
        Utils.executeOnThreadPool(contactsLoadTask);
    }

    @Override
    public void onFacebookInitialConnect() {

    }

    /**
     * After a successful attach with a known Facebook user, the headers refresh without animation
     * and the whole featured-friends load chain re-runs on the UI thread. The success is counted.
     */
    @Override
    public void onFacebookAttached() {
        if (isAdded()) {
            if (facebookManager.isSessionValid() && facebookManager.getCurrentFacebookUser() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        refreshConnectionMenuItems(false);
                        fetchFeaturedFriends();
                    }
                });
                Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button",
                        "succeeded",
                        "facebook",
                        null, null, null);
            }
        }
    }

    @Override
    public void onFacebookDisconnected() {
    }

    /**
     * The upsell tap is counted only when welcomeScreenTapOk is false.
     */
    @Override
    public void onFacebookClick(boolean facebookConnectSessionFound, boolean welcomeScreenTapOk) {
        if (!welcomeScreenTapOk) {
            Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button",
                    "clicked",
                    "facebook",
                    null, null, null);
        }
    }

    /**
     * Tells the attach button not to offer a Facebook disconnect on this screen.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    /**
     * Tells the attach button to offer importing friends.
     */
    @Override
    public boolean offerImportFriends() {
        return true;
    }

    /**
     * Same refresh as a fresh attach, but called directly rather than through runOnUiThread.
     */
    @Override
    public void onFacebookFriendsUpdated() {
        if (getActivity() != null && isAdded()) {
            refreshConnectionMenuItems(false);
            fetchFeaturedFriends();
        }
    }

    @Override
    public void onFacebookCancel() {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Any scroll-state change drops search focus. The focus listener then hides the keyboard and
     * blackout and restores the hint.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (searchEditText.isFocused()) {
            searchEditText.clearFocus();
        }
    }

    /**
     * Posted with a delay by searchUser and reads the field when it fires, so only the latest text
     * is searched. The task resolves the query in order. The user's own name gives FOUND_SELF_KEY,
     * and a username already in the adapter gives SEARCH_ITEM_KEY. Otherwise a remote search
     * starts and the query itself is returned.
     */
    Runnable searchRunnable = new Runnable() {

        @Override
        public void run() {
            String query = searchEditText.getText().toString().trim();
            final AsyncTask<String, Void, String> searchTask = new AsyncTask<String, Void, String>() {

                @Override
                protected String doInBackground(String... params) {

                    Thread.currentThread().setName("FriendsListFragment_SEARCH_USER");

                    final String query = params[0];

                    String toReturn = null;

                    if (query != null && query.length() > 0) {
                        Words2UserCenter center = Words2Application.getInstance().getUserCenter();
                        try {
                            // The own-name check is case-sensitive, while the adapter match below
                            // ignores case.
                            if (query.equals(center.getUser().getName())) {
                                toReturn = FOUND_SELF_KEY;
                            } else {
                                // Stops one short of getCount(), leaving the final adapter row out
                                // of the comparison.
                                for (int i = 0; i < friendsListAdapter.getCount() - 1; i++) {

                                    Words2Contact c = friendsListAdapter.getItem(i);
                                    if (query.equalsIgnoreCase(c.getUsername()) && searchUserContact != null) {
                                        toReturn = SEARCH_ITEM_KEY;
                                        break;
                                    }
                                }
                                if (toReturn == null) {
                                    final AppModelCallback<User> callback = new AppModelCallback<User>() {

                                        // Remote search callbacks write straight into
                                        // searchUserContact. Errors and a null user both show "no
                                        // user found".
                                        @Override
                                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                            searchUserContact.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                            friendsListAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onComplete(User searchedUser) {
                                            if (searchedUser == null) {
                                                searchUserContact.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                                friendsListAdapter.notifyDataSetChanged();
                                            } else {
                                                // A reply is applied only if the field still matches
                                                // the found username, ignoring case. A late reply
                                                // for an older query leaves the row alone.
                                                if (searchEditText != null && searchEditText.getText().toString().equalsIgnoreCase(searchedUser.getUsername())) {
                                                    if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(searchedUser.getUserId())) {
                                                        searchUserContact.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                                        friendsListAdapter.notifyDataSetChanged();
                                                    } else if (!searchedUser.getSupportedEnabledLanguages().contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                                        searchUserContact.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                                        friendsListAdapter.notifyDataSetChanged();
                                                    } else {
                                                        // Users blocked in either direction, or without the
                                                        // local default language, show as not found. Anyone
                                                        // else fills the row as a found User.
                                                        searchUserContact.setUser(searchedUser);
                                                        searchUserContact.setUsername(searchedUser.getUsername());
                                                        searchUserContact.setSearchingFor(false);
                                                        searchUserContact.setFoundInSearch(true);
                                                        friendsListAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }

                                    };
                                    center.searchUser(query, callback);
                                    // Returning the query, which matches none of the keys, makes
                                    // onPostExecute's switch do nothing. The row stays in
                                    // searching state until the callback updates it.
                                    toReturn = query;
                                }
                            }
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                            // If the current user cannot be loaded, the row ends as "no user
                            // found".
                            toReturn = NO_SEARCH_RESULTS_KEY;
                        }
                    }
                    return toReturn;
                }

                @Override
                protected void onPostExecute(String result) {
                    // A null result means the trimmed query was empty, so the row returns to idle.
                    if (result == null) {
                        searchUserContact.setUsername(SEARCH_ITEM_KEY);
                        searchUserContact.setContact(placeholderContact);
                        searchUserContact.setSearchingFor(true);
                        searchUserContact.setFoundInSearch(false);
                        friendsListAdapter.notifyDataSetChanged();
                    } else {
                        //reset search cells' text
                        switch (result) {
                            // The query matches a row already listed, so the search row goes back
                            // to idle instead of showing a duplicate.
                            case SEARCH_ITEM_KEY:
                                searchUserContact.setUsername(SEARCH_ITEM_KEY);
                                searchUserContact.setContact(placeholderContact);
                                searchUserContact.setSearchingFor(true);
                                searchUserContact.setFoundInSearch(false);
                                friendsListAdapter.notifyDataSetChanged();
                                break;
                            case FOUND_SELF_KEY:
                                searchUserContact.setUsername(getContext().getResources().getString(R.string.friends_item_you));
                                friendsListAdapter.notifyDataSetChanged();
                                break;
                            case NO_SEARCH_RESULTS_KEY:
                                searchUserContact.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                friendsListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
            };
            searchTask.execute(query);
        }
    };

    /**
     * Needs an existing search row and an active network; otherwise nothing happens. The typed
     * text appears in the row at once as searching. Each keystroke cancels the pending lookup and
     * reschedules it 2500 ms later, so typing "abc" quickly runs one search, for "abc".
     */
    protected void searchUser() {
        if (searchUserContact != null && CurrentDevice.hasActiveNetwork(getContext())) {
            searchUserContact.setUsername(searchEditText.getText().toString().trim());
            searchUserContact.setContact(placeholderContact);
            searchUserContact.setSearchingFor(true);
            searchUserContact.setFoundInSearch(false);
            friendsListAdapter.notifyDataSetChanged();

            // delays search tasks so they don't get flooded as the user is typing
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler.postDelayed(searchRunnable, 2500);
        }
    }

    /**
     * Compares by days since last played, ascending. Collections.sort is stable, so contacts with
     * equal days keep their earlier order.
     */
    private void sortByLastPlayed(ArrayList<Words2Contact> contacts) {
        Collections.sort(contacts, new Comparator<Words2Contact>() {
            @Override
            public final int compare(Words2Contact o1, Words2Contact o2) {
                int days1 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(o1.getUserId());
                int days2 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(o2.getUserId());

                if (days1 < days2) {
                    return -1;
                } else if (days1 > days2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Contacts with an active game against them sort after those without one. Next, badged
     * contacts come before unbadged ones. Ties are broken by locale-collated lowercase display
     * names.
     */
    private void sortByDisplayName(ArrayList<Words2Contact> contacts) {
        Collections.sort(contacts, new Comparator<Words2Contact>() {

            @Override
            public final int compare(Words2Contact lhs, Words2Contact rhs) {
                String lvalue = lhs.getDisplayNameLowercase();
                String rvalue = rhs.getDisplayNameLowercase();
                Collator collator = Collator.getInstance();

                boolean lhsMyTurn = Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(lhs.getUserId());
                boolean rhsMyTurn = Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(rhs.getUserId());
                if (lhsMyTurn != rhsMyTurn) {
                    return (lhsMyTurn ? 1 : -1);
                }

                if (lhs.getBadged() && !rhs.getBadged()) {
                    return -1;
                } else if (!lhs.getBadged() && rhs.getBadged()) {
                    return 1;
                }
                return collator.compare(lvalue, rvalue);
            }

        });
    }

    /**
     * The avatar tap is counted with the user ID, then forwarded, but only when a host listener is
     * set.
     */
    @Override
    public void onAvatarClicked(long userId) {
        if (listener != null) {
            Words2ZTrackHelper.getInstance().countFlowsPhoto("friends_flow",
                    null, "clicked", null, null, Long.toString(userId));
            listener.onAvatarClicked(userId);
        }
    }

    @Override
    public void OnInviteAnyCheckedChanged(boolean isChecked, boolean isAnyChecked, int count) {
    }

    /**
     * Callbacks the host activity must implement; onAttach enforces this by casting.
     */
    public interface FriendsListFragmentListener {

        /**
         * Starts a game with a Facebook friend chosen from the list, including the row's section
         * tag for the host.
         */
        public void onFriendsListCreateGameAgainstFacebookFriend(long facebookId, String first,
                                                                 ConfirmationDialogBuilder.FragmentDialogOnClickListener callback,
                                                                 FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean multiplayer,
                                                                 User user);

        /**
         * Search-path variant of the Facebook game request. It has no section tag and passes the
         * friend's User.
         */
        public void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long facebookId, String first,
                                                                            ConfirmationDialogBuilder.FragmentDialogOnClickListener callback,
                                                                            boolean multiplayer, User invitedUser);

        /**
         * Smart-match request; the second flag reports whether the last load found qualifying app
         * friends.
         */
        public void onFriendsListCreateGameRandom(boolean multiplayer, boolean has_any);

        void onFTUEv3Skip();

        void onFriendsListCreateGameAgainstUser(long userId, ConfirmationDialogBuilder.FragmentDialogOnClickListener callback, FTUEV3FriendsListAdapter.SectionTag sectionTag,
                                                boolean multiplayer);

        /**
         * Game request for a User found through search, with a new-user flag and an original
         * opponent ID, which is 0 when called from this fragment.
         */
        void onFriendsListCreateGameAgainstUserAfterSearch(User user, ConfirmationDialogBuilder.FragmentDialogOnClickListener callback,
                                                           boolean newUserAfterSearch, boolean multiplayer, long originalOpponentId);

        public void onAvatarClicked(long userId);
    }
}
