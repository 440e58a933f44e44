/*
 * Dagger module holding the ChatFragment whose activity the chat factory provides.
 */
package com.meldelix.words2.ui.chat;

@dagger.Module
public class ChatDxModule {

    ChatFragment fragment;

    public ChatDxModule(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
