/*
 * Wraps the SDK's real-money purchase object, the type that RealMoneyPurchaseHistoryListener pairs
 * with the SDK class through addClassMapping. Each getter calls the same-named SDK method through
 * callExactMethod and casts the result. Failures, including a wrong return type, are reported and
 * give null.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxq;
import com.meldelix.wwf2.free.bxs;

import java.util.Date;

/**
 *  Wrapper class for com.meldelix.sdk.economy.model.RealMoneyPurchase
 */

public class RealMoneyPurchase extends bxq
{
    public RealMoneyPurchase(Object instance)
    {
        super(instance);
    }

    /**
     * Unlike Purchase, this wrapper also reads the SKU.
     */
    public String getItemSku()
    {
        String result = null;

        try
        {
            result = (String) callExactMethod("getItemSku");
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getItemSku()", e));
        }

        return result;
    }

    public String getItemCode()
    {
        String result = null;

        try
        {
            result = (String) callExactMethod("getItemCode");
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getItemCode()", e));
        }

        return result;
    }

    public Date getTimestamp()
    {
        Date result = null;

        try
        {
            result = (Date) callExactMethod("getTimestamp");
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getTimestamp()", e));
        }

        return result;
    }
}
