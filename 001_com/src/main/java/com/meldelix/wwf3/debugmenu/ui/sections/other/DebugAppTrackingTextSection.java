/*
 * Builds, once in the constructor, one text line per app installed on the device in the form
 * "label : package name" and gives the list to DebugTextBaseSection under the APP_TRACKING page
 * type. This class does not rebuild the list later, so apps installed afterwards appear only in a
 * new instance. getSectionName returns the same list label string that the app tracking link
 * presenter uses.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugAppTrackingTextSection extends DebugTextBaseSection {

    public Words2Application application;

    @Inject
    public DebugAppTrackingTextSection(Words2Application application) {
        super(DebugTextPageSection.PageType.APP_TRACKING);
        this.application = application;
        PackageManager pm = application.getPackageManager();
        // GET_META_DATA also asks for each app's meta-data bundle, but the loop below reads only
        // the label and the package name.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        List<String> texts = new ArrayList<>();
        // Lines keep the order the PackageManager returns them in, and no apps gives an empty
        // page. Example: an app labelled Clock with package com.example.clock becomes "Clock :
        // com.example.clock".
        for (ApplicationInfo packageInfo : packages) {
            // The label is converted to String, so any CharSequence type it is returned as
            // is accepted.
            texts.add(CommonUtils.concatBuilder(String.valueOf(this.application.getPackageManager().getApplicationLabel(packageInfo)), " : ").append(packageInfo.packageName).toString());
        }

        // Called after the loop so the base section receives the finished list.
        setStrings(texts);
    }

    @Override
    public int getSectionName() {
        return R.string.debug_app_tracking_list;
    }
}
