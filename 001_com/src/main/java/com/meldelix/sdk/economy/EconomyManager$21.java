/*
 * Runnable that asks the shared RemoteService for the player's real-money purchases, with null as
 * the first argument, and routes the reply through EconomyManager$21$1, which reads
 * receiptListener back from this object.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener;
import com.meldelix.sdk.economy.remoteservice.RemoteService;

final class EconomyManager$21 implements Runnable
{   
    final RealMoneyPurchaseHistoryListener receiptListener;
    final EconomyManager manager;
    public void run()
    {
        RemoteService.getInstance().fetchRealMoneyPurchases(null, new EconomyManager$21$1(this));
    }
    
    EconomyManager$21(EconomyManager economymanager, RealMoneyPurchaseHistoryListener receiptlistener)
    {
        super();
        manager = economymanager;
        
        receiptListener = receiptlistener;
    }
}
