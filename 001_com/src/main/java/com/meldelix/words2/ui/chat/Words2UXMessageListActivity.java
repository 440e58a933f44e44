/*
 * Hosts the MessageListFragment declared in its layout and acts as its listener. onCreate wires
 * the fragment and starts the first load, and the callbacks either leave the screen or open chat
 * or profile activities with pop transitions.
 */
package com.meldelix.words2.ui.chat;


import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity;
import com.meldelix.wwf2.free.BaseActivity;
import com.meldelix.wwf2.free.BaseFragment;
import com.meldelix.wwf2.free.MessageListListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.user.UserUtils;

public class Words2UXMessageListActivity extends BaseActivity implements MessageListListener
{
    private MessageListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_single_fragment);
        // The fragment comes from the layout and is found by id; setListener has to run before
        // reloadMessages and before any click reaches the fragment.
        this.fragment = (MessageListFragment)this.getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.fragment.setListener(this);
        this.fragment.reloadMessages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
    }

    @Override
    protected final BaseFragment createFragment() {
        // No fragment is built here; onCreate uses the one declared in the layout.
        return null;
    }

    @Override
    public final void dismiss() {
        // Uses the superclass back handling directly, then applies the same fade and zoom-out
        // transition as onBackPressed.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
    }

    @Override
    public final void openChat(long gameId, long opponentId) {
        Intent i = new Intent(this, Words2UXChatActivity.class);
        i.putExtra("CHAT_GAME_ID", gameId);
        i.putExtra("CHAT_OPPONENT_ID", opponentId);
        // CLEAR_TOP with SINGLE_TOP reuses a chat activity already on the stack and drops the
        // activities above it, instead of stacking another copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(i);
        this.overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
    }

    @Override
    public final void openTheirProfile(long gameId, long opponentId) {
        // For an invalid opponent id nothing opens, so a tap on that avatar does nothing.
        if(UserUtils.isValidUserId(opponentId)) {
            Intent i = new Intent(this, W2UXTheirProfileActivity.class);
            i.putExtra("GAME_ID", gameId);
            i.putExtra("USER_ID", opponentId);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
        }
    }
}
