/*
 * A presenter for PurchaseFlowView that adds nothing to its base class; the view is supplied to it
 * through constructor injection.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.store.ui.PurchaseFlowView;

import javax.inject.Inject;

public class PurchaseFlowPresenter extends BaseFragmentPresenter<PurchaseFlowView>
{
    @Inject
    public PurchaseFlowPresenter(PurchaseFlowView view)
    {
        super(view);
    }
}
