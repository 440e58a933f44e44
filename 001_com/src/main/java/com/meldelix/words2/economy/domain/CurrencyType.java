/*
 * Two currency kinds, each holding a public drawable resource id and an identifier string; IAP
 * holds 0 as its icon.
 */
package com.meldelix.words2.economy.domain;

import androidx.annotation.DrawableRes;

import com.meldelix.wwf2.free.R;

public enum CurrencyType
{
    COIN(R.drawable.icon_coin_large, "coin"),
    IAP(0, "unit");

    public final int mIconResource;
    public final String mIdentifier;

    private CurrencyType(@DrawableRes int iconRes, String identifier)
    {
        mIconResource = iconRes;
        mIdentifier = identifier;
    }
}
