/*
 * Shows a two-page dictionary screen: page 0 lists the word history and page 1 shows a definition,
 * both held in a view pager built from fragments. onCreate sets the window up as a dimmed sheet on
 * phones. It also wires the search boxes and hands the intent's word and history extras to the two
 * fragments, then opens page 1. Phones get a swiping header and swipe-to-dismiss; tablets get tab
 * buttons and a separate search bar, with swipe paging turned off. Button and search page changes
 * go through selectPage, and trackScreenTime adds up the time spent on each page across page
 * changes and pauses.
 */
package com.meldelix.words2.dictionary.ui;


import com.meldelix.words2.ui.dictionary.WordHistoryFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.CustomFragmentViewPager;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.words2.ui.common.widget.EditText_Museo_500;
import com.meldelix.wwf3.common.widget.FragmentsPagerAdapter;
import com.meldelix.words2.ui.common.SwipeDismissView;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class Words2UXDictionaryActivity extends Words2UXBaseActivity
        implements View.OnClickListener, EventBus.IEventHandler, DictionaryFragment.DictionaryFragmentListener, WordHistoryFragment.WordHistoryFragmentListener, Words2DictionaryHeader.Words2DictionaryHeaderDelegate {
    /**
     * Static, so the value is shared by every instance. It is only set on tablets, after layout,
     * to the display width minus the dictionary layout width. Until then it is 0, and no touch at
     * x of 0 or more is below it.
     */
    private static int dismissEdgeX;// Touch off left of screen to dismiss dictionary
    CustomFragmentViewPager viewPager;
    FragmentsPagerAdapter pagerAdapter;
    private DictionaryFragment dictionaryFragment;
    private WordHistoryFragment wordHistoryFragment;
    private Words2DictionaryHeader dictionaryHeader;
    private View screenCover;
    private HeaderWithBack headerWithBack;

    private EditText_Museo_500 searchEditText;
    private TextView definitionTab, historyTab;
    private View searchHeaderView;
    /**
     * Word the definition page should show again when the phone search is cancelled; a history
     * click or the history extra replaces it.
     */
    private String currentWord;
    /**
     * True while the phone search header replaces the dictionary header; back then cancels the
     * search instead of closing.
     */
    private boolean searchActive;
    private View cancelButton;

    private ViewGroup tabletSubHeader;
    private ViewGroup tabletButtonLayout;
    private View tabletSearchButton;
    private View tabletCancelButton;
    private ViewGroup tabletSearchLayout;
    private EditText_Museo_500 tabletSearchEditText;
    private View dictionaryLayout;

    /**
     * A value of -1 means no start time has been recorded yet, so the first trackScreenTime call
     * only starts timing.
     */
    private long lastPageChangeTime = -1;
    /**
     * Page being timed; onPause sets it to -1, which matches no tracked page.
     */
    private int currentPage;

    /**
     * Page to return to when the search is cancelled, captured when the search icon is clicked.
     */
    private int savedPage = 0;
    /**
     * Handed to the definition fragment each time selectPage actually moves to page 1.
     */
    protected DictionaryWordHistoryEntrySource entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD;
    public enum DictionaryWordHistoryEntrySource {
        GAMEBOARD, WORD_PLAYED, SEARCH;
    }
    @Inject AudioManager audioManager;
    /**
     * Reused as the window background while swipe-dismissing, with its alpha following the dim
     * amount.
     */
    private ColorDrawable dimDrawable = new ColorDrawable(Color.BLACK);

    // ************************************************
    // * OVERRIDES
    // ************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before audioManager is used further down in onCreate.
        W2ComponentProvider.get().inject(this);

        // finish() does not stop onCreate, so the rest of the setup still runs after this branch.
        if (!Words2Application.getInstance().getUserCenter().hasUser()) {
            Words2Application.getInstance().caughtException(
                    new IllegalStateException("Must have current user to show Dictionary Activity"));
            finish();
        }

        Window window = getWindow();
        Intent intent = getIntent();

        if (!Words2Application.getInstance().isTablet()) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            int statusBarHeight = 0;
            // Looks up the platform status bar height dimension; the height stays 0 if the id is
            // not found.
            int statusBarHeightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightResourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResourceId);
            }

            int viewHeight = intent.getIntExtra("VIEW_HEIGHT", 0);

            // Example: with viewHeight 2000 and a status bar of 100, y = 300 + 100 - 15 = 385 and
            // the height is 1615. The status bar share is cut to an int on its own before the
            // subtraction.
            layoutParams.y = (int) ((viewHeight * 0.15f) + statusBarHeight - (int) (statusBarHeight * 0.15f));
            layoutParams.height = viewHeight - layoutParams.y;

            // 0.4 is also the starting point that onAmountDismissed scales down from.
            layoutParams.dimAmount = 0.4f;
            layoutParams.gravity = Gravity.TOP;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);

            UIUtils.setFinishOnTouchOutside(this);
        }
        setContentView(R.layout.activity_dictionary);

        if (!Words2Application.getInstance().isTablet()) {
            this.dictionaryHeader = (Words2DictionaryHeader) findViewById(R.id.layout_dict_header);
            this.searchHeaderView = findViewById(R.id.layout_dict_header_search);
        } else {
            this.headerWithBack = (HeaderWithBack) findViewById(R.id.layout_dict_header);
            this.headerWithBack.setOnClickListener(this);
        }
        // Both fragments are created in code rather than from the layout, so arguments and
        // listeners can be set before the adapter adds them.
        this.dictionaryFragment = (DictionaryFragment) Fragment.instantiate(this, DictionaryFragment.class.getName());
        this.wordHistoryFragment = (WordHistoryFragment) Fragment.instantiate(this, WordHistoryFragment.class.getName());

        screenCover = findViewById(R.id.view_dict_screen_cover);

        searchEditText = (EditText_Museo_500) findViewById(R.id.edittext_dictionary_search);

        // If the layout has no search box, all of this wiring is skipped, and the lifecycle
        // methods check the field before hiding the keyboard.
        if (searchEditText != null) {
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Search, done, go or the enter key all submit. Blank text returns false, so
                    // the keyboard's default handling goes on.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_GO ||
                            (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (textView.getText() != null && String.valueOf(textView.getText()).trim().length() > 0) {
                            dictionaryFragment.searchWithWord(String.valueOf(String.valueOf(textView.getText()).trim()));
                            entrySource = DictionaryWordHistoryEntrySource.SEARCH;
                            // entrySource is set first because selectPage passes it to the
                            // fragment, but only if the pager is not already on page 1.
                            selectPage(1, false);
                            searchEditText.clearFocus();
                            return true;
                        } else {
                            return false;
                        }
                    }
                    return false;
                }
            });

            searchEditText.setOnKeyboardDismissListener(new EditText_Museo.OnKeyboardDismissListener() {
                @Override
                public void onDismiss() {
                    searchEditText.clearFocus();
                }
            });

            // Focus alone drives the keyboard and the screen cover, through onSearchFocusChange.
            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    onSearchFocusChange(hasFocus);
                }
            });

            // The cancel button is wired only when the search box exists.
            cancelButton = findViewById(R.id.button_header_cancel);
            cancelButton.setOnClickListener(this);
        }

        Bundle arguments = new Bundle();
        // May be null; if a history extra is present, it is replaced further down.
        arguments.putString("WORD", intent.getStringExtra("DICTIONARY_WORD"));

        currentWord = intent.getStringExtra("DICTIONARY_WORD");

        this.dictionaryFragment.setArguments(arguments);
        Bundle wordHistoryArgs = new Bundle();
        wordHistoryArgs.putString("WORDHISTORY", intent.getStringExtra("DICTIONARY_WORD_HISTORY"));
        this.wordHistoryFragment.setArguments(wordHistoryArgs);
        this.dictionaryFragment.setListener(this);
        this.wordHistoryFragment.setListener(this);

        // List order fixes the page indices: 0 is history and 1 is definition.
        List<Fragment> fragments = new Vector<Fragment>();
        fragments.add(this.wordHistoryFragment);
        fragments.add(this.dictionaryFragment);

        this.pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
        this.viewPager = (CustomFragmentViewPager) findViewById(R.id.viewpager_dictionary);
        // A limit of 1 keeps the other page's fragment alive.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.setAdapter(this.pagerAdapter);

        if (!Words2Application.getInstance().isTablet()) {
            dictionaryHeader.enableSwipingHeader();
            // Syncs the header with the current page after its first layout, then removes itself
            // so it runs once.
            dictionaryHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    notifyHeaderPage(viewPager.getCurrentItem());
                    UIUtils.removeOnGlobalLayoutListener(dictionaryHeader.getViewTreeObserver(), this);
                }
            });
        }

        if (Words2Application.getInstance().isTablet()) {
            tabletSubHeader = (ViewGroup) findViewById(R.id.tablet_sub_header);
            tabletButtonLayout = (ViewGroup) findViewById(R.id.tablet_sub_header_button_layout);
            definitionTab = (TextView) findViewById(R.id.tablet_sub_header_button_definition);
            if (definitionTab != null) {
                definitionTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before switching, loads the newest history word into the definition
                        // page; a click while already on page 1 does nothing.
                        if (viewPager.getCurrentItem() != 1) {
                            dictionaryFragment.refreshWithWord(wordHistoryFragment.getLatestWord());
                            selectPage(1, false);
                        }
                    }
                });
            }
            historyTab = (TextView) findViewById(R.id.tablet_sub_header_button_history);
            if (historyTab != null) {
                historyTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPage(0, false);
                    }
                });
            }

            tabletSearchButton = findViewById(R.id.tablet_sub_header_button_search);
            // The search layout and edit text fields are assigned just below; this listener reads
            // them only when clicked, after onCreate has set them.
            tabletSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabletSearchButton.setVisibility(View.GONE);
                    tabletButtonLayout.setVisibility(View.GONE);
                    tabletSearchLayout.setVisibility(View.VISIBLE);
                    screenCover.setVisibility(View.VISIBLE);
                    tabletSearchEditText.requestFocus();
                    toggleSoftKeyboard();
                }
            });
            tabletSearchLayout = (ViewGroup) findViewById(R.id.tablet_sub_header_search_layout);
            tabletSearchEditText = (EditText_Museo_500) findViewById(R.id.tablet_sub_header_edit_search);
            tabletSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_GO ||
                            (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Unlike the phone path, entrySource is left unchanged here. The tab bar,
                        // keyboard and cover are restored only after a non-blank search.
                        if (textView.getText() != null && String.valueOf(textView.getText()).trim().length() > 0) {
                            dictionaryFragment.searchWithWord(String.valueOf(String.valueOf(textView.getText()).trim()));
                            selectPage(1, false);
                            tabletSearchEditText.clearFocus();
                            tabletSearchButton.setVisibility(View.VISIBLE);
                            tabletButtonLayout.setVisibility(View.VISIBLE);
                            tabletSearchLayout.setVisibility(View.GONE);
                            hideSoftKeyboard();
                            screenCover.setVisibility(View.GONE);
                            return true;
                        } else {
                            return false;
                        }
                    }
                    return false;
                }
            });
            tabletCancelButton = findViewById(R.id.tablet_sub_header_button_cancel);
            // Restores the tab bar without searching; the typed text stays in the box.
            tabletCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabletSearchButton.setVisibility(View.VISIBLE);
                    tabletButtonLayout.setVisibility(View.VISIBLE);
                    tabletSearchLayout.setVisibility(View.GONE);
                    hideSoftKeyboard();
                    screenCover.setVisibility(View.GONE);
                }
            });
        }

        // On tablets, pages change only through the tab buttons.
        if (Words2Application.getInstance().isTablet()) {
            viewPager.setPagingEnabled(false);
        } else {
            viewPager.setPagingEnabled(true);
        }
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dictionaryHeader != null) {
                    dictionaryHeader.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            // Swipe-driven changes skip selectPage, so the tab styling and the fragments' enter
            // hooks are not called from here.
            public void onPageSelected(int position) {
                trackScreenTime(position);
                notifyHeaderPage(position);
            }

            public void onPageScrollStateChanged(int state) {
                if (dictionaryHeader != null) {
                    dictionaryHeader.onPageScrollStateChanged(state, viewPager.getCurrentItem());
                }
            }
        });
        this.audioManager.tryPlaySound(1202);
        Words2ZTrackHelper.getInstance().countFlowsDictionary("entered", null, null, null, null, null);

        if (dictionaryHeader != null) {
            dictionaryHeader.showPlayedHeader();
        }
        // The pager starts at item 0, so this call runs the definition fragment's enter hook with
        // the default GAMEBOARD source before switching.
        selectPage(1, false);

        // With no word and no history, the played header is hidden and swipe paging is turned off,
        // so a phone stays on the definition page.
        if ((intent.getStringExtra("DICTIONARY_WORD") == null || intent.getStringExtra("DICTIONARY_WORD").isEmpty()) &&
                (intent.getStringExtra("DICTIONARY_WORD_HISTORY") == null || intent.getStringExtra("DICTIONARY_WORD_HISTORY").isEmpty())) {

            if (dictionaryHeader != null) {
                dictionaryHeader.hidePlayedHeader();
            }
            this.viewPager.setPagingEnabled(false);
        } else {
            // A word with no history counts as a gameboard entry.
            if (intent.getStringExtra("DICTIONARY_WORD_HISTORY") == null || intent.getStringExtra("DICTIONARY_WORD_HISTORY").isEmpty()) {
                entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD;
            } else {
                JSONArray jsonArray;
                String word = "";
                boolean success = false;
                try {
                    // Each piece split on ';' is parsed as a JSON array, and the first one whose
                    // second element is non-empty wins. For example, ["a",""];["b","CAT"] gives
                    // CAT. If none matches, word stays "" and is still stored.
                    String[] histArray = intent.getStringExtra("DICTIONARY_WORD_HISTORY").split(";");
                    // the word is the second element of each history entry
                    for (int i = 0, size = histArray.length; i < size && !success; i++) {
                        jsonArray = new JSONArray(histArray[i]);
                        if (jsonArray.length() > 1) {
                            word = jsonArray.getString(1);
                            if (word.length() > 0) {
                                success = true;
                            }
                        }
                    }
                    // Written back to the intent so later readers of getIntent see the chosen
                    // word.
                    intent.putExtra("DICTIONARY_WORD", word);
                    arguments.putString("WORD", word);
                    currentWord = word;
                    this.dictionaryFragment.setArguments(arguments);

                    entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD;
                } catch (JSONException e) {
                    // On a parse failure, the arguments, currentWord and the intent keep the
                    // original DICTIONARY_WORD value.
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }

        if (Words2Application.getInstance().isTablet()) {
            this.dictionaryLayout = findViewById(R.id.layout_dictionary);
            this.dictionaryLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Example: a display 2560 wide with a layout 1200 wide gives 1360, so a
                    // touch-down left of x 1360 dismisses.
                    dismissEdgeX = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - dictionaryLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(dictionaryLayout.getViewTreeObserver(), this);
                }
            });
        }

        if (!Words2Application.getInstance().isTablet()) {
            this.dictionaryHeader.enableSwipeDismiss(findViewById(R.id.relativelayout_dictionary_activity),
                    new SwipeDismissView.OnSwipeDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clearing the window animation stops the closing animation from
                            // playing on top of the swipe; overridePendingTransition(0, 0) below
                            // does the same for the transition.
                            window.setWindowAnimations(0);
                            finish();
                            overridePendingTransition(0, 0);
                        }

                        @Override
                        public void onAmountDismissed(float percent) {
                            WindowManager.LayoutParams params = window.getAttributes();
                            // The dim fades linearly from 0.4: a percent of 0.5 gives 0.2, and an
                            // alpha of 51 on the background.
                            params.dimAmount = (-percent * 0.4f) + 0.4f;
                            dimDrawable.setAlpha((int) (params.dimAmount * 255));
                            window.setBackgroundDrawable(dimDrawable);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            window.setAttributes(params);
                        }
                    });
        }

        // The registered handler ignores every event it receives.
        EventBus.getInstance().registerEvent(Event.Type.PURCHASE_FINISHED, this);
        setupBannerAdViews((ViewGroup) findViewById(R.id.ad_container_dict), Words2Application.getInstance().getMobileAdsBannerAdSlotName());
    }

    public void onDestroy() {
        if (this.searchEditText != null) {
            hideSoftKeyboard();
        }

        // Called on each destroy, before the superclass teardown.
        Words2Callbacks.onDictionaryDismissed();

        super.onDestroy();
    }

    public void onResume() {
        super.onResume();

        if (this.searchEditText != null) {
            hideSoftKeyboard();
        }
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

        // After a pause currentPage is -1, so this adds no time and only restarts timing for the
        // visible page.
        trackScreenTime(this.viewPager.getCurrentItem());
        notifyHeaderPage(this.viewPager.getCurrentItem());
    }

    public void onPause() {
        super.onPause();

        if (this.searchEditText != null) {
            hideSoftKeyboard();
        }
        // Passing -1 closes the running page's interval and adds its elapsed time.
        trackScreenTime(-1);
    }

    /**
     * Adds the milliseconds spent on the page being left; a repeat of the same page is ignored.
     * Example: on page 1 since t=1000 and moving to page 0 at t=4000 adds 3000 to the definition
     * time.
     */
    private synchronized void trackScreenTime(int page) {
        if (lastPageChangeTime >= 0) {
            if (currentPage == page) {
                return;
            }

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - lastPageChangeTime;
            switch (currentPage) {
                case 0:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_word_history_screen", elapsedTime);
                    break;
                case 1:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_definition_screen", elapsedTime);
                    break;
                case 3:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_word_of_the_day_screen", elapsedTime);
                    break;
            }
        }

        lastPageChangeTime = System.currentTimeMillis();
        currentPage = page;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button_header_history) {
            selectPage(0, true);
        } else if (id == R.id.button_header_definition) {
            selectPage(1, true);
        } else if (id == R.id.imageview_dict_search) {
            // Remembered so that cancelling the search returns here.
            this.savedPage = this.viewPager.getCurrentItem();
            toggleSearch();
        } else if (id == R.id.button_header_cancel) {
            toggleSearch();
        } else if (id == R.id.button_headerwithback_back || id == R.id.button_headerwithback_close) {
            finish();
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public void onAvatarClicked(long profileUserId, long sourceUserId) {
        showProfile(profileUserId, sourceUserId);
    }

    public void onBackPressed() {
        // Back closes an active phone search before it closes the screen.
        if (this.searchActive) {
            toggleSearch();
        } else {
            super.onBackPressed();

            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    public void onEventDispatched(Event event) {
        if (event == null) {
            return;
        }
    }

    @Override
    public String getAdZTrackPhylum() {
        return "dictionary";
    }

    // ************************************************
    // * PRIVATE
    // ************************************************

    private void selectPage(int pageIndex, boolean animate) {
        // Switches only if the page differs, but the header is notified either way. Entering page
        // 0 sets the source to WORD_PLAYED, so the next definition entry reports that source
        // unless a search resets it.
        if (this.viewPager.getCurrentItem() != pageIndex) {
            // set current tab background, and call specific page enter handler
            if (pageIndex == 1) {
                updateTabs(definitionTab, historyTab);
                // The fragment's enter hook runs before the pager moves.
                dictionaryFragment.onEnterFragment(entrySource);
                this.viewPager.setCurrentItem(1, animate);
            } else if (pageIndex == 0) {
                updateTabs(historyTab, definitionTab);
                entrySource = DictionaryWordHistoryEntrySource.WORD_PLAYED;
                this.wordHistoryFragment.onEnterFragment();
                this.viewPager.setCurrentItem(0, animate);
            }
        }
        notifyHeaderPage(pageIndex);
    }

    private void notifyHeaderPage(int pageIndex) {
        if (dictionaryHeader != null) {
            dictionaryHeader.onPageSelected(pageIndex);
        }
    }

    private void toggleSearch() {
        // Touches the phone header views, which are set only in the non-tablet branch of onCreate.
        this.searchActive = !this.searchActive;

        if (this.searchActive) {
            Words2ZTrackHelper.getInstance().countFlowsDictionary("search_box", "activated", null, null, null, null);
            this.dictionaryHeader.setVisibility(View.INVISIBLE);
            this.searchHeaderView.setVisibility(View.VISIBLE);
            this.searchEditText.requestFocus();// sets focus, and shows flashing cursor
        } else {
            Words2ZTrackHelper.getInstance().countFlowsDictionary("search_box", "canceled", null, null, null, null);
            this.dictionaryHeader.setVisibility(View.VISIBLE);
            this.searchHeaderView.setVisibility(View.INVISIBLE);
            this.searchEditText.clearFocus();//clears the edittext to remove cursor, but retains text
            // Returns to the saved page and reloads currentWord, so a searched result is replaced
            // by the previous word.
            selectPage(this.savedPage, false);
            dictionaryFragment.refreshWithWord(currentWord, true);
        }
    }

    protected void onSearchFocusChange(boolean hasFocus) {
        if (hasFocus) {
            // The cover is shown while the box has focus and hidden again when focus is lost.
            toggleSoftKeyboard();
            this.screenCover.setVisibility(View.VISIBLE);
        } else {
            hideSoftKeyboard();
            this.screenCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWordHistoryEntryClicked(String word, String username) {
        // The definition is scrolled up and reloaded before the page changes; tablets switch
        // without animation.
        dictionaryFragment.scrollToTop(false);
        dictionaryFragment.refreshWithWord(word, true);
        dictionaryFragment.setShareUsername(username);
        currentWord = word;
        selectPage(1, Words2Application.getInstance().isTablet() ? false : true);
    }

    public void onUsernameUpdate(String username) {
        if (this.dictionaryFragment == null) {
            return;
        }
        this.dictionaryFragment.setShareUsername(username);
    }

    // ************************************************
    // * Tab UI
    // ************************************************
    private void updateTabs(TextView tabSelected, TextView tabUnselected) {
        // The tab fields are set only on tablets, so on phones this returns at once.
        if (tabSelected == null || tabUnselected == null) {
            return;
        }

        // The definition tab uses the left-hand drawables and the history tab the right-hand ones.
        Drawable tabSelectedDrawable = tabSelected == definitionTab ? getResources().getDrawable(R.drawable.tab_bottom_left_on) : getResources().getDrawable(R.drawable.tab_bottom_right_on);
        UIUtils.setBackground(tabSelected, tabSelectedDrawable);

        Drawable tabUnselectedDrawable = tabUnselected == definitionTab ? getResources().getDrawable(R.drawable.tab_bottom_left_off) : getResources().getDrawable(R.drawable.tab_bottom_right_off);
        UIUtils.setBackground(tabUnselected, tabUnselectedDrawable);

        // TypefaceCache.get is given asset paths; the 900 weight marks the selected tab and the
        // 500 weight the other.
        tabSelected.setTypeface(TypefaceCache.get(this, "fonts/MuseoSansRounded-900.otf"));//bold
        tabUnselected.setTypeface(TypefaceCache.get(this, "fonts/MuseoSansRounded-500.otf"));//regular
    }

    protected void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        // The screen cover's window token stands for the whole activity window.
        inputMethodManager.hideSoftInputFromWindow(screenCover.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    protected void toggleSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Large tablets close on any configuration change instead of relaying out.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            finish();
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The views always receive the event first; super's result is discarded and false is
        // returned unless a dismiss happens.
        super.dispatchTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down left of the edge acts as back, which can also just cancel an active
            // search.
            if (ev.getX() < dismissEdgeX) {
                onBackPressed();
                if (Words2Application.getInstance().isTablet()) {
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                }
                return true;
            }
        }
        return false;
    }
}
