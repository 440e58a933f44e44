/*
 * Shows a two-page dictionary in a pager, with word history at index 0 and definitions at index 1,
 * and wires separate headers for phones and tablets. onCreate shapes the phone window into a
 * dimmed panel anchored at the top, builds both fragments from the launching intent's word and
 * history extras, and can replace the word with the first one found in the history entries. Every
 * tab switch goes through showTab, which styles the tablet tabs, hands entrySource to the entering
 * fragment and moves the pager. trackTabChange adds the time spent on each page between switches
 * and on pause. Search text from the phone header or the tablet sub-header is sent to the
 * definition fragment.
 */
package com.meldelix.words2.ui.dictionary;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.common.CustomFragmentViewPager;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.SwipeDismissView;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.common.widget.EditText_Museo_500;
import com.meldelix.words2.ui.main.FragmentsPagerAdapter;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class Words2UXDictionaryActivity extends Words2UXBaseActivity
    implements View.OnClickListener, EventBus.IEventHandler,
               DictionaryFragment.DictionaryFragmentListener,
               WordHistoryFragment.WordHistoryFragmentListener,
               Words2DictionaryHeader.Words2DictionaryHeaderDelegate {
  /**
   * Set to -1 until the first trackTabChange call, so that call only starts the clock and adds no
   * time.
   */
  private long lastTabChangeTime = -1;
  /**
   * Index of the page whose time is being counted; onPause sets it to -1 so the next interval
   * starts fresh.
   */
  private int currentTab;

  /**
   * Static, so the width measured by the last tablet layout persists across instances. At 0, no
   * touch at a non-negative x passes the check in dispatchTouchEvent.
   */
  static int outsideWidth = 0;

  // custom view pager within the dictionary activity
  CustomFragmentViewPager viewPager;
  /**
   * The adapter order fixes the page indices used throughout: 0 is word history and 1 is
   * definition.
   */
  FragmentsPagerAdapter pagerAdapter;
  EditText_Museo_500 searchEditText;
  // member variables for the search features
  View screenCover;
  private View headerCancelButton;
  private ViewGroup tabletSubHeader;
  /**
   * Page saved when the phone search opens; toggleSearch returns to it when the search is
   * cancelled.
   */
  private int pageBeforeSearch = 0;
  /**
   * Passed to DictionaryFragment.onEnterFragment by showTab. It becomes SEARCH after a phone
   * search and WORD_PLAYED whenever the history page is shown.
   */
  protected DictionaryWordHistoryEntrySource entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD;
  /**
   * Word the definition page reloads when a phone search is cancelled. It is set from the intent,
   * from the first history entry, or from a clicked history entry, but never from a search.
   */
  private String currentWord;

  // custom widgets in the activity header the two tabbed pages
  Words2DictionaryHeader dictionaryHeader;
  private HeaderWithBack tabletHeader;
  private View headerSearchLayout;
  private TextView definitionTab;
  private TextView historyTab ;
  /**
   * True while the phone search layout replaces the dictionary header. Only toggleSearch flips it,
   * and onBackPressed reads it.
   */
  private boolean searchActive;
  View tabletSearchButton;
  ViewGroup tabletButtonLayout;
  ViewGroup tabletSearchLayout;
  EditText_Museo_500 tabletSearchEditText;

  // custom fragmetns that live under the pager
  DictionaryFragment definitionFragment;
  WordHistoryFragment wordHistoryFragment;

  // dictionary layout used to measure the area outside of it on tablets
  View dictionaryLayout;
  private View tabletCancelButton;

  @Inject AudioManager audioManager;

  // bg to dim when finish with touch events
  ColorDrawable dimBackground = new ColorDrawable(0xFF000000);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before any other setup so that audioManager is set before tryPlaySound
    // further down.
    W2ComponentProvider.get().inject(this);

    // Without a current user, the error is reported and finish() is requested. finish() only
    // schedules the close, so the setup below still executes.
    if (!Words2Application.getInstance().getUserCenter().hasUser()) {
      Words2Application.getInstance().caughtException(new IllegalStateException(
          "Must have current user to show Dictionary Activity"));
      this.finish();
    }

    Window window = getWindow();
    Intent intent = getIntent();

    if (!Words2Application.getInstance().isTablet()) {
      // activity is shown as dialog fragment
      // override default window size and position
      WindowManager.LayoutParams params = window.getAttributes();

      // Status bar height comes from the platform dimen resource and stays 0 if that identifier is
      // not found.
      int statusBarOffset = 0;
      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        statusBarOffset = getResources().getDimensionPixelSize(resourceId);
      }

      // The caller's VIEW_HEIGHT sets the panel's bottom edge in pixels; it defaults to 0 when
      // absent.
      int gameboardOffset = intent.getIntExtra("VIEW_HEIGHT", 0);

      int extraOffset = (int) (statusBarOffset * 0.15f);
      // Worked example: status bar 100 and VIEW_HEIGHT 1000 give extraOffset 15, so y = 100 + 150
      // - 15 = 235 and height = 1000 - 235 = 765.
      params.y = (int) (statusBarOffset + gameboardOffset * 0.15f - extraOffset);
      params.height = (int)gameboardOffset - params.y;
      // The swipe-dismiss handler in onAmountDismissed fades the dim down from this same 0.4
      // value.
      params.dimAmount = .4f;
      params.gravity = Gravity.TOP;

      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setAttributes(params);

      // Lets a touch outside the shrunken phone window close the activity.
      UIUtils.setFinishOnTouchOutside(this);
    }

    setContentView(R.layout.activity_dictionary);

    // grab the view pager reference
    if (!Words2Application.getInstance().isTablet()) {
      dictionaryHeader = (Words2DictionaryHeader) findViewById(R.id.layout_dict_header);
      headerSearchLayout = findViewById(R.id.layout_dict_header_search);
    } else {
      // On tablets this activity listens for header clicks, so onClick handles them by view id.
      tabletHeader = (HeaderWithBack) findViewById(R.id.layout_dict_header);
      tabletHeader.setOnClickListener(this);
    }

    // instantiate fragments
    definitionFragment = (DictionaryFragment) DictionaryFragment.instantiate(
        this, DictionaryFragment.class.getName());
    wordHistoryFragment = (WordHistoryFragment) WordHistoryFragment.instantiate(
        this, WordHistoryFragment.class.getName());

    // setup the tab listener
    screenCover = findViewById(R.id.view_dict_screen_cover);

    // setup the search interfaces and callbacks
    searchEditText = (EditText_Museo_500) findViewById(R.id.edittext_dictionary_search);
    // The search box exists only in layouts that contain it. Its listeners and the header cancel
    // button are wired only when it is present.
    if (searchEditText != null) {
      searchEditText.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
        @Override public final boolean onEditorAction(final TextView view, final int actionId,
                                                      final KeyEvent keyEvent) {
          boolean handled = false;

          // Accepts the search, done and go IME actions, or a hardware Enter key; keyEvent is null
          // for IME actions.
          if (actionId == EditorInfo.IME_ACTION_SEARCH ||
              actionId == EditorInfo.IME_ACTION_DONE ||
              actionId == EditorInfo.IME_ACTION_GO || (
              keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Blank or whitespace-only text returns false, so the editor falls back to its default
            // handling. An input of "  cat " searches for "cat".
            if (view.getText() != null && String.valueOf(view.getText()).trim().length() > 0) {
              definitionFragment.searchWithWord(String.valueOf(String.valueOf(view.getText()).trim()));
              // Set before showTab, so that if the pager moves to the definition page,
              // onEnterFragment receives SEARCH.
              entrySource = DictionaryWordHistoryEntrySource.SEARCH;
              showTab(1, false);
              // Clearing focus fires the focus listener, which hides the keyboard and the screen
              // cover.
              searchEditText.clearFocus();

              handled = true;
            }
          }

          return handled;
        }
      });

      // When the keyboard is dismissed, the field loses focus, which also removes the screen cover
      // through onSearchFocusChange.
      searchEditText.setOnKeyboardDismissListener(new EditText_Museo.OnKeyboardDismissListener() {
        @Override
        public final void onDismiss() {
          searchEditText.clearFocus();
        }
      });

      searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(final View view, final boolean hasFocus) {
          onSearchFocusChange(hasFocus);
        }
      });

      headerCancelButton = findViewById(R.id.button_header_cancel);
      headerCancelButton.setOnClickListener(this);
    }

    // set default parameters
    Bundle args = new Bundle();
    // The word argument and currentWord both start from DICTIONARY_WORD and may be replaced below
    // by a word taken from the history.
    args.putString("WORD", intent.getStringExtra("DICTIONARY_WORD"));
    currentWord = intent.getStringExtra("DICTIONARY_WORD");
    definitionFragment.setArguments(args);

    Bundle historyArgs = new Bundle();
    // The raw history string is passed on unchanged; further down it is read as ';'-separated JSON
    // arrays.
    historyArgs.putString("WORDHISTORY",
        intent.getStringExtra("DICTIONARY_WORD_HISTORY"));
    wordHistoryFragment.setArguments(historyArgs);

    // callback
    definitionFragment.setListener(this);
    wordHistoryFragment.setListener(this);

    // setup the view pager
    List<Fragment> fragments = new Vector<>();
    fragments.add(wordHistoryFragment);
    fragments.add(definitionFragment);
    pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
    viewPager = (CustomFragmentViewPager) findViewById(R.id.viewpager_dictionary);
    // A limit of 1 keeps both fragments alive, because the pager holds only two pages.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);

    // setup layout listener for indicator positioning
    if (!Words2Application.getInstance().isTablet()) {
      // This one-shot listener places the header indicator once the header has a layout, then
      // removes itself so it does not run on every later layout pass.
      dictionaryHeader.enableSwipingHeader();
      dictionaryHeader.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
              notifyPageSelected(viewPager.getCurrentItem());

              UIUtils.removeOnGlobalLayoutListener(dictionaryHeader.getViewTreeObserver(), this);
            }
          });
    }

    if (Words2Application.getInstance().isTablet()) {
      // Setup Tablet Layout
      tabletSubHeader = (ViewGroup) findViewById(R.id.tablet_sub_header);
      tabletButtonLayout = (ViewGroup) findViewById(R.id.tablet_sub_header_button_layout);
      definitionTab = (TextView) findViewById(R.id.tablet_sub_header_button_definition);
      if (definitionTab != null) {
        definitionTab.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(final View v) {
            // Tapping the definition tab from the history page first loads the latest history
            // word. Tapping it while already on definitions does nothing.
            if (viewPager.getCurrentItem() != 1) {
              definitionFragment.refreshWithWord(wordHistoryFragment.getLatestWord());
              showTab(1, false);
            }
          }
        });
      }

      historyTab = (TextView) findViewById(R.id.tablet_sub_header_button_history);
      if (historyTab != null) {
        historyTab.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(final View v) {
            showTab(0, false);
          }
        });
      }

      tabletSearchButton = findViewById(R.id.tablet_sub_header_button_search);
      // Hides the tab buttons and shows the search field and screen cover. Submitting or
      // cancelling reverses these same visibility changes. The fields this uses are assigned just
      // below, before any click can arrive.
      tabletSearchButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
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
        @Override public final boolean onEditorAction(final TextView view, final int actionId,
                                                      final KeyEvent keyEvent) {
          boolean handled = false;

          if (actionId == EditorInfo.IME_ACTION_SEARCH ||
              actionId == EditorInfo.IME_ACTION_DONE ||
              actionId == EditorInfo.IME_ACTION_GO || (
              keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Unlike the phone search, this leaves entrySource unchanged and closes the tablet
            // search layout itself.
            if (view.getText() != null && String.valueOf(view.getText()).trim().length() > 0) {
              definitionFragment.searchWithWord(String.valueOf(String.valueOf(view.getText()).trim()));
              showTab(1, false);
              tabletSearchEditText.clearFocus();

              tabletSearchButton.setVisibility(View.VISIBLE);
              tabletButtonLayout.setVisibility(View.VISIBLE);
              tabletSearchLayout.setVisibility(View.GONE);
              hideSoftKeyboard();
              screenCover.setVisibility(View.GONE);

              handled = true;
            }
          }
          return handled;
        }
      });

      tabletCancelButton = findViewById(R.id.tablet_sub_header_button_cancel);
      tabletCancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
          tabletSearchButton.setVisibility(View.VISIBLE);
          tabletButtonLayout.setVisibility(View.VISIBLE);
          tabletSearchLayout.setVisibility(View.GONE);
          hideSoftKeyboard();
          screenCover.setVisibility(View.GONE);
        }
      });
    }

    // Swiping between pages works only on phones; tablets switch pages with the sub-header tabs.
    if (Words2Application.getInstance().isTablet()) {
      viewPager.setPagingEnabled(false);
    } else {
      viewPager.setPagingEnabled(true);
    }
    // A selected page drives both time tracking and the header indicator. Scroll callbacks reach
    // only the phone header, because dictionaryHeader is null on tablets.
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()  {
      @Override
      public final void onPageSelected(final int position) {
        trackTabChange(position);
        notifyPageSelected(position);
      }

      @Override
      public final void onPageScrollStateChanged(final int state) {
        if (dictionaryHeader != null) {
          dictionaryHeader.onPageScrollStateChanged(state, viewPager.getCurrentItem());
        }
      }

      @Override
      public final void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {
        if (dictionaryHeader != null) {
          dictionaryHeader.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
      }
    });
    audioManager.tryPlaySound(1202);
    // The "entered" flow is counted once each time the activity is created.
    Words2ZTrackHelper.getInstance().countFlowsDictionary("entered", null, null, null,
        null, null);

    if (dictionaryHeader != null) {
      dictionaryHeader.showPlayedHeader();
    }

    // show the tabs
    showTab(1, false);

    // && binds tighter than ||, so this means "word non-empty OR history non-empty". When both are
    // empty, the played header is hidden and paging is turned off.
    if (intent.getStringExtra("DICTIONARY_WORD") != null &&
        !intent.getStringExtra("DICTIONARY_WORD").isEmpty() ||
        intent.getStringExtra("DICTIONARY_WORD_HISTORY") != null &&
            !intent.getStringExtra("DICTIONARY_WORD_HISTORY").isEmpty()) {
      // override for word history (found word on wordboard)
      if (intent.getStringExtra("DICTIONARY_WORD_HISTORY") != null &&
          !intent.getStringExtra("DICTIONARY_WORD_HISTORY").isEmpty()) {
        String[] wordEntries = null;
        String playedWord = "";

        boolean foundWord = false;

        try {
          // Each ';'-separated entry is parsed as a JSON array, and element 1 is taken as the
          // word; the first non-empty one wins. With ["a","CAT"];["b","DOG"] the word is CAT. If
          // no entry yields a word, the empty string replaces DICTIONARY_WORD. A JSON error is
          // reported and the earlier arguments are kept.
          wordEntries = intent.getStringExtra("DICTIONARY_WORD_HISTORY").split(";");

          for (int wordEntryCounter = 0;
               wordEntryCounter < wordEntries.length && !foundWord;
               wordEntryCounter++) {
            JSONArray entry = new JSONArray(wordEntries[wordEntryCounter]);

            if (entry.length() > 1) {
              playedWord = entry.getString(1);

              if (playedWord.length() > 0) {
                foundWord = true;
              }
            }
          }

          // Written back to the intent so that the intent, the arguments and currentWord all hold
          // the same word.
          intent.putExtra("DICTIONARY_WORD", playedWord);
          args.putString("WORD", playedWord);
          currentWord = playedWord;

          definitionFragment.setArguments(args);

          entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD;
        } catch (final JSONException e) {
          Words2Application.getInstance().caughtException(e);
        }
      } else {
        entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD;
      }
    } else {
      if (dictionaryHeader != null) {
        dictionaryHeader.hidePlayedHeader();
      }
      viewPager.setPagingEnabled(false);
    }

    if (Words2Application.getInstance().isTablet()) {
      dictionaryLayout = findViewById(R.id.layout_dictionary);
      // Runs once after layout. outsideWidth becomes display width minus dictionary width; for
      // example, 2048 - 1200 = 848, so a press at x below 848 counts as a back press.
      dictionaryLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
          outsideWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - dictionaryLayout.getWidth();

          UIUtils.removeOnGlobalLayoutListener(dictionaryLayout.getViewTreeObserver(), this);
        }
      });
    }

    if (!Words2Application.getInstance().isTablet()) {
      // Swiping the header dismisses the panel. The dim falls linearly from 0.4 at amount 0 to 0
      // at amount 1, so amount 0.5 gives dimAmount 0.2 and background alpha 51.
      dictionaryHeader.enableSwipeDismiss(findViewById(R.id.relativelayout_dictionary_activity),
          new SwipeDismissView.OnSwipeDismissListener() {
            @Override
            public final void onDismiss() {
              // set no animations before finishing
              window.setWindowAnimations(0);
              finish();
              overridePendingTransition(0, 0);
            }

            @Override
            public final void onAmountDismissed(final float amount) {
              WindowManager.LayoutParams attr = window.getAttributes();
              attr.dimAmount = 0.4f + (-0.4f * amount);
              dimBackground.setAlpha((int) (255.0f * attr.dimAmount));
              window.setBackgroundDrawable(dimBackground);
              window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
              window.setAttributes(attr);
            }
          }
      );
    }

    // Purchase-finished events arrive in onEventDispatched.
    EventBus.getInstance().registerEvent(Event.Type.PURCHASE_FINISHED, this);
    setupBannerAdViews((ViewGroup) findViewById(R.id.ad_container_dict),
        Words2Application.getInstance().getMobileAdsBannerAdSlotName(),
        false);
  }

  @Override
  protected String getAdZTrackPhylum() {
    return "dictionary";
  }

  // hide the keyboard and tell native code the dictionary was dismissed
  @Override
  public void onDestroy() {
    // The keyboard is hidden only when the phone search box exists.
    if (searchEditText != null) {
      hideSoftKeyboard();
    }
    Words2Callbacks.onDictionaryDismissed();
    super.onDestroy();
  }

  // correctly handle resuming
  @Override
  protected void onResume() {
    super.onResume();
    if (searchEditText != null) {
      hideSoftKeyboard();
    }

    // put the dictionary into the music stream!
    setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

    // track the currently shown tab
    trackTabChange(viewPager.getCurrentItem());
    notifyPageSelected(viewPager.getCurrentItem());

  }

  @Override
  public void onPause() {
    super.onPause();
    if (searchEditText != null) {
      hideSoftKeyboard();
    }
    // Passing -1 closes the current page's interval; -1 then falls to the default branch on the
    // next call, so onResume only restarts the clock.
    trackTabChange(-1);
  }

  /**
   * A repeat call for the same page returns without resetting the start time, so time keeps adding
   * up from the original start. Example: definition shown at t=1000 and history at t=4000 adds
   * 3000 ms to the definition counter. Only indices 0, 1 and 3 map to counters.
   */
  private synchronized void trackTabChange(int newTab) {
    if (lastTabChangeTime >= 0) {
      if (currentTab == newTab) {
        return; // no need
      }

      long diff = System.currentTimeMillis() - lastTabChangeTime;
      switch (currentTab) {
        case 0: // word history screen
          Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_word_history_screen", diff);
          break;
        case 1: // definition screen
          Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_definition_screen", diff);
          break;
        case 3: // wotd screen
          Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_word_of_the_day_screen", diff);
          break;
        default:
          // Ignore unknown tab
          break;
      }
    }

    lastTabChangeTime = System.currentTimeMillis();
    currentTab = newTab;

  }

  /***************************************************
   *
   * Handle UI events and populating the layout
   *
   ***************************************************/
  // handle the button clicks, if we need to
  @Override
  public void onClick(final View v) {
    if (v.getId() == R.id.button_header_history) {
      showTab(0, true);
    } else if (v.getId() == R.id.button_header_definition) {
      showTab(1, true);
    } else if (v.getId() == R.id.imageview_dict_search) {
      // Remembers the current page so that cancelling the search can return to it.
      pageBeforeSearch = viewPager.getCurrentItem();
      toggleSearch();
    } else if (v.getId() == R.id.button_header_cancel) {
      toggleSearch();
    } else if (v.getId() == R.id.button_headerwithback_back ||
               v.getId() == R.id.button_headerwithback_close) {
      finish();

      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
      }
    }
  }

  @Override
  public void onAvatarClicked(long zId, long platformId) {
    showProfile(zId, platformId);
  }

  @Override
  public void onBackPressed() {
    // While the phone search is open, back closes the search instead of leaving the activity.
    if (searchActive) {
      toggleSearch();
    } else {
      super.onBackPressed();
      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
      }
    }
  }

  /**
   * Even when the pager is already on the requested page, the header is still told about the
   * selection. Showing history sets entrySource to WORD_PLAYED, so the next move to the definition
   * page reports that source.
   */
  private void showTab(int tab, boolean animateTransition) {
    if (viewPager.getCurrentItem() != tab) {
      if (tab == 1) {
        updateTabStyles(definitionTab, historyTab);

        definitionFragment.onEnterFragment(entrySource);

        viewPager.setCurrentItem(1, animateTransition);
      } else if (tab == 0) {
        updateTabStyles(historyTab, definitionTab);

        entrySource = DictionaryWordHistoryEntrySource.WORD_PLAYED;

        wordHistoryFragment.onEnterFragment();

        viewPager.setCurrentItem(0, animateTransition);
      }
    }

    notifyPageSelected(tab);
  }

  final void notifyPageSelected(final int position) {
    if (this.dictionaryHeader != null) {
      this.dictionaryHeader.onPageSelected(position);
    }
  }

  /**
   * Uses only the phone header views: dictionaryHeader, headerSearchLayout and searchEditText.
   */
  private void toggleSearch() {
    searchActive = !searchActive;

    if (searchActive) {
      Words2ZTrackHelper.getInstance().countFlowsDictionary("search_box",
          "activated", null, null, null, null);

      dictionaryHeader.setVisibility(View.INVISIBLE);
      headerSearchLayout.setVisibility(View.VISIBLE);

      searchEditText.requestFocus();
    } else {
      Words2ZTrackHelper.getInstance().countFlowsDictionary("search_box",
          "canceled", null, null, null, null);

      dictionaryHeader.setVisibility(View.VISIBLE);
      headerSearchLayout.setVisibility(View.INVISIBLE);

      searchEditText.clearFocus();

      // return back to word we were looking at
      showTab(pageBeforeSearch, false);
      definitionFragment.refreshWithWord(currentWord, true);
    }
  }

  protected void onSearchFocusChange(final boolean hasFocus) {
    // Focus alone decides whether the keyboard and the screen cover are shown.
    if (hasFocus) {
      toggleSoftKeyboard();
      screenCover.setVisibility(View.VISIBLE);
    } else {
      hideSoftKeyboard();
      screenCover.setVisibility(View.GONE);
    }
  }

  @Override
  public void onWordHistoryEntryClicked(String word, String shareUsername) {
    // Scrolls to the top before loading the new word. Phones animate the move to the definition
    // page; tablets switch at once.
    definitionFragment.scrollToTop(false);

    definitionFragment.refreshWithWord(word, true);
    definitionFragment.setShareUsername(shareUsername);
    currentWord = word;
    showTab(1, !Words2Application.getInstance().isTablet());
  }

  @Override
  protected Words2UXBaseFragment newFragment() {
    // not needed
    return null;
  }

  private void updateTabStyles(final TextView newTab, final TextView oldTab) {
    // The tab views exist only in the tablet layout, so on phones both are null and nothing
    // happens. The definition tab takes the left drawables and the history tab the right ones; the
    // selected tab gets the heavier font.
    if (newTab != null && oldTab != null) {
      // Update Background Resources
      UIUtils.setBackground(newTab,
          newTab == definitionTab ?
              getResources().getDrawable(R.drawable.tab_bottom_left_on) :
              getResources().getDrawable(R.drawable.tab_bottom_right_on));

      UIUtils.setBackground(oldTab,
          oldTab == definitionTab ?
              getResources().getDrawable(R.drawable.tab_bottom_left_off) :
              getResources().getDrawable(R.drawable.tab_bottom_right_off));

      // Update Fonts
      newTab.setTypeface(TypefaceCache.get(this, "Fonts/MuseoSansRounded-900.otf"));
      oldTab.setTypeface(TypefaceCache.get(this, "Fonts/MuseoSansRounded-500.otf"));
    }
  }

  // hide the soft keyboard
  protected void hideSoftKeyboard() {
    InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // screenCover is used only to supply the activity window's token.
    inputMethodManager.hideSoftInputFromWindow(screenCover.getWindowToken(), 0);
  }

  // show/hide the soft keyboard depending on current state
  protected void toggleSoftKeyboard() {
    InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // This toggles the keyboard, so if the keyboard is already showing, the call hides it.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_NOT_ALWAYS);
  }

  @Override
  public void onUsernameUpdate(String playedByUserName) {
    if (definitionFragment != null) {
      definitionFragment.setShareUsername(playedByUserName);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration theConfig) {
    super.onConfigurationChanged(theConfig);

    // Only large tablets close on a configuration change; the inner isTablet check is always true
    // at that point.
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      this.finish();

      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // super always runs first, so the views still receive every event. The method then returns
    // true only for a press inside the outside strip, where onBackPressed may close the search
    // instead of finishing.
    super.dispatchTouchEvent(ev);
    boolean result = false;

    if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < outsideWidth) {
      onBackPressed();

      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
      }

      result = true;
    }

    return result;
  }

  @Override
  public void onEventDispatched(Event event) {
    if (event != null) {
      // The cast relies on the registration for PURCHASE_FINISHED only; the only item acted on is
      // NO_ADS_IAP.
      PurchaseEvent purchaseEvent = (PurchaseEvent)event;
      switch (purchaseEvent.mecoItem) {
        case NO_ADS_IAP:
          if (event.getEventType() == Event.Type.PURCHASE_FINISHED) {
            handleNoAdsPurchaseFinished();
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Tells the definition fragment how it was reached: from the game board, from the history page,
   * or from a search.
   */
  public enum DictionaryWordHistoryEntrySource {
    GAMEBOARD, WORD_PLAYED, SEARCH
  }
}
