/*
 * Shows the words played in the current game as a list, with a zero-state view when there are
 * none. A history string comes from the fragment arguments in onCreate or from the game center in
 * updateCurrentGameWordHistory. It is kept in a static field and parsed by refreshEntries into
 * WordHistoryEntry objects in the entries list, which the adapter displays directly.
 * refreshEntries can run before onCreateView, so its view updates are null-guarded, and
 * onCreateView sets visibility from the entries already built. Taps and the player name chosen
 * during parsing go to a listener, which the host activity must implement.
 */
package com.meldelix.words2.dictionary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WordHistoryFragment extends Words2UXBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Static, so the last history string loaded by any instance is shared by all instances and
     * outlives a recreated fragment; onCreate overwrites it only when the argument is present.
     */
    private static String wordHistory;
    private View rootView;
    private WordHistoryFragmentListener listener;
    private ViewGroup zeroStateView;
    /**
     * The same list object is handed to the adapter and never replaced, so refreshEntries mutates
     * it in place and only needs notifyDataSetChanged, and onItemClick positions index it
     * directly.
     */
    private List<WordHistoryEntry> entries = new ArrayList<WordHistoryEntry>();
    private ListView historyList;
    private WordHistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dictionary_history, container, false);
        zeroStateView = (ViewGroup) rootView.findViewById(R.id.layout_zero_state);
        historyList = (ListView) rootView.findViewById(R.id.word_history_view_list);

        historyList.setAdapter(adapter);
        historyList.setOnItemClickListener(this);

        // With no entries the click listener is removed and the list is hidden behind the zero
        // state; refreshEntries re-attaches the listener once entries exist.
        if (entries.size() == 0) {
            historyList.setOnItemClickListener(null);
            historyList.setClickable(false);
            historyList.setVisibility(View.GONE);
            zeroStateView.setVisibility(View.VISIBLE);
        }
        else {
            zeroStateView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before refreshEntries runs, so refreshEntries finds an adapter and only notifies
        // it; the views do not exist yet, so onCreateView sets visibility later.
        adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, entries);
        if (getArguments() != null) {
            wordHistory = getArguments().getString("WORDHISTORY");
            if (wordHistory != null) {
                refreshEntries();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener, or attaching fails with a
        // ClassCastException naming the activity; setListener can replace it afterwards.
        try {
            listener = (WordHistoryFragmentListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement WordHistoryFragmentListener");
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Reports how many entries are currently loaded to analytics each time the fragment is
        // entered.
        int numberOfWords = entries.size();
        Words2ZTrackHelper.getInstance().countFlowsDictionary("nav",
                "words_played", null, null, String.valueOf(numberOfWords), null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        if (listener == null)
            return;

        // The adapter shows this same list, so the clicked position maps straight to an entry; its
        // user name is null when its turn had no word slots.
        WordHistoryEntry entry = entries.get(position);

        if (entry.getWord() != null) {
            listener.onWordHistoryEntryClicked(entry.getWord(), entry.getUserName());
        }
        else {
            Words2Application.getInstance().getExceptionLogger().
                    log("WordHistoryFragment.onItemClick() - Somehow tapped on an entry where word" +
                            " was null");
        }
    }

    public void setBackgroundColor(int color) {
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    public void setListener(WordHistoryFragmentListener listener) {
        this.listener = listener;
    }

    public interface WordHistoryFragmentListener {
        void onWordHistoryEntryClicked(String word, String userName);
        void onUsernameUpdate(String username);
    }

    /**
     * Updates the word history for the current game
     */
    public void updateCurrentGameWordHistory() {
        // It updates the internal string for the current word history
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        String wordHistoryString = "";
        try{
            // On GameNotFoundException the string stays empty, so refreshEntries clears the list
            // and shows the zero state.
            wordHistoryString = gameCenter.getWordHistoryForGame(gameCenter.getCurrentGameId());
        }catch (GameNotFoundException e){

        }
        wordHistory = wordHistoryString;
        refreshEntries();
    }

    /**
     * Refreshes the list of word history entries in the Dictionary page Words tab.
     */
    private void refreshEntries() {
        // Clearing before any check means every return path below leaves no words from a previous
        // history.
        if (entries != null)
            entries.clear(); // If not a new instance, clear the list

        // If the wordhistory string is empty then we'll just show the zero state
        if (TextUtils.isEmpty(wordHistory)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (historyList != null) {
               historyList.setVisibility(View.GONE); 
            }
            if (zeroStateView != null) {
                zeroStateView.setVisibility(View.VISIBLE);
            }
           return; 
        }


        // Each semicolon-separated segment is one turn: a JSON array whose first element is the
        // score as a string and whose later elements are the words. A string made only of
        // separators, such as ";;", splits to an empty array and returns here.
        String[] wordsTimesStamps = wordHistory.split(";");
        if (wordsTimesStamps.length == 0)
            return;

        try {
            IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            User otherUser = gameManager.getOpponent();
            User ownUser = gameManager.getUser();
            String otherUserDisplayName = otherUser.getDisplayName();
            String ownUserDisplayName = ownUser.getDisplayName();
            // The last segment is attributed to player 1, and ownership then alternates backwards.
            // If the own user is player 1, the last, third-last and every other segment from there
            // belong to the own user, and the rest to the opponent.
            boolean isPlayer1OwnUser = gameManager.getPlayer1().equals(ownUser);

            // name is set once, from the first segment in loop order (the last turn) that has at
            // least one word slot. It is passed to onUsernameUpdate and stays null if no segment
            // has one.
            String name = null;
            User user = null;
            // Word history loops in reverse order
            for (int i = wordsTimesStamps.length - 1; i >= 0; i--) {
                String wordTimestampPairString = wordsTimesStamps[i];
                try {
                    JSONArray wordTimestampPair = new JSONArray(wordTimestampPairString);
                    if (wordTimestampPair.length() > 1) { // A turn needs at least one entry beside the first one to have words
                        if (isPlayer1OwnUser) {
                            user = ownUser;
                            if (name == null) {
                                name = ownUserDisplayName;
                            }
                        } else {
                            user = otherUser;
                            if (name == null) {
                                name = otherUserDisplayName;
                            }
                        }

                    } else {
                        user = null;
                    }

                    // Words are walked from the last one down to index 1 and each is inserted at
                    // position 0, so the final list keeps string order. Example: the history
                    // "[\"12\",\"CAT\",\"AT\"];[\"8\",\"DOG\"]" yields DOG (score 8, last word)
                    // first, then AT (last word), then CAT (score 12). The list ends as CAT, AT,
                    // DOG.
                    for (int j = wordTimestampPair.length() - 1; j > 0; j--) {
                        // The first entry holds the score, the following ones the words of the turn.

                        // This prevents empty word entries from showing
                        if (TextUtils.isEmpty((String) wordTimestampPair.get(j)))
                            continue;

                        WordHistoryEntry entry = new WordHistoryEntry();
                        entry.addWord((String)wordTimestampPair.get(j));
                        entry.setUser(user);
                        // If this is the last word in the timestamp array, change layout with a boolean
                        entry.setIsLastWord(j == wordTimestampPair.length() - 1);
                        // The score goes only on the entry for index 1, the turn's first word; if
                        // that word is empty it is skipped above, so that turn carries no score.
                        if (j == 1) {
                            entry.setScore(Integer.parseInt((String) wordTimestampPair.get(0)));
                        }
                        entries.add(0,entry);
                    }
                    // Flip-flop between players
                    isPlayer1OwnUser = !isPlayer1OwnUser;
                } catch (JSONException e) {
                    // A segment that is not valid JSON is reported and skipped. The player flip
                    // above is skipped with it, so later segments keep the same attribution.
                    Words2Application.getInstance().caughtException(e);
                }
            }

            // The adapter is null only when this runs before onCreate, for example through
            // updateCurrentGameWordHistory; onCreate then replaces it with a new adapter over the
            // same list.
            if ((adapter == null)) {
                // If there isn't an adapter, create one
                adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, entries);
            } else {
                // If it already exists, let the adapter know that the data set has changed.
                adapter.notifyDataSetChanged();
            }

            // zeroStateView is non-null only after onCreateView, so before that visibility is left
            // to onCreateView.
            if (zeroStateView != null) {
                if (entries.size() > 0) {
                    zeroStateView.setVisibility(View.GONE);
                    historyList.setVisibility(View.VISIBLE);
                    historyList.setClickable(true);
                    historyList.setOnItemClickListener(this);
                }
                else {
                    historyList.setVisibility(View.GONE);
                    zeroStateView.setVisibility(View.VISIBLE);
                }
            }

            if (listener != null)
                listener.onUsernameUpdate(name);

        } catch (UserNotFoundException e) {
            // These exceptions come from looking up the game, its players or their names before
            // any entry is added. The adapter is told the list is now empty, and visibility is
            // left unchanged.
            Words2Application.getInstance().caughtException(e);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the word of the first entry, which is the first word of the first segment of the
     * history string, or null when there are no entries.
     */
    public String getLatestWord(){
        if(entries == null || entries.isEmpty())
            return null;

        return entries.get(0).getWord();
    }

}
