/*
 * Orders LabeledIntent objects by the position of their source package among the keys of the
 * listener's shareTargetLabels map, for use wherever a Comparator is accepted.
 */
package com.chartboost.heliumsdk.impl;

import android.content.pm.LabeledIntent;

import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

public final class LabeledIntentComparator implements Comparator {
    public final ScreenshotSharingListener sharingListener;

    public LabeledIntentComparator(ScreenshotSharingListener sharingListener) {
        this.sharingListener = sharingListener;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ScreenshotSharingListener screenshotSharingListener = this.sharingListener;
        LabeledIntent labeledIntent = (LabeledIntent) first;
        LabeledIntent labeledIntent2 = (LabeledIntent) second;
        Objects.requireNonNull(screenshotSharingListener);
        // The key list is rebuilt on every comparison, so the order follows the map's key
        // iteration order at the time of each call.
        ArrayList arrayList = new ArrayList(screenshotSharingListener.shareTargetLabels.keySet());
        int indexOf = arrayList.indexOf(labeledIntent.getSourcePackage());
        int indexOf2 = arrayList.indexOf(labeledIntent2.getSourcePackage());
        // Equal indexes return 0, and this covers two unknown packages (-1 and -1). Example with
        // keys [a, b]: a against c gives -1, and c against b gives 1.
        if (indexOf == indexOf2) {
            return 0;
        }
        // Packages found in the list sort first, in list order; unknown packages go last.
        if (indexOf != -1 && (indexOf2 == -1 || indexOf < indexOf2)) {
            return -1;
        }
        return 1;
    }
}
