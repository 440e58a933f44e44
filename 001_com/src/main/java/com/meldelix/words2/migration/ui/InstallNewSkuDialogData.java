/*
 * Immutable settings for the install-new-SKU prompt: the target package name, the store navigation
 * data, a debug flag and which dialog style to show. Instances come from the AutoValue-generated
 * builder, and create fills all four properties in one call.
 */
package com.meldelix.words2.migration.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_InstallNewSkuDialogData;

@AutoValue
public abstract class InstallNewSkuDialogData {

    @Nullable
    public abstract String skuPackageName();

    @Nullable
    public abstract GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData();

    /**
     * When true, InstallNewSkuDialogNavigator skips every MigrationManager record and track call
     * and the popup dismissal notice.
     */
    public abstract boolean isDebug();

    /**
     * True picks the image dialog with config-supplied text, and false picks the plain
     * AlertDialog.
     */
    public abstract boolean useNewDialog();

    public static Builder builder() {
        return new AutoValue_InstallNewSkuDialogData.Builder();
    }

    /**
     * The arguments pass useNewDialog before isDebug, while the builder sets them in the other
     * order, so callers must watch the order.
     */
    public static InstallNewSkuDialogData create(String skuPackageName, GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData, boolean useNewDialog, boolean isDebug) {
        return InstallNewSkuDialogData
                .builder()
                .skuPackageName(skuPackageName)
                .googlePlayStoreAppSkuNavigatorData(googlePlayStoreAppSkuNavigatorData)
                .isDebug(isDebug)
                .useNewDialog(useNewDialog)
                .build();
    }

    public static abstract class Builder {
        public abstract Builder skuPackageName(String skuPackageName);
        public abstract Builder googlePlayStoreAppSkuNavigatorData(GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData);
        public abstract Builder isDebug(boolean isDebug);
        public abstract Builder useNewDialog(boolean useNewDialog);
        public abstract InstallNewSkuDialogData build();
    }
}
