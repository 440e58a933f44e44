/*
 * Connects React Native JavaScript to tile-set actions and inventory updates under the name
 * "RNInventoryBridge". Button-style calls such as equipTileSet or openSettings are queued on the
 * UI thread and handed to the injected IDelegate. onFetchInventory instead works on the calling
 * thread. It converts the JavaScript map to a Gson JsonObject with RNUtilityHelper, parses that
 * into an InventoryItemsResult with the Gson named "wf_autovalue_gson", and hands the claimable
 * items and the inventory items to InventoryManager.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;

public class RNInventoryBridge extends ReactContextBaseJavaModule {
    public interface IDelegate {

        void onViewAppear();
        void acknowledgeTilesets();
        void equipTileSet(String tilesetId);
        void openSettings();
        void openInfoDialog(String tilesetId, String roundTilesetId, String challengeTilesetId);

    }

    @Inject
    InventoryManager mInventoryManager;

    @Inject
    IDelegate mDelegate;

    @Inject RNUtilityHelper mRNUtilityHelper;

    @Inject ExceptionLogger mExceptionLogger;

    /**
     * The qualifier selects the Gson binding registered under this name, and that instance does
     * the InventoryItemsResult parse below.
     */
    @Inject
    @Named("wf_autovalue_gson")
    Gson mGson;

    public RNInventoryBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injecting in the constructor sets every field before JavaScript can call in.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNInventoryBridge";
    }

    @ReactMethod
    public void acknowledgeTilesets() {
        UIUtils.runOnUIThread(() -> mDelegate.acknowledgeTilesets());
    }

    @ReactMethod
    public void openSettings() {
        UIUtils.runOnUIThread(() -> mDelegate.openSettings());
    }

    @ReactMethod
    public void openInfoDialog(String standardTileSetId, String roundTileSetId, String weeklyTileSetId) {
        UIUtils.runOnUIThread(() -> mDelegate.openInfoDialog(standardTileSetId, roundTileSetId, weeklyTileSetId));
    }

    @ReactMethod
    public void onViewAppear(){
        UIUtils.runOnUIThread(() -> mDelegate.onViewAppear());
    }

    @ReactMethod
    public void onFetchInventory(ReadableMap rawClaimableItemsMap) {
        // No UI-thread hop here. Conversion, parsing and both manager updates run on the thread
        // React Native calls in on.
        try{
            JsonObject inventoryJson = mRNUtilityHelper.toJsonObject(rawClaimableItemsMap);
            InventoryItemsResult inventoryItemResult = mGson.fromJson(inventoryJson, InventoryItemsResult.class);
            // Claimable items are updated before inventory items. If this first update throws a
            // NullPointerException, the second update is skipped.
            mInventoryManager.updateClaimableItemInventory(inventoryItemResult.claimableItems());
            mInventoryManager.updateInventoryItemsInventory(inventoryItemResult.inventoryItemsJson());
        } catch (NullPointerException | JSONException e){
            mExceptionLogger.caughtException(e);
        }
    }

    @ReactMethod
    public void equipTileSet(String tileSetId) {
        UIUtils.runOnUIThread(() -> mDelegate.equipTileSet(tileSetId));
    }

}
