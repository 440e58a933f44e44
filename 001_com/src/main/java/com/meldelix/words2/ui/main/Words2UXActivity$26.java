/*
 * Refreshes the tablet side rail for the current game. It updates the chat and word-history
 * fragments when they are attached, enables the chat button unless the game is solo play, then
 * reopens the saved rail page. Lookup failures while updating chat are reported to the application
 * and do not stop the rest of the refresh.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;

final class Words2UXActivity$26 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$26(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Runs only when the chat fragment exists and is attached to the activity.
        if (!(activity.chatFragment == null || !activity.chatFragment.isAdded())) {
            try {
                activity.chatFragment.updateGame(false);
            } catch (GameNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            } catch (ChatMessageNotFoundException e2) {
                Words2Application.getInstance().caughtException(e2);
            } catch (UserNotFoundException e3) {
                Words2Application.getInstance().caughtException(e3);
            }
        }

        if (!(activity.wordHistoryFragment == null || !activity.wordHistoryFragment.isAdded())) {
            activity.wordHistoryFragment.updateCurrentGameWordHistory();
        }

        //Set whether or not the chat button is enabled
        boolean soloplay = Words2Application.getInstance().getGameCenter().isSoloPlay();
        if (activity.tabletChatButton != null) {
            activity.tabletChatButton.setEnabled(!soloplay);
        }

        //You can't show the chat page if the current game is solo play!
        if(activity.tabletChatButton != null && activity.tabletChatButton.isEnabled() && activity.savedRailPage == 1)
        {
            activity.showTabletChat();
        }
        else
        {
            activity.restoreRailPage();
        }
    }
}
