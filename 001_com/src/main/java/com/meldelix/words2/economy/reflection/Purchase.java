/*
 * Wraps an SDK purchase object and reads its item code and timestamp through callExactMethod. Each
 * getter casts the returned value. On any exception, including a ClassCastException from an
 * unexpected return type, it reports the exception and returns null.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxq;
import com.meldelix.wwf2.free.bxs;

import java.util.Date;

/**
 *  Wrapper class for an economy SDK purchase object
 */

public class Purchase extends bxq
{
    public Purchase(Object instance)
    {
        super(instance);
    }

    // wrapped methods
    public String getItemCode()
    {
        String retValue = null;
        try
        {
            retValue = (String) callExactMethod("getItemCode");
        } catch (Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getItemCode()", e));
        }
        return retValue;
    }

    public Date getTimestamp()
    {
        Date retValue = null;

        try
        {
            retValue = (Date) callExactMethod("getTimestamp");
        } catch (Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getTimestamp()", e));
        }

        return retValue;
    }
}
