/*
 * Hosts a two-page pager that cannot be swiped: a word-selection page followed by a sentence-entry
 * page. It reads the suggested words, locale and game id from the intent, passes active-word
 * changes from the first page to the second, and on submit sends the word-to-sentence pairs to the
 * remote service and shows a confirmation. A connectivity listener registered in onCreate and
 * removed in onDestroy shows a no-network dialog on disconnect unless leaving is set. Every exit
 * goes through attemptExit, which asks for confirmation when words are selected or sentences
 * typed, and records where the user left through analytics.
 */
package com.meldelix.words2.ui.addwords;


import com.meldelix.words2.suggestedwords.ui.AddWordsFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.common.widget.CustomFragmentViewPager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.wwf3.common.widget.FragmentsPagerAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;

public class Words2UXAddWordsActivity extends Words2UXBaseActivity
    implements AddWordsFragment.AddWordsFragmentListener,
    SubmitWordsFragment.SubmitWordsFragmentListener
{
    private static final String TAG = Words2UXAddWordsActivity.class.getSimpleName();

    FragmentsPagerAdapter pagerAdapter;
    CustomFragmentViewPager viewPager;

    String userId;
    String gameId;
    /**
     * Set once an exit or submit path starts, so later disconnect callbacks do not raise another
     * no-network dialog.
     */
    boolean leaving = false;
    boolean connected;
    /**
     * Drives both the exit-confirmation decision and the analytics tag from getRootFragmentTag.
     */
    private int activeWordCount; // current count of active words in the AddWords page

    private AddWordsFragment addWordsFragment = null;
    private SubmitWordsFragment submitWordsFragment = null;
    private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;

    TwoButtonDialogPresenter dialogPresenter;

    private String locale;
    @Inject Words2HttpRemoteService remoteService;
    /**
     * Size of the full suggested list as a string, sent with the submit analytics alongside the
     * submitted count.
     */
    private String wordCount;

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the field from the component provider here, with a cast to the concrete HTTP
        // service.
        remoteService = (Words2HttpRemoteService) W2ComponentProvider.get().provideRemoteService();

        leaving = false;

        setContentView(R.layout.activity_addwords);

        // List order is page order: index 0 is the word-selection page, index 1 the sentence page.
        List<Fragment> fragments = new Vector<Fragment>();

        addWordsFragment = (AddWordsFragment) Fragment.instantiate(this, AddWordsFragment.class.getName());
        fragments.add(addWordsFragment);

        submitWordsFragment = (SubmitWordsFragment) Fragment.instantiate(this, SubmitWordsFragment.class.getName());
        fragments.add(submitWordsFragment);

        ArrayList<String> wordResults = getIntent().getExtras().getStringArrayList("SUGGESTED_WORDS");
        String[] words = new String[wordResults.size()];
        words = wordResults.toArray(words);
        if(words == null) {
            Words2Application.getInstance().caughtException(new IllegalArgumentException(
                    "Must supply array of words in intent to " + this.getClass().getSimpleName()));
            finish();
        } else {
            ArrayList<String> wordList = new ArrayList<String>(Arrays.asList(words));
            this.wordCount = Integer.toString(wordList.size());
            this.pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager = (CustomFragmentViewPager) findViewById(R.id.addwords_view_pager);
            // With two pages, a limit of 1 keeps the adjacent page alive, so the sentence fragment
            // keeps its view while the first page is shown.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(pagerAdapter);
            // Swiping is off, so pages change only through uiPageForward and uiPageBackwards.
            viewPager.setPagingEnabled(false);
            viewPager.setCurrentItem(0);
        }

        locale = getIntent().getExtras().getString("GAME_LOCALE");
        // Bundle.getLong returns 0 when the key is absent, giving "0" as the game id.
        gameId = Long.toString(getIntent().getExtras().getLong("GAME_ID"));
        // If no user is found, userId stays null and is passed to analytics as is.
        try {
            userId = Long.toString(Words2Application.getInstance().getUserCenter().getUserId());
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        this.connectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onDisconnected() {
                connected = false;
                if(!leaving) {
                    showNoNetworkDialog();
                }
            }

            @Override
            public void onConnected() {
                connected = true;
            }
        };
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(this.connectivityListener);
    }

    /**
     * Called by SubmitWordsFragment.onCreateView. An empty or missing list schedules finish, but
     * the extra is still returned unchanged to the caller.
     */
    public List<String> getWordList() {
        ArrayList<String> wordResults = getIntent().getExtras().getStringArrayList("SUGGESTED_WORDS");
        if (ListUtils.isEmpty(wordResults)) {
            this.finish();
        }

        return wordResults;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener so disconnects after destruction no longer reach this activity.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
    }

    /**
     * Both confirming and cancelling close the activity with no transition animation; only the
     * cancel path also sets leaving.
     */
    final void showNoNetworkDialog()
    {
        SingleButtonDialogPresenter connectionErrorDlg = new SingleButtonDialogPresenter(
                new DialogMvpPresenter.DialogResultCallback<Boolean>()
                {
                    @Override
                    public void onComplete(Boolean confirmed)
                    {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

        connectionErrorDlg.setTitle(getString(R.string.error_message_internet_connection_required_title),
        getString(R.string.no_network_dialog_message));
        connectionErrorDlg.setCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                leaving = true;
                finish();
                overridePendingTransition(0, 0);
            }
        });
        connectionErrorDlg.show(this);
    }

    /**
     * Builds the title from the submitted words in HashMap iteration order. One key, "cat", gives
     * "cat " plus the singular phrase. Two keys give "cat, dog, ", trimmed by two characters to
     * "cat, dog", plus the plural phrase.
     */
    private void showSubmittedDialog(HashMap<String, String> results) {
        SingleButtonDialogPresenter submittedConfirmationDlg = new SingleButtonDialogPresenter(
                new DialogMvpPresenter.DialogResultCallback<Boolean>()
                {
                    @Override
                    public void onComplete(final Boolean confirmed)
                    {
                        leaving = true;
                        Words2ZTrackHelper.getInstance().countAddWordsOkay(userId, gameId);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
        StringBuilder sb = new StringBuilder();

        // n is the total key count, so the singular branch inside the loop fires only when exactly
        // one word was submitted.
        int n = results.keySet().size();

        String title = "";
        for(String key: results.keySet()) {
            sb.append(key);
            if(n == 1) {
                title = sb.append(" ").append(getString(R.string.add_words_has_submitted_confirmation)).toString();
                break;
            } else {
                sb.append(", ");
            }
        }
        // An empty title means the plural path was taken, which leaves a trailing ", " to remove.
        if(title.length() == 0) {
            sb.setLength(sb.length()-2);
            title = sb.append(" ").append(getString(R.string.add_words_have_submitted_confirmation)).toString();
        }

        submittedConfirmationDlg.setTitle(title, getString(R.string.add_words_submitted_thanks));
        submittedConfirmationDlg.setCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                leaving = true;
                finish();
                overridePendingTransition(0, 0);
            }
        });
        submittedConfirmationDlg.show(this);
    }

    @Override
    public void uiPageForward() {
        viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
    }

    @Override
    public void cancelFromAddWordsPage() {
        attemptExit(this.getRootFragmentTag());
    }

    /**
     * The count is updated only when the sentence fragment exists, keeping it in step with the
     * list that fragment received.
     */
    @Override
    public void updateActiveWordList(ArrayList<String> words) {
        if(submitWordsFragment != null) {
            activeWordCount = words.size();
            submitWordsFragment.updateActiveWordsInList(words);
        }
    }

    @Override
    public void uiPageBackwards() {
        // Logs the sentence page as the exit point with back-button mode "true" before returning
        // to the first page.
        trackExit("write_screen_x", "true");
        viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
    }


    @Override
    public void submitWords(HashMap<String,String> results) {
        // Set before the connectivity check, so even the offline path suppresses further dialogs
        // from disconnect callbacks.
        leaving = true;
        if(Words2Application.getInstance().getConnectivityManager().isConnected()) {
            String wordSubmissionCount = Integer.toString(results.size());
            Words2ZTrackHelper.getInstance().countAddWordsSubmit(this.wordCount,
                    wordSubmissionCount, trackableStringWithQuestionSentence(results.keySet()), userId, gameId);

            // The request runs on a background thread, and the confirmation dialog appears without
            // waiting for its outcome.
            remoteService.submitWords(this.getApplicationContext(), results, locale, ThreadMode.BackgroundThread);
            showSubmittedDialog(results);
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the first page's tag while that page is visible, and the sentence-page tag
        // otherwise.
        String backPageString = (addWordsFragment.isVisible())? this.getRootFragmentTag() : "write_screen_x";

        attemptExit(backPageString);
    }

    private void attemptExit(final String exitString) {
        // Confirmation is needed when any word is selected or any sentence holds text. A false
        // result discards and leaves; a true result keeps the user here, but when offline it
        // replaces the dialog with the no-network one.
        if (activeWordCount > 0 || submitWordsFragment.hasTextEdits()) {
            dialogPresenter = new TwoButtonDialogPresenter(
                new DialogMvpPresenter.DialogResultCallback<Boolean>()
                {
                    @Override
                    public void onComplete(final Boolean confirmed)
                    {
                        if (!confirmed) {
                            leaving = true;
                            trackExit(exitString, "false");
                            Words2UXAddWordsActivity.this.finish();
                            Words2UXAddWordsActivity.this.overridePendingTransition(0, 0);
                        } else { // when offline, close this dialog and show the no-network dialog
                            if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
                                dialogPresenter.close();
                                showNoNetworkDialog();
                            }
                        }
                    }
                });
            String message = getString(R.string.add_words_cancel_will_discard);
            dialogPresenter.setTitle(null, message);
            dialogPresenter.show(Words2UXAddWordsActivity.this);
        } else {
            trackExit(exitString, "false");
            this.finish();
            this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void cancelFromSubmitPage() {
        attemptExit("write_screen_x");
    }

    private String getRootFragmentTag() {
        // Distinguishes leaving the first page with words selected from leaving it with none.
        return (activeWordCount > 0)? "select_screen_words" : "select_screen_none";
    }

    final void trackExit(String locationString, String backButtonMode) {
        Words2ZTrackHelper.getInstance().countAddWordsExit(locationString, backButtonMode,
                this.userId, this.gameId);
    }

    /**
     * Joins the keys with spaces inside brackets: {"cat","dog"} gives "[cat dog]". An empty set
     * leaves only "[", whose length 1 skips the trim, giving "[]".
     */
    private String trackableStringWithQuestionSentence(Set<String> keys) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for(String key: keys) {
            sb.append(key).append(" ");
        }
        if(sb.length() > 1) {
            sb.setLength(sb.length()-1); //remove trailing space
        }
        sb.append("]");
        return sb.toString();
    }
}
