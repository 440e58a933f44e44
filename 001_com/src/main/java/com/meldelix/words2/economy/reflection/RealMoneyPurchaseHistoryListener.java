/*
 * Abstract listener that app code subclasses to receive real-money purchase history as
 * RealMoneyPurchase wrappers. Its constructor hands the SDK listener class to the superclass. It
 * then calls addClassMapping to pair the SDK purchase and error-code classes with their wrapper
 * types.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxt;

import java.util.List;

/**
 *  Wrapper class for com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener, which receives the real money purchase history
 */

public abstract class RealMoneyPurchaseHistoryListener extends bxt
{
    public RealMoneyPurchaseHistoryListener()
    {
        // EconomyManagerHelper must already be available from the application components.
        super(Words2Application.getApp().getComponents().economyHelper.getRealMoneyPurchaseHistoryListenerClassz());
        EconomyManagerHelper helper = Words2Application.getApp().getComponents().economyHelper;

        addClassMapping(helper.getRealMoneyPurchaseClazz(), RealMoneyPurchase.class);
        addClassMapping(helper.getEconomyErrorCodeClazz(), EconomyErrorCode.class);
    }

    public abstract void onSuccess(List<RealMoneyPurchase> purchaseHistory);

    /**
     * errorCode is null when the helper was not initialized.
     */
    public abstract void onError(EconomyErrorCode errorCode, String message);
}
