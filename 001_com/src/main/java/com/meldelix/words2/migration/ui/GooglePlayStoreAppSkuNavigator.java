package com.meldelix.words2.migration.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens the other app SKU in Google Play: the given store URL, or else the store page of the
 * fallback package name.
 */
public class GooglePlayStoreAppSkuNavigator extends BaseNavigator<GooglePlayStoreAppSkuNavigatorData> {

    @Inject
    public GooglePlayStoreAppSkuNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(GooglePlayStoreAppSkuNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // Returns quietly when the activity is gone or no data is given.
        if (activity == null || data == null) {
            return;
        }
        String url = data.appSkuUrl();
        // A non-empty store URL wins, and the package name is used only when the URL is empty.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(data.skuPackageNameFallback())) {
            url = "market://details?id=" + data.skuPackageNameFallback();
        }
        // With neither a URL nor a package name, nothing opens.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No store app: the same page on the web.
            if (!TextUtils.isEmpty(data.skuPackageNameFallback())) {
                // Only the package name is used for the web page. A store URL that failed to open
                // is not retried here.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + data.skuPackageNameFallback())));
            }
        }
    }
}
