/*
 * Dagger module that gives a per-fragment graph the chat view it was built with and that view's
 * activity, cast to Words2UXBaseActivity.
 */
package com.meldelix.words2.chat;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.chat.ui.NewChatFragmentView;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatDxModuleV2
{
    private final NewChatFragmentView mView;

    public ChatDxModuleV2(NewChatFragmentView view)
    {
        mView = view;
    }

    @Provides @PerFragment
    public NewChatFragmentView provideChatFragmentView() { return mView; }

    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() { return (Words2UXBaseActivity)mView.getActivity(); }
}
