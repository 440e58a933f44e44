/*
 * Declares the native entry points through which Java notifies the native game layer. They cover
 * context setup, gameboard loading, wrapper creation and destruction, memory and launch events,
 * image and bitmap load outcomes, React Native requests and callbacks, and navigation and
 * visibility changes. There is no Java logic here; every method is implemented in a native
 * library. That library must be loaded before any call, or the JVM throws UnsatisfiedLinkError.
 */
package com.meldelix.wwf3.jni;

import android.content.Context;

public class NativeWords2Callbacks {
  public static native void nativeSetContext(Context context);

  public static native void nativeLoadGameboard(String gameData, long localPlayerId);

  public static native void nativeOnFatalError(long localPlayerId, String gameData);

  public static native void nativeOnLowMemory();

  public static native void nativeOnLevelUp();

  /**
   * Successful loads deliver the encoded bytes with an int type, while failures go through
   * nativeImageFailedToLoad with only the url.
   */
  public static native void nativeImageFinishedLoading(String url, byte[] bytes, int type);

  public static native void nativeImageFailedToLoad(String url);

  public static native void nativeRawBitmapFinishedLoading(String url, byte[] bytes, int width, int height, int rowBytes, boolean hasAlpha);

  public static native void nativeOnWarmLaunch();

  public static native void nativeOnBackButtonPressed();

  /**
   * This method and the two below share an identical parameter list, differing only in which
   * native request they trigger.
   */
  public static native void nativeRequestTileBoostStreaksRN(long gameId, long userId, long playerId, long xCoordinate, String yCoordinate, boolean coordinateBoolean, int coordinateInt);

  public static native void nativeRequestTileBoostPowerupRN(long gameId, long userId, long playerId, long xCoordinate, String yCoordinate, boolean coordinateBoolean, int coordinateInt);

  public static native void nativeRequestSwapPlusRN(long gameId, long userId, long playerId, long xCoordinate, String yCoordinate, boolean coordinateBoolean, int coordinateInt);

  /**
   * Paired with nativeDestroyGameBoardWrapper at the end of the class.
   */
  public static native void nativeCreateGameBoardWrapper();

  public static native void nativeUpdateMoveNotifications();

  public static native void nativeCallbackFromReactNative(int callbackId, String payload);

  public static native void nativeCallFromReactNative(String methodId, String payload);

  public static native void nativeOnNavigatedToGameboard();

  public static native void nativeOnHiddenChanged(boolean isHidden);

  public static native void forceNativeCrash();

  public static native void nativeDestroyGameBoardWrapper();
}
