/*
 * Wraps an SDK item object and reads its localized price through callExactMethod. The result comes
 * back as a Price wrapper, or as null, after the exception is reported, when the call fails.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxq;
import com.meldelix.wwf2.free.bxs;

/**
 *  Wrapper class for com.meldelix.sdk.economy.model.Item, which represents a product entity
 */

public class Item extends bxq
{
    public Item(Object instance)
    {
        super(instance);
    }

    // wrapped methods
    public Price getLocalizedPrice()
    {
        Price price = null;

        try
        {
            price = new Price(callExactMethod("getLocalizedPrice"));
        } catch (Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getLocalizedPrice()", e));
        }

        return price;
    }

}
