/*
 * Declares static native entry points the Java side uses to drive the native game board. They
 * cover lifecycle, image loading results, UI events, dialogs, notifications and move requests.
 * None has a Java body. The native library must already be loaded when any of them is first
 * called, or Java throws UnsatisfiedLinkError.
 */
package com.meldelix.words2.jni;

import android.content.Context;

public class NativeWords2Callbacks {
    public static native void nativeCreateGameBoardWrapper();

    /**
     * Has the same signature as nativeCreateGameBoardWrapper, so the caller chooses between the
     * two by name alone.
     */
    public static native void nativeCreateGameBoardWrapperOld();

    /**
     * dataLength is passed separately from imageData, along with the image's width and height.
     */
    public static native void nativeDefaultProfileImageFinishedLoading(String imageKey, byte[] imageData, int dataLength, int width, int height);

    public static native void nativeDestroyGameBoardWrapper();

    public static native String[] nativeGetAllPossibleWords();

    public static native void nativeImageFailedToLoad(String imageKey);

    /**
     * Has the same signature as nativeImageFailedToLoad.
     */
    public static native void nativeImageFailedToLoadOld(String imageKey);

    public static native void nativeImageFinishedLoading(String imageKey, byte[] imageData, int dataLength);

    public static native void nativeImageFinishedLoadingOld(String imageKey, byte[] imageData, int dataLength);

    /**
     * Receives the game's data string together with its id and returns a boolean from native code.
     */
    public static native boolean nativeLoadGameboard(String gameData, long gameId);

    public static native void nativeOnBackButtonPressed();

    public static native void nativeOnFatalError(long localPlayerId, String gameData);

    public static native void nativeOnChatDismissed();

    public static native void nativeOnChatOpened();

    public static native void nativeOnDictionaryDismissed();

    public static native void nativeOnWarmLaunch();

    public static native void nativeOnNavigatedToGameboard();

    /**
     * Unlike the image callbacks above, this one also passes whether the raw bitmap has an alpha
     * channel.
     */
    public static native void nativeRawBitmapFinishedLoading(String url, byte[] bytes, int length, int width, int height, boolean hasAlpha);

    public static native void forceNativeCrash();


    /**
     * functionId is a String here but an int in nativeCallbackFromReactNative below.
     */
    public static native void nativeCallFromReactNative(String functionId, String param);

    public static native void nativeCallbackFromReactNative(int functionId, String param);

    public static native void nativeOnLevelUp();

    public static native void nativeOnNetworkConnectivityChanged(boolean connected);

    public static native void nativeOnDictionaryOpened();

    public static native void nativeOnDictionaryPreviewDismissed();

    public static native void nativeOnDictionaryPreviewOpened();

    public static native void nativeOnExperimentsReceived();

    public static native void nativeOnHiddenChanged(boolean hidden);

    public static native void nativeOnInventoryAcquired(int itemType);

    public static native void nativeOnNoTurnUXDismissed();

    public static native void nativeOnNoTurnUXOpened();

    public static native void nativeOnSettingsButtonPressed();

    public static native void nativeProfileImageFailedToLoad(String imageKey);

    /**
     * fromCache is the extra flag compared with nativeDefaultProfileImageFinishedLoading.
     */
    public static native void nativeProfileImageFinishedLoading(String imageKey, byte[] imageData, int dataLength, int width, int height, boolean fromCache);

    public static native void nativeQueueGameboardDialog(int dialogId, int priority);

    public static native void nativeSetContext(Context context);

    public static native void nativeSetIsLandscape(boolean landscape);

    public static native void nativeSetShouldPlaySoundsFlag(boolean shouldPlaySounds);

    public static native void nativeTriggerDialog(String title, String message, int dialogType);

    public static native void nativeUpdateChatNotifications();

    /**
     * The only notification update here that returns a value.
     */
    public static native boolean nativeUpdateMoveNotifications();

    /**
     * All tile ids travel as one String. callbackId is passed along with the game id, move index,
     * partial move index and board checksum.
     */
    public static native void nativeRequestPartialMoveWithTileIdsRN(String moveType, long gameId, long moveIndex, long partialMoveIndex, long boardChecksum, String tileIds, boolean makeMove, int callbackId);

    public static native void nativeOnAfterTurnSuggestedGamesFetched(String cellDataJson);
}
