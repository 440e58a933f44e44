/*
 * Shows the mini store as a centred, undimmed dialog whose body is a vertical RecyclerView grid
 * filled by the presenter. init sets the content and binds the views before creating the adapter,
 * so updatePresenters needs init to have run. buildObjectGraph injects this view's members through
 * a component built from the view, its navigation data and the result callback. The close button
 * and back press both dismiss the dialog and then tell the presenter, which reports false. The
 * optional info button hands off to the presenter's info flow.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.words2.store.ministore.MiniStoreDxModule;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class MiniStoreDialogView extends BaseDialogView<MiniStoreDialogPresenter, MiniStoreDialogNavigationData, Boolean> {
    /**
     * Number of columns in the vertical grid.
     */
    private static int GRID_SPAN_COUNT = 3;

    @BindView(R.id.ministore_title)
    Title mTitle;

    /**
     * Optional in the layout; setDescription returns early when it is absent.
     */
    @BindView(R.id.ministore_description)
    @Nullable
    TextView mDescription;

    @BindView(R.id.ministore_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in init; updatePresenters dereferences it, so calling that method before init would
     * fail.
     */
    private RecyclerViewAdapter adapter;

    public static MiniStoreDialogView create(Activity activity, MiniStoreDialogNavigationData presenterData,
                                             BaseDialogPresenter.DialogResultCallback<Boolean> resultCallback) {
        return new MiniStoreDialogView(activity, presenterData, resultCallback);
    }

    private MiniStoreDialogView(Activity activity, MiniStoreDialogNavigationData presenterData, BaseDialogPresenter.DialogResultCallback<Boolean> callback) {
        super(activity, presenterData, callback);

        // Keeps the navigation data that buildObjectGraph later passes into the component module.
        this.presenterData = presenterData;
    }

    @Override
    public void init() {
        super.init();
        // A zero dim amount leaves what is behind the dialog undarkened; since outside touches do
        // not cancel, the dialog closes only through the button or back press.
        getWindow().setDimAmount(0f);
        getWindow().setGravity(Gravity.CENTER);
        keepStatusBar();
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_ministore);
        // Binding runs after setContentView because the bindings look views up in the window's
        // decor view.
        ButterKnife.bind(this);

        adapter = new RecyclerViewAdapter(lifecycleListener);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), GRID_SPAN_COUNT, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridManager);
        mRecyclerView.setAdapter(adapter);

        //Disable change animations
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void buildObjectGraph() {
        W2ComponentProvider.get().newMiniStoreDxComponent(
                new MiniStoreDxModule(this, presenterData, callback))
                .inject(this);
    }

    @Override
    public void setTitle(@StringRes int resourceId) {
        // Takes the singular form (quantity 1) of the item name, whether the resource is a plural
        // or a plain string, and puts it into the confirmation title format.
        String itemTypeName = UIUtils.getStringFromPluralOrStringRes(getContext(), resourceId, 1);
        String string = getContext().getString(R.string.store_dialog_purchase_confirmation_title, itemTypeName);
        mTitle.update(string, null);
    }

    public void setDescription(@StringRes int resourceId) {
        if (mDescription == null) {
            return;
        }

        String string = getContext().getString(resourceId);
        mDescription.setText(string);
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same path as the close button.
        onNegativeButtonPressed();
    }

    @OnClick(R.id.ministore_button)
    @Override
    public void onNegativeButtonPressed() {
        // Dismisses before telling the presenter, whose closeDialog only reports false through the
        // callback.
        dismiss();
        presenter.closeDialog();
    }

    @OnClick(R.id.ministore_info)
    @Optional
    public void onInfoPressed() {
        presenter.onInfoPressed();
    }

    /**
     * Swaps in the whole list and redraws every row; change animations were turned off in init.
     */
    final void updatePresenters(List<? extends RecyclerViewPresenter> presenters) {
        adapter.setPresenters(presenters);
        adapter.notifyDataSetChanged();
    }
}
