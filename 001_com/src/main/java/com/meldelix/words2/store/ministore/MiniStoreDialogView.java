/*
 * Dialog view for the mini store. init inflates the layout, binds its views and attaches a
 * RecyclerViewAdapter, which the presenter fills through setItems: first with a loading
 * placeholder, then with store items. Back and the close button both run onNegativeButtonPressed,
 * which dismisses the dialog and calls the presenter's initialize to report a declined result. The
 * optional info button forwards to the presenter.
 */
package com.meldelix.words2.store.ministore;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel.DialogMvpData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class MiniStoreDialogView extends DialogMvpView<MiniStoreDialogPresenter, DialogMvpData> {
    @BindView(R.id.ministore_title)
    Title mTitle;

    /**
     * The layout may lack a description; setDescription then does nothing.
     */
    @Nullable
    @BindView(R.id.ministore_description)
    TextView mDescription;

    @BindView(R.id.ministore_recyclerview)
    RecyclerView mRecyclerView;

    RecyclerViewAdapter adapter;

    public MiniStoreDialogView(@NonNull MiniStoreDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_PopUp_HorizontalSlide);
    }

    @Override
    public void init() {
        super.init();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        keepStatusBar();

        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_ministore);
        // Binding must follow setContentView, because the bound views exist only after the layout
        // is inflated.
        ButterKnife.bind(this);

        adapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops DefaultItemAnimator from cross-fading rows when
        // notifyDataSetChanged swaps the spinner for the items.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setTitle(@StringRes int titleResId) {
        // The item's display name is substituted into the confirmation title format, and the
        // formatted string is what the title shows.
        String purchased = getContext().getString(titleResId);
        purchased = getContext().getString(R.string.store_dialog_purchase_confirmation_title,
                    purchased);
        mTitle.update(purchased, null);
    }

    public void setDescription(@StringRes int descriptionResId) {
        if (mDescription != null) {
            String asset = getContext().getString(descriptionResId);
            mDescription.setText(asset);
        }
    }

    void setItems(List<? extends RecyclerViewPresenter> items) {
        // The adapter exists only after init; the whole list is replaced, so a full data-set
        // change is signalled.
        adapter.setPresenters(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the close button, so a declined result is reported
        // either way.
        onNegativeButtonPressed();
    }

    @Override
    @OnClick(R.id.ministore_button)
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();
        // Dismissing before initialize means the result callback, which may open another mini
        // store, runs after this dialog is gone.
        dismiss();
        mPresenter.initialize();
    }

    @Optional
    @OnClick({R.id.ministore_info})
    public void onInfoPressed() {
        mPresenter.onInfoPressed();
    }
 }
