/*
 * Forwards app events to NativeWords2Callbacks, plus one Words2Bindings call, by wrapping each
 * call in a Runnable and handing it to one of two static delegates. The callbacks delegate runs
 * work on the game fragment's GL thread. The board delegate defers work until the board is
 * attached or loaded. If the needed delegate is null, the event is dropped, not kept for later.
 * Owners must set a delegate before events can flow, and unset it with the same instance.
 * setJniContext, createGameBoardWrapper and destroyGameBoardWrapper skip both delegates and run on
 * the caller's thread.
 */
package com.meldelix.words2.jni;
import com.meldelix.wwf3.jni.GameLogicCallbacks;

import android.content.Context;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.ICallback;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;

// All java => cpp communication goes through here
public class Words2Callbacks {
	/**
	 * Package-private, so other classes in this package can read or replace it directly. Null
	 * means every GL-thread event is dropped.
	 */
	static Words2Bindings.Words2CallbacksDelegate sWords2CallbacksDelegate;
	/**
	 * Null drops image, move-notification, board-load and partial-move events.
	 */
	private static GameBoardCallBacksDelegate sGameBoardCallBacksDelegate;

	/**
	 * Overwrites any delegate already registered, with no check.
	 */
	public static void setWords2CallbacksDelegate(Words2Bindings.Words2CallbacksDelegate words2CallbacksDelegate) {
		Words2Callbacks.sWords2CallbacksDelegate = words2CallbacksDelegate;
	}

	/**
	 * Compares by identity, so only the current owner clears the slot: if A is set, then B, then A
	 * unsets, B stays registered.
	 */
	public static void unsetWords2CallbacksDelegate(Words2Bindings.Words2CallbacksDelegate words2CallbacksDelegate) {
		if(sWords2CallbacksDelegate == words2CallbacksDelegate) {
			sWords2CallbacksDelegate = null;
		}
	}

	public static void setGameBoardCallBacksDelegate(GameBoardCallBacksDelegate gameBoardCallBacksDelegate) {
		Words2Callbacks.sGameBoardCallBacksDelegate = gameBoardCallBacksDelegate;
	}

	/**
	 * Same identity rule as unsetWords2CallbacksDelegate, applied to the board slot.
	 */
	public static void unsetGameBoardCallBacksDelegate(GameBoardCallBacksDelegate gameBoardCallBacksDelegate) {
		if(sGameBoardCallBacksDelegate == gameBoardCallBacksDelegate) {
			sGameBoardCallBacksDelegate = null;
		}
	}

	/**
	 * Lets callers batch arbitrary work onto the GL thread. It is dropped when no callbacks
	 * delegate is set.
	 */
	public static void runSetOfCallbacks(final Runnable runnable) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(runnable);
		}
	}

	/**
	 * Same behaviour as gotoNextYourTurnGame; both only reload whatever game is current.
	 */
	public static void refreshCurrentGame() {
		loadCurrentGame();
	}

	public static void gotoNextYourTurnGame() {
		loadCurrentGame();
	}

	/**
	 * Does nothing unless a board delegate is set. The callbacks delegate is only consulted for
	 * error reporting.
	 */
	public static void loadCurrentGame() {
		if (sGameBoardCallBacksDelegate != null) {
			try {
				// The id is read on the calling thread before queueing. The deferred load
				// therefore targets the game current at call time, even if the current game
				// changes before the board loads.
				final long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
				sGameBoardCallBacksDelegate.runWhenGameboardLoaded(new Runnable() {
					@Override
					public void run() {
						// A false return counts as a corrupt board: the message is shown if
						// possible and an exception is reported instead of thrown, so the runnable
						// finishes normally.
						if (!NativeWords2Callbacks.nativeLoadGameboard("words_game", currentGameId)) {
							// Only the game board delegate is checked above; the callbacks delegate
							// may have been cleared by the time the runnable runs.
							final Words2Bindings.Words2CallbacksDelegate delegate = sWords2CallbacksDelegate;
							if (delegate != null) {
								delegate.showCorruptGameMessage();
							}
							Words2Application.getInstance().caughtException(
									new RuntimeException("LoadGameBoard error!"));
						}
					}
				});
			} catch (GameNotFoundException e) {
				// Reached when the id lookup fails on the calling thread. In that case nothing is
				// queued and the same message-and-report path runs right away.
				if (sWords2CallbacksDelegate != null) {
					sWords2CallbacksDelegate.showCorruptGameMessage();
				}
				Words2Application.getInstance().caughtException(new Exception("GameNotFound in loadCurrentGame"));
			}
		}
	}

	/**
	 * status and errorString are captured and passed unchanged once the GL thread runs the
	 * runnable.
	 */
	public static void onFatalError(final long status, final String errorString) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnFatalError(status, errorString);
				}
			});
		}
	}

	public static void onBackButtonPressed() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnBackButtonPressed();
				}
			});
		}
	}

	/**
	 * rawData is captured by reference, not copied, so changes the caller makes to the array
	 * before the runnable runs are what the native side receives. numBytes is passed as given.
	 */
	public static void imageFinishedLoading(final String url, final byte[] rawData, final int numBytes) {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.runWhenAttachedToGame(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeImageFinishedLoading(url, rawData, numBytes);
				}
			});
		}
	}

	/**
	 * Public Java entry point despite its prefix. It uses queueAttachedToGameEvent, whereas
	 * imageFinishedLoading uses runWhenAttachedToGame.
	 */
	public static void nativeRawBitmapFinishedLoading(final String key, final byte[] rawData, final int numBytes,
			final int width, final int height, final boolean hasAlpha) {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.queueAttachedToGameEvent(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeRawBitmapFinishedLoading(key, rawData, numBytes, width, height, hasAlpha);
				}
			});
		}
	}

	public static void onNavigatedToGameboard() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnNavigatedToGameboard();
				}
			});
		}
	}

	/**
	 * Failure counterpart of imageFinishedLoading, routed through the same delegate method.
	 */
	public static void imageFailedToLoad(final String url) {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.runWhenAttachedToGame(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeImageFailedToLoad(url);
				}
			});
		}
	}

	/**
	 * Same capture rules as nativeRawBitmapFinishedLoading. The last flag is forwarded as
	 * premultiplied alpha, not plain alpha.
	 */
	public static void profileImageFinishedLoading(final String key, final byte[] rawData, final int numBytes,
			final int width, final int height, final boolean isPreMultipliedAlpha) {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.queueAttachedToGameEvent(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeProfileImageFinishedLoading(key, rawData, numBytes, width, height, isPreMultipliedAlpha);
				}
			});
		}
	}

	/**
	 * Like profileImageFinishedLoading but with no alpha flag.
	 */
	public static void defaultProfileImageFinishedLoading(final String key, final byte[] rawData,
			final int numBytes, final int width, final int height) {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.queueAttachedToGameEvent(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeDefaultProfileImageFinishedLoading(key, rawData, numBytes, width, height);
				}
			});
		}
	}

	/**
	 * Failure counterpart of the profile-image loads, queued the same way.
	 */
	public static void profileImageFailedToLoad(final String key) {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.queueAttachedToGameEvent(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeProfileImageFailedToLoad(key);
				}
			});
		}
	}

	public static void updateChatNotifications() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeUpdateChatNotifications();
				}
			});
		}
	}

	/**
	 * Board delegate gates queueing, and a false native result is handled like a failed board
	 * load.
	 */
	public static void updateMoveNotifications() {
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.runWhenAttachedToGame(new Runnable() {
				@Override
				public void run() {
					if (!NativeWords2Callbacks.nativeUpdateMoveNotifications()) {
						// Read once into a local so a concurrent unset between the null check and
						// the call cannot cause a null dereference.
						final Words2Bindings.Words2CallbacksDelegate delegate = sWords2CallbacksDelegate;
						if (delegate != null) {
							delegate.showCorruptGameMessage();
						}
						Words2Application.getInstance().caughtException(
								new RuntimeException("updateMoveNotifications error!"));
					}
				}
			});
		}
	}

	/**
	 * A null callback skips the work entirely. The callback is invoked on the GL thread, not the
	 * UI thread, with whatever array the native call returns.
	 */
	public static void getAllPossibleWords(final ICallback<String[]> callback) {
		if (sWords2CallbacksDelegate != null && null != callback) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					callback.callback(NativeWords2Callbacks.nativeGetAllPossibleWords());
				}
			});
		}
	}

	/**
	 * Two independent queues. On phones only, web views may be paused on the UI thread, and the
	 * GL-thread notification is always queued. The code imposes no order between the two.
	 */
	public static void onAdFinished() {
		if (sWords2CallbacksDelegate != null) {
			if(!Words2Application.getInstance().isTablet()) {
				UIUtils.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						// Web views are paused only when this lookup returns true.
						if(EOSManager.getOptimizationVariable("wwf2_mopub_improvements", "pause_webviews", true)) {
							UIUtils.pauseWebViews();
						}
					}
				});
			}

			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					Words2Bindings.nativeOnAdFinished();
				}
			});
		}
	}

	/**
	 * The current game id is looked up inside the runnable, on the GL thread, not at call time.
	 */
	public static void automateMoveForCurrentPlayer() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					try {
						long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
						// The result is discarded. The call is there for its exception, so a stale
						// id skips the bot move rather than automating a missing game.
						Words2Application.getInstance().getGameCenter().getGame(gameId);
						GameLogicCallbacks.automateMoveForBot(gameId,
								W2ComponentProvider.get().provideSoloModeManager().buildBotParams()
						);

					} catch (GameNotFoundException e) {
						// Reported, not rethrown, so the GL-thread runnable ends normally.
						Words2Application.getInstance().caughtException(e);
					}
				}
			});
		}
	}

	public static void setShouldPlaySounds(final boolean soundsEnabled) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeSetShouldPlaySoundsFlag(soundsEnabled);
				}
			});
		}
	}

	/**
	 * Both ints are forwarded unvalidated.
	 */
	public static void queueGameboardDialogWithId(final int dialogEnum, final int actionsInterested) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeQueueGameboardDialog(dialogEnum, actionsInterested);
				}
			});
		}
	}

	public static void onChatOpened() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnChatOpened();
				}
			});
		}
	}

	/**
	 * Deferred until the gameboard has loaded (the wwf3 twin's member), so a partial move requested
	 * early is not lost while a board delegate is set.
	 */
	public static void nativeRequestPartialMoveWithTileIdsRN(final String moveType, final long gameId, final long moveIndex, final long partialMoveIndex, final long boardChecksum, final String tileIds, final boolean makeMove, final int id) {
		// Only the board delegate is checked. Without it the request is dropped rather than
		// deferred.
		if (sGameBoardCallBacksDelegate != null) {
			sGameBoardCallBacksDelegate.runWhenGameboardLoaded(() -> NativeWords2Callbacks.nativeRequestPartialMoveWithTileIdsRN(moveType, gameId, moveIndex, partialMoveIndex, boardChecksum, tileIds, makeMove, id));
		}
	}

	/**
	 * Hands the after-turn cells (their JSON model) to the gameboard on its GL thread.
	 */
	public static void onAfterTurnSuggestedGamesFetched(final String cellDataJson) {
		// Dropped when no callbacks delegate is set, so a fetch that completes before registration
		// is lost.
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(() -> NativeWords2Callbacks.nativeOnAfterTurnSuggestedGamesFetched(cellDataJson));
		}
	}

	/**
	 * String function id, unlike callbackfromReactNative, which takes an int id.
	 */
	public static void callfromReactNative(final String functionId, final String param) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeCallFromReactNative(functionId, param);
				}
			});
		}
	}

	public static void callbackfromReactNative(final int functionId, final String param) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeCallbackFromReactNative(functionId, param);
				}
			});
		}
	}

	/**
	 * Queued rather than called directly, so the crash happens on the GL thread and only while a
	 * callbacks delegate is set.
	 */
	public static void forceNativeCrash() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.forceNativeCrash();
				}
			});
		}
	}

	/**
	 * Forwarded on the GL thread only when a callbacks delegate is set.
	 */
	public static void onWarmLaunch() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnWarmLaunch();
				}
			});
		}
	}

	/**
	 * Tells the board whether the device is online; callers send it when connectivity changes and
	 * when the main scene becomes ready.
	 */
	public static void onNetworkConnectivityChanged(final boolean connected) {
		// Each change queues its own runnable, so the board sees every transition in queue order,
		// not just the latest state.
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnNetworkConnectivityChanged(connected);
				}
			});
		}
	}

	public static void onLevelUp() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnLevelUp();
				}
			});
		}
	}

	public static void onChatDismissed() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnChatDismissed();
				}
			});
		}
	}

	public static void onDictionaryOpened() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnDictionaryOpened();
				}
			});
		}
	}

	public static void onDictionaryPreviewOpened() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnDictionaryPreviewOpened();
				}
			});
		}
	}

	public static void onDictionaryDismissed() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnDictionaryDismissed();
				}
			});
		}
	}

	public static void onDictionaryPreviewDismissed() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnDictionaryPreviewDismissed();
				}
			});
		}
	}

	/**
	 * The hidden flag is captured at call time. Rapid toggles queue one runnable each.
	 */
	public static void onHiddenChanged(final boolean hidden) {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnHiddenChanged(hidden);
				}
			});
		}
	}

	/**
	 * Opened and dismissed events go through the same GL-thread queue, so they reach the native
	 * side in the order they were queued.
	 */
	public static void onNoTurnUXOpened() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnNoTurnUXOpened();
				}
			});
		}
	}

	public static void onNoTurnUXDismissed() {
		if (sWords2CallbacksDelegate != null) {
			sWords2CallbacksDelegate.runOnGameFragmentGLThread(new Runnable() {
				@Override
				public void run() {
					NativeWords2Callbacks.nativeOnNoTurnUXDismissed();
				}
			});
		}
	}

	/**
	 * No delegate check and no thread hop, so it can run before any delegate is registered.
	 */
	public static void setJniContext(Context context) {
		NativeWords2Callbacks.nativeSetContext(context);
	}

	/**
	 * Runs directly on the calling thread, independent of either delegate.
	 */
	public static void createGameBoardWrapper() {
		NativeWords2Callbacks.nativeCreateGameBoardWrapper();
	}

	/**
	 * Also direct. Pending deferred runnables held by a delegate are not cancelled here.
	 */
	public static void destroyGameBoardWrapper() {
		NativeWords2Callbacks.nativeDestroyGameBoardWrapper();
	}

	/**
	 * Three deferral hooks; this class only calls them and never implements them.
	 */
	public interface GameBoardCallBacksDelegate {
		/**
		 * Used for raw bitmaps and for profile-image success and failure.
		 */
		void queueAttachedToGameEvent(Runnable runnable);
		/**
		 * Used for URL image results and move-notification updates.
		 */
		void runWhenAttachedToGame(Runnable runnable);
		/**
		 * Used for board loads and partial-move requests.
		 */
		void runWhenGameboardLoaded(Runnable runnable);
	}
}
