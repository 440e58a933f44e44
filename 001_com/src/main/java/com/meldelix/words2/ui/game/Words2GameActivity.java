/*
 * Hosts a Words2GameFragment and answers its gameboard listener requests by opening the chat,
 * store, dictionary or add-words screens, or by finishing itself. Several requests are accepted as
 * no-ops or answered with false. The gameShown flag ties showGame to hideStore: showGame starts a
 * new instance of this activity once, and hideStore only goes back to an earlier instance by
 * relaunching it with CLEAR_TOP when that flag is set.
 */
package com.meldelix.words2.ui.game;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

public class Words2GameActivity extends Words2UXBaseActivity implements Words2GameFragment.IWords2GameboardListener {
    /**
     * Per-instance state: showGame sets it, and hideStore clears it.
     */
    private boolean gameShown;

    public Words2GameActivity() {
        this.gameShown = false;
    }

    /**
     * Always true, and onUserDeauthorized below is empty.
     */
    public boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2GameFragment newFragment() {
        return new Words2GameFragment();
    }

    @Override
    public boolean hideStore(Words2BaseGameFragment fragment) {
        // Returns false when the game was not shown, leaving the store in place.
        if (!this.gameShown) {
            return false;
        }
        // By Android's CLEAR_TOP rule, the activities above an existing instance of this class in
        // the task are finished, which brings that instance back in place of the store.
        Intent myIntent = new Intent(this, this.getClass());
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        this.gameShown = false;
        return true;
    }

    @Override
    public void showGame(Words2BaseGameFragment fragment) {
        // The guard means repeated calls start only one new instance until hideStore clears the
        // flag.
        if (!this.gameShown) {
            this.gameShown = true;
            startActivity(new Intent(this, Words2GameActivity.class));
        }
    }

    @Override
    public void onUserDeauthorized() {
    }

    // The board's requests (IWords2GameboardListener): the base activity no longer answers them,
    // so this screen does.

    @Override
    public void onClose(Words2BaseGameFragment currentFragment) {
        finish();
    }

    @Override
    public boolean showChat(Words2BaseGameFragment fragment) {
        // Chat opens only when a current game exists. If the game or opponent lookup throws,
        // nothing opens and the method still returns true.
        if (Words2Application.getInstance().getGameCenter().hasCurrentGame()) {
            try {
                long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                long opponentId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent().getUserId();

                Intent chatIntent = new Intent(this, Words2UXChatActivity.class);
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chatIntent.putExtra("CHAT_GAME_ID", gameId);
                chatIntent.putExtra("CHAT_OPPONENT_ID", opponentId);
                startActivityForResult(chatIntent, 9);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            } catch (GameNotFoundException | UserNotFoundException e) {
            }
        }
        return true;
    }

    @Override
    public boolean showStore(Words2BaseGameFragment fragment, int itemIndex) {
        Intent myIntent = new Intent(this, Words2StoreActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The store receives the requested item index and a flag that it was opened from the game.
        myIntent.putExtra("ITEM_TO_FEATURE", itemIndex);
        myIntent.putExtra("LAUNCH_FROM_GAME", true);
        startActivity(myIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
        return true;
    }

    @Override
    public boolean showGameBoard(Words2BaseGameFragment fragment) {
        // This screen declines to show the board and closes itself when asked to hide it.
        return false;
    }

    @Override
    public boolean hideGameBoard(Words2BaseGameFragment fragment) {
        finish();
        return true;
    }

    @Override
    public void enableGamelistButtonInput() {
    }

    @Override
    public boolean onShowProfile(Words2BaseGameFragment fragment, long userId) {
        return false;
    }

    @Override
    public void showDictionary(Words2BaseGameFragment fragment, String word, int pageID, String wordList) {
        // A null wordList means no dictionary screen opens. The current root view height is passed
        // along as VIEW_HEIGHT, and only tablets get the custom slide transition.
        if (wordList != null) {
            Intent intent = new Intent(this, Words2UXDictionaryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("DICTIONARY_WORD", word);
            intent.putExtra("DICTIONARY_WORD_HISTORY", wordList);
            intent.putExtra("DICTIONARY_PAGE", pageID);
            intent.putExtra("VIEW_HEIGHT", getWindow().getDecorView().getRootView().getHeight());
            startActivity(intent);
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> word, String language, long gameId) {
        // Only phones open the add-words screen. The word list is copied into an ArrayList because
        // putStringArrayListExtra takes that type.
        if (!Words2Application.getInstance().isTablet()) {
            Intent addWords = new Intent(this, Words2UXAddWordsActivity.class);
            addWords.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            addWords.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<>(word));
            addWords.putExtra("GAME_LOCALE", language);
            addWords.putExtra("GAME_ID", Long.valueOf(gameId));
            startActivity(addWords);
        }
    }

    /**
     * These board callbacks, including the tablet right-rail ones, need no action on this screen.
     */
    @Override
    public void onMainSceneReady() {
    }

    @Override
    public void updateTabletRightRail() {
    }

    @Override
    public void disableTabletRightRail() {
    }

    @Override
    public void enableTabletRightRail() {
    }

    @Override
    public boolean shouldUpdateChatNotifications() {
        // Always false, so chat notifications are never updated from this screen.
        return false;
    }
}
