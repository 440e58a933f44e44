/*
 * Debug menu button that shows a sample inline notification over the injected activity when it is
 * clicked. It holds the activity only through a weak reference and looks it up again at click
 * time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugInlineNotificationPresenter extends DebugMenuButtonPresenter {

    /**
     * The activity is read through this reference on each click rather than being kept as a strong
     * field.
     */
    public WeakReference<Activity> activity;

    @Inject
    public DebugInlineNotificationPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_inline_notif);
        // A weak reference means this presenter alone does not keep the activity from being
        // garbage collected.
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // Shows a notification with the fixed texts "test", "test" and "CTA" and null for every
        // other argument.
        Words2InlineNotification.makeInlineNotif(activity.get(), null, null, "test", "test", "CTA", null, null).show();
    }
}
