/*
 * Contract for the chat screen's fragment. Callers can set a listener, set up a game by game and
 * opponent id, refresh the game, and toggle header visibility. They can also refresh stickers and
 * banner text size and close the keyboard. updateGame reports lookup failures as three checked
 * exceptions.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public interface ChatFragmentView extends FragmentView {
  boolean isAdded();
  void setListener(ChatFragmentListener listener);
  void setupGame(long gameId, long opponentId);
  void setHeaderVisibility(int visibility);
  void updateGame(boolean updateChat) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;
  void updateStickersKeyboard();
  void updateChatBannerTextSize();
  boolean closeKeyboard();
}
