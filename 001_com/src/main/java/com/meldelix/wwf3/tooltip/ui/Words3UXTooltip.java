/*
 * Shows a full-width popup holding a tooltip content view next to an anchor view, and closes it
 * when the connection drops. The constructor installs the content, gets the connectivity manager
 * injected through the tooltip subcomponent, and wires the content's close button. The two show
 * methods place the popup under or over the anchor and register it as a connectivity listener. The
 * dismiss override unregisters it again.
 */
package com.meldelix.wwf3.tooltip.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chartboost.heliumsdk.impl.TooltipCloseClickListener;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;

import javax.inject.Inject;

public class Words3UXTooltip extends PopupWindow implements Words2ConnectivityManager.ConnectionChangedListener {

    public ContentView contentView;
    public View anchorView;
    @Inject
    public Words2ConnectivityManager connectivityManager;

    /**
     * Subclasses report their arrow and body heights so the show methods can offset the popup
     * vertically; both are read at show time.
     */
    public static abstract class ContentView extends LinearLayout {


        public ContentView(Context context) {
            super(context);
        }

        public abstract int getArrowHeight();
        public abstract int getBodyHeight();
        public abstract void setCloseButtonListener(OnClickListener listener);
    }

    public Words3UXTooltip(Context context, ContentView contentView, View anchorView) {

        super(context);

        this.contentView = contentView;
        this.anchorView = anchorView;

        setContentView(contentView);

        // Injection must happen before the registration at the end of the constructor, which reads
        // connectivityManager and would find it null otherwise.
        W3ComponentProvider.get().newTooltipDxComponent().inject(this);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The close button gets a TooltipCloseClickListener bound to this popup.
        contentView.setCloseButtonListener(new TooltipCloseClickListener(this));

        // With focusable and outside-touchable both set, a touch outside the popup closes it, and
        // that path goes through the overridden dismiss.
        setFocusable(true);
        setOutsideTouchable(true);

        // Registers this tooltip with the connectivity manager, so a disconnect triggers dismiss;
        // dismiss unregisters it and each show registers it again.
        connectivityManager.addConnectivityListener(this);
    }

    public void showTooltipBelowAnchor() {
        // Shifting up by the arrow height makes the arrow overlap the anchor: with a 20 px arrow,
        // the popup's top sits 20 px above the anchor's bottom edge.
        this.showAsDropDown(anchorView, 0, -contentView.getArrowHeight());
        connectivityManager.addConnectivityListener(this, false);
    }

    public void showTooltipAboveAnchor() {
        // Moving up by the body height plus the anchor height puts the body above the anchor: with
        // a 200 px body and a 50 px anchor, the popup starts 250 px above the anchor's bottom,
        // which is 200 px above its top.
        this.showAsDropDown(anchorView, 0, -(contentView.getBodyHeight() + anchorView.getHeight()));
        connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onConnected() {
        // No-Op
    }

    @Override
    public void onDisconnected() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        connectivityManager.removeConnectivityListener(this);
    }

}
