package com.meldelix.words2.store.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf2.free.R;

/**
 * The dimmed layer the purchase navigators add over the main layout while a store dialog runs. It
 * takes the touches behind the dialogs and goes away on exitFlow() or when a
 * CLOSE_PURCHASE_FLOW_BACKGROUND event is dispatched. Subclasses set up the inventory bar.
 */
public class PurchaseFlowFragment extends MvpFragment<PurchaseFlowPresenter>
        implements PurchaseFlowView, EventBus.IEventHandler {

    public PurchaseFlowFragment() {
        // What PurchaseFlowDxComponent would inject: the presenter over this view, a relay of this
        // fragment's lifecycle and the exception logger.
        mPresenter = new PurchaseFlowPresenter(this);
        mViewLifecycleRelay = new ViewLifecycleRelay();
        mExceptionLogger = W2ComponentProvider.get().provideExceptionLogger();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_flow, container, false);
        setupInventoryViews(view);
        // Registration is tied to the view and undone in onDestroyView, so only a fragment with a
        // live view receives the close event. A re-created view registers again.
        EventBus.getInstance().registerEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);
        return view;
    }

    /**
     * Hook for the inventory bar of the layout; the base flow shows it as laid out.
     */
    public void setupInventoryViews(View view) {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so a destroyed view stops getting events.
        EventBus.getInstance().deregisterHandler(this);
        super.onDestroyView();
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() == Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND) {
            exitFlow();
        }
    }

    /**
     * Removes this layer; nothing happens once it is detached.
     */
    public void exitFlow() {
        FragmentManager fragmentManager = getFragmentManager();
        // The isAdded() check makes a second exitFlow() harmless, for example the close event
        // arriving after a manual exit.
        if (fragmentManager != null && isAdded()) {
            // Allowing state loss lets the removal run after onSaveInstanceState instead of
            // throwing. The removal can be lost if the saved state is restored.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
