/*
 * Opens DebugMenuActivity for a requested debug-menu page. The section, page and page data travel
 * as intent extras under the keys that DebugMenuFragment reads back.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class DebugMenuNavigator extends BaseNavigator<DebugMenuNavigatorData> {

    @Inject
    public DebugMenuNavigator(@Nullable Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(DebugMenuNavigatorData navigatorData) {
        Activity activity = getActivity();
        // When getActivity returns null, nothing is started.
        if (activity != null) {
            Intent intent = new Intent(activity, DebugMenuActivity.class);
            intent.putExtra("section", navigatorData.sectionType());
            intent.putExtra("page", navigatorData.pageType());
            // A null page type or page data is stored as a null extra and read back as null by the
            // fragment.
            intent.putExtra("page_data", navigatorData.pageData());

            activity.startActivity(intent);
        }
    }
}
