/*
 * Defines the two currencies, each pairing an icon drawable id with a short code string; IAP has 0
 * as its id.
 */
package com.meldelix.words2.economy;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf2.free.R;

public enum CurrencyType {

    COIN(R.drawable.coin_small, "coin"),
    IAP(0, "unit");

    @DrawableRes
    public final int iconRes;

    public final String code;

    CurrencyType(@DrawableRes int icon, String code) {
        this.iconRes = icon;
        this.code = code;
    }
}
