/*
 * Opens the older store screen featuring the remove-ads purchase, or hands off to a
 * store-did-not-open navigator instead. execute first asks the store manager for the NO_ADS_IAP
 * price text. A null result sends control to storeDidNotOpenNavigator with a null argument. Any
 * other result records a click event, starts Words2StoreActivity with two extras and plays a
 * slide-in transition.
 */
package com.meldelix.words2.navigators;
import com.meldelix.words2.store.ui.GameSettingsStoreDidNotOpenNavigator;

import android.content.Intent;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.economyold.Words2MecoItem;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class OldStoreNavigator extends BaseNavigator<RemoveAdsSettingsPresenter> {

    GameSettingsStoreDidNotOpenNavigator storeDidNotOpenNavigator;
    private Words2StoreManager storeManager;

    @Inject
    public OldStoreNavigator(Words2UXBaseActivity activity,
                             GameSettingsStoreDidNotOpenNavigator storeDidNotOpenNavigator,
                             Words2StoreManager storeManager) {
        super(activity);

        this.storeDidNotOpenNavigator = storeDidNotOpenNavigator;
        this.storeManager = storeManager;
    }

    @Override
    public void execute(RemoveAdsSettingsPresenter presenter) {

        // Only null diverts to the fallback; any non-null price text, whatever its content, opens
        // the store.
        if (storeManager.getPriceText(getActivity(), Words2MecoItem.NO_ADS_IAP) == null) {
            storeDidNotOpenNavigator.execute(null);
        } else {
            Words2ZTrackHelper.getInstance().countRemoveAdsButtonAction("clicked");

            Intent storeIntent = new Intent(getActivity(), Words2StoreActivity.class);
            // SINGLE_TOP reuses a store activity that is already at the top of the task instead of
            // stacking a second copy.
            storeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The root view height in pixels is sent exactly as it reads at the moment of the
            // call.
            storeIntent.putExtra("VIEW_HEIGHT", getActivity().getWindow()
                    .getDecorView()
                    .getRootView()
                    .getHeight());
            storeIntent.putExtra("ITEM_TO_FEATURE", 1);
            getActivity().startActivity(storeIntent);
            // overridePendingTransition must come right after startActivity to replace the default
            // animation for this launch.
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
        }
    }
}
