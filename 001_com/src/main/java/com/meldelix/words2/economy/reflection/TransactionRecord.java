/*
 * Wraps an SDK transaction record and adds no accessors beyond its superclass.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf2.free.bxq;

/**
 *  Wrapper class for com.meldelix.sdk.economy.model.TransactionRecord
 */

public class TransactionRecord extends bxq
{
    public TransactionRecord(Object instance)
    {
        super(instance);
    }
}
