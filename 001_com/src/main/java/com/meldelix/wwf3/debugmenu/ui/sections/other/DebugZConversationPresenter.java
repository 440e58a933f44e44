/*
 * Debug-menu checkbox tied to the application's conversation center. Its default is whether the
 * center reports itself available at construction, and each change sets that availability through
 * the admin-preferences setter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugZConversationPresenter extends DebugMenuCheckboxPresenter {
    @Inject
    DebugZConversationPresenter() {
        super(R.string.debug_conversation_use_zconversation);
        this.setDefaultChecked(Words2Application.getInstance().getConversationCenter().isAvailable());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        Words2Application.getInstance().getConversationCenter().setAvailableViaAdminPreferences(isChecked);
    }
}
