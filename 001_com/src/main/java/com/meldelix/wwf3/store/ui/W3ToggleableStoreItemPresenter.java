/*
 * Presenter for an owned store item that can be switched on or off. Construction is passed
 * straight to ToggleableStoreItemPresenter. Each getter here branches on isActive(), so the button
 * background, status text, avatar opacity and checkbox visibility always change together when the
 * item is toggled.
 */
package com.meldelix.wwf3.store.ui;

import androidx.annotation.DrawableRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;

public class W3ToggleableStoreItemPresenter extends ToggleableStoreItemPresenter implements W3ToggleableStoreItemViewHolder.Presenter {

    public W3ToggleableStoreItemPresenter(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                          ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                          CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                          BonusTagEOSConfig bonusTagEOSConfig,
                                          Class<? extends ViewHolder> viewHolderClass,
                                          com.meldelix.words2.economy.domain.Package storePackage,
                                          StoreView.StoreViewContext storeViewContext,
                                          User user) {
        super(getInventoryItemActiveUseCase,
              toggleInventoryItemUseCase,
              currencyTaxonomyHelper,
              bonusTagEOSConfig,
              viewHolderClass,
              storePackage,
              storeViewContext,
              user);
    }

    @DrawableRes
    @Override
    public int getButtonBackgroundResId() {
        // Uses the green "on" background while active and the "off" one otherwise.
        return isActive() ? R.drawable.button_small_green_on
                : R.drawable.button_small_green_off;
    }

    @Override
    public int getActivationStatusResId() {
        // Active items show the active label, and inactive ones show the owned label.
        return isActive() ? R.string.store_premium_active : R.string.store_premium_owned;
    }

    @Override
    public float getAvatarOpacity() {
        // Inactive items dim the avatar to 30% opacity, while active ones draw it fully opaque.
        return isActive() ? 1f : 0.3f;
    }

    @Override
    public boolean getActivationCheckboxVisibility() {
        // The checkbox is visible only while the item is active.
        return isActive();
    }
}
