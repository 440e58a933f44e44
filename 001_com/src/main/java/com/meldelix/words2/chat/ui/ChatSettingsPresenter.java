/*
 * Drives the chat-notification checkbox in settings. It reads the initial state through the get
 * use case passed to the base class and saves changes through the set use case. A click updates
 * the cell at once, then replaces the shown state with whatever value the set use case reports
 * back.
 */
package com.meldelix.words2.chat.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase;
import com.meldelix.words2.chat.domain.SetChatNotifToggleUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ChatSettingsPresenter extends CheckboxContentPresenter {
    private SetChatNotifToggleUseCase mSetChatNotifToggleUseCase;
    private SettingsTaxonomyHelper mSettingsTaxonomyHelper;

    @Inject
    public ChatSettingsPresenter(@NonNull GetChatNotifToggleUseCase gcntuc,
                                 @NonNull SetChatNotifToggleUseCase setChatNotifToggleUseCase,
                                 @NonNull SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_chat_notifs, gcntuc);
        mSetChatNotifToggleUseCase = setChatNotifToggleUseCase;
        mSettingsTaxonomyHelper = settingsTaxonomyHelper;

    }

    /**
     * Logs the value from before the click. It then flips and redraws at once, so the cell
     * responds without waiting. When the callback arrives, onCheckedLoaded overwrites mChecked
     * with the stored result.
     */
    @Override
    public void onCheckBoxClicked() {
        mSettingsTaxonomyHelper.chatNotificationClicked(mChecked);

        mChecked = !mChecked;
        updateCellSafe();
        mSetChatNotifToggleUseCase.execute(mChecked, chatNotifToggle -> onCheckedLoaded(chatNotifToggle));
    }

    /**
     * Overwrites the optimistic state with the value from the use case and redraws the cell again.
     */
    private void onCheckedLoaded(Boolean chatNotifToggle) {
        mChecked = chatNotifToggle;
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
