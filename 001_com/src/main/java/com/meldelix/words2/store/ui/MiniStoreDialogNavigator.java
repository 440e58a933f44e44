/*
 * Shows the mini store dialog for the requested item type and chains further dialogs from its
 * result. When the dialog reports that the user is not purchasing, it reopens the mini store for
 * the origin item type with no origin, or dispatches CLOSE_PURCHASE_FLOW_BACKGROUND when there is
 * no valid origin. Because the reopened store has no origin, closing it ends the chain with that
 * event.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class MiniStoreDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData>
{
    private EventBus eventBus;

    @Inject
    public MiniStoreDialogNavigator(final Words2UXBaseActivity activity,
                                    final EventBus eventBus)
    {
        super(activity);
        this.eventBus = eventBus;
    }

    @Override
    public void execute(final MiniStoreDialogNavigationData data)
    {
        this.showDialog(data);
    }

    private void showDialog(final MiniStoreDialogNavigationData data)
    {
        // Nothing is shown when the activity is gone or finishing, and in that case no event is
        // sent either.
        final Activity activity = this.mFromActivity.get();
        if (activity != null && !activity.isFinishing()) {

            MiniStoreDialogView.create(activity, data, new BaseDialogPresenter.SimpleDialogResultCallback<Boolean>() {

                @Override
                public void onComplete(final Boolean purchasing) {

                    // A true result does nothing here and leaves the next step to the purchase
                    // path.
                    if (!purchasing) {
                        // INVALID counts the same as no origin, so it also closes the background.
                        if (data.fromItemType() != null && data.fromItemType() != InventoryItemType.INVALID) {
                            showDialog(MiniStoreDialogNavigationData.create(data.fromItemType(), null));
                        } else {
                            eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                        }
                    }
                }

            }).show();
        }
    }
}
