/*
 * Backs the chat notification checkbox row. A click reports the current state to the taxonomy
 * helper, then flips and redraws the cell at once. It then asks the set use case to store the new
 * value and redraws again with whatever value the callback returns.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ChatSettingsPresenter extends CheckboxContentPresenter
{
  private SetChatNotifToggleUseCase setUseCase;
  private SettingsTaxonomyHelper taxonomyHelper;

  @Inject
  public ChatSettingsPresenter(GetChatNotifToggleUseCase get, SetChatNotifToggleUseCase set,
    SettingsTaxonomyHelper helper)
  {
    super(R.string.game_settings_chat_notifs, get);
    this.setUseCase = set;
    this.taxonomyHelper = helper;
  }

  @Override
  public void onCheckBoxClicked()
  {
    // This is reported before the flip, so the helper gets the state from before the click: with
    // checked true it receives true here, and the use case receives false.
    this.taxonomyHelper.chatNotificationClicked(checked);
    checked = !checked;
    updateCellSafe();
    setUseCase.execute(checked, response -> applyToggleResult(this, response));
  }

  public static void applyToggleResult(ChatSettingsPresenter chatSettingsPresenter, Boolean response)
  {
    chatSettingsPresenter.checked = response;
    chatSettingsPresenter.updateCellSafe();
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_middle_states;
  }
}
