/*
 * Declares an in-app purchase backend as four rx Observable operations: setup, checking a package
 * list, starting a purchase, and an Activity-bound stream of purchase results.
 */
package com.meldelix.words2.economy;

import android.app.Activity;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;

import java.util.List;

import rx.Observable;

public interface EconomyIAPManager
{
    Observable<Boolean> initialize();

    Observable<Boolean> validatePackages(List<Package> packages);

    Observable<Boolean> startPurchase(Package pack);

    Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity);
}
