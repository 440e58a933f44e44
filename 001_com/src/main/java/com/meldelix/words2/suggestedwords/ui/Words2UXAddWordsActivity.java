/*
 * Runs a two-page flow where the player picks from suggested words passed in the intent and then
 * submits them. A pager holds the add page at index 0 and the submit page at index 1, and the
 * fragments move between them through the listener callbacks. The add page reports its current
 * selection through updateActiveWordList, which stores the count and forwards the list to the
 * submit page. The submitted flag is shared by the connectivity listener and the dialogs, and
 * decides whether a lost connection still shows the no-network dialog. Cancel and back both go
 * through exitOrConfirm, which asks for confirmation when anything is selected or edited.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.widget.CustomFragmentViewPager;
import com.meldelix.wwf3.common.widget.FragmentsPagerAdapter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;

public class Words2UXAddWordsActivity extends Words2UXBaseActivity implements
    AddWordsFragment.AddWordsFragmentListener, SubmitWordsFragment.SubmitWordsFragmentListener {
  private static final String TAG = "Words2UXAddWordsActivity";

  /**
   * Intent extra keys: the caller supplies the word list as a string ArrayList, the locale as a
   * string and the game id as a long.
   */
  private static final String SUGGESTED_WORDS = "SUGGESTED_WORDS";
  private static final String GAME_LOCALE = "GAME_LOCALE";
  private static final String GAME_ID = "GAME_ID";

  private AddWordsFragment addWordsFragment = null;
  private SubmitWordsFragment submitWordsFragment = null;
  CustomFragmentViewPager viewPager;
  FragmentsPagerAdapter pagerAdapter;
  /**
   * Last selection size reported by the add page; above zero it forces the cancel confirmation and
   * switches the tracked exit screen to "select_screen_words".
   */
  private int selectedWordCount;
  /**
   * Set once the flow is finishing through submit or a dialog; while true, a disconnect no longer
   * opens the no-network dialog.
   */
  private boolean submitted = false;
  /**
   * Kept in a field so the dialog's own result callback can close it before opening the no-network
   * dialog.
   */
  private TwoButtonDialogPresenter cancelDialogPresenter;
  /**
   * Size of the incoming word list as text, sent with the submit tracking event.
   */
  private String suggestedWordCount;
  private String gameLocale;
  private String gameId;
  /**
   * Stays null if the user lookup throws, and tracking calls then receive null.
   */
  private String userId;
  /**
   * Written only by the connectivity listener.
   */
  private boolean connected;

  private Words2ConnectivityManager.ConnectionChangedListener connectionListener;

  @Inject
  SuggestedWordsManager suggestedWordsManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before anything uses suggestedWordsManager.
    W2ComponentProvider.get().inject(this);

    submitted = false;
    setContentView(R.layout.activity_addwords);

    // The add page is added first and the submit page second, so uiPageForward and uiPageBackwards
    // move between them by stepping the index by one.
    List<Fragment> fragments = new Vector<>();
    addWordsFragment = (AddWordsFragment) Fragment.instantiate(this, AddWordsFragment.class.getName());
    fragments.add(addWordsFragment);
    submitWordsFragment = (SubmitWordsFragment) Fragment.instantiate(this, SubmitWordsFragment.class.getName());
    fragments.add(submitWordsFragment);

    List<String> wordArrayList = getIntent().getExtras().getStringArrayList(SUGGESTED_WORDS);
    String[] words = wordArrayList.toArray(new String[wordArrayList.size()]);

    if (words == null) {
      Words2Application.getInstance().caughtException(
          new IllegalArgumentException("Must supply array of words in intent to " + this.getClass().getSimpleName()));
      finish();
    } else {
      List<String> wordList = new ArrayList<>(Arrays.asList(words));
      suggestedWordCount = Integer.toString(wordList.size());
      pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
      viewPager = (CustomFragmentViewPager) findViewById(R.id.addwords_view_pager);
      // With two pages and a limit of one, the submit page stays alive while the add page is
      // shown, so it can take updateActiveWordsInList calls.
      viewPager.setOffscreenPageLimit(1);
      viewPager.setAdapter(pagerAdapter);
      // Page swiping is turned off, so only the fragment callbacks change the page.
      viewPager.setPagingEnabled(false);
      viewPager.setCurrentItem(0);
    }

    gameLocale = getIntent().getExtras().getString(GAME_LOCALE);
    // Bundle.getLong returns 0 when the extra is absent, so a missing id becomes "0".
    gameId = Long.toString(getIntent().getExtras().getLong(GAME_ID));
    try {
      // On UserNotFoundException only the stack trace is printed, and userId keeps its previous
      // value.
      userId = Long.toString(Words2Application.getInstance().getUserCenter().getUserId());
    } catch (UserNotFoundException e) {
      e.printStackTrace();
    }

    // Tracks connection changes for the activity's lifetime.
    connectionListener = new Words2ConnectivityManager.ConnectionChangedListener() {
      @Override
      public void onDisconnected() {
        connected = false;
        // Skipped once submitted is set, so a flow that is already finishing gets no dialog.
        if (!submitted) {
          showNoNetworkDialog();
        }
      }

      @Override
      public void onConnected() {
        connected = true;
      }
    };

    // Registered here and removed in onDestroy; the two calls must stay paired, or the
    // connectivity manager keeps a reference to the finished activity.
    Words2Application.getInstance().getConnectivityManager().addConnectivityListener(connectionListener);
  }

  /**
   * Reads the list from the extras again on every call. When ListUtils reports it empty, this
   * calls finish() but still returns the list, so callers must cope with an empty result.
   */
  public List<String> getWordList() {
    final List<String> wordList = getIntent().getExtras().getStringArrayList(SUGGESTED_WORDS);
    if (ListUtils.isEmpty(wordList)) {
      finish();
    }
    return wordList;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectionListener);
  }

  /**
   * Both the button and a cancel finish the activity with no transition. Only the cancel path sets
   * submitted, and neither path sends an exit tracking event.
   */
  private void showNoNetworkDialog() {
    SingleButtonDialogPresenter singleButtonDialogPresenter = new SingleButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
      @Override
      public void onComplete(Boolean result) {
        Words2UXAddWordsActivity.this.finish();

        // Remove animation for dialog close
        Words2UXAddWordsActivity.this.overridePendingTransition(0, 0);
      }
    });
    singleButtonDialogPresenter.setTitle(getString(R.string.error_message_internet_connection_required_title), getString(R.string.no_network_dialog_message));
    singleButtonDialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        // Blocks a second no-network dialog from a disconnect that arrives while the activity is
        // closing.
        submitted = true;
        Words2UXAddWordsActivity.this.finish();

        // Remove animation for activity close
        Words2UXAddWordsActivity.this.overridePendingTransition(0, 0);
      }
    });
    singleButtonDialogPresenter.show(this);
  }

  /**
   * A true result keeps the player on the screen; if the device is offline at that moment, this
   * dialog is swapped for the no-network dialog. A false result discards the work, tracks the exit
   * with errors "false" and finishes.
   */
  private void showCancelConfirmDialog(final String exitScreen) {
    cancelDialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
      @Override
      public void onComplete(Boolean result) {
        if (result) {
          if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            cancelDialogPresenter.close();
            showNoNetworkDialog();
          }
        } else {
          submitted = true;
          trackAddWordsExit(exitScreen, "false");
          Words2UXAddWordsActivity.this.finish();

          // Remove animation for activity close
          Words2UXAddWordsActivity.this.overridePendingTransition(0, 0);
        }
      }
    });
    cancelDialogPresenter.setTitle(null, this.getString(R.string.add_words_cancel_will_discard));
    cancelDialogPresenter.show(this);
  }

  /**
   * The title lists the submitted words in HashMap iteration order. For example, {cat} gives "cat
   * " plus the singular confirmation, and {cat, dog} gives "cat, dog " plus the plural one. The OK
   * button counts the confirmation for tracking, while a cancel just finishes.
   */
  private void showSubmittedDialog(HashMap<String, String> submittedWords) {
    SingleButtonDialogPresenter singleButtonDialogPresenter = new SingleButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
      @Override
      public void onComplete(Boolean result) {
        submitted = true;
        Words2ZTrackHelper.getInstance().countAddWordsOkay(userId, gameId);
        Words2UXAddWordsActivity.this.finish();

        // Remove animation for dialog close
        Words2UXAddWordsActivity.this.overridePendingTransition(0, 0);
      }
    });

    StringBuilder wordlist = new StringBuilder();
    int size = submittedWords.keySet().size();
    boolean singleWord = false;
    for (String word : submittedWords.keySet()) {
      wordlist.append(word);

      // A one-entry map exits after its first word, so no separator is added and the plural branch
      // below is skipped.
      if (size == 1) {
        wordlist.append(" ").append(getString(R.string.add_words_has_submitted_confirmation));
        singleWord = true;
        break;
      }
      wordlist.append(", ");
    }
    if (!singleWord) {
      // Drop the trailing ", " before the plural confirmation
      wordlist.setLength(wordlist.length() - 2);
      wordlist.append(" ").append(getString(R.string.add_words_have_submitted_confirmation));
    }

    singleButtonDialogPresenter.setTitle(wordlist.toString(), getString(R.string.add_words_submitted_thanks));
    singleButtonDialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        submitted = true;
        Words2UXAddWordsActivity.this.finish();

        // Remove animation for dialog close
        Words2UXAddWordsActivity.this.overridePendingTransition(0, 0);
      }
    });
    singleButtonDialogPresenter.show(this);
  }



  @Override
  public void uiPageForward() {
    // No bounds check; this relies on being called only from the first page.
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  @Override
  public void cancelFromAddWordsPage() {
    exitOrConfirm(getExitScreen());
  }

  @Override
  public void updateActiveWordList(ArrayList<String> wordList) {
    // selectedWordCount is updated only while the submit page exists, which keeps the count in
    // step with what that page shows.
    if (submitWordsFragment != null) {
      selectedWordCount = wordList.size();
      submitWordsFragment.updateActiveWordsInList(wordList);
    }
  }

  @Override
  public void uiPageBackwards() {
    // Going back from the submit page is tracked as an exit from "write_screen_x" with errors
    // "true" before the page changes.
    trackAddWordsExit("write_screen_x", "true");
    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
  }

  @Override
  public void submitWords(HashMap<String, String> submittedWords) {
    // Set before the connectivity check, so the offline branch also stops later disconnects from
    // stacking another dialog.
    submitted = true;

    if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
      String count = Integer.toString(submittedWords.size());

      // Words are tracked as "[word1 word2 ...]"
      Set<String> words = submittedWords.keySet();
      // Builds "[cat dog]" from {cat, dog}: "[cat dog " loses its trailing space and then gets
      // "]". An empty map leaves just "[", which is not trimmed and becomes "[]".
      StringBuilder trackedWords = new StringBuilder();
      trackedWords.append("[");
      for (String word : words) {
        trackedWords.append(word);
        trackedWords.append(" ");
      }
      if (trackedWords.length() > 1) {
        trackedWords.setLength(trackedWords.length() - 1);
      }
      Words2ZTrackHelper.getInstance().countAddWordsSubmit(suggestedWordCount, count, trackedWords.append("]").toString(), userId, gameId);
      // Tracking is sent first, then the manager submits, then the confirmation dialog opens.
      suggestedWordsManager.submitWords(submittedWords, gameLocale);
      showSubmittedDialog(submittedWords);
    } else {
      showNoNetworkDialog();
    }
  }

  @Override public void onBackPressed() {
    // On the add page the exit screen depends on the selection; otherwise the player is on the
    // submit page, named "write_screen_x".
    exitOrConfirm(addWordsFragment.isVisible() ? getExitScreen() : "write_screen_x");
  }

  private void exitOrConfirm(String exitScreen) {
    // Confirms when words are selected or the submit page reports text edits; otherwise the exit
    // is tracked with errors "false" and the activity closes with no transition.
    if (selectedWordCount > 0 || submitWordsFragment.hasTextEdits()) {
      showCancelConfirmDialog(exitScreen);
    } else {
      trackAddWordsExit(exitScreen, "false");
      finish();

      // Remove animation for activity close
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public void cancelFromSubmitPage() {
    exitOrConfirm("write_screen_x");
  }

  private void trackAddWordsExit(String exitScreen, String errors) {
    Words2ZTrackHelper.getInstance().countAddWordsExit(exitScreen, errors, userId, gameId);
  }

  /**
   * Gives "select_screen_words" when at least one word is selected, else "select_screen_none".
   */
  private String getExitScreen() {
    String exitScreen = "select_screen_none";
    if (selectedWordCount > 0) {
      exitScreen = "select_screen_words";
    }
    return exitScreen;
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

}
