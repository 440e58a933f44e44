package com.meldelix.wwf2.free;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.ui.chat.MessageListFragment;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.common.Words2UXMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads, off the UI thread, the latest chat message of each of the user's online games, newest
 * first, and adds one row per game to the message list. The row and its avatar carry the game id
 * and the opponent id under the tag keys MessageListFragment.onClick reads, and send their clicks
 * to the fragment.
 */
public class LoadMessagesTask extends AsyncTask<Void, Void, List<LoadMessagesTask.Entry>> {

    /** Tag keys of the game id and the opponent id (the values MessageListFragment reads). */
    private static final int TAG_GAME_ID = 2131623939;
    private static final int TAG_OPPONENT_ID = 2131623940;

    static final class Entry {
        final Game game;
        final ChatMessage message;

        Entry(Game game, ChatMessage message) {
            this.game = game;
            this.message = message;
        }
    }

    private final MessageListFragment fragment;

    public LoadMessagesTask(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<Entry> doInBackground(Void... params) {
        IChatCenter chatCenter = W2ComponentProvider.get().provideChatCenter();
        List<Entry> entries = new ArrayList<>();
        List<Game> games = W2ComponentProvider.get().provideGameCenter().getGames(-1, false);
        // A null game list yields an empty result rather than an error, and onPostExecute then
        // adds no rows.
        if (games == null) {
            return entries;
        }
        for (Game game : games) {
            // Messages whose ids are in this list are skipped, so a game whose messages are all
            // deleted gets no row.
            List<Long> deletedIds = chatCenter.getDeletedMessageIDsForGame(game.getGameId());
            ChatMessage latest = null;
            for (ChatMessage message : chatCenter.findByGameId(game.getGameId())) {
                if (deletedIds.contains(message.getChatMessageId())) {
                    continue;
                }
                // Only a strictly later message replaces the current one, so among messages with
                // the same creation time the first one found is kept.
                if (latest == null || message.getCreatedAt().after(latest.getCreatedAt())) {
                    latest = message;
                }
            }
            if (latest != null) {
                entries.add(new Entry(game, latest));
            }
        }
        // Newest first across games: b is compared to a, which reverses the ascending order of
        // Date.
        Collections.sort(entries, (a, b) -> b.message.getCreatedAt().compareTo(a.message.getCreatedAt()));
        return entries;
    }

    @Override
    protected void onPostExecute(List<Entry> entries) {
        LinearLayout container = MessageListFragment.getMessageContainer(fragment);
        // The list may have been closed while loading.
        if (container == null || !fragment.isAdded()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Entry entry : entries) {
            long gameId = entry.game.getGameId();
            long opponentId = entry.game.getOpponentId();
            // attachToRoot is false, so the row is added only after its tags, listeners and texts
            // are set.
            View row = inflater.inflate(R.layout.message_list_row, container, false);
            row.setTag(TAG_GAME_ID, gameId);
            row.setTag(TAG_OPPONENT_ID, opponentId);
            row.setOnClickListener(fragment);

            // The avatar carries the same two tags as the row, so a click on either gives the
            // fragment the same game and opponent ids.
            ImageView avatar = (ImageView) row.findViewById(R.id.recently_played_avatar);
            avatar.setTag(TAG_GAME_ID, gameId);
            avatar.setTag(TAG_OPPONENT_ID, opponentId);
            avatar.setOnClickListener(fragment);
            String name = entry.game.getOpponentName();
            // The upper-cased first letter of the opponent's name is passed to the avatar loader.
            // It is null when the name is null or empty.
            String letter = name == null || name.isEmpty() ? null : name.substring(0, 1).toUpperCase();
            new AvatarViewLoader(UserUtils.getProfilePictureURL(opponentId), avatar, R.drawable.icon_default_45, null,
                    letter, Words2UXMetrics.fortyFiveDp, Words2UXMetrics.fortyFiveDp).load();

            ((TextView) row.findViewById(R.id.message_list_row_name)).setText(name);
            ((TextView) row.findViewById(R.id.message_list_row_text)).setText(entry.message.getMessage());
            container.addView(row);
        }
    }
}
