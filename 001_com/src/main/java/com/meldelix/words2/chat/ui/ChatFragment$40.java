/*
 * Click listener that passes the CreateGameAgainstUserData captured at construction to the
 * fragment's createGameAgainstUserNavigator. Every click reuses that same data object rather than
 * reading it again.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;

import com.meldelix.words2.game.ui.CreateGameAgainstUserData;

final class ChatFragment$40 implements View.OnClickListener {
    final ChatFragment this$0;
    final CreateGameAgainstUserData val$data;

    ChatFragment$40(ChatFragment chatFragment, CreateGameAgainstUserData createGameAgainstUserData) {
        this.this$0 = chatFragment;
        this.val$data = createGameAgainstUserData;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.createGameAgainstUserNavigator.execute(this.val$data);
    }
}
