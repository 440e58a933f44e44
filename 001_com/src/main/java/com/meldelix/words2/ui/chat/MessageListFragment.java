/*
 * Shows the messages screen: it inflates a header with only the back button visible and an empty
 * container, sends taps on message rows, avatars and header buttons to a MessageListListener, and
 * refills the container through a LoadMessagesTask. The owner must call setListener before any
 * click arrives, and reloadMessages only after onCreateView has set the container.
 */
package com.meldelix.words2.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.MiscUtils;
import com.meldelix.wwf2.free.BaseFragment;
import com.meldelix.wwf2.free.LoadMessagesTask;
import com.meldelix.wwf2.free.MessageListListener;
import com.meldelix.wwf2.free.R;

public class MessageListFragment extends BaseFragment implements View.OnClickListener
{
    private LinearLayout messageContainer;
    private HeaderWithBack header;

    private MessageListListener listener;

    /**
     * Static accessor that lets code holding the fragment reach the container that reloadMessages
     * clears.
     */
    public static LinearLayout getMessageContainer(MessageListFragment frag)
    {
        return frag.messageContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View base = inflater.inflate(R.layout.activity_message_list, container, false);
        this.header = (HeaderWithBack) base.findViewById(R.id.messages_header);
        this.header.setTitle(this.getContext().getString(R.string.messages));
        this.header.setCloseButtonVisible(View.GONE);
        this.header.setBackButtonVisible(View.VISIBLE);
        this.header.setOnClickListener(this);
        this.messageContainer = (LinearLayout)base.findViewById(R.id.messages_content);
        return base;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            // Rows and avatars carry the game id and opponent id as tags under two fixed keys;
            // each tag must be a Long, or the unboxing cast throws.
            case R.id.recently_played_message:
            {
                // open chat
                long gameId = (long)view.getTag(2131623939);
                long opponentId = (long)view.getTag(2131623940);
                this.listener.openChat(gameId, opponentId);
                break;
            }

            case R.id.recently_played_avatar:
            {
                // open profile
                long gameId = (long)view.getTag(2131623939);
                long opponentId = (long)view.getTag(2131623940);
                this.listener.openTheirProfile(gameId, opponentId);
                break;
            }

            // Close and back both dismiss, so hiding the close button in onCreateView changes only
            // what is shown.
            case R.id.button_headerwithback_close:
            case R.id.button_headerwithback_back:
                // close
                this.listener.dismiss();
                break;
        }
    }

    public final void setListener(MessageListListener listener)
    {
        this.listener = listener;
    }

    public final void reloadMessages() {
        // Old rows are removed first, so a reload starts from an empty list instead of adding to
        // the previous one.
        this.messageContainer.removeAllViews();
        MiscUtils.executeAysncTask(new LoadMessagesTask(this), new Void[0]);
    }
}
