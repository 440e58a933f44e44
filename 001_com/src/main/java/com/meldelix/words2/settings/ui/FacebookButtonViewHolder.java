/*
 * Renders a settings row holding an account-attach button. The button's label comes from the bound
 * Presenter, and clicks on the button are passed back to that presenter. Each bind rechecks
 * network state. The button is enabled and fully opaque only while a network is active; otherwise
 * it is disabled and the row is faded to half alpha.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder.Presenter> implements View.OnClickListener {
    private static final float TRANSPARENCY_ON = 0.5f;
    private static final float TRANSPARENCY_OFF = 1.0f;
    /**
     * Filled from the row layout by FacebookButtonViewHolder_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.account_facebook_button)
    AuthWidgetFacebookAttachButton mAuthWidgetFacebookAttachButton;
    @BindView(R.id.layout_facebook_auth)
    LinearLayout mLinearLayout;

    @Inject
    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_facebook_auth);
    }

    public interface Presenter {
        String getString();
        void onFacebookButtonClicked();
        void updatecellSafePresenter();
    }

    @Override
    public void bindPresenterData(Presenter p) {
        super.bindPresenterData(p);

        mAuthWidgetFacebookAttachButton.setText(p.getString());
        mAuthWidgetFacebookAttachButton.setOnClickListener(this);

        // The offline check runs only when the row is bound, so the enabled state changes only on
        // a rebind. Alpha goes on the whole layout, not only the button.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            mAuthWidgetFacebookAttachButton.setEnabled(false);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_ON);
        } else {
            mAuthWidgetFacebookAttachButton.setEnabled(true);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_OFF);
        }
    }

    @Override
    public void onClick(View view) {
        mPresenter.onFacebookButtonClicked();
    }
}
