/*
 * Starts the purchase of a membership. purchaseMembership looks up the membership type's item code
 * in the economy catalog, then hands the item and the activity to the helper's purchase with a
 * null third argument. It throws IllegalArgumentException, before any purchase starts, when the
 * catalog is null or has no item for the code.
 */
package com.meldelix.words2.economy;

import android.app.Activity;

import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.wwf3.Words2Application;

public class MembershipService {

    private static final MembershipService instance = new MembershipService();

    private MembershipService() {
    }

    public static MembershipService getInstance() {
        return instance;
    }

    public void purchaseMembership(MembershipType membershipType, Activity activity) {
        // Verifies the membership Type actually exists in the store
        Catalog storeCatalog = Words2Application.getInstance().getEconomyManager().getHelper().getCatalog();

        if (storeCatalog == null) {
            throw new IllegalArgumentException("Catalog type must be valid!");
        }

        // A null membershipType throws NullPointerException here, before any lookup.
        Item item = storeCatalog.getItemByCode(membershipType.getItemCode());
        if (item == null) {
            throw new IllegalArgumentException("Economy Membership type must be valid!");
        }

        // Actually buy the membership
        Words2Application.getInstance().getEconomyManager().getHelper().purchase(item, activity, null);
    }
}
