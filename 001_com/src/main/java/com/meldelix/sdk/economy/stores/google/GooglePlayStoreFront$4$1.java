/*
 * Item-info query listener for one fetch task: ItemInfoQueryListener handles the result first, and
 * only then is the task's callback posted to its handler.
 */
package com.meldelix.sdk.economy.stores.google;


import java.util.List;

final class GooglePlayStoreFront$4$1 extends ItemInfoQueryListener {
    final GooglePlayStoreFront$4 parentTask;

    GooglePlayStoreFront$4$1(GooglePlayStoreFront$4 parentTask, List list) {
        super(parentTask.storeFront, list);
        this.parentTask = parentTask;
    }

    @Override
    public final void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
        super.onQueryInventoryFinished(iabResult, inventory);
        // A null callback, as passed by updateItemPrices, means nothing is posted.
        if (this.parentTask.callback != null) {
            this.parentTask.handler.post(new GooglePlayStoreFront$4$1$1(this));
        }
    }
}
