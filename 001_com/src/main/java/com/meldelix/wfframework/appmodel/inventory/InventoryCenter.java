package com.meldelix.wfframework.appmodel.inventory;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.datamodel.InventoryItem;
import com.meldelix.wwf2.free.AppEnvironment;
import com.meldelix.wwf2.free.AppModelTask;
import com.meldelix.wwf2.free.CallbackThread;
import com.meldelix.wwf2.free.InventoryException;

import java.util.List;

/**
 * The class deals with simple inventory actions that are done with the player's
 * inventory like using items.
 *
 */
public class InventoryCenter extends AppModelCenter implements IInventoryCenter {

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean hasNoAds() {
        // Only checks that the environment is initialized; ads are never reported as disabled.
        AppEnvironment.getInstance();
        AppEnvironment.checkInitialized();
        return false;
    }

    /**
     * True only for a positive count; an unknown item counts as zero, so it is never available.
     */
    @Override
    public boolean isInventoryItemAvailable(String inventoryItemId) {
        return (getInventoryItemCount(inventoryItemId) > 0);
    }

    /**
     * Reads the locally stored count without contacting the server; an InventoryException for an
     * unknown id yields zero.
     */
    @Override
    public int getInventoryItemCount(String inventoryItemId) {
        int count = 0;
        try {
            count = AppEnvironment.getInstance().getDataStore().getItem(inventoryItemId).getCount();
        } catch (InventoryException exception) {
            // unknown item, count stays zero.
        }
        return count;
    }

    @Override
    public void useInventoryItem(final String inventoryItemId, final long quantity, final AppModelCallback<Boolean> callback) {
        // A null id or a zero quantity fails at once through the callback, with no request sent.
        // Negative quantities are passed through unchanged.
        if (inventoryItemId == null || quantity == 0) {
            callback.onComplete(false);
            return;
        }

        // OK, let's try to send the request to our server.
        AppEnvironment.getInstance().getRequestManager().useItem(getContext(), inventoryItemId, quantity,
                new AppModelTask<Boolean, Boolean>(getContext(),
                callback) {
                    @Override
                    public void onPostExecute(int requestId, Boolean value) {
                        // when we've successfully been able to send send the data to the
                        // server we'll update user data so our inventory and more synchronized with the server.
                        if (value) {
                            // The user refresh starts only after a successful use, and its own
                            // result is ignored because the callback is null.
                            getUserData(null, CallbackThread.CurrentThread);
                        }
                    }

                    @Override
                    public void onComplete(int requestId, Boolean value) {
                        // The caller receives the server result unchanged, whether or not the
                        // refresh above ran.
                        mAppModelCallback.onComplete(value);
                    }

                }, CallbackThread.BackgroundThreadCallbackToUI);
    }

    @Override
    public List<InventoryItem> getInventoryItems() {
        return AppEnvironment.getInstance().getDataStore().getItems();
    }

}
