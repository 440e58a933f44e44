/*
 * Opens the store screen for a given StoreViewContext after asking the economy manager whether
 * that context may be shown. execute calls canNavigateToStoreContext first and does nothing when
 * it refuses or when no activity is available.
 */
package com.meldelix.words2.store.navigator;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.store.ui.StoreView;

import android.content.Intent;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.ui.StoreActivity;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class StoreNavigator extends BaseNavigator<StoreView.StoreViewContext> {

    private final EconomyManager economyManager;

    @Inject
    public StoreNavigator(Words2UXBaseActivity activity,
                          EconomyManager economyManager) {
        super(activity);
        this.economyManager = economyManager;
    }

    /**
     * Only CHOOSE_FRAME is gated, by canShowProfileFramesStore; every other context returns true.
     * A null context throws a NullPointerException from equals.
     */
    public boolean canNavigateToStoreContext(StoreView.StoreViewContext viewContext) {
        if (viewContext.equals(StoreView.StoreViewContext.CHOOSE_FRAME)) {
            if (!economyManager.canShowProfileFramesStore()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void execute(StoreView.StoreViewContext viewContext) {
        if (canNavigateToStoreContext(viewContext)) {
            Words2UXBaseActivity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, StoreActivity.class);
                // SINGLE_TOP makes Android reuse a StoreActivity already at the top of the task
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The context travels as its enum name string, so StoreViewContext.valueOf can
                // turn it back into the constant.
                intent.putExtra("store_context", viewContext.name());
                activity.startActivity(intent);
                // overridePendingTransition must directly follow startActivity to replace the
                // default animation with the slide-in and sink pair.
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }
}
