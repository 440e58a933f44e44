/*
 * Shows the words played in the current game as a list, built from a history string of turns
 * separated by ";", where each turn is a JSON array of a score string followed by words.
 * populateEntries parses that string into the entries list and attributes turns to the two
 * players, alternating from the last turn in the string. It then refreshes the adapter and
 * switches between the list and the zero-state view. It runs from onCreate when the arguments
 * carry "WORDHISTORY" and again on each setWordHistory. The host activity, checked in onAttach,
 * gets the last turn's player name and item clicks through WordHistoryFragmentListener.
 */
package com.meldelix.words2.ui.dictionary;


import com.meldelix.words2.dictionary.ui.WordHistoryEntry;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class WordHistoryFragment extends Words2UXBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Static, so one history string is shared by every instance of this fragment; populateEntries
     * reads it from here.
     */
    private static String wordHistory;

    private View rootView;

    private ViewGroup zeroStateLayout;
    private ListView listView;
    private WordHistoryAdapter adapter;

    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place,
     * never replaced.
     */
    private ArrayList<WordHistoryEntry> entries = new ArrayList<>();

    private WordHistoryFragmentListener listener;

    private long creationTime = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter gets the listener that onAttach stored, since onAttach runs before onCreate;
        // a later setListener changes only the fragment's field, not this adapter's.
        adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, entries, listener);
        if (getArguments() != null) {
            wordHistory = getArguments().getString("WORDHISTORY");
            if (wordHistory != null) {
                populateEntries();
            }
        }

        creationTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dictionary_history, container, false);
        zeroStateLayout = (ViewGroup) rootView.findViewById(R.id.layout_zero_state);

        listView = (ListView) rootView.findViewById(R.id.word_history_view_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // An empty list at view creation disables item clicks and shows the zero-state layout;
        // later changes are applied by populateEntries.
        if (entries.size() == 0) {
            listView.setOnItemClickListener(null);
            listView.setClickable(false);
            listView.setVisibility(View.GONE);
            zeroStateLayout.setVisibility(View.VISIBLE);
        } else {
            zeroStateLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    public void setBackgroundColor(int backgroundColor) {
        if (rootView != null) {
            rootView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener; otherwise the cast failure is
            // rethrown with a message naming the activity.
            listener = (WordHistoryFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement WordHistoryFragmentListener");
        }
    }

    @Override
    public void onEnterFragment()
    {
        // Reports the number of parsed entries, as a string, to analytics.
        Words2ZTrackHelper.getInstance().countFlowsDictionary("nav", "words_played", null, null, String.valueOf(entries.size()), null);
    }

    public void setListener(WordHistoryFragmentListener listener)
    {
        this.listener = listener;
    }

    /**
     * Gets the current word history from the game center and sets it to the wordhistory list view.
     */
    public void updateCurrentGameWordHistory()
    {
        // When there is no current game, the empty string makes populateEntries clear the list and
        // show the zero state.
        String wordHistoryString = "";
        try
        {
            wordHistoryString = Words2Application.getInstance().getGameCenter().getWordHistoryForGame(Words2Application.getInstance().getGameCenter().getCurrentGameId());
        }
        catch (GameNotFoundException e) {}

        setWordHistory(wordHistoryString);
    }

    /**
     * A helper method to set the internal entries list and update the listView
     */
    public void setWordHistory(String history) {
        wordHistory = history;
        populateEntries();
    }

    /**
     * Example: "["12","CAT","AT"];["7","DOG"]" gives two turns. The second is handled first and
     * goes to the current user if they are player 1, else to the opponent; DOG gets score 7 and is
     * marked last word. The first turn goes to the other player: AT is added as last word with
     * score 0, then CAT before it with score 12. Inserting each at index 0 leaves the order CAT,
     * AT, DOG, matching the string.
     */
    private void populateEntries() {
        if (entries != null) {
            entries.clear();
        }

        // A null or empty history clears the list, refreshes it and shows the zero state without
        // calling the listener.
        if(TextUtils.isEmpty(wordHistory)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if(listView != null) {
                listView.setVisibility(View.GONE);
            }

            if (zeroStateLayout != null) {
                zeroStateLayout.setVisibility(View.VISIBLE);
            }

            return;
        }

        String[] wordsArray = wordHistory.split(";");

        // split drops trailing empty strings, so a string of only separators such as ";;" yields
        // no turns and returns here with the list already cleared.
        if (wordsArray.length == 0) {
            return;
        }

        IGameManager gMgr = null;
        User first_player = null;
        User second_player = null;
        String user_name = null;
        String opponent_name = null;
        String lastPlayerName = null;
        boolean isPlayer1 = true;
        // Fetches both players and whether the current user is player 1, which decides who played
        // the last turn in the string; a missing user or game is reported, the cleared list
        // refreshed, and parsing stops.
        try {
            gMgr = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            second_player = gMgr.getOpponent();
            first_player = gMgr.getUser();
            opponent_name = second_player.getDisplayName();
            user_name = first_player.getDisplayName();
            isPlayer1 = gMgr.getPlayer1().equals(first_player);
        } catch(UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        for (int turnNum = wordsArray.length - 1; turnNum >= 0; turnNum--) {
            String turn = wordsArray[turnNum];

            try {
                JSONArray wordsThisTurn = new JSONArray(turn);

                User user = null;
                // Only turns holding more than the score get a user; lastPlayerName keeps the
                // first name assigned, which belongs to the last such turn in the string.
                if (wordsThisTurn.length() > 1) {
                    if (isPlayer1) {
                        user = first_player;
                        if (lastPlayerName == null) {
                            lastPlayerName = user_name;
                        }
                    } else {
                        user = second_player;
                        if (lastPlayerName == null) {
                            lastPlayerName = opponent_name;
                        }
                    }
                }

                // Stops before index 0, the score; an empty word gets no entry, and an empty word
                // at index 1 also drops the turn's score.
                for (int wordNum = wordsThisTurn.length() - 1; wordNum > 0; wordNum--) {
                    if (TextUtils.isEmpty((String) wordsThisTurn.get(wordNum))) {
                        continue;
                    }
                    WordHistoryEntry entry = new WordHistoryEntry();
                    entry.addWord((String) wordsThisTurn.get(wordNum));
                    entry.setUser(user);
                    entry.setIsLastWord(wordNum == wordsThisTurn.length() - 1);
                    // Only the turn's first word carries the score, so the adapter shows avatar
                    // and score once per turn.
                    if (wordNum == 1) {
                        int score = Integer.parseInt((String) wordsThisTurn.get(0));
                        entry.setScore(score);
                    }
                    entries.add(0, entry);
                }

                // Turns alternate between players; a turn that fails JSON parsing is reported and
                // skipped before this flip, so the next older turn gets the same player.
                isPlayer1 = !isPlayer1;
            } catch (JSONException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        // Null only when setWordHistory runs before onCreate; onCreateView attaches the new
        // adapter later.
        if (adapter == null) {
            adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, entries, listener);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A set zeroStateLayout means onCreateView ran, so listView is set too; clicks are turned
        // back on because an earlier empty state removed them.
        if (zeroStateLayout != null) {
            if (entries.size() > 0) {
                zeroStateLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setClickable(true);
                listView.setOnItemClickListener(this);
            } else {
                listView.setVisibility(View.GONE);
                zeroStateLayout.setVisibility(View.VISIBLE);
            }
        }

        // Receives null when no turn held a word.
        if (listener != null) {
            listener.onUsernameUpdate(lastPlayerName);
        }
    }

    public String getLatestWord()
    {
        // Returns the word of the first entry, which is the first word of the first turn in the
        // history string.
        if (entries == null || entries.size() == 0) return null;
        return entries.get(0).getWord();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes entries directly, the same list the adapter shows.
        WordHistoryEntry entry = entries.get(position);
        if (entry.getWord() != null) {
            // The user name is null for entries without a user; an entry with a null word reports
            // null for both.
            listener.onWordHistoryEntryClicked(entry.getWord(), entry.getUserName());
        } else {
            listener.onWordHistoryEntryClicked(null, null);
        }
    }

    /**
     * Implemented by the host activity, which onAttach casts to it, or supplied through
     * setListener.
     */
    public interface WordHistoryFragmentListener
    {
        /**
         * Called with the display name of the player of the latest turn in the history.
         */
        void onUsernameUpdate(String name);

        /**
         * Called when the avatar icon on a word has been clicked.
         */
        void onAvatarClicked(long fbid, long zid);

        /**
         * Called when a word in the history list has been clicked on.
         */
        void onWordHistoryEntryClicked(String word, String username);
    }
}
