/*
 * Touch overlay view: each first-finger press asks the current Words2UXActivity to hide its
 * overlays and consumes the press. Every constructor checks, when a live current activity exists,
 * that its class matches the GameList activity class, and raises a debug assertion otherwise.
 */
package com.meldelix.words2.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;

public class Words2UXActivityOverlay extends View {
    public Words2UXActivityOverlay(Context context) {
        super(context);
        verifyGameListActivity();
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        verifyGameListActivity();
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        verifyGameListActivity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Masking the action keeps pointer-index bits from hiding ACTION_DOWN; the press is
        // consumed even when the current activity is not a Words2UXActivity.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            if (Words2Application.getInstance().getCurrentActivity() instanceof Words2UXActivity) {
                ((Words2UXActivity)Words2Application.getInstance().getCurrentActivity()).hideOverlays();
            }
            return true;
        }

        // Other events are not passed to super, so onTouchEvent and any touch listeners on this
        // view never see them.
        return false;
    }

    private static void verifyGameListActivity() {
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        // The check is skipped when there is no current activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // This compares exact classes, so a subclass of the GameList activity also fails the
        // assertion.
        Utils.debugAssert(activity.getClass() ==
                Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList),
                "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
    }
}
