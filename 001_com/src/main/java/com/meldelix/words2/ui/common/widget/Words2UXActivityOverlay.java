/*
 * Plain View used as a touch shield: every touch it receives hides the current activity's overlays
 * and is consumed. Each of the three constructors runs a debug assertion. The assertion checks
 * that the current activity's class matches the class the activity manager maps to the GameList
 * identifier.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.ActivityManager$ActivityIdentifier;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;

public class Words2UXActivityOverlay extends View {
    public Words2UXActivityOverlay(Context context) {
        super(context);
        Utils.debugAssert(Words2Application.getInstance().getCurrentActivity().getClass() == Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager$ActivityIdentifier.GameList), "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.debugAssert(Words2Application.getInstance().getCurrentActivity().getClass() == Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager$ActivityIdentifier.GameList), "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Utils.debugAssert(Words2Application.getInstance().getCurrentActivity().getClass() == Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager$ActivityIdentifier.GameList), "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
    }

    /**
     * Returning true for every event keeps touches from reaching views behind the shield. The cast
     * assumes the current activity is a Words2UXActivity and throws ClassCastException if it is
     * not.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ((Words2UXActivity) Words2Application.getInstance().getCurrentActivity()).hideOverlays();
        return true;
    }
}
