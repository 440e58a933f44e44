/*
 * Runnable that starts an auction on the K passed in, or postpones it. It first clears b_4 and
 * a_12. If fewer than c_4 ms have passed since b_6, it schedules a K$c and returns. Otherwise it
 * gathers the M entries of a_9 that pass p(). When b_5 is false, the gathered results go straight
 * to k(). When b_5 is true and there are bidders, a collector receives them, and the K$b listener
 * it is given holds the same collections.
 */
package com.chartboost.heliumsdk.impl;

import com.ironsource.mediationsdk.K;
import com.ironsource.mediationsdk.K$b;
import com.ironsource.mediationsdk.K$c;
import com.ironsource.mediationsdk.M;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AuctionTask implements Runnable {

    public K manager;

    public AuctionTask(K k) {
        this.manager = k;
    }

    @Override // java.lang.Runnable
    public final void run() {
        K manager = this.manager;
        manager.b_4 = "";
        manager.a_12 = null;
        long elapsed = TimeUtil.currentTimeMillis() - manager.b_6;
        // With c_4 = 5000 and 3000 ms elapsed, remainingDelay is 2000, so the K$c is scheduled
        // 2000 ms later and this run stops.
        long remainingDelay = manager.c_4 - elapsed;
        boolean delayed;
        if (remainingDelay > 0L) {
            IronLog.INTERNAL.verbose("delaying auction by " + remainingDelay);
            com.ironsource.environment.e.d.a_4.b(new K$c(manager), remainingDelay);
            delayed = true;
        } else {
            delayed = false;
        }
        if (delayed) {
            return;
        }
        this.manager.f(2000, null, false);
        HashMap<String, Object> biddingData = new HashMap<>();
        ArrayList<String> nonBidders = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        ArrayList<com.ironsource.mediationsdk.bidding.a> bidders = new ArrayList<>();
        for (M m : this.manager.a_9.values()) {
            if (this.manager.p(m)) {
                if (m.h()) {
                    // With b_5 set, bidding entries are wrapped for the collector and the continue
                    // skips the sb append.
                    if (this.manager.b_5) {
                        bidders.add(new com.ironsource.mediationsdk.bidding.a(m.l(), m.n(), null, m, null, null));
                        continue;
                    }
                    Map<String, Object> data = m.a((AdData) null);
                    if (data == null) {
                        // An entry with no bidding data is left out of biddingData and out of sb.
                        this.manager.e(82041, m, new Object[][]{{"reason", "Missing bidding data"}}, false);
                        continue;
                    }
                    biddingData.put(m.n(), data);
                } else {
                    nonBidders.add(m.n());
                }
                // Reached only by entries placed in biddingData or nonBidders, each appended as
                // l() + n() followed by a comma.
                sb.append(m.l() + m.n() + ",");
            }
        }
        if (this.manager.b_5) {
            // With b_5 set but no bidders, k() runs at once and the collector is never created.
            if (bidders.isEmpty()) {
                this.manager.k(biddingData, nonBidders, sb.toString());
                return;
            }
            com.ironsource.mediationsdk.bidding.d collector = new com.ironsource.mediationsdk.bidding.d();
            K$b listener = new K$b(this.manager, biddingData, sb, nonBidders);
            this.manager.f(2320, null, false);
            // a_15 is passed as the collector's time limit, in milliseconds.
            collector.a(bidders, listener, this.manager.a_15, TimeUnit.MILLISECONDS);
            return;
        }
        this.manager.k(biddingData, nonBidders, sb.toString());
    }
}
