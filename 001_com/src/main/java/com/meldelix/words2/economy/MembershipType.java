/*
 * Maps each membership option to the catalog item code that MembershipService looks up; TRIAL,
 * ONE_MONTH and ONE_YEAR each carry one fixed code.
 */
package com.meldelix.words2.economy;

public enum MembershipType {

    // Membership Type Enum Contract
    TRIAL("memberships.trial_membership"),
    ONE_MONTH("memberships.1_month_membership"),
    ONE_YEAR("memberships.1_year_membership");

    //==============
    // Constructor
    //==============
    MembershipType(String code) {
        this.itemCode = code;
    }

    //=================
    // Item Code
    //=================
    private String itemCode;

    public final String getItemCode() {
        return itemCode;
    }
}
